/*
 * Keeps one live set of throwing settings and mirrors it to throwables.json in the loader's config
 * directory. Readers call get() and receive whatever Values object is current. load,
 * replaceAndSave and save are synchronized and install a whole new object rather than editing the
 * live one, so a reader sees either the old set or the new one. Values read from disk or passed in
 * by callers go through sanitize before they become live.
 */
package azre.throwables;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ThrowablesConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("throwables.json");

    /**
     * Volatile so get() can return the latest object without taking the class lock that the
     * writers hold.
     */
    private static volatile Values values = new Values();

    private ThrowablesConfig() {
    }

    public static Values get() {
        return values;
    }

    /**
     * A missing file is created from the current values. An empty file, which Gson reads as null,
     * gives defaults. A read or parse error is logged and falls back to defaults without rewriting
     * the file.
     */
    public static synchronized void load() {
        if (!Files.exists(PATH)) {
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(PATH)) {
            Values loaded = GSON.fromJson(reader, Values.class);
            values = loaded == null ? new Values() : loaded.sanitize();
        } catch (Exception exception) {
            Throwables.LOGGER.warn("Could not load {}; using defaults", PATH, exception);
            values = new Values();
        }
    }

    public static synchronized void replaceAndSave(Values replacement) {
        // Copying first means sanitize never changes the caller's object, and later edits by the
        // caller do not reach the live settings.
        values = replacement.copy().sanitize();
        save();
    }

    /**
     * Write failures are only logged, and the in-memory values stay in effect.
     */
    public static synchronized void save() {
        try {
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(values, writer);
            }
        } catch (IOException exception) {
            Throwables.LOGGER.warn("Could not save {}", PATH, exception);
        }
    }

    public static final class Values {
        public float itemThrowSpeed = 1.8F;
        public int itemCooldownTicks = 5;
        public float weaponSpinMultiplier = 1.0F;
        public float impactParticleMultiplier = 1.0F;
        public double handThrownArrowDamage = 0.5D;
        public double shovelBounceFactor = 0.18D;
        public boolean throwBowWithoutArrows = true;
        public int fullChargeTicks = 16;
        public float maximumBlockDamage = 15.0F;
        public boolean showPowerBar = true;

        public Values copy() {
            Values copy = new Values();
            copy.itemThrowSpeed = itemThrowSpeed;
            copy.itemCooldownTicks = itemCooldownTicks;
            copy.weaponSpinMultiplier = weaponSpinMultiplier;
            copy.impactParticleMultiplier = impactParticleMultiplier;
            copy.handThrownArrowDamage = handThrownArrowDamage;
            copy.shovelBounceFactor = shovelBounceFactor;
            copy.throwBowWithoutArrows = throwBowWithoutArrows;
            copy.fullChargeTicks = fullChargeTicks;
            copy.maximumBlockDamage = maximumBlockDamage;
            copy.showPowerBar = showPowerBar;
            return copy;
        }

        /**
         * Clamps the numeric fields in place and returns this for chaining; the two booleans are
         * left as they are. For example, a stored fullChargeTicks of 0 becomes 4, which keeps the
         * divisor in getPowerForTicks non-zero. maximumBlockDamage stays at least 5, so it never
         * drops below the lower bound used in getDamageForHardness.
         */
        public Values sanitize() {
            itemThrowSpeed = Math.clamp(itemThrowSpeed, 0.6F, 3.0F);
            itemCooldownTicks = Math.clamp(itemCooldownTicks, 0, 20);
            weaponSpinMultiplier = Math.clamp(weaponSpinMultiplier, 0.25F, 3.0F);
            impactParticleMultiplier = Math.clamp(impactParticleMultiplier, 0.0F, 3.0F);
            handThrownArrowDamage = Math.clamp(handThrownArrowDamage, 0.0D, 4.0D);
            shovelBounceFactor = Math.clamp(shovelBounceFactor, 0.05D, 0.5D);
            fullChargeTicks = Math.clamp(fullChargeTicks, 4, 40);
            maximumBlockDamage = Math.clamp(maximumBlockDamage, 5.0F, 30.0F);
            return this;
        }
    }
}
