/*
 * Orders scored mappings by ascending total score through Float.compareTo, so a sort puts the
 * lowest score first.
 */
package unnamed;

import java.util.Comparator;

final class MappingScoreComparator implements Comparator {
	@Override
	public final int compare(Object input, Object second) {
		ScoredMapping first = (ScoredMapping) input;
		ScoredMapping secondMapping = (ScoredMapping) second;
		return Float.valueOf(first.getScore()).compareTo(Float.valueOf(secondMapping.getScore()));
	}
}
