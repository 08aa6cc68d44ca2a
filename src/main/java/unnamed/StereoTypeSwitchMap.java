package unnamed;

/**
 * Maps BondOrder (stereo bond) ordinals to switch case numbers from 1 to 4; entries that are absent stay 0.
 */
final class StereoTypeSwitchMap {
	static final int[] SWITCH_MAP = new int[BondOrder.values().length];

	static {
		// Each entry is guarded on its own, so a missing enum constant leaves just that entry at
		// 0.
		try {
			StereoTypeSwitchMap.SWITCH_MAP[BondOrder.PROTRUDING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			StereoTypeSwitchMap.SWITCH_MAP[BondOrder.RECESSED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			StereoTypeSwitchMap.SWITCH_MAP[BondOrder.STEREO_WAVY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			StereoTypeSwitchMap.SWITCH_MAP[BondOrder.AMBIGUOUS_DOUBLE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
			;
		}
	}
}
