/*
 * Builds a license request with code 4; its response and connection-failure handlers are empty, so
 * both outcomes are ignored.
 */
package unnamed;

import org.jdom2.Element;

public final class CodeFourMessage extends LicenseRequest {

    public CodeFourMessage(final AppFrame appFrame) {
        super(appFrame, 4);
    }
    
    @Override
    protected final void handleResponse(final Element response) {
    }
    
    @Override
    protected final void handleError(final ConnectionFailureDialog error) {
    }
}
