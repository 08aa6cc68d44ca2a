package stubs;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stands in for the NIH Cactus chemical structure resolver that Structure3DFetcher asks
 * ({@code /chemical/structure?string=SMILES&representation=file&format=sdf&get3d=true}, property
 * cactus.url). It builds the SD file from the SMILES it is sent: 3D coordinates from CDK's model
 * builder when get3d is true, 2D ones otherwise. A structure it cannot read gets the resolver's 404.
 */
final class CactusStub implements HttpHandler {

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = Stubs.query(ex);
		String structure = q.getOrDefault("string", "").trim();
		// the SMILES writer may add a title after the SMILES
		String smiles = structure.isEmpty() ? "" : structure.split("\\s+")[0];
		if (!ex.getRequestURI().getPath().endsWith("/chemical/structure") || smiles.isEmpty()
				|| !"file".equals(q.get("representation")) || !"sdf".equalsIgnoreCase(q.get("format"))) {
			Stubs.send(ex, 404, "text/html", "<h1>Page not found (404)</h1>");
			return;
		}
		String sdf;
		try {
			sdf = Compounds.sdfRecord(smiles, smiles, "true".equals(q.get("get3d")), Collections.emptyMap());
		} catch (Exception e) {
			Stubs.send(ex, 404, "text/html", "<h1>Page not found (404)</h1><p>" + Stubs.xmlEscape(String.valueOf(e.getMessage())) + "</p>");
			return;
		}
		Stubs.send(ex, 200, "chemical/x-mdl-sdfile", sdf);
	}
}
