package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class CombinationIteratorTest {

	private static List<String> all(Iterator<int[]> it) {
		List<String> out = new ArrayList<>();
		while (it.hasNext())
			out.add(Arrays.toString(it.next()));
		return out;
	}

	@Test
	void combinationsOfOneSizeComeInLexicographicOrder() {
		// C(4,2) = 6 pairs.
		assertEquals(List.of("[0, 1]", "[0, 2]", "[0, 3]", "[1, 2]", "[1, 3]", "[2, 3]"), all(new CombinationIterator(4, 2)));
		// Asking for 3 of 2 gives no combination and no error.
		assertEquals(List.of(), all(new CombinationIterator(2, 3)));
	}

	@Test
	void withoutASizeEverySizeFollowsSmallestFirst() {
		// Sizes 1 to 3 give 3 + 3 + 1 = 7 combinations. The empty one is not among them.
		assertEquals(List.of("[0]", "[1]", "[2]", "[0, 1]", "[0, 2]", "[1, 2]", "[0, 1, 2]"), all(new CombinationIterator(3)));
	}

	@Test
	void returnedArraysAreNotReusedAndTheEndIsAnError() {
		CombinationIterator it = new CombinationIterator(3, 1);
		int[] first = it.next();
		it.next();
		it.next();
		// Still 0 after two more calls, so next returns a fresh array each time.
		assertEquals(0, first[0]);
		assertFalse(it.hasNext());
		assertThrows(NoSuchElementException.class, it::next);
	}
}
