package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class FixedFormatTest {

	/**
	 * A mutable raw copy of the values, as FixedFormat.format takes it.
	 */
	private static ArrayList list(Object... values) {
		return new ArrayList(Arrays.asList(values));
	}

	@Test
	void readsFieldsByColumnAcrossLines() throws ParseException {
		// The MOL atom line reader: text is trimmed, numbers read from their own columns only.
		FixedFormat f = new FixedFormat("(A3,2F8.3,1X,I3)");
		assertEquals(List.of("C", 1.5, -0.25, 12), f.parse(" C    1.500  -0.250  12"));
		// '/' continues on the next line; blank numeric fields read as zero.
		assertEquals(List.of(7, 0), new FixedFormat("(I3,/,I3)").parse("  7\n   "));
	}

	@Test
	void groupsAndRepeatCountsAreWrittenOut() throws Exception {
		// "2(1X,I2)" stands for two blank-and-number pairs.
		FixedFormat f = new FixedFormat("(I3,2(1X,I2))");
		assertEquals(List.of(1, 22, 33), f.parse("  1 22 33"));
		// Writing the values back gives the same text that was parsed.
		assertEquals("  1 22 33", FixedFormat.format(list(1, 22, 33), "(I3,2(1X,I2))"));
	}

	@Test
	void realFieldsReadImpliedDecimalsAndFortranExponents() throws ParseException {
		// The field has no decimal point, so the .3 places one three digits from the right: 12345
		// reads 12.345.
		assertEquals(List.of(12.345), new FixedFormat("(F8.3)").parse("   12345"));
		// Cube and other Fortran output may write the exponent with D.
		assertEquals(List.of(-150.0, 1.2345), new FixedFormat("(2E13.5)").parse(" -0.15000D+03  0.12345E+01"));
	}

	@Test
	void malformedNumbersFailUnlessLenient() throws ParseException {
		FixedFormat f = new FixedFormat("(I4,F6.2)");
		// " 1.5" does not fit I4 and "abc" does not fit F6.2, so the strict default throws.
		assertThrows(ParseException.class, () -> f.parse(" 1.5   abc"));
		f.getOptions().setLenient(true);
		// Lenient: a real in an I field reads as its whole part, garbage as null.
		List parsed = f.parse(" 1.5   abc");
		// " 1.5" in I4 reads as its whole part, 1.
		assertEquals(1, parsed.get(0));
		assertNull(parsed.get(1));
		f.getOptions().setBlankAsNull(true);
		// With blank-as-null, the blank I4 field gives null instead of zero.
		assertNull(f.parse("      ").get(0));
	}

	@Test
	void valueTooWideFillsFieldWithAsterisksOrFailsWhenStrict() throws Exception {
		FixedFormat f = new FixedFormat("(I3)");
		// 12345 needs five columns, but I3 has three, so all three are filled with '*'.
		assertEquals("***", f.format(12345));
		f.getOptions().setStrict(true);
		// In strict mode the same overflow throws instead.
		assertThrows(IOException.class, () -> f.format(12345));
	}

	@Test
	void writesRealsRoundedAndTextJustified() throws Exception {
		FixedFormat f = new FixedFormat("(A3,F8.3)");
		// A3 right-justifies "N" as "  N". F8.3 rounds -1.2346 to -1.235 and pads it to eight
		// columns.
		assertEquals("  N  -1.235", f.format(list("N", -1.2346)));
		f.getOptions().setLeftJustifyStrings(true);
		assertEquals("N    -1.235", f.format(list("N", -1.2346)));
		f.getOptions().setAppendNewline(true);
		// formatLine adds the newline only once appendNewline is set.
		assertEquals("N     0.000\n", f.formatLine(list("N", 0.0)));
	}

	@Test
	void badFormatStringsAreRejected() {
		assertThrows(ParseException.class, () -> new FixedFormat("(I3,Q2)"));
		assertThrows(ParseException.class, () -> new FixedFormat("(F10)"));
		assertThrows(ParseException.class, () -> new FixedFormat("(I3,2(1X,I2)"));
		assertThrows(ParseException.class, () -> new FixedFormat("(I)"));
	}
}
