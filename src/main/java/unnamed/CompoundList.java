package unnamed;

import java.util.ArrayList;

/**
 * One page of search results from a ChemSource: the results from start to end of total matches,
 * with the query and option that produced them and the error the service gave, if any.
 */
@SuppressWarnings("serial")
public final class CompoundList extends ArrayList<CompoundSummary> {

	private final int start;
	private final int end;
	private final int total;
	private String query;
	private String option;
	private String message;
	private String details;

	/**
	 * The range and total are fixed here; the results themselves are added afterwards through the
	 * list methods.
	 */
	public CompoundList(int start, int end, int total) {
		this.start = start;
		this.end = end;
		this.total = total;
	}

	public final int getStart() {
		return start;
	}

	public final int getEnd() {
		return end;
	}

	public final int getTotal() {
		return total;
	}

	public final String getQuery() {
		return query;
	}

	public final void setQuery(String query) {
		this.query = query;
	}

	public final String getOption() {
		return option;
	}

	public final void setOption(String option) {
		this.option = option;
	}

	/** The service's error message, shown as the error title. */
	public final void setMessage(String message) {
		this.message = message;
	}

	public final void setDetails(String details) {
		this.details = details;
	}

	/**
	 * Null unless setMessage was called; a null title is the only sign here that the service
	 * reported no error.
	 */
	public final String getErrorTitle() {
		return message;
	}

	public final String getErrorMessage() {
		return details;
	}
}
