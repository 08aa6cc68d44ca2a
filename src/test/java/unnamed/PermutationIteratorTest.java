package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class PermutationIteratorTest {

	@Test
	void yieldsEveryOrderOnceInLexicographicOrder() {
		PermutationIterator it = new PermutationIterator(3);
		List<String> seen = new ArrayList<>();
		while (it.hasNext())
			seen.add(Arrays.toString(it.nextPermutation()));
		// 3! = 6 orders, each exactly once, starting from the identity and ending with the
		// reverse.
		assertEquals(List.of("[0, 1, 2]", "[0, 2, 1]", "[1, 0, 2]", "[1, 2, 0]", "[2, 0, 1]", "[2, 1, 0]"), seen);
		assertFalse(it.hasNext());
	}

	@Test
	void singleElementHasOneOrderAndZeroIsRejected() {
		PermutationIterator it = new PermutationIterator(1);
		assertEquals("[0]", Arrays.toString(it.nextPermutation()));
		assertFalse(it.hasNext());
		// With no elements there is no order to yield, so the constructor refuses 0.
		assertThrows(IllegalArgumentException.class, () -> new PermutationIterator(0));
	}
}
