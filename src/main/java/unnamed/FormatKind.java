package unnamed;

/**
 * What the program can do with a chemical format's files: NONE where it has no reader or
 * writer for it.
 */
public enum FormatKind {
	/**
	 * READ_WRITE is a constant of its own; a value is never READ and WRITE at once.
	 */
	NONE,
	READ,
	WRITE,
	READ_WRITE
}
