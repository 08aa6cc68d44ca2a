/*
 * Explains that an action needs administrator rights. The message is the caller's cause followed
 * by a request to run as administrator. The details give the steps for running as administrator,
 * plus a paragraph on reinstalling by hand when the cause mentions an update. The application name
 * and website come from AppInfo.current, which must be set before construction.
 */
package unnamed;

public final class PermissionMessage extends DialogMessage {
    public PermissionMessage(String cause) {
        // A null cause prints as null at the start of the message.
        super("Administrator Rights Required",
                cause + " Please run as administrator or contact your system "
                        + "administrator for help. Please read <i>Details</i> below.",
                detailsFor(cause));
    }

    /**
     * Builds the details as HTML, inserting the application name into the steps and the closing
     * advice.
     */
    private static String detailsFor(String cause) {
        StringBuilder details = new StringBuilder();
        details.append("This issue most commonly occurs on Windows Vista/7+. To proceed, "
                + "perform the following: <ol>" + "<li>Exit ");
        details.append(AppInfo.current.getName());
        details.append(".</li>" + "<li>Locate the ");
        details.append(AppInfo.current.getName());
        details.append(" icon (shortcut or actual application).</li>"
                + "<li>Right-click on the icon and select <b>Run as administrator</b>."
                + "</li>" + "<li>Accept the security request.</li>" + "</ol>You will then "
                + "be able to proceed.<br><br>On other platforms, this issue is "
                + "encountered when the user performing the task does not have the "
                + "necessary administrator permissions to modify the ");
        details.append(AppInfo.current.getName());
        details.append(" application. Please consult with a systems adminstrator to "
                + "proceed.");

        // The test is case-sensitive, so "Unable to update." adds the paragraph while "Update
        // failed." does not; a null cause skips it.
        if (cause != null && cause.contains("update")) {
            details.append("<br><br>");
            details.append(AppInfo.current.getName());
            details.append(" can also be manually updated by uninstalling the "
                    + "application and then by reinstalling the latest version of the "
                    + "application from our <a href=\"");
            // The download link is the site from AppInfo.current followed by "/download".
            details.append(AppInfo.current.getWebsiteUrl());
            details.append("/download\">download site</a>. If you have "
                    + "activated ");
            details.append(AppInfo.current.getName());
            details.append(" on an account that does not have administrator rights, "
                    + "and the administrator acocunt does not have an activated copy, "
                    + "then only a manual update can be performed "
                    + "(auto-updates are not an option).");
        }

        return details.toString();
    }
}
