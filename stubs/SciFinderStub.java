package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stands in for SciFinder-n's sign-in and search API that SciFinderAuth and SearchDialog use
 * (property scifinder.url): {@code GET /api/oauth2/metadata} (the base in its Location header and
 * the endpoints), {@code GET /oauth2/authorize} (a plain sign-in that signs the user in at once and
 * redirects to the redirect_uri with a code and the state), {@code POST /oauth2/token} (checks the
 * code and its PKCE verifier, gives a bearer token) and {@code POST /api/v1/TYPE} (checks the
 * token and that a structure was sent; answers the path of a result page for the query).
 */
final class SciFinderStub implements HttpHandler {

	/** The sign-ins that wait for their token: code to {challenge, redirect_uri}. */
	private final Map<String, String[]> codes = new ConcurrentHashMap<>();
	private final Map<String, Boolean> tokens = new ConcurrentHashMap<>();

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String context = ex.getHttpContext().getPath();
		String path = ex.getRequestURI().getPath().substring(context.length());
		String base = "http://" + ex.getRequestHeaders().getFirst("Host") + context;
		if (path.equals("/api/oauth2/metadata")) {
			ex.getResponseHeaders().set("Location", base);
			Stubs.send(ex, 200, "application/json", "{\"issuer\": \"" + base + "\", \"authorization_endpoint\": \"/oauth2/authorize\", "
					+ "\"token_endpoint\": \"/oauth2/token\", \"id_validation_endpoint\": \"/oauth2/validate\"}");
		} else if (path.equals("/oauth2/authorize")) {
			Map<String, String> q = Stubs.query(ex);
			String redirect = q.get("redirect_uri");
			if (!"code".equals(q.get("response_type")) || redirect == null || q.get("code_challenge") == null
					|| !"S256".equals(q.get("code_challenge_method")) || q.get("state") == null) {
				Stubs.send(ex, 400, "application/json", "{\"error\": \"invalid_request\"}");
				return;
			}
			// No sign-in page is shown and the code is issued at once, whereas SciFinder-n asks
			// the user to sign in first.
			String code = UUID.randomUUID().toString();
			codes.put(code, new String[] {q.get("code_challenge"), redirect});
			ex.getResponseHeaders().set("Location", (redirect.endsWith("/") ? redirect : redirect + "/") + "?code=" + code + "&state=" + q.get("state"));
			Stubs.send(ex, 302, "text/plain", "");
		} else if (path.equals("/oauth2/token") && "POST".equals(ex.getRequestMethod())) {
			Map<String, String> form = Stubs.form(Stubs.body(ex));
			String[] signIn = form.get("code") == null ? null : codes.remove(form.get("code"));
			if (!"authorization_code".equals(form.get("grant_type")) || signIn == null
					|| !signIn[0].equals(challenge(form.getOrDefault("code_verifier", ""))) || !signIn[1].equals(form.get("redirect_uri"))) {
				Stubs.send(ex, 400, "application/json", "{\"error\": \"invalid_grant\"}");
				return;
			}
			String token = UUID.randomUUID().toString();
			// Tokens never lapse here, though the answer states expires_in 3600.
			tokens.put(token, Boolean.TRUE);
			Stubs.send(ex, 200, "application/json", "{\"access_token\": \"" + token + "\", \"id_token\": \"" + UUID.randomUUID()
					+ "\", \"token_type\": \"Bearer\", \"expires_in\": 3600}");
		} else if (path.startsWith("/api/v1/") && "POST".equals(ex.getRequestMethod())) {
			String auth = ex.getRequestHeaders().getFirst("Authorization");
			String body = Stubs.body(ex);
			if (auth == null || !auth.startsWith("Bearer ") || !tokens.containsKey(auth.substring(7))) {
				Stubs.send(ex, 401, "application/json", "{\"errors\": [{\"message\": \"The access token is not valid.\"}]}");
			} else if (!body.contains("\"str_data\"") || !body.contains("chemical/x-cdxml")) {
				Stubs.send(ex, 400, "application/json", "{\"errors\": [{\"message\": \"No structure was sent.\"}]}");
			} else {
				String type = path.substring("/api/v1/".length());
				Stubs.send(ex, 200, "application/json", "{\"path\": \"/search/" + type + "/" + challenge(body).substring(0, 16) + "\"}");
			}
		} else {
			Stubs.send(ex, 404, "application/json", "{\"errors\": [{\"message\": \"Not found.\"}]}");
		}
	}

	/** The PKCE S256 challenge of a verifier (also used as a digest of a query). */
	private static String challenge(String verifier) {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
			return Base64.getUrlEncoder().withoutPadding().encodeToString(d);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
