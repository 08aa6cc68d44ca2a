/*
 * Queries PubChem's PUG-REST service for compounds in two steps and fetches a chosen compound's
 * record as SDF. search first asks for the matching compound IDs as a cache key plus a total size.
 * It then asks for title, formula and weight for one page of that cached list. The URL, cache key
 * and size from the last first-step request are kept in fields, so repeat calls with the same
 * query and type skip the first step and page through the same cache key. fetch reads the first
 * SDF record and turns its field names into readable labels.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.jdom2.Element;
import org.jdom2.Namespace;

/**
 * This is the implementation of {@link ChemSource} for PUG-REST queries.
 */

public final class PubChemService extends ChemSource {

	/**
	 * Journal references for the service, built once in the static block.
	 */
	public static final Reference pugRestCitation;
	public static final Reference pugSoapCitation;
	/**
	 * Raw map from display label to search-type string, kept in insertion order; getExamples
	 * returns this same instance.
	 */
	private static final LinkedHashMap nameMap = new LinkedHashMap();
	/**
	 * Namespace of the service's XML replies; every child lookup passes it, so elements outside it
	 * are not found.
	 */
	private static final Namespace pugNamespace = Namespace.getNamespace("http://pubchem.ncbi.nlm.nih.gov/pug_rest");

	static {
		// set up pugRest citation
		pugRestCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		pugRestCitation.addAuthor(new Author("Sunghwan", "Kim"));
		pugRestCitation.addAuthor(new Author("Paul", "A", "Thiessen"));
		pugRestCitation.addAuthor(new Author("Tiejun", "Cheng"));
		pugRestCitation.addAuthor(new Author("Bo", "Yu"));
		pugRestCitation.addAuthor(new Author("Evan", "E", "Bolton"));
		pugRestCitation.setTitle("An update on PUG-REST: RESTful interface for programmatic access to PubChem");
		pugRestCitation.setVenue("Nucleic Acids Res.");
		pugRestCitation.setYear(2018);
		pugRestCitation.setVolume(46);
		pugRestCitation.setStartPage(563);
		pugRestCitation.setEndPage(570);

		// set up PUG-SOAP and PUG-REST citation
		pugSoapCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		pugSoapCitation.addAuthor(new Author("Sunghwan", "Kim"));
		pugSoapCitation.addAuthor(new Author("Paul", "A", "Thiessen"));
		pugSoapCitation.addAuthor(new Author("Evan", "E", "Bolton"));
		pugSoapCitation.addAuthor(new Author("Stephen", "H", "Bryant"));
		pugSoapCitation.setTitle(
				"PUG-SOAP and PUG-REST: web services for programmatic access to chemical information in PubChem");
		pugSoapCitation.setVenue("Nucleic Acids Res.");
		pugSoapCitation.setYear(2015);
		pugSoapCitation.setVolume(43);
		pugSoapCitation.setStartPage(605);
		pugSoapCitation.setEndPage(611);
		nameMap.put("Name", SearchKey.NAME.toString());
		nameMap.put("PubChem Compound ID", SearchKey.CID.toString());
		nameMap.put("SMILES", SearchKey.SMILES.toString());
		nameMap.put("InChI", SearchKey.INCHI.toString());
		nameMap.put("InChI Key", SearchKey.INCHIKEY.toString());
	}

	/**
	 * Sent as record_type when fetching SDF: the value 2 gives "2d".
	 */
	private int dimensions = 2;
	/**
	 * Total hit count from the last first-step reply; it is -1 until a search has run and 0 after
	 * a fault.
	 */
	private int resultSize = -1;

	/**
	 * A search whose step-one URL equals this one reuses cacheKey and resultSize. That URL depends
	 * only on the query and the search type, so a new start value does not force a new request.
	 */
	private String lastUrl = null;
	private String cacheKey = null;

	@Override
	public final String getName() {
		return "PubChem";
	}

	@Override
	public final CompoundList search(String q, String searchType, int start, int count) {
		try {
			// A null query or type, or a negative start, gives an empty list without contacting
			// the service.
			if (q == null || searchType == null || start < 0) {
				return new CompoundList(0, 0, 0);
			}
			HashMap<String, String> params;
			String text;
			StringBuilder url;
			Element root;
			// Step 1 - get the cachekey for the q and search type
			url = new StringBuilder(restUrl());
			url.append('/');
			url.append(PubChemRecordType.COMPOUND.toString());
			url.append('/');
			url.append(searchType);
			url.append('/');
			try {
				// The query is URL-encoded so that characters such as / or # in a SMILES string or
				// name stay inside one path segment; UTF-8 is always supported, so the catch does
				// not run.
				url.append(URLEncoder.encode(q, "UTF-8"));
			} catch (UnsupportedEncodingException exception) {
				exception.printStackTrace();
			}
			url.append('/');
			url.append(Operation.CIDS.toString());
			url.append('/');
			url.append(OutputFormat.XML.toString());
			params = new HashMap<String, String>();
			params.put("list_return", SearchKey.CACHEKEY.toString());
			if (searchType.equals(SearchKey.NAME.toString())) {
				params.put("name_type", "word");
			}
			if (!url.toString().equals(lastUrl)) {
				lastUrl = url.toString();
				text = fetchText(lastUrl, params);
				// An HTML page in place of XML is taken as a failed connection and thrown as
				// ServiceConnectionFailureDialog.
				if (text.contains("<html")) {
					throw new ServiceConnectionFailureDialog("PubChem", lastUrl);
				}
				root = XmlWriter.parse(text);
				// A Fault reply is returned as an empty list carrying the fault's Message and
				// Details. lastUrl stays set, so repeating the same search returns an empty list
				// without the message and without a new request.
				if ("Fault".equals(root.getName())) {
					resultSize = 0;
					CompoundList cl = new CompoundList(0, 0, 0);
					cl.setMessage(root.getChildText("Message", pugNamespace));
					cl.setDetails(root.getChildText("Details", pugNamespace));
					return cl;
				}
				resultSize = Integer.parseInt(root.getChildText("Size", pugNamespace));
				cacheKey = root.getChildText("CacheKey", pugNamespace);
			}
			if (resultSize == 0) {
				return new CompoundList(0, 0, 0);
			}
			// Step 2 - get descriptions for the part of the existing cache
			url.setLength(0);
			url.append(restUrl());
			url.append('/');
			url.append(PubChemRecordType.COMPOUND.toString());
			url.append('/');
			url.append(SearchKey.CACHEKEY.toString());
			url.append('/');
			url.append(cacheKey);
			url.append('/');
			url.append(Operation.COMPOUND_PROPERTY.toString());
			url.append('/');
			url.append(ChemProperty.Title.toString());
			url.append(',');
			url.append(ChemProperty.MolecularFormula.toString());
			url.append(',');
			url.append(ChemProperty.MolecularWeight.toString());
			url.append('/');
			url.append(OutputFormat.XML.toString());
			params.clear();
			// The page is requested by the offset start into the cached list, with a fixed size of
			// 20.
			params.put("cachekey_start", Integer.toString(start));
			params.put("cachekey_count", Integer.toString(20));
			text = fetchText(url.toString(), params);
			if (text.contains("<html")) {
				throw new ServiceConnectionFailureDialog("PubChem", lastUrl);
			}
			root = XmlWriter.parse(text);
			if ("Fault".equals(root.getName())) {
				// Clearing lastUrl makes a later call request a fresh cache key instead of reusing
				// this one.
				lastUrl = null;
				resultSize = 0;
				CompoundList cl = new CompoundList(0, 0, 0);
				cl.setMessage(root.getChildText("Message", pugNamespace));
				cl.setDetails(root.getChildText("Details", pugNamespace));
				return cl;
			}
			List<Element> elements = root.getChildren("Properties", pugNamespace);
			// The list spans from start to start plus the number of records returned, out of
			// resultSize: with start 40, 17 records returned and 57 hits, it is (40, 57, 57).
			CompoundList list = new CompoundList(start, start + elements.size(), resultSize);
			for (Element element : elements) {
				String cid = element.getChildText("CID", pugNamespace);
				String title = element.getChildText(ChemProperty.Title.toString(), pugNamespace);
				String formula = element.getChildText(ChemProperty.MolecularFormula.toString(), pugNamespace);
				String weight = element.getChildText(ChemProperty.MolecularWeight.toString(), pugNamespace);
				CompoundSummary cs = new CompoundSummary(Integer.parseInt(cid));
				cs.setName(title);
				cs.setFormula(formula);
				cs.setMass(weight);
				list.add(cs);
			}
			return list;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final CompoundDetails fetch(CompoundSummary summary) throws ServiceConnectionFailureDialog {
		StringBuilder url = new StringBuilder(restUrl());
		url.append('/');
		url.append(PubChemRecordType.COMPOUND.toString());
		url.append('/');
		url.append(SearchKey.CID.toString());
		url.append('/');
		url.append(summary.getId());
		url.append('/');
		url.append(OutputFormat.SDF.toString());
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("record_type", dimensions + "d");
		String sdf = fetchText(url.toString(), params);
		// A reply containing "Status:" is treated as a service error and yields null instead of
		// details.
		if (sdf.contains("Status:")) {
			return null;
		}
		SdfFairFormat format = new SdfFairFormat();
		// Parse errors are only printed; the first record is still read below.
		try (InputSource reader = new InputSource(sdf)) {
			format.readRecords(reader);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		LinkedHashMap data = new LinkedHashMap(format.getRecords().size());
		LinkedHashMap rh = (LinkedHashMap) format.getRecords().get(0);
		// Each field of the first record is copied in order. Its name is split on underscores, any
		// token equal to pubchem in any case is dropped, and each remaining token keeps its first
		// character, lowercases the rest and is joined to the next with a space, so
		// PUBCHEM_IUPAC_NAME becomes "Iupac Name". The CID value is wrapped in a link to its
		// compound page.
		for (Iterator<Map.Entry> it = rh.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry me = it.next();
			String key = (String) me.getKey();
			String val = (String) me.getValue();
			if ("PUBCHEM_COMPOUND_CID".equals(key)) {
				val = "<a href=\"https://pubchem.ncbi.nlm.nih.gov/compound/" + val + "\">" + val + "</a>";
			}
			StringTokenizer st = new StringTokenizer(key, "_");
			StringBuilder keyB = new StringBuilder();
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				if (!"pubchem".equalsIgnoreCase(token)) {
					keyB.append(token.charAt(0)).append(token.substring(1).toLowerCase());
					if (st.hasMoreTokens()) {
						keyB.append(" ");
					}
				}
			}
			data.put(keyB.toString(), val);
		}
		return new CompoundDetails(summary, format.getPages(), data);
	}

	@Override
	public final LinkedHashMap getExamples() {
		return nameMap;
	}

	/** The PUG-REST address; the system property "pubchem.url" points the client at another server. */
	private static String restUrl() {
		return System.getProperty("pubchem.url", "https://pubchem.ncbi.nlm.nih.gov/rest/pug");
	}

	// rethrows checked exceptions from the service calls without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked at run time and the original throwable is
		// thrown as it is; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}

}
