package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VersionComparatorTest {

	@Test
	void ordersVersionsByNumericTokens() {
		assertTrue(VersionComparator.compareVersions("11.10.2", "11.9.9") > 0);
		assertTrue(VersionComparator.compareVersions("11.1", "11.1.1") < 0);
		// Letters split tokens as dots do, so "1.2b3" equals "1.2.3".
		assertEquals(0, VersionComparator.compareVersions("1.2b3", "1.2.3"));
		// A null version sorts below any version.
		assertTrue(VersionComparator.compareVersions(null, "1") < 0);
	}
}
