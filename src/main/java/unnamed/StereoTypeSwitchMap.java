package unnamed;

/**
 * Maps BondType2 (stereo bond) ordinals to switch case numbers from 1 to 4; entries that are absent stay 0.
 */
final class StereoTypeSwitchMap {
	static final int[] SWITCH_MAP = new int[BondType2.values().length];

	static {
		// Each entry is guarded on its own, so a missing enum constant leaves just that entry at
		// 0.
		try {
			StereoTypeSwitchMap.SWITCH_MAP[BondType2.PROTRUDING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			StereoTypeSwitchMap.SWITCH_MAP[BondType2.RECESSED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			StereoTypeSwitchMap.SWITCH_MAP[BondType2.STEREO_WAVY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			StereoTypeSwitchMap.SWITCH_MAP[BondType2.AMBIGUOUS_DOUBLE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
			;
		}
	}
}
