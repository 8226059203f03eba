/*
 * Mixin accessor that lets other code write the item entity's field_7204 int directly.
 */
package azre.throwables.mixin;

import net.minecraft.class_1542;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1542.class)
public interface ItemEntityAccessor {
    @Accessor("field_7204")
    void throwables$setAge(int age);
}
