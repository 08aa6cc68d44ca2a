package unnamed;

/**
 * Dialog kinds, each tied to the icon the dialog shows.
 */
public enum MessageType {

	/**
	 * Message dialog with the confirm icon.
	 */
	CONFIRM(MessageDialog.CONFIRM_ICON),

	/**
	 * Message dialog with the error icon.
	 */
	ERROR(MessageDialog.ERROR_ICON),

	/**
	 * Message dialog with the warning icon.
	 */
	WARNING(MessageDialog.WARNING_ICON),

	/**
	 * Message dialog with the question icon, answered with yes or no.
	 */
	QUESTION_YES_NO(MessageDialog.QUESTION_ICON),

	/**
	 * Message dialog with the question icon and a text input.
	 */
	QUESTION_STRING_INPUT(MessageDialog.QUESTION_ICON),

	/**
	 * Message dialog with the question icon and an integer input.
	 */
	QUESTION_INTEGER_INPUT(MessageDialog.QUESTION_ICON),

	QUESTION_DIMENSION_INPUT(MessageDialog.QUESTION_ICON),

	/**
	 * Message dialog with the confirm icon and a text area.
	 */
	ANSWER_TEXT_AREA(MessageDialog.CONFIRM_ICON),

	/**
	 * Message dialog with the message icon.
	 */
	MESSAGE(MessageDialog.MESSAGE_ICON);

	/**
	 * @return a copy of the values
	 */
	public static final MessageType[] copyValues() {
		// values() already returns a new array each call, so this clone makes a second copy.
		return values().clone();
	}

	private final MessageIcon options;

	MessageType(final MessageIcon buttonOptions) {
		options = buttonOptions;
	}

	/**
	 * @return the options
	 */
	public final MessageIcon getOptions() {
		return options;
	}
}
