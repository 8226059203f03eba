/*
 * Decides whether a held stack may be thrown instead of used normally, and which projectile kind
 * the throw uses. canThrowFromAir is the gate for every other check. usesBlockProjectile,
 * usesItemProjectile and usesChargedProjectile then split on whether the item is a class_1747 and
 * on usesItemVisual. A static volatile switch, set through setEnabled, turns all throwing off at
 * once.
 */
package azre.throwables;

import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1812;
import net.minecraft.class_2185;
import net.minecraft.class_2190;
import net.minecraft.class_2195;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2421;
import net.minecraft.class_2513;
import net.minecraft.class_8168;
import net.minecraft.class_9334;

public final class ThrowableRules {
	/**
	 * Volatile so that a change made by setEnabled on one thread is seen by later reads on other
	 * threads.
	 */
	private static volatile boolean enabled = true;
	private static final Set<class_1792> VANILLA_AIR_USE = Set.of(
			class_1802.field_8547,
			class_1802.field_8634,
			class_1802.field_8449,
			class_1802.field_8287,
			class_1802.field_8103,
			class_1802.field_8639,
			class_1802.field_49098,
			class_1802.field_8255,
			class_1802.field_50140,
			class_1802.field_8140
	);
	private static final Set<class_1792> NEVER_THROW_BLOCK_ITEMS = Set.of();

	private ThrowableRules() {
	}

	public static boolean canThrowFromAir(class_1799 stack, class_1657 player) {
		// Checked first: with the switch off or an empty stack nothing else is evaluated. A stack
		// for which method_57826 reports field_50075 is also refused.
		if (!enabled || stack.method_7960() || stack.method_57826(class_9334.field_50075)) {
			return false;
		}

		class_1792 item = stack.method_7909();
		// field_8102 passes only when method_18808 returns an empty stack for it and
		// throwBowWithoutArrows is on.
		if (item == class_1802.field_8102 && (!player.method_18808(stack).method_7960() || !ThrowablesConfig.get().throwBowWithoutArrows)) {
			return false;
		}
		// field_8399 has the same requirements as above, and is also refused when
		// class_1764.method_7781 is true for the stack.
		if (item == class_1802.field_8399 && (class_1764.method_7781(stack) || (!player.method_18808(stack).method_7960() || !ThrowablesConfig.get().throwBowWithoutArrows))) {
			return false;
		}
		// && binds tighter than ||, so this refuses the listed items, plus class_1812 items other
		// than the two charged potions.
		if (VANILLA_AIR_USE.contains(item) || item instanceof class_1812 && !isChargedPotion(stack)) {
			return false;
		}
		if (isForbiddenBlockItem(stack)) {
			return false;
		}
		// When method_5715() is false every remaining stack passes. Otherwise class_1738 items and
		// the two listed items are refused.
		return !player.method_5715() || !(item instanceof class_1738) && item != class_1802.field_8833 && item != class_1802.field_39057;
	}

	public static boolean usesBlockProjectile(class_1799 stack, class_1657 player) {
		return canThrowFromAir(stack, player) && stack.method_7909() instanceof class_1747 && !usesItemVisual(stack);
	}

	public static boolean usesChargedProjectile(class_1799 stack, class_1657 player) {
		return usesBlockProjectile(stack, player) || canThrowFromAir(stack, player) && isChargedPotion(stack);
	}

	/**
	 * For a stack that passes canThrowFromAir, this and usesChargedProjectile never overlap and
	 * always cover every case. A non-potion is either a block item without item visual, which is
	 * charged, or falls here. A charged potion is always charged.
	 */
	public static boolean usesItemProjectile(class_1799 stack, class_1657 player) {
		return canThrowFromAir(stack, player) && !isChargedPotion(stack) && (!(stack.method_7909() instanceof class_1747) || usesItemVisual(stack));
	}

	public static boolean isChargedPotion(class_1799 stack) {
		return stack.method_31574(class_1802.field_8436) || stack.method_31574(class_1802.field_8150);
	}

	/**
	 * Non-block items always count as item visuals, so usesBlockProjectile is false for them.
	 * Among block items, only the two listed items and the listed block classes are flown as item
	 * projectiles.
	 */
	public static boolean usesItemVisual(class_1799 stack) {
		if (stack.method_7909() instanceof class_1747 blockItem) {
			class_2248 block = blockItem.method_7711();
			return stack.method_31574(class_1802.field_43193)
					|| stack.method_31574(class_1802.field_17515)
					|| block instanceof class_2190
					|| block instanceof class_2185
					|| block instanceof class_2244
					|| block == class_2246.field_10502
					|| block instanceof class_8168
					|| block instanceof class_2302
					|| block instanceof class_2513
					|| block instanceof class_2195
					|| block instanceof class_2421
					|| block instanceof class_2282;
		}
		return true;
	}

	private static boolean isForbiddenBlockItem(class_1799 stack) {
		if (NEVER_THROW_BLOCK_ITEMS.contains(stack.method_7909())) {
			return true;
		}
		return false;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enabled) {
		ThrowableRules.enabled = enabled;
	}
}
