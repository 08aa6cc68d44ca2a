package unnamed;

/**
 * The answers a question dialog records as its result code: yes, no, cancel, or none while the
 * dialog was closed without an answer.
 */
public final class DialogOption {

	/**
	 * NONE is the only negative code; the three answers count up from 0.
	 */
	public static final int NONE = -1;
	public static final int YES = 0;
	public static final int NO = 1;
	public static final int CANCEL = 2;

	private DialogOption() {
	}
}
