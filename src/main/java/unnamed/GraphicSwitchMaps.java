/*
 * Holds two lookup tables that turn an enum constant's ordinal into a fixed case number.
 * GraphicType constants get 1 to 9 and the three table HandlePosition constants get 1 to 3, while
 * any other constant stays 0. Each entry sits in its own try, so a NoSuchFieldError for one
 * missing constant leaves the rest filled.
 */
package unnamed;

final class GraphicSwitchMaps {

	/** Ordinal map for switches over HandlePosition */
	static final int[] handlePositionMap;

	/** Ordinal map for switches over GraphicType */
	static final int[] magicArray = new int[GraphicType.values().length];
	static {
		try {
			magicArray[GraphicType.LINE.ordinal()] = 1;
		} catch (NoSuchFieldError t) {
		}

		try {
			magicArray[GraphicType.IMAGE.ordinal()] = 2;
		} catch (NoSuchFieldError t) {
		}

		try {
			magicArray[GraphicType.MULTIPLET.ordinal()] = 3;
		} catch (NoSuchFieldError t) {
		}

		try {
			magicArray[GraphicType.SPECTRUM.ordinal()] = 4;
		} catch (NoSuchFieldError t) {
		}

		try {
			magicArray[GraphicType.GROUP.ordinal()] = 5;
		} catch (NoSuchFieldError t) {
		}

		try {
			magicArray[GraphicType.LABEL.ordinal()] = 6;
		} catch (NoSuchFieldError t) {
		}

		try {
			magicArray[GraphicType.ELECTRON_PUSHER.ordinal()] = 7;
		} catch (NoSuchFieldError t) {
		}

		try {
			magicArray[GraphicType.TABLE.ordinal()] = 8;
		} catch (NoSuchFieldError t) {
		}

		try {
			magicArray[GraphicType.REPEAT_UNIT.ordinal()] = 9;
		} catch (NoSuchFieldError t) {
		}

		// The table is sized from the current HandlePosition values, so a new constant only adds a
		// slot that stays 0.
		handlePositionMap = new int[HandlePosition.values().length];

		try {
			handlePositionMap[HandlePosition.TABLE_COLUMN.ordinal()] = 1;
		} catch (NoSuchFieldError t) {
		}

		try {
			handlePositionMap[HandlePosition.TABLE_ROW.ordinal()] = 2;
		} catch (NoSuchFieldError t) {
		}

		try {
			handlePositionMap[HandlePosition.TABLE_CELL.ordinal()] = 3;
		} catch (NoSuchFieldError t) {
		}

	}
}
