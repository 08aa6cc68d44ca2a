/*
 * Base for plain HTTP calls to a service. buildUrl joins the base URL, the path and a path
 * template with @ replaced by a value, adding encoded query parameters for GET, and send picks
 * sendGet or sendPost by request type. Subclasses supply query parameters, headers and a JSON
 * body, and a POST sends getBody's text as UTF-8. A non-200 reply still returns its error-stream
 * text, while any exception becomes a ServiceConnectionFailureDialog naming the endpoint and URL.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

public abstract class ServerRequest {
    private final String endpointName;
    private final int requestType;
    private final String baseUrl;
    private final String path;
    private final String pathTemplate;
    private String pathValue;
    /**
     * Pause in milliseconds before a reply is read (in fetchHeaders before the headers are
     * fetched); 0 means no pause.
     */
    private long delayMillis = 0L;

    public ServerRequest(String endpointName, String baseUrl, String path, String pathTemplate, int requestType) {
        this.endpointName = endpointName;
        this.baseUrl = baseUrl;
        this.path = path;
        this.pathTemplate = pathTemplate;
        this.requestType = requestType;
    }

    public final String buildUrl() {
        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append(path);
        // A template without @ is appended unchanged. One with @ is appended only when a path
        // value is set, each @ replaced by it; for example, /items/@ with 42 gives /items/42. With
        // no value the template is left out.
        if (pathTemplate.indexOf('@') == -1) {
            builder.append(pathTemplate);
        } else {
            if (pathValue != null) {
                // quoteReplacement keeps $ and backslash in the value literal; replaceAll would
                // otherwise read them as group references.
                builder.append(pathTemplate.replaceAll("@", Matcher.quoteReplacement(pathValue)));
            }
        }
        if (requestType == RequestMethod.GET) {
            HashMap queryParams = getQueryParams();
            if (queryParams != null && !queryParams.isEmpty()) {
                builder.append('?');
                Set<Map.Entry> entrySet = queryParams.entrySet();
                for (Map.Entry entry : entrySet) {
                    // No separator goes right after the question mark, so a=1 and b=2 give
                    // ?a=1&b=2; pair order follows the map's iteration order.
                    if (builder.charAt(builder.length() - 1) != '?') {
                        builder.append('&');
                    }
                    try {
                        // Keys and values are form-encoded, so a space becomes + and an ampersand
                        // becomes %26.
                        builder.append(URLEncoder.encode((String) entry.getKey(), "UTF-8"));
                        builder.append('=');
                        builder.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return builder.toString();
    }

    public final String send() throws ServiceConnectionFailureDialog {
        // Any type other than GET or POST returns null without contacting the server.
        switch (requestType) {
            case RequestMethod.GET:
                return sendGet();
            case RequestMethod.POST:
                return sendPost();
            default:
                return null;
        }
    }

    /**
     * Opens a connection without setting a method and returns the reply's header fields. A missing
     * or empty map, like any exception, ends in ServiceConnectionFailureDialog.
     */
    public final Map fetchHeaders() throws ServiceConnectionFailureDialog {
        String urlStr = buildUrl();
        try {
            URL server = URI.create(urlStr).toURL();
            HttpURLConnection connection = (HttpURLConnection) server.openConnection();
            Thread.sleep(delayMillis);
            Map headers = connection.getHeaderFields();
            if (headers != null && !headers.isEmpty()) {
                return headers;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new ServiceConnectionFailureDialog(endpointName, urlStr);
    }

    private String sendGet() throws ServiceConnectionFailureDialog {
        String urlStr = buildUrl();
        try {
            URL server = URI.create(urlStr).toURL();
            HttpURLConnection connection = (HttpURLConnection) server.openConnection();
            connection.setRequestMethod("GET");
            applyHeaders(connection, getHeaders());
            // A non-200 status is printed to System.err, and the error stream's text is returned
            // in place of the reply.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                System.err.println("HTTP connection failure: " + connection.getResponseCode());
                return FileUtils.readAll(connection.getErrorStream());
            } else {
                // The delay applies only to successful replies.
                Thread.sleep(delayMillis);
                return FileUtils.readAll(connection.getInputStream());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new ServiceConnectionFailureDialog(endpointName, urlStr);
    }

    private String sendPost() throws ServiceConnectionFailureDialog {
        String urlStr = buildUrl();
        try {
            URL server = URI.create(urlStr).toURL();
            HttpURLConnection connection = (HttpURLConnection) server.openConnection();
            connection.setRequestMethod("POST");
            // Content-Length is the UTF-8 byte count, so é counts as two bytes.
            byte[] encodedBody = getBody().getBytes("UTF-8");
            connection.setRequestProperty("Content-Length", Integer.toString(encodedBody.length));
            // Headers are applied after Content-Length, so a caller header with the same name
            // replaces it.
            applyHeaders(connection, getHeaders());
            connection.setDoInput(true);
            connection.setDoOutput(true);
            try (BufferedOutputStream dataOutputStream = new BufferedOutputStream(connection.getOutputStream())) {
                dataOutputStream.write(encodedBody);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                System.err.println("HTTP connection failure: " + connection.getResponseCode());
                return FileUtils.readAll(connection.getErrorStream());
            } else {
                Thread.sleep(delayMillis);
                return FileUtils.readAll(connection.getInputStream());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new ServiceConnectionFailureDialog(endpointName, urlStr);
    }

    /**
     * Keys and values are cast to String; a null map adds nothing.
     */
    private static void applyHeaders(HttpURLConnection connection, HashMap headers) {
        if (headers != null) {
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
        }
    }

    protected abstract HashMap getQueryParams();
    protected abstract HashMap getHeaders();

    /**
     * Default body: a fresh JSON object filled by writeBody and serialized. Subclasses can
     * override this to bypass writeBody.
     */
    public String getBody() {
        JsonObject body = new JsonObject();
        writeBody(body);
        return body.toString();
    }

    protected abstract void writeBody(JsonObject body);

    /**
     * Must be set before buildUrl when the template contains @; otherwise that part of the path is
     * omitted.
     */
    public final void setPathValue(String pathValue) {
        this.pathValue = pathValue;
    }
}
