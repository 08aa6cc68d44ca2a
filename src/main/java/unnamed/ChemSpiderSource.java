package unnamed;

import java.util.LinkedHashMap;

/**
 * The ChemSpider database: searched by name, SMILES or InChI, answered as SDF.
 */
public final class ChemSpiderSource extends SdfSearchSource {

	/** The service host; the search paths are appended to it. */
	public static final String BASE_URL = "https://www.chemspider.com";

	private static final LinkedHashMap examples = new LinkedHashMap();

	static {
		examples.put("Name", "/search/name/");
		examples.put("SMILES", "/search/smiles/");
		examples.put("InChI", "/search/inchi/");
	}

	public ChemSpiderSource() {
		// The system property "chemspider.url" points the source at another server
		super(System.getProperty("chemspider.url", BASE_URL), examples);
	}

	@Override
	public final String getName() {
		return "ChemSpider";
	}
}
