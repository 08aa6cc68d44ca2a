package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A ChemSource whose search service answers with an SD file: the search is a GET of the base URL,
 * the option's path and the query, and each SDF record is one result. The records of the last
 * page are kept, so fetching a result reads its record again.
 */
abstract class SdfSearchSource extends ChemSource {

	private final String baseUrl;
	private final LinkedHashMap examples;
	private String lastSdf;

	SdfSearchSource(String baseUrl, LinkedHashMap examples) {
		this.baseUrl = baseUrl;
		this.examples = examples;
	}

	final String buildSearchUrl(String path, String query) {
		try {
			// Only the query is URL-encoded ("a b" becomes "a+b"); the base URL and path are used
			// as given.
			return baseUrl + path + URLEncoder.encode(query, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this raw fallback runs only if that
			// exception occurs anyway.
			return baseUrl + path + query;
		}
	}

	@Override
	public final LinkedHashMap getExamples() {
		return examples;
	}

	@Override
	public final CompoundList search(String query, String option, int start, int count) throws ServiceConnectionFailureDialog {
		HashMap<String, String> params = new HashMap<String, String>();
		// Paging travels as request parameters, not as part of the built URL.
		params.put("start", Integer.toString(start));
		params.put("count", Integer.toString(count));
		String url = buildSearchUrl(option, query);
		String sdf = fetchText(url, params);
		// An HTML page in place of an SD file is reported as a connection failure. Only the
		// lower-case "<html" is detected.
		if (sdf.contains("<html")) {
			throw new ServiceConnectionFailureDialog(getName(), url);
		}
		SdfFairFormat format = new SdfFairFormat();
		try (InputSource reader = new InputSource(sdf)) {
			// Parse errors are printed, not rethrown, and the search goes on with whatever records
			// the format holds.
			format.readRecords(reader);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Each search replaces the stored text, so fetch only resolves results of the latest
		// search.
		lastSdf = sdf;
		ArrayList records = format.getRecords();
		// Example: start 0 and count 10. Ten records give (0, 10, 11), where the extra one marks
		// that more may follow; seven records give (0, 7, 7).
		CompoundList list = new CompoundList(start, start + records.size(), start + records.size() + (records.size() < count ? 0 : 1));
		for (int i = 0; i < records.size(); i++) {
			LinkedHashMap record = (LinkedHashMap) records.get(i);
			// Ids are 1-based positions within this page, not offset by start.
			CompoundSummary summary = new CompoundSummary(i + 1);
			// The record's first value is the name; an empty record or a null value falls back to
			// the query.
			Object name = record.isEmpty() ? null : record.values().iterator().next();
			summary.setName(name == null ? query : name.toString());
			list.add(summary);
		}
		return list;
	}

	@Override
	public final CompoundDetails fetch(CompoundSummary summary) throws ServiceConnectionFailureDialog, IOException {
		// Returns null before any search has run.
		if (lastSdf == null) {
			return null;
		}
		// The stored SD text is parsed again, since only the text is kept.
		SdfFairFormat format = new SdfFairFormat();
		try (InputSource reader = new InputSource(lastSdf)) {
			format.readRecords(reader);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		String pos = Integer.toString(summary.getId());
		ArrayList structures = new ArrayList();
		for (Object molecule : format.getPages()) {
			// A structure belongs to the result when its first atom's record position equals the
			// summary id; a molecule with no atoms throws.
			if (pos.equals(((DrawableObject) ((DrawableMolecule) molecule).getAtoms().get(0)).getProperties().get("meta_SDF_record_pos"))) {
				structures.add(molecule);
			}
		}
		LinkedHashMap data = new LinkedHashMap();
		// An id beyond the parsed records gives empty data rather than an error.
		if (summary.getId() <= format.getRecords().size()) {
			data.putAll((LinkedHashMap) format.getRecords().get(summary.getId() - 1));
		}
		return new CompoundDetails(summary, structures, data);
	}
}
