package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The problems met while an XML document is read (unknown elements, values that do not convert),
 * shown to the user as one message whose details list them. A reader gets a new context for
 * every document.
 */
public final class XmlContext extends DialogMessage {

	/**
	 * consolidate leaves this list unchanged, so getErrorCount still counts repeats.
	 */
	private final ArrayList<String> errors = new ArrayList<String>();

	public XmlContext() {
		super("Problems Reading File", "Some content of this document could not be read and was left out.");
	}

	/** Records one problem. */
	public final void addError(String error) {
		errors.add(error);
		// The details are rebuilt from the whole list on every call and joined with <br> for
		// display as HTML.
		this.setDetails(String.join("<br>", errors));
	}

	public final int getErrorCount() {
		return errors.size();
	}

	/**
	 * Lists each distinct problem once, in the order first met, with the number of times it
	 * occurred when more than once.
	 */
	public final void consolidate() {
		// The LinkedHashMap keeps the order first met. For example, errors a, b, a give "a (2
		// times)<br>b".
		LinkedHashMap<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (String error : errors) {
			counts.merge(error, 1, Integer::sum);
		}
		ArrayList<String> lines = new ArrayList<String>();
		for (Map.Entry<String, Integer> entry : counts.entrySet()) {
			lines.add(entry.getValue() > 1 ? entry.getKey() + " (" + entry.getValue() + " times)" : entry.getKey());
		}
		this.setDetails(String.join("<br>", lines));
	}
}
