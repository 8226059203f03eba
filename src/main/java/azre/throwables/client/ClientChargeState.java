/*
 * Tracks at most one client-side charge in static fields: begin starts it, tick counts up to the
 * launcher's full-charge ticks, stop clears everything, and matches checks that the held stack
 * still has the item the charge began with.
 */
package azre.throwables.client;

import azre.throwables.ThrownBlockLauncher;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public final class ClientChargeState {
    private static boolean charging;
    private static int chargeTicks;
    private static class_1792 chargingItem;

    private ClientChargeState() {
    }

    /**
     * Returns false without resetting the count if a charge is already running, so a repeated use
     * event cannot restart it; callers send the start packet only on true.
     */
    public static boolean begin(class_1799 stack) {
        if (charging) {
            return false;
        }

        charging = true;
        chargeTicks = 0;
        chargingItem = stack.method_7909();
        return true;
    }

    public static void tick() {
        // The count stops at getFullChargeTicks, so holding longer keeps it at full charge.
        if (charging && chargeTicks < ThrownBlockLauncher.getFullChargeTicks()) {
            chargeTicks++;
        }
    }

    public static void stop() {
        charging = false;
        chargeTicks = 0;
        chargingItem = null;
    }

    public static boolean isCharging() {
        return charging;
    }

    public static int getChargeTicks() {
        return chargeTicks;
    }

    public static boolean matches(class_1799 stack) {
        return charging && stack.method_7909() == chargingItem;
    }
}
