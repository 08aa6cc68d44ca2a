/*
 * Builds a license request with code 7 that reports a time inconsistency as three string
 * parameters. Both handlers are empty, so the outcome is ignored.
 */
package unnamed;

import org.jdom2.Element;

public final class TimeErrorMessage extends LicenseRequest {

    public TimeErrorMessage(final AppFrame appFrame, final long timePrevious, final long time, final String errorType) {
        super(appFrame, 7);
        // The times are stored in decimal form. The error type is stored as given, and a null type
        // is passed straight to the map.
        this.parameters.put("time_previous", Long.toString(timePrevious));
        this.parameters.put("time_current", Long.toString(time));
        this.parameters.put("time_error_type", errorType);
    }
    
    @Override
    protected final void handleResponse(final Element response) {
    }
    
    @Override
    protected final void handleError(final ConnectionFailureDialog error) {
    }
}
