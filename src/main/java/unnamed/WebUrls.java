/*
 * Builds the addresses the application uses on the product site: update checks, contact, download,
 * store, support, web components and licence server. Most of them append a path to getBaseUrl,
 * which a system property can override. getSupportUrl collects product, licence, operating system
 * and Java details and places them as query parameters on the contact address through
 * MutableServerRequest.
 */
package unnamed;

import java.util.HashMap;

public final class WebUrls {
    /**
     * Returns a builder holding the https scheme, plus www when asked, with no dot after it;
     * callers append the rest of the host.
     */
    private static StringBuilder buildBaseUrl(boolean withWww) {
        StringBuilder base = new StringBuilder();
        base.append("https://");
        if (withWww) {
            base.append("www");
        }
        return base;
    }

    public static String getBaseUrl() {
        // The system property "site.url" (ending in "/") points the site's pages and feed at another server
        if (System.getProperty("site.url") != null) {
            return System.getProperty("site.url");
        }
        StringBuilder base = buildBaseUrl(true);
        base.append(".productsite.example/");
        return base.toString();
    }

    public static String getUpdatesUrl(String version) {
        // The product string comes from AppInfo.current.save(), and the version is appended as
        // passed.
        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("updates.php?product=");
        url.append(AppInfo.current.save());
        url.append("&version=");
        url.append(version);
        return url.toString();
    }

    public static String getContactUrl() {
        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("contact-us");
        return url.toString();
    }

    public static String getDownloadUrl() {
        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("download");
        return url.toString();
    }

    public static String getStoreUrl() {
        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("store");
        return url.toString();
    }

    public static String getSupportUrl(AppFrame appFrame) {
        MutableServerRequest request = new MutableServerRequest("Vendor Customer Support", getContactUrl(), "", "", RequestMethod.GET);
        HashMap params = new HashMap();
        params.put("tab", "support");
        params.put("product", AppInfo.current.getProductName());
        params.put("productversion", AppInfo.current.getVersion());
        // licensecode is sent only when a licence hash exists.
        if (LicenseVerifier.hash != null) {
            String licenseCode = "";
            // Without a frame, storage or an unrestricted licence, only a trial sends TRIAL and
            // anything else sends an empty code. Unrestricted individual licences send the hash
            // formatted as a UUID, and other unrestricted licences send SITE LICENSE.
            if (appFrame == null || appFrame.getStorage() == null || !LicenseType.current().isUnrestricted()) {
                if (LicenseType.current() == LicenseType.TRIAL) {
                    licenseCode = "TRIAL";
                }
            } else if (LicenseVerifier.isIndividual) {
                TextFormatter formatter = Helpers.numberFormatter;
                licenseCode = TextFormatter.formatUuid(LicenseVerifier.hash);
            } else {
                licenseCode = "SITE LICENSE";
            }
            params.put("licensecode", licenseCode);
        }
        params.put("os", System.getProperty("os.name"));
        StringBuilder osVersion = new StringBuilder();
        // On Linux the distribution name and a dash come before os.version.
        if (PlatformFlags.isLinux) {
            osVersion.append(PlatformFlags.linuxDistribution);
            osVersion.append(" - ");
        }
        osVersion.append(System.getProperty("os.version"));
        params.put("osversion", osVersion.toString());
        StringBuilder javaVersion = new StringBuilder();
        // Reads as the VM name, a dash, then the Java version.
        javaVersion.append(System.getProperty("java.vm.name"));
        javaVersion.append(" - ");
        javaVersion.append(System.getProperty("java.version"));
        params.put("javaversion", javaVersion.toString());
        request.setQueryParams(params);
        return request.buildUrl();
    }

    public static String getWebComponentsUrl() {
        StringBuilder url = buildBaseUrl(false);
        url.append("web.webcomponents.example/");
        return url.toString();
    }

    /**
     * The base address of the licence server, ending in "/". The system property
     * "license.server.url" points the client at another server; without it the product site is
     * used.
     */
    public static String getServerUrl() {
        String url = System.getProperty("license.server.url");
        // A value that is blank or only whitespace counts as unset.
        if (url == null || url.trim().isEmpty()) {
            return getBaseUrl();
        }
        url = url.trim();
        // A missing trailing slash is added so paths can be appended directly; a value ending in
        // api becomes api/.
        return url.endsWith("/") ? url : url + "/";
    }
}
