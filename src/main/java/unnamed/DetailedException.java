package unnamed;

/**
 * Unchecked exception carrying a short title and a longer message for the user.
 */
public class DetailedException extends RuntimeException {
	private final String title;

	/**
	 * The message goes to getMessage; the title is only available through getTitle.
	 */
	public DetailedException(String title, String message) {
		super(message);
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}
}
