package unnamed;

import java.util.ArrayList;

/**
 * The problems met while a legacy document is read, shown to the user as one message whose
 * details list them.
 */
final class ErrorLog extends DialogMessage {

	private final ArrayList<String> errors = new ArrayList<String>();

	ErrorLog() {
		super("Problems Reading File", "Some content of this file could not be read and was left out.");
	}

	/** Records one problem and adds it to the details. */
	final void add(String error) {
		errors.add(error);
		// The whole list is joined again on every add, so the details always show every problem
		// recorded so far.
		this.setDetails(String.join("<br>", errors));
	}

	final int size() {
		return errors.size();
	}

	final void clear() {
		errors.clear();
		this.setDetails(null);
	}
}
