package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.openscience.cdk.interfaces.IAtomContainer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stands in for the search forms of ChemExper ({@code /search/name/chemexper/Q},
 * {@code /search/structure/chemexper/exactsmiles/Q}, {@code /search/structure/chemexper/smiles/Q}
 * for a substructure; property chemexper.url) and ChemSpider ({@code /search/name/Q},
 * {@code /search/smiles/Q}, {@code /search/inchi/Q}; property chemspider.url), which the MolGrabber
 * widget (ChemExperSource, ChemSpiderSource) and the ChemExper menu's browser searches use. It looks
 * the query up in compounds.tsv and answers the page start..start+count of the hits as an SD file,
 * each record computed from the SMILES with its name first; no hit gives an empty file.
 */
final class SdfSearchStub implements HttpHandler {

	private final boolean chemExper;

	SdfSearchStub(boolean chemExper) {
		this.chemExper = chemExper;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		String context = ex.getHttpContext().getPath();
		String form = path.substring(context.length(), path.lastIndexOf('/') + 1);
		String query = Stubs.decode(path.substring(path.lastIndexOf('/') + 1)).trim();
		String kind = kind(form);
		Map<String, String> q = Stubs.query(ex);
		if (kind == null || query.isEmpty()) {
			Stubs.send(ex, 404, "text/html", "<html><body>No such search: " + Stubs.xmlEscape(form) + "</body></html>");
			return;
		}
		try {
			IAtomContainer structure = "substructure".equals(kind) ? Compounds.parse(query) : null;
			String canonical = "exact".equals(kind) ? Compounds.canonical(query) : null;
			List<Compounds.Compound> hits = new ArrayList<>();
			for (Compounds.Compound c : Compounds.all()) {
				boolean match;
				switch (kind) {
					case "name":
						match = Compounds.nameMatches(c, query, true);
						break;
					case "exact":
						match = canonical.equals(Compounds.canonical(c.smiles));
						break;
					case "substructure":
						match = Compounds.contains(c, structure);
						break;
					default:
						match = query.equals(Compounds.inchi(c.smiles));
				}
				if (match) {
					hits.add(c);
				}
			}
			int start = Integer.parseInt(q.getOrDefault("start", "0"));
			int count = Integer.parseInt(q.getOrDefault("count", "20"));
			StringBuilder sdf = new StringBuilder();
			for (Compounds.Compound c : hits.subList(Math.min(start, hits.size()), Math.min(start + count, hits.size()))) {
				Map<String, String> data = new LinkedHashMap<>();
				data.put("Name", c.title);
				// The id is the CID from compounds.tsv, not an id the real ChemExper or ChemSpider
				// would give for the compound.
				data.put(chemExper ? "ChemExper ID" : "CSID", Integer.toString(c.cid));
				data.put("Formula", Compounds.formula(c.smiles));
				data.put("Molecular Weight", Compounds.weight(c.smiles));
				data.put("SMILES", Compounds.canonical(c.smiles));
				data.put("InChIKey", Compounds.inchiKey(c.smiles));
				sdf.append(Compounds.sdfRecord(c.title, c.smiles, false, data));
			}
			Stubs.send(ex, 200, "chemical/x-mdl-sdfile", sdf.toString());
		} catch (Exception e) {
			Stubs.send(ex, 400, "text/html", "<html><body>Cannot search for " + Stubs.xmlEscape(query) + ": "
					+ Stubs.xmlEscape(String.valueOf(e.getMessage())) + "</body></html>");
		}
	}

	/** The kind of search that a form path asks for, or null. */
	private String kind(String form) {
		if (chemExper) {
			switch (form) {
				case "/search/name/chemexper/":
					return "name";
				case "/search/structure/chemexper/exactsmiles/":
					return "exact";
				case "/search/structure/chemexper/smiles/":
					return "substructure";
				default:
					return null;
			}
		}
		switch (form) {
			case "/search/name/":
				return "name";
			case "/search/smiles/":
				return "exact";
			case "/search/inchi/":
				return "inchi";
			default:
				return null;
		}
	}
}
