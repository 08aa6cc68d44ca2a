package unnamed;

/**
 * Loads the naming tables that IupacNameGenerator needs before its first name: the functional
 * group rules (whose SMARTS patterns are parsed when FunctionalGroup loads), the retained ring
 * lists and the elision pairs. Loading them up front keeps the first name from paying for it.
 */
public final class NameTables {

	private static boolean loaded;

	/**
	 * Synchronized, so the flag is read and set consistently across threads.
	 */
	public static synchronized void initialize() {
		if (loaded) {
			return;
		}
		if (FunctionalGroup.allGroups.isEmpty()) {
			throw new IllegalStateException("No functional group rules were registered.");
		}
		if (RingLists.preferred.isEmpty() || ElisionTables.oEndingPairs.isEmpty()) {
			throw new IllegalStateException("The ring and elision tables are empty.");
		}
		// Set only after every check passes, so a call that threw checks again next time.
		loaded = true;
	}
}
