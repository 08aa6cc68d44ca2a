package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Starts the stand-ins of the online services on one loopback HTTP server (the JDK's
 * com.sun.net.httpserver), each under its own path, and gives the system properties that point the
 * program's clients at them. The stand-ins themselves are the other files of this folder.
 *
 * Run by hand: {@code mvn -B -q test-compile exec:exec -Dexec.classpathScope=test -Dmain.class=stubs.Stubs}
 * (optional port in -Dargs, default 18080); the tests call {@link #start()}.
 */
public final class Stubs {

	private static HttpServer server;
	private static String base;

	private Stubs() {
	}

	public static void main(String[] args) throws IOException {
		int port = 18080;
		if (args.length > 0 && args[0].matches("\\d+")) {
			port = Integer.parseInt(args[0]);
		}
		start(port);
		StringBuilder options = new StringBuilder();
		for (Map.Entry<String, String> e : properties().entrySet()) {
			options.append("-D").append(e.getKey()).append('=').append(e.getValue()).append(' ');
		}
		Path file = Path.of("target", "stubs.args");
		Files.createDirectories(file.getParent());
		Files.writeString(file, options.toString().trim());
		System.out.println("Stand-ins listening on " + base);
		System.out.println("Program options (also in " + file + "): " + options.toString().trim());
		System.out.println("LabArchives: choose Custom URL " + base + "/labarchives/ in its sign-in dialog");
	}

	/** Starts the stand-ins once on a free loopback port and sets the properties; returns the base URL. */
	public static synchronized String start() {
		if (server == null) {
			try {
				start(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			System.getProperties().putAll(properties());
		}
		return base;
	}

	private static void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/cactus", new CactusStub());
		server.createContext("/pubchem", new PubChemStub());
		server.createContext("/chemexper", new SdfSearchStub(true));
		server.createContext("/chemspider", new SdfSearchStub(false));
		server.createContext("/scifinder", new SciFinderStub());
		server.createContext("/labarchives", new LabArchivesStub());
		server.createContext("/site", new SiteStub());
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The system properties that point each client at its stand-in. */
	public static Map<String, String> properties() {
		Map<String, String> p = new LinkedHashMap<>();
		p.put("cactus.url", base + "/cactus");
		p.put("pubchem.url", base + "/pubchem/rest/pug");
		p.put("chemexper.url", base + "/chemexper");
		p.put("chemspider.url", base + "/chemspider");
		p.put("scifinder.url", base + "/scifinder");
		p.put("site.url", base + "/site/");
		return p;
	}

	/** The decoded parameters of the request's query. */
	static Map<String, String> query(HttpExchange ex) {
		return form(ex.getRequestURI().getRawQuery());
	}

	/** The decoded pairs of a form-encoded text. */
	static Map<String, String> form(String raw) {
		Map<String, String> params = new LinkedHashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
				}
			}
		}
		return params;
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			return s;
		}
	}

	static String body(HttpExchange ex) throws IOException {
		return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	static String xmlEscape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
