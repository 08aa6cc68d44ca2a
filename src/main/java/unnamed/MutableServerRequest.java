/*
 * A ServerRequest whose query parameters, headers and body are set from outside rather than
 * computed by a subclass. All start as null, which ServerRequest treats as none.
 */
package unnamed;

import java.util.HashMap;

public final class MutableServerRequest extends ServerRequest {
    private HashMap queryParams;
    private HashMap headers;
    private JsonObject body;
    private String bodyText;

    public MutableServerRequest(String endpointName, String baseUrl, String path, String pathTemplate, int requestType) {
        super(endpointName, baseUrl, path, pathTemplate, requestType);
    }

    public final void setQueryParams(HashMap queryParams) {
        this.queryParams = queryParams;
    }

    @Override
    protected final HashMap getQueryParams() {
        return queryParams;
    }

    public final void setHeaders(HashMap headers) {
        this.headers = headers;
    }

    @Override
    protected final HashMap getHeaders() {
        return headers;
    }

    /**
     * Left empty because getBody is overridden below and never calls it.
     */
    @Override
    protected final void writeBody(JsonObject jsonObject) {}

    @Override
    public final String getBody() {
        // Raw body text takes priority over the JSON body. With neither set, the body is empty,
        // which gives Content-Length 0 on a POST.
        if (bodyText != null) {
            return bodyText;
        }
        if (body != null) {
            return this.body.toString();
        }
        return "";
    }

    public final void setBody(JsonObject body) {
        this.body = body;
    }

    public final void setBodyText(String s) {
        bodyText = s;
    }
}
