/*
 * Classifies items for throwing through fixed tables and type checks. An item maps to SHARP or
 * THUDDING, may belong to the SWORDS or SHOVELS sets, or is tested against three item classes and
 * three arrow items. Derived helpers combine these answers, so usesForwardRotation and
 * impaledTipRotation depend on the order of their checks rather than on a single table. All
 * members are static and every table is immutable.
 */
package azre.throwables;

import java.util.Map;
import java.util.Set;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_2350;

public final class ThrowableItemProfiles {
	public enum ImpactBehavior {
		SHARP,
		THUDDING
	}

	/**
	 * Map.ofEntries rejects duplicate keys when the class loads, so each item may appear only
	 * once. Any item missing from this map falls back to THUDDING in behaviorFor.
	 */
	private static final Map<class_1792, ImpactBehavior> ITEM_BEHAVIORS = Map.ofEntries(
			Map.entry(class_1802.field_8091, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8528, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8371, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8845, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8802, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_22022, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8406, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8062, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8475, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8825, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8556, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_22025, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8647, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8387, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8403, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8335, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8377, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_22024, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8167, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8431, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8609, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8303, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8527, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_22026, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8547, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_49814, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8102, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8399, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8868, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8107, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8236, ImpactBehavior.SHARP),
			Map.entry(class_1802.field_8087, ImpactBehavior.SHARP)
	);

	/**
	 * Each member is also SHARP in ITEM_BEHAVIORS. A new entry here gets forward rotation only if
	 * it is added as SHARP above too, because usesForwardRotation reads isSharp, not this set.
	 */
	private static final Set<class_1792> SWORDS = Set.of(
			class_1802.field_8091,
			class_1802.field_8528,
			class_1802.field_8371,
			class_1802.field_8845,
			class_1802.field_8802,
			class_1802.field_22022
	);

	/**
	 * None of these items is in ITEM_BEHAVIORS, so they stay THUDDING. Membership here only adds
	 * them to usesForwardRotation.
	 */
	private static final Set<class_1792> SHOVELS = Set.of(
			class_1802.field_8876,
			class_1802.field_8776,
			class_1802.field_8699,
			class_1802.field_8322,
			class_1802.field_8250,
			class_1802.field_22023
	);

	private ThrowableItemProfiles() {
	}

	/**
	 * Never returns null, because unlisted items default to THUDDING.
	 */
	public static ImpactBehavior behaviorFor(class_1792 item) {
		return ITEM_BEHAVIORS.getOrDefault(item, ImpactBehavior.THUDDING);
	}

	public static boolean isSharp(class_1792 item) {
		return behaviorFor(item) == ImpactBehavior.SHARP;
	}

	public static boolean isSword(class_1792 item) {
		return SWORDS.contains(item);
	}

	public static boolean isShovel(class_1792 item) {
		return SHOVELS.contains(item);
	}

	public static boolean isHeadedTool(class_1792 item) {
		return item instanceof class_1743 || item instanceof class_1794 || item instanceof class_1810;
	}

	public static boolean usesTrajectoryWallImpale(class_1792 item) {
		return item instanceof class_1743 || item instanceof class_1794 || item instanceof class_1810;
	}

	/**
	 * Narrower than isHeadedTool, because class_1810 items are left out.
	 */
	public static boolean needsWallVerticalTurn(class_1792 item) {
		return item instanceof class_1743 || item instanceof class_1794;
	}

	public static boolean isMace(class_1792 item) {
		return item == class_1802.field_49814;
	}

	/**
	 * Arrows are SHARP in the table yet excluded here, while shovels are THUDDING yet included.
	 * For example, an arrow item gives (true || false) && !true, which is false.
	 */
	public static boolean usesForwardRotation(class_1792 item) {
		return (isSharp(item) || isShovel(item)) && !isArrow(item);
	}

	/**
	 * Checks run in order, so a class_1810 item returns -45 even though isHeadedTool also accepts
	 * it. Only the remaining headed tools (class_1743, class_1794) reach -135, and every other
	 * item gets 45.
	 */
	public static float impaledTipRotation(class_1792 item) {
		if (isSword(item) || isArrow(item) || item instanceof class_1810) {
			return -45.0F;
		}
		if (isHeadedTool(item)) {
			return -135.0F;
		}
		return 45.0F;
	}

	public static boolean isArrow(class_1792 item) {
		return item == class_1802.field_8107 || item == class_1802.field_8087 || item == class_1802.field_8236;
	}

	/**
	 * The 0.18 offset for the mace applies only when the stuck face's axis is not
	 * class_2351.field_11052. Otherwise a mace falls through to 0.27 like any other non-sword.
	 */
	public static double stuckCenterOffset(class_1792 item, class_2350 stuckFace) {
		if (isMace(item) && stuckFace.method_10166() != class_2350.class_2351.field_11052) {
			return 0.18D;
		}
		return isSword(item) ? 0.28D : 0.27D;
	}
}
