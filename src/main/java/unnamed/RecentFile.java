package unnamed;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A file path plus its parsed Path and an optional index, used for queued files.
 */
public final class RecentFile {

	private final String path;

	private final Path nioPath;

	private int index = -1;

	public RecentFile(final String path) {
		this.path = path;
		// A null path is kept as null, while the Path is built from an empty string so that
		// Paths.get is not given null.
		nioPath = Paths.get(path == null ? "" : path);
	}

	/**
	 * @return The index, or -1 if not set.
	 */
	public final int getIndex() {
		return index;
	}

	/**
	 * @param index the index to set
	 */
	public final void setIndex(final int index) {
		this.index = index;
	}

	/**
	 * @return the nioPath
	 */
	public final Path getNioPath() {
		return nioPath;
	}

	/**
	 * @return the path
	 */
	public final String getPath() {
		return path;
	}
}
