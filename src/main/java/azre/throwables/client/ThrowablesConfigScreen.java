/*
 * Edits a working set of config values through a two-column screen of stepped sliders and toggle
 * buttons, writing every change only into that working object. Done passes it to
 * ThrowablesConfig.replaceAndSave and returns to the parent screen, Cancel returns without saving,
 * and Reset swaps in a new Values and calls method_41843. Each slider turns its position into a
 * value within its own range, snaps it to its step, and pushes it through a setter lambda.
 */
package azre.throwables.client;

import azre.throwables.ThrowablesConfig;

import java.util.Locale;
import java.util.function.DoubleConsumer;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class ThrowablesConfigScreen extends class_437 {
    private static final int CONTROL_HEIGHT = 20;
    private static final int ROW_GAP = 4;

    private final class_437 parent;
    /**
     * Not final because Reset replaces it; the widget lambdas read the field each time they run,
     * so they act on the replacement.
     */
    private ThrowablesConfig.Values working;

    public ThrowablesConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Throwables Configuration"));
        this.parent = parent;
        // Slider and toggle edits go to the object from copy(), and only Done hands it to
        // replaceAndSave.
        this.working = ThrowablesConfig.get().copy();
    }

    @Override
    protected void method_25426() {
        // Column width is the smaller of 200 and half of (width − 30). For a 350-wide screen that
        // is 160, so the left column starts at 175 − 160 − 4 = 11 and the right at 179, leaving an
        // 8-pixel gap.
        int wide = Math.min(200, (this.field_22789 - 30) / 2);
        int left = this.field_22789 / 2 - wide - 4;
        int right = this.field_22789 / 2 + 4;
        // Rows start 44 pixels down and advance 24 pixels each, the control height plus the gap.
        int y = 44;

        addSlider(left, y, wide, "Item throw speed", 0.6, 3.0, 0.05, working.itemThrowSpeed,
                value -> working.itemThrowSpeed = (float) value, value -> decimal(value, " blocks/tick"));
        // The integer settings use step 1.0 from a whole-number minimum, so the (int) cast
        // receives values already rounded to whole numbers.
        addSlider(right, y, wide, "Throw cooldown", 0.0, 20.0, 1.0, working.itemCooldownTicks,
                value -> working.itemCooldownTicks = (int) value, value -> integer(value, " ticks"));
        y += CONTROL_HEIGHT + ROW_GAP;

        addSlider(left, y, wide, "Weapon spin speed", 0.25, 3.0, 0.05, working.weaponSpinMultiplier,
                value -> working.weaponSpinMultiplier = (float) value, value -> decimal(value, "x"));
        addSlider(right, y, wide, "Impact particles", 0.0, 3.0, 0.1, working.impactParticleMultiplier,
                value -> working.impactParticleMultiplier = (float) value, value -> decimal(value, "x"));
        y += CONTROL_HEIGHT + ROW_GAP;

        // These two settings are stored as doubles, so their setters take the value without a
        // cast.
        addSlider(left, y, wide, "Hand-thrown arrow damage", 0.0, 4.0, 0.25, working.handThrownArrowDamage,
                value -> working.handThrownArrowDamage = value, value -> decimal(value, " base"));
        addSlider(right, y, wide, "Shovel rebound", 0.05, 0.5, 0.01, working.shovelBounceFactor,
                value -> working.shovelBounceFactor = value, value -> decimal(value, "x"));
        y += CONTROL_HEIGHT + ROW_GAP;

        addSlider(left, y, wide, "Full charge time", 4.0, 40.0, 1.0, working.fullChargeTicks,
                value -> working.fullChargeTicks = (int) value, value -> integer(value, " ticks"));
        addSlider(right, y, wide, "Maximum block damage", 5.0, 30.0, 0.5, working.maximumBlockDamage,
                value -> working.maximumBlockDamage = (float) value, value -> decimal(value, " damage"));
        y += CONTROL_HEIGHT + ROW_GAP;

        // Each toggle flips its working flag and then sets its own label again, because the text
        // is computed only when the button is built.
        method_37063(class_4185.method_46430(bowButtonText(), button -> {
            working.throwBowWithoutArrows = !working.throwBowWithoutArrows;
            button.method_25355(bowButtonText());
        }).method_46434(left, y, wide, CONTROL_HEIGHT).method_46431());
        method_37063(class_4185.method_46430(powerBarButtonText(), button -> {
            working.showPowerBar = !working.showPowerBar;
            button.method_25355(powerBarButtonText());
        }).method_46434(right, y, wide, CONTROL_HEIGHT).method_46431());

        // The three 100-wide bottom buttons span −154..−54, −50..50 and 54..154 around the centre,
        // 4 pixels apart and 28 pixels above the bottom.
        int bottomY = this.field_22790 - 28;
        method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), button -> {
            working = new ThrowablesConfig.Values();
            // The widgets are built in method_25426 from working, so this call rebuilds them from
            // the new defaults.
            method_41843();
        }).method_46434(this.field_22789 / 2 - 154, bottomY, 100, CONTROL_HEIGHT).method_46431());
        // Cancel leaves the saved config untouched and drops the working values.
        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> method_25419())
                .method_46434(this.field_22789 / 2 - 50, bottomY, 100, CONTROL_HEIGHT).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            ThrowablesConfig.replaceAndSave(working);
            method_25419();
        }).method_46434(this.field_22789 / 2 + 54, bottomY, 100, CONTROL_HEIGHT).method_46431());
    }

    private void addSlider(int x, int y, int width, String label, double minimum, double maximum, double step,
            double initial, DoubleConsumer setter, Function<Double, class_2561> valueText) {
        method_37063(new ConfigSlider(x, y, width, label, minimum, maximum, step, initial, setter, valueText));
    }

    private class_2561 bowButtonText() {
        return toggle("Throw bows without ammo", working.throwBowWithoutArrows);
    }

    private class_2561 powerBarButtonText() {
        return toggle("Show charge power bar", working.showPowerBar);
    }

    private static class_2561 toggle(String label, boolean enabled) {
        return class_2561.method_43470(label + ": " + (enabled ? "ON" : "OFF"));
    }

    private static class_2561 decimal(double value, String suffix) {
        // Locale.ROOT keeps the decimal separator a dot; for example, 1.5 with " blocks/tick"
        // gives "1.50 blocks/tick".
        return class_2561.method_43470(String.format(Locale.ROOT, "%.2f%s", value, suffix));
    }

    private static class_2561 integer(double value, String suffix) {
        // Rounds instead of truncating, so 12.0 shows as "12 ticks".
        return class_2561.method_43470(Math.round(value) + suffix);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 16, 0xFFFFFFFF);
        graphics.method_25300(this.field_22793, "Gameplay values are server-authoritative in multiplayer.",
                this.field_22789 / 2, this.field_22790 - 42, 0xFFA0A0A0);
    }

    @Override
    public void method_25419() {
        // Returns to the screen that opened this one without saving; Done saves first and then
        // calls this.
        this.field_22787.method_1507(parent);
    }

    @Environment(EnvType.CLIENT)
    private static final class ConfigSlider extends class_357 {
        private final String label;
        private final double minimum;
        private final double maximum;
        private final double step;
        private final DoubleConsumer setter;
        private final Function<Double, class_2561> valueText;
        private double actualValue;

        private ConfigSlider(int x, int y, int width, String label, double minimum, double maximum, double step,
                double initial, DoubleConsumer setter, Function<Double, class_2561> valueText) {
            // The starting position is the initial value's fraction of the range; for example, a
            // cooldown of 5 in 0..20 starts at 0.25.
            super(x, y, width, CONTROL_HEIGHT, class_2561.method_43473(), (initial - minimum) / (maximum - minimum));
            this.label = label;
            this.minimum = minimum;
            this.maximum = maximum;
            this.step = step;
            this.setter = setter;
            this.valueText = valueText;
            // The initial value is snapped to the step, and the label is built only after the
            // fields are set, because method_25346 reads label and valueText.
            this.actualValue = quantize(initial);
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43470(label + ": ").method_10852(valueText.apply(actualValue)));
        }

        @Override
        protected void method_25344() {
            // For example, item throw speed at position 0.5 maps to 0.6 + 0.5 × 2.4 = 1.8, which
            // is already a multiple of 0.05, so the setter receives 1.8.
            actualValue = quantize(minimum + field_22753 * (maximum - minimum));
            setter.accept(actualValue);
        }

        private double quantize(double candidate) {
            // Rounds to the nearest multiple of step counted from zero, not from minimum, then
            // clamps into the range; for example, shovel rebound with step 0.01 turns 0.237 into
            // 0.24.
            return Math.clamp(Math.round(candidate / step) * step, minimum, maximum);
        }
    }
}
