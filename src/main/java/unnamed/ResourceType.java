/*
 * Names four resource kinds by their API path. The display name is that path with its first letter
 * capitalized.
 */
package unnamed;

public enum ResourceType {
    SUBSTANCES("substances"),
    REACTIONS("reactions"),
    REFERENCES("references"),
    SUPPLIERS("suppliers");

    private final String displayName;
    private final String apiPath;

    public static ResourceType[] copyValues() {
        return values().clone();
    }

    private ResourceType(String path) {
        // For example, suppliers becomes Suppliers. The path must be non-empty, or charAt(0)
        // throws.
        displayName = Character.toUpperCase(path.charAt(0)) + path.substring(1);
        apiPath = path;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getApiPath() {
        return apiPath;
    }

    @Override
    public final String toString() {
        ResourceType resourceType = this;
        return displayName;
    }
}
