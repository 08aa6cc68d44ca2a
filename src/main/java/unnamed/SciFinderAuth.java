package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class handles authentication and querying for the SciFinder API.
 */
public final class SciFinderAuth {

    /**
     * The SciFinder-n server; the system property "scifinder.url" points the client at another one.
     */
    private static String server() {
        return System.getProperty("scifinder.url", "https://scifinder-n.cas.org");
    }

    /**
     * The base URL from which all other URLs are derived.
     */
    private static String baseUrl;

    /**
     * The authorization endpoint for authorizing a new session.
     */
    private static String authorizationEndpoint;

    /**
     * The token endpoint for obtaining and validating tokens.
     */
    private static String tokenEndpoint;

    /**
     * Loads the endpoint information from the server.
     *
     * @throws ServiceConnectionFailureDialog
     */
    private static void loadEndpoints() throws ServiceConnectionFailureDialog {

        // Endpoints come from the server's metadata, so they are only known after this request
        // succeeds; on a JSON failure the endpoint fields stay unset and later builders load them
        // again.
        try {

            // Construct the request.
            final MutableServerRequest endpointRequest = new MutableServerRequest(
                    "SciFinder Endpoint Metadata",
                    server(),
                    "/api",
                    "/oauth2/metadata",
                    RequestMethod.GET);

            // Fetch the headers and read the new base URL.
            final Map responseHeaders = endpointRequest.fetchHeaders();
            // Header names may arrive in either case, so the lowercase key is the default and the
            // capitalised one wins when present.
            String headerKey = "location";
            if (responseHeaders.containsKey("Location")) {
                headerKey = "Location";
            }
            // The first Location value becomes the base that the authorization and token requests
            // are built on; with no such header this cast chain throws before any endpoint is
            // read.
            baseUrl = (String) ((List) responseHeaders.get(headerKey)).get(0);

            // Fetch the response and get endpoint information.
            final String responseBody = endpointRequest.send();
            final JsonObject responseObject = new JsonObject(responseBody);

            // Both builders test only the authorization endpoint, so it and the token endpoint
            // must be set together here.
            authorizationEndpoint = responseObject.getString("authorization_endpoint");
            tokenEndpoint = responseObject.getString("token_endpoint");
            // The validation endpoint is read but not stored.
            final String validationEndpoint = responseObject.getString("id_validation_endpoint");

        } catch (JsonException error) {
            // Parse errors are only printed, so callers carry on with whatever endpoint values
            // were set before the failure.
            error.printStackTrace();
        }
    }

    /**
     * Creates and populates an MutableServerRequest instance for obtaining the authorization endpoint.
     *
     * @throws ServiceConnectionFailureDialog
     */
    private MutableServerRequest buildAuthorizationRequest() throws ServiceConnectionFailureDialog {

        // Load the API endpoints if they haven't been loaded yet.
        if (authorizationEndpoint == null) {
            // Loading happens lazily on first use and is shared through static fields by every
            // instance.
            loadEndpoints();
        }

        // Create a leading URL if configured.
        String urlStart = "";

        // Instantiate the custom base URL if one has been set.
        if (ContentSettings.fifthSetting.firstSetting != null
                && ContentSettings.fifthSetting.firstSetting.trim().length() != 0) {
            // With a proxy configured, the server base is passed as a redirect target behind the
            // proxy, giving "<proxy>/api/oauth2/proxy-redirect?redirect_to=<base>" ahead of the
            // endpoint path.
            urlStart += getBaseUrl() + "/api/oauth2/proxy-redirect?redirect_to=";
        }

        // Append the base URL.
        urlStart += baseUrl;

        // Construct the request.
        return new MutableServerRequest(
                "SciFinder Endpoint Authorization",
                urlStart,
                "",
                authorizationEndpoint,
                RequestMethod.GET);
    }

    /**
     * Creates and populates an MutableServerRequest instance for obtaining the token endpoint.
     *
     * @throws ServiceConnectionFailureDialog
     */
    private MutableServerRequest buildTokenRequest() throws ServiceConnectionFailureDialog {

        // Load the API endpoints if they haven't been loaded yet.
        if (authorizationEndpoint == null) {
            // This checks the authorization endpoint, not the token endpoint, because both are
            // filled by the same load.
            loadEndpoints();
        }

        // Return the request which matches.
        return new MutableServerRequest(
                "SciFinder Endpoint Authorization",
                baseUrl,
                "",
                tokenEndpoint,
                RequestMethod.POST);
    }

    /**
     * Fetches the base URL defined in the configuration.
     *
     * @return the base URL.
     */
    public static String getBaseUrl() {

        // Load the base URL from the config settings.
        String baseUrl = server();
        // A blank or whitespace-only setting counts as unset and falls back to the default host.
        if (ContentSettings.fifthSetting.firstSetting != null
                && ContentSettings.fifthSetting.firstSetting.trim().length() != 0) {
            baseUrl = ContentSettings.fifthSetting.firstSetting;
        }

        // Strip the trailing slash if present and return.
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        return baseUrl;
    }

    /**
     * Initiates the login process by loading the login URL in the default system browser.
     *
     * @param stateService the stateService to use for the query
     * @throws ServiceConnectionFailureDialog
     */
    public final void beginLogin(final OAuthPkceState stateService) throws ServiceConnectionFailureDialog {

        // Construct an MutableServerRequest instance.
        final MutableServerRequest authRequest = buildAuthorizationRequest();

        // Construct the query parameter list.
        final HashMap queryParams = new HashMap();
        // The client id and local redirect URI here must match the ones sent again in the token
        // request.
        queryParams.put("client_id", OAuthPkceState.prefix);
        queryParams.put("response_type", "code");
        // The redirect goes to a local port that the app listens on to receive the code.
        queryParams.put("redirect_uri", "http://localhost:" + AppInfo.current.getPort());
        queryParams.put("scope", "sfn-search openid");
        // The nonce and state come from the session; the redirect handler compares the returned
        // state with the session id.
        queryParams.put("nonce", stateService.getState());
        queryParams.put("state", stateService.getSessionId());
        // PKCE: the server later checks the verifier sent with the token request against this
        // challenge.
        queryParams.put("code_challenge", stateService.getCodeChallenge());
        queryParams.put("code_challenge_method", "S256");

        // Add the list of query parameters to the request.
        authRequest.setQueryParams(queryParams);

        // Load the target URL in the default browser.
        BrowserLauncher.openUrl(authRequest.buildUrl());
    }

    /**
     * Requests and stores an access token.
     *
     * @param stateService the stateService to use for the query
     * @throws ServiceConnectionFailureDialog
     */
    public final void requestToken(final OAuthPkceState stateService) throws ServiceConnectionFailureDialog {

        // Construct the request.
        final MutableServerRequest tokenRequest = buildTokenRequest();

        // Build the header list.
        final HashMap headers = new HashMap();
        // The token endpoint takes form-encoded data, so only the redirect URI is percent-encoded
        // here; the other values are appended as they are.
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        // Add the header list to the request.
        tokenRequest.setHeaders(headers);

        // Build the body of the request.
        final StringBuilder postData = new StringBuilder("grant_type=authorization_code");
        // Keep the field order with the authorization request's values unchanged, since the server
        // matches client id and redirect URI between the two.
        postData.append("&client_id=" + OAuthPkceState.prefix);
        try {
            // UTF-8 is always supported, so the catch below does not run in practice.
            postData.append("&redirect_uri=" + URLEncoder.encode("http://localhost:" + AppInfo.current.getPort(), "UTF-8"));
        } catch (UnsupportedEncodingException error) {
            error.printStackTrace();
        }
        postData.append("&code_verifier=" + stateService.getCodeVerifier());
        // The authorization code received on redirect is kept in the session's access-token slot.
        postData.append("&code=" + stateService.getAccessToken());
        postData.append("&nonce=" + stateService.getState());
        postData.append("&state=" + stateService.getSessionId());

        // Add the body to the request.
        tokenRequest.setBodyText(postData.toString());

        // Send the request.
        final String responseBody = tokenRequest.send();

        // A parse failure leaves the session's token fields unchanged, so the caller's null check
        // on the auth code decides whether to search.
        try {

            // Build the response object.
            final JsonObject responseObject = new JsonObject(responseBody);

            // The access token is stored as the auth code and the token type in the redirect-URI
            // slot; runQuery rebuilds the Authorization header from these two.
            stateService.setAuthCode(responseObject.getString("access_token"));
            final String jwtToken = responseObject.getString("id_token");
            stateService.setRedirectUri(responseObject.getString("token_type"));
            // The lifetime arrives in seconds and is converted to an absolute time in
            // milliseconds, e.g. 3600 gives now plus 3,600,000.
            stateService.setExpiresAt(System.currentTimeMillis() + (responseObject.getLong("expires_in") * 1000L));

        } catch (JsonException error) {
            error.printStackTrace();
        }
    }

    /**
     * Runs a query against the SciFinder API.
     * The response has a property called "path", which is the part of the URL after the hostname.
     * This property can be used to direct the user to the right search result.
     *
     * @param stateService the stateService to use for the query
     * @param queryPath the query path
     * @param postData the post data
     * @return the response
     * @throws ServiceConnectionFailureDialog
     */
    public static JsonObject runQuery(final OAuthPkceState stateService, final String queryPath, final JsonObject postData)
            throws ServiceConnectionFailureDialog {

        // Construct the request.
        final MutableServerRequest searchRequest = new MutableServerRequest(
                "SciFinder Query",
                server(),
                "/api/v1",
                "/" + queryPath,
                RequestMethod.POST);

        // Build the header list.
        final HashMap headers = new HashMap();
        // The header is "<token_type> <access_token>", for example "Bearer abc".
        headers.put("Authorization", stateService.getRedirectUri() + " " + stateService.getAuthCode());
        headers.put("accept", "application/json");
        headers.put("Content-Type", "application/json");

        // Add the header list.
        searchRequest.setHeaders(headers);

        // Add the post data to the request.
        searchRequest.setBody(postData);

        // Set the list of headers.
        searchRequest.setHeaders(headers);

        // Send the request, and fetch the response.
        final String responseBody = searchRequest.send();

        // An unparsable response gives null, and callers must handle that.
        try {

            // Construct the response object.
            final JsonObject responseObject = new JsonObject(responseBody);

            // Return the new object.
            return responseObject;

        } catch (JsonException error) {
            error.printStackTrace();
            return null;
        }
    }

}
