package unnamed;

/**
 * What the fragmentation tool makes of the bonds it cuts; the order is the one the tool switches on.
 */
public enum FragmentationMode {
	MASS_FRAGMENTATION("Mass Fragmentation"),
	SYNTHESIS("Synthesis"),
	RETROSYNTHESIS("Retrosynthesis");

	private final String name;

	FragmentationMode(String name) {
		this.name = name;
	}

	@Override
	public final String toString() {
		return name;
	}
}
