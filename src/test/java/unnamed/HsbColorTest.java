package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HsbColorTest {

	@Test
	void wheelHueSurvivesTheRoundTripThroughRgb() {
		// The colour wheel stretches the hues below 240 degrees; reading the RGB back must undo it.
		for (int hue : new int[] { 20, 75, 100, 150, 200, 300 }) {
			HsbColor c = new HsbColor(hue, 0.7, 0.9);
			// A tolerance of one degree allows for rounding in the 0-255 channels.
			assertEquals(hue, new HsbColor(c.getRed(), c.getGreen(), c.getBlue()).getHue(), 1, "hue " + hue);
		}
		// 90 degrees on the wheel is 45 degrees in standard HSB: orange.
		HsbColor c = new HsbColor(90.0, 1.0, 1.0);
		assertEquals(255, c.getRed());
		// At 45 degrees green is 255 × 45/60 = 191.25, which becomes 191.
		assertEquals(191, c.getGreen());
		assertEquals(0, c.getBlue());
	}

	@Test
	void greysHaveNoHueOrSaturation() {
		HsbColor grey = new HsbColor(128, 128, 128);
		// With all channels equal there is no hue, so it reads 0.
		assertEquals(0, grey.getHue());
		assertEquals(128, new HsbColor(0.0, 0.0, 128 / 255.0).getRed());
	}

	@Test
	void lookupTableHasOneCellPer15DegreesAndRing() {
		HsbColor[][] table = HsbColor.getLookupTable();
		// 360/15 = 24 hue columns, each with seven rings.
		assertEquals(24, table.length);
		assertEquals(7, table[0].length);
		// The last column's hue is 23 × 15 = 345.
		assertEquals(345, table[23][0].getHue());
	}

	@Test
	void hexHelpersPadAndParse() {
		assertEquals("0A", HsbColor.toHex(10));
		assertEquals("FF", HsbColor.toHex(255));
		assertEquals(0, HsbColor.parseHex(""));
		// Lowercase is accepted: "ab" is 10 × 16 + 11 = 171.
		assertEquals(171, HsbColor.parseHex("ab"));
	}
}
