package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An online chemical database that MolGrabberFrame searches: it finds compounds for a query and
 * fetches the structure and associated data of one of them.
 */
public abstract class ChemSource {

	/** The name shown in the source combo. */
	public abstract String getName();

	/** The search options: label shown to the user mapped to the value passed to search. */
	public abstract LinkedHashMap<String, String> getExamples();

	/** Returns the page of results from start, at most count of them. */
	public abstract CompoundList search(String query, String option, int start, int count) throws ServiceConnectionFailureDialog;

	/** Loads the structures and associated data of one result. */
	public abstract CompoundDetails fetch(CompoundSummary summary) throws ServiceConnectionFailureDialog, InvalidInputException, EmptyFileMessage, IOException;

	/**
	 * Sends a GET request to the url with the parameters appended as its query and returns the
	 * body of the answer (the error body when the status is not 200).
	 */
	protected final String fetchText(String url, HashMap<String, String> params) throws ServiceConnectionFailureDialog {
		StringBuilder builder = new StringBuilder(url);
		if (params != null && !params.isEmpty()) {
			builder.append('?');
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (builder.charAt(builder.length() - 1) != '?') {
					builder.append('&');
				}
				try {
					builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
					builder.append('=');
					builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		String urlStr = builder.toString();
		try {
			HttpURLConnection connection = (HttpURLConnection) URI.create(urlStr).toURL().openConnection();
			connection.setRequestMethod("GET");
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return FileUtils.readAll(connection.getErrorStream());
			}
			return FileUtils.readAll(connection.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
		}
		throw new ServiceConnectionFailureDialog(getName(), urlStr);
	}

	@Override
	public String toString() {
		return getName();
	}
}
