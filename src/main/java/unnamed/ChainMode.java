package unnamed;

/**
 * How the chain tool lays out a new chain: a plain carbon zigzag, a Fischer projection backbone,
 * or the random path the pointer takes.
 */
public enum ChainMode {
	CARBON("Carbon Chain"),
	FISCHER("Fischer Projection Chain"),
	RANDOM("Random Chain");

	/**
	 * The label shown for the mode; getName returns it, not the constant's name.
	 */
	private final String name;

	ChainMode(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}
}
