/*
 * Builds a license request with code 6; both handlers are empty, so neither a response nor a
 * connection failure has any effect.
 */
package unnamed;

import org.jdom2.Element;

public final class CodeSixMessage extends LicenseRequest {

    public CodeSixMessage(final AppFrame appFrame) {
        super(appFrame, 6);
    }
    
    @Override
    protected final void handleResponse(final Element response) {
    }
    
    @Override
    protected final void handleError(final ConnectionFailureDialog error) {
    }
}
