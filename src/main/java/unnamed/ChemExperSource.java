package unnamed;

import java.util.LinkedHashMap;

/**
 * The ChemExper chemical directory: searched by name or SMILES, answered as SDF.
 */
public final class ChemExperSource extends SdfSearchSource {

	/** The service host; the search paths are appended to it. */
	public static final String BASE_URL = "https://www.chemexper.com";

	private static final LinkedHashMap examples = new LinkedHashMap();

	static {
		examples.put("Name", "/search/name/chemexper/");
		examples.put("Exact SMILES", "/search/structure/chemexper/exactsmiles/");
		examples.put("Substructure SMILES", "/search/structure/chemexper/smiles/");
	}

	public ChemExperSource() {
		// The system property "chemexper.url" points the source at another server
		super(System.getProperty("chemexper.url", BASE_URL), examples);
	}

	/** The URL of a search: the host, the search path and the encoded query. */
	public static String buildUrl(String path, String query) {
		return new ChemExperSource().buildSearchUrl(path, query);
	}

	@Override
	public final String getName() {
		return "ChemExper";
	}
}
