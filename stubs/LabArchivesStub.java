package stubs;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stands in for the LabArchives API that LabArchivesExporter posts to (the address is the
 * program's own LabArchives setting, ContentSettings' labarchives_url, or the Custom URL of its
 * sign-in dialog). Every call must carry the access key id, a future expiry and the HMAC-SHA1
 * signature of key id, method and expiry made with the API secret (the placeholder pair that the
 * program ships). {@code GET api/users/user_access_info} signs in any login with a password and
 * answers its user id; {@code POST api/entries/add_attachment} takes a ZIP for a known user id,
 * keeps its entries (see {@link #lastAttachment()}) and answers the entry it made.
 */
public final class LabArchivesStub implements HttpHandler {

	private static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
	private static final String SECRET = "YOUR_API_SECRET";

	private static final Map<String, String> users = new ConcurrentHashMap<>();
	private static volatile Map<String, byte[]> lastAttachment;

	/** The entries of the last attachment taken, by name. */
	public static Map<String, byte[]> lastAttachment() {
		return lastAttachment;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String method = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> q = Stubs.query(ex);
		if (!signed(method, q)) {
			error(ex, 401, "4520", "The signature or expiry of the call is not valid.");
		} else if (path.endsWith("/api/users/user_access_info")) {
			String login = q.getOrDefault("login_or_email", "").trim();
			// Any login with a non-empty password is signed in, while LabArchives itself checks
			// the password.
			if (login.isEmpty() || q.getOrDefault("password", "").isEmpty()) {
				error(ex, 401, "4506", "Login or password is not valid.");
				return;
			}
			String uid = "uid-" + Integer.toHexString(login.toLowerCase().hashCode());
			users.put(uid, login);
			Stubs.send(ex, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<users>\n  <id>" + uid
					+ "</id>\n  <fullname>" + Stubs.xmlEscape(login) + "</fullname>\n</users>\n");
		} else if (path.endsWith("/api/entries/add_attachment") && "POST".equals(ex.getRequestMethod())) {
			if (!users.containsKey(q.getOrDefault("uid", ""))) {
				error(ex, 401, "4533", "The user id is not known.");
				return;
			}
			byte[] body = ex.getRequestBody().readAllBytes();
			Map<String, byte[]> entries = new LinkedHashMap<>();
			try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body))) {
				for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
					entries.put(e.getName(), zip.readAllBytes());
				}
			}
			// Only a ZIP with at least one entry is taken, while LabArchives itself takes an
			// attachment of any file type.
			if (entries.isEmpty()) {
				error(ex, 400, "4999", "The attachment is not a ZIP archive.");
				return;
			}
			lastAttachment = entries;
			Stubs.send(ex, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<entries>\n  <entry>\n    <eid>"
					+ Integer.toHexString(java.util.Arrays.hashCode(body)) + "</eid>\n    <part-type>Attachment</part-type>\n"
					+ "    <attach-file-name>" + Stubs.xmlEscape(q.getOrDefault("filename", "")) + "</attach-file-name>\n"
					+ "    <attach-file-size>" + body.length + "</attach-file-size>\n  </entry>\n</entries>\n");
		} else {
			error(ex, 404, "4501", "No such API method: " + method);
		}
	}

	/** Whether the call carries the key id, an expiry not yet past and the signature of both with the method. */
	private static boolean signed(String method, Map<String, String> q) {
		String expires = q.get("expires");
		if (!ACCESS_KEY_ID.equals(q.get("akid")) || expires == null || !expires.matches("\\d+")
				|| Long.parseLong(expires) < System.currentTimeMillis()) {
			return false;
		}
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			byte[] sig = mac.doFinal((ACCESS_KEY_ID + method + expires).getBytes(StandardCharsets.UTF_8));
			return MessageDigest.isEqual(Base64.getEncoder().encodeToString(sig).getBytes(StandardCharsets.UTF_8),
					q.getOrDefault("sig", "").getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			return false;
		}
	}

	private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
		Stubs.send(ex, status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<error>\n  <error-code>" + code
				+ "</error-code>\n  <error-description>" + Stubs.xmlEscape(message) + "</error-description>\n</error>\n");
	}
}
