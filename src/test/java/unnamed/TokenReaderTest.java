package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class TokenReaderTest {

	@Test
	void splitsLinesIntoTokensAndSubTokens() throws IOException {
		// Space and tab both separate tokens by default, so the first line gives C, 1.5 and -2.
		TokenReader r = new TokenReader(new InputSource("C 1.5\t-2\nN=O;x").getReader());
		r.readLine();
		assertEquals("C", r.nextToken());
		assertEquals(1.5f, r.nextFloat());
		assertEquals(-2f, r.nextFloat());
		assertFalse(r.hasMoreTokens());
		// From here ";" separates tokens and "=" sub-tokens, so "N=O" stays one token.
		r.setDelimiters(";", "=");
		r.readLine();
		assertEquals("N=O", r.nextToken());
		assertEquals("N", r.nextSubToken());
		assertEquals("O", r.nextSubToken());
		assertFalse(r.hasMoreSubTokens());
		assertNull(r.readLine());
		assertFalse(r.hasMoreTokens());
	}

	@Test
	void pushedBackLineIsReadAgain() throws IOException {
		TokenReader r = new TokenReader(new InputSource("a\nb\nc\nd").getReader());
		assertEquals("a\nb", r.readLines(2));
		// Only the last line of the pair, "b", is pushed back and read again.
		r.pushBack();
		assertEquals("b", r.readLine());
		assertEquals("c\nd", r.readLines(2));
		assertEquals("d", r.getLine());
	}
}
