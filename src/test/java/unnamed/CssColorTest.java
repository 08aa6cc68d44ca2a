package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class CssColorTest {

	@Test
	void readsNamesHexAndShorthandIgnoringCaseAndSpaces() {
		assertEquals(new Color(0x88, 0x51, 0x10), new CssColor("#885110"));
		assertEquals(new Color(0xff, 0x7f, 0x50), new CssColor(" Coral "));
		// Each shorthand digit is doubled, so a gives aa and c gives cc.
		assertEquals(new Color(0xaa, 0xbb, 0xcc), new CssColor("#aBc"));
	}

	@Test
	void readsRgbAndHonoursAlphaOnlyForRgba() {
		assertEquals(new Color(10, 20, 30), new CssColor("rgb(10, 20, 30)"));
		// A decimal alpha is a fraction of 255, a whole number is taken as is.
		assertEquals(new Color(10, 20, 30, 128), new CssColor("rgba(10,20,30,0.5)"));
		// 0.5 × 255 = 127.5, which rounds to the 128 above; 64 is not a fraction and is kept.
		assertEquals(new Color(10, 20, 30, 64), new CssColor("rgba(10,20,30,64)"));
		// A fourth component inside rgb() is not read as alpha, so the colour stays opaque.
		assertEquals(255, new CssColor("rgb(10,20,30,0.5)").getAlpha());
	}

	@Test
	void unreadableTextGivesOpaqueBlack() {
		// Five hex digits match neither the 3-digit nor the 6-digit form.
		assertEquals(Color.BLACK, new CssColor("#12345"));
		assertEquals(Color.BLACK, new CssColor(""));
		assertEquals(Color.BLACK, new CssColor((String) null));
		// rgb text with too few components or with percentages gives black as well
		assertEquals(Color.BLACK, new CssColor("rgb(10,20)"));
		assertEquals(Color.BLACK, new CssColor("rgb(10%,20%,30%)"));
	}

	@Test
	void hexHasTwoUpperCaseDigitsPerComponentWithoutAlpha() {
		// The web export writes colours into scripts with toHex.
		assertEquals("#0A0B0C", new CssColor("#0a0b0c").toHex());
		// The alpha of 10 does not appear in the hex string.
		assertEquals("#FF0000", new CssColor(new Color(255, 0, 0, 10)).toHex());
	}
}
