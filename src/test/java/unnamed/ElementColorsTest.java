package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class ElementColorsTest {

	@Test
	void colourTablesFillTheirOwnSchemes() {
		// ElementRegistry runs the tables in this order; the Rasmol table must not overwrite Jmol.
		JmolColors.assignJmolColors();
		JmolElementColors.assignJmolColors();
		// Carbon is set in both the third and second slots with different colours, so each table
		// must have written only its own slot.
		assertEquals(new Color(144, 144, 144), Element2.CARBON.getColors().getThird().getColor());
		assertEquals(new Color(200, 200, 200), Element2.CARBON.getColors().getSecond().getColor());
		// Helium checks the second table on an element other than carbon.
		assertEquals(new Color(255, 192, 203), Element2.HELIUM.getColors().getSecond().getColor());
	}
}
