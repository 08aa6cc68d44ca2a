package unnamed;

/**
 * Parses the SMARTS of the atom contribution types. One instance, AtomContributionDescriptor's
 * registry, is shared by all types; parsing is synchronized since SmartsParser keeps its state
 * while it reads.
 */
public final class ContributionRegistry {
	private final SmartsParser parser = new SmartsParser();

	/**
	 * @throws IllegalArgumentException if the text is not valid SMARTS
	 */
	public final synchronized SmartsGroupList parse(String smarts) {
		// The method lock keeps concurrent callers from using the single parser at the same time.
		return parser.parse(smarts);
	}
}
