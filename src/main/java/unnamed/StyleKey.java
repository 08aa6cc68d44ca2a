package unnamed;

/**
 * The kinds of drawing style a style switch tells apart: the style of atoms and that of bonds.
 */
public enum StyleKey {
	ATOM_STYLE,
	BOND_STYLE;

	/** Every kind, in declaration order. */
	public static StyleKey[] all() {
		return values();
	}
}
