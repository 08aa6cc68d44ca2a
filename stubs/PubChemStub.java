package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stands in for PubChem's PUG-REST service that PubChemService (the MolGrabber widget) asks
 * (property pubchem.url, the address ending in /rest/pug). It answers
 * {@code compound/<name|cid|smiles|inchi|inchikey|cachekey>/<value>/<cids|property/<list>|SDF>/<XML|SDF>}:
 * the compounds are looked up in compounds.tsv (names, CIDs, canonical SMILES, computed InChI and
 * InChIKey), a cids search with list_return=cachekey keeps its list under a cache key, and the
 * properties and SDF records are computed from the SMILES. No match gives PUG-REST's Fault.
 */
final class PubChemStub implements HttpHandler {

	private static final String NS = "http://pubchem.ncbi.nlm.nih.gov/pug_rest";

	private final Map<String, List<Integer>> cache = new ConcurrentHashMap<>();

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		int at = path.indexOf("/rest/pug/");
		String[] seg = at < 0 ? new String[0] : path.substring(at + "/rest/pug/".length()).split("/");
		Map<String, String> q = Stubs.query(ex);
		if (seg.length < 4 || !"compound".equals(seg[0])) {
			fault(ex, 400, "PUGREST.BadRequest", "Unrecognized input", "Bad domain or namespace");
			return;
		}
		String namespace = seg[1];
		String value = Stubs.decode(seg[2]);
		String operation = seg[3];
		String format = seg[seg.length - 1];
		try {
			List<Integer> cids = resolve(namespace, value, q);
			if (cids == null) {
				fault(ex, 400, "PUGREST.BadRequest", "Invalid cache key", "No list held under " + value);
				return;
			}
			if ("cachekey".equals(namespace)) {
				int start = Integer.parseInt(q.getOrDefault("cachekey_start", "0"));
				int count = Integer.parseInt(q.getOrDefault("cachekey_count", "10000"));
				cids = cids.subList(Math.min(start, cids.size()), Math.min(start + count, cids.size()));
			}
			if (cids.isEmpty()) {
				if ("SDF".equals(format)) {
					Stubs.send(ex, 404, "text/plain", "Status: 404\nCode: PUGREST.NotFound\nMessage: No CID found\n");
				} else {
					fault(ex, 404, "PUGREST.NotFound", "No CID found", "No CID found that matches the given " + namespace + ".");
				}
				return;
			}
			if ("cids".equals(operation) && "cachekey".equals(q.get("list_return"))) {
				String key = cacheKey(namespace + "/" + value);
				// Keys are held in memory for the life of this handler and never expire, unlike
				// PubChem's list keys, which are temporary.
				cache.put(key, cids);
				Stubs.send(ex, 200, "application/xml", "<?xml version=\"1.0\"?>\n<IdentifierList xmlns=\"" + NS + "\">\n"
						+ "  <Size>" + cids.size() + "</Size>\n  <EntrezDB>pccompound</EntrezDB>\n  <CacheKey>" + key + "</CacheKey>\n</IdentifierList>\n");
			} else if ("cids".equals(operation)) {
				StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<IdentifierList xmlns=\"" + NS + "\">\n");
				for (int cid : cids) {
					xml.append("  <CID>").append(cid).append("</CID>\n");
				}
				Stubs.send(ex, 200, "application/xml", xml.append("</IdentifierList>\n").toString());
			} else if ("property".equals(operation) && seg.length > 5) {
				StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<PropertyTable xmlns=\"" + NS + "\">\n");
				for (int cid : cids) {
					Compounds.Compound c = Compounds.byCid(cid);
					xml.append("  <Properties>\n    <CID>").append(cid).append("</CID>\n");
					for (String name : Stubs.decode(seg[4]).split(",")) {
						String v = property(c, name);
						if (v != null) {
							xml.append("    <").append(name).append('>').append(Stubs.xmlEscape(v)).append("</").append(name).append(">\n");
						}
					}
					xml.append("  </Properties>\n");
				}
				Stubs.send(ex, 200, "application/xml", xml.append("</PropertyTable>\n").toString());
			} else if ("SDF".equals(operation) || "record".equals(operation) && "SDF".equals(format)) {
				boolean threeD = "3d".equalsIgnoreCase(q.get("record_type"));
				StringBuilder sdf = new StringBuilder();
				for (int cid : cids) {
					Compounds.Compound c = Compounds.byCid(cid);
					Map<String, String> data = new LinkedHashMap<>();
					data.put("PUBCHEM_COMPOUND_CID", Integer.toString(cid));
					data.put("PUBCHEM_IUPAC_INCHI", Compounds.inchi(c.smiles));
					data.put("PUBCHEM_IUPAC_INCHIKEY", Compounds.inchiKey(c.smiles));
					data.put("PUBCHEM_MOLECULAR_FORMULA", Compounds.formula(c.smiles));
					data.put("PUBCHEM_MOLECULAR_WEIGHT", Compounds.weight(c.smiles));
					// This SMILES is made by CDK, not OpenEye, so its text can differ from what
					// PubChem gives under this tag.
					data.put("PUBCHEM_OPENEYE_CAN_SMILES", Compounds.canonical(c.smiles));
					sdf.append(Compounds.sdfRecord(Integer.toString(cid), c.smiles, threeD, data));
				}
				Stubs.send(ex, 200, "chemical/x-mdl-sdfile", sdf.toString());
			} else {
				fault(ex, 400, "PUGREST.BadRequest", "Unrecognized operation", operation + " is not answered here");
			}
		} catch (Exception e) {
			fault(ex, 500, "PUGREST.ServerError", "Unexpected server error", String.valueOf(e.getMessage()));
		}
	}

	/** The CIDs the namespace and value name; null for an unknown cache key. */
	private List<Integer> resolve(String namespace, String value, Map<String, String> q) throws Exception {
		if ("cachekey".equals(namespace)) {
			return cache.get(value);
		}
		String canonical = "smiles".equals(namespace) ? Compounds.canonical(value) : null;
		List<Integer> cids = new ArrayList<>();
		for (Compounds.Compound c : Compounds.all()) {
			boolean match;
			switch (namespace) {
				case "name":
					match = Compounds.nameMatches(c, value, "word".equals(q.get("name_type")));
					break;
				case "cid":
					// Only one CID matches here. Real PUG-REST also takes a comma-separated list
					// of CIDs, which finds nothing in this stub.
					match = value.trim().equals(Integer.toString(c.cid));
					break;
				case "smiles":
					match = canonical.equals(Compounds.canonical(c.smiles));
					break;
				case "inchi":
					match = value.trim().equals(Compounds.inchi(c.smiles));
					break;
				case "inchikey":
					match = value.trim().equalsIgnoreCase(Compounds.inchiKey(c.smiles));
					break;
				default:
					match = false;
			}
			if (match) {
				cids.add(c.cid);
			}
		}
		return cids;
	}

	private static String property(Compounds.Compound c, String name) throws Exception {
		switch (name) {
			case "Title":
				return c.title;
			case "MolecularFormula":
				return Compounds.formula(c.smiles);
			case "MolecularWeight":
				return Compounds.weight(c.smiles);
			case "CanonicalSMILES":
				return Compounds.canonical(c.smiles);
			case "InChI":
				return Compounds.inchi(c.smiles);
			case "InChIKey":
				return Compounds.inchiKey(c.smiles);
			default:
				return null;
		}
	}

	private static String cacheKey(String search) {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest(search.getBytes(StandardCharsets.UTF_8));
			return Base64.getUrlEncoder().withoutPadding().encodeToString(d).substring(0, 24);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void fault(HttpExchange ex, int status, String code, String message, String details) throws IOException {
		Stubs.send(ex, status, "application/xml", "<?xml version=\"1.0\"?>\n<Fault xmlns=\"" + NS + "\">\n  <Code>" + code
				+ "</Code>\n  <Message>" + Stubs.xmlEscape(message) + "</Message>\n  <Details>" + Stubs.xmlEscape(details)
				+ "</Details>\n</Fault>\n");
	}
}
