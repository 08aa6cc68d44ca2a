package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Plain HTTP requests for the online structure services.
 */
public final class HttpUtil {

	private HttpUtil() {
	}

	/**
	 * Sends a GET request to the url, with the parameters (may be null) appended as its query, and
	 * returns the body of the answer.
	 *
	 * @throws IOException when the server cannot be reached or answers with an error status
	 */
	public static String get(String url, Map<String, String> params) throws IOException {
		StringBuilder builder = new StringBuilder(url);
		if (params != null && !params.isEmpty()) {
			// A url that already has a query gets the parameters joined with '&' instead of a
			// second '?'.
			builder.append(url.indexOf('?') < 0 ? '?' : '&');
			boolean first = true;
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (!first) {
					builder.append('&');
				}
				first = false;
				// Keys and values are form-encoded, so a space becomes '+' and '&' becomes %26.
				builder.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
			}
		}
		HttpURLConnection connection = (HttpURLConnection) URI.create(builder.toString()).toURL().openConnection();
		try {
			connection.setRequestMethod("GET");
			int status = connection.getResponseCode();
			// Any status but 200 is treated as an error, even another 2xx such as 204.
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status + " from " + builder);
			}
			return FileUtils.readAll(connection.getInputStream());
		} finally {
			// Runs on the error path too, so the connection is released either way.
			connection.disconnect();
		}
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java runtime supports UTF-8, so this is not reached in practice.
			throw new IllegalStateException(e);
		}
	}
}
