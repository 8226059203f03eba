/*
 * Gives Mod Menu a factory for ThrowablesConfigScreen, passing the current screen as the parent
 * that Cancel and Done return to.
 */
package azre.throwables.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ThrowablesModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ThrowablesConfigScreen::new;
    }
}
