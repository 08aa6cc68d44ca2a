/*
 * Maps the numeric code in LicenseVerifier.electronConfiguration to a licence kind with a display
 * name and an unrestricted flag.
 */
package unnamed;

/**
 * アクティベートされたライセンスの種類。
 *
 */
public enum LicenseType
{
    UNKNOWN(-1, new char[0], false),
	TRIAL(0, new char[] { 'T', 'r', 'i', 'a', 'l' }, false),
    UNRESTRICTED(1064178325, new char[] {  'U', 'n', 'r', 'e', 's', 't', 'r', 'i', 'c', 't', 'e', 'd' }, true);
    
    private final int code;
    private final String displayName;
    private final boolean unrestricted;
    
    private LicenseType(final int code, final char[] stringifiedName, final boolean unrestricted) {
        this.code = code;
        this.displayName = new String(stringifiedName);
        this.unrestricted = unrestricted;
    }
    
    public final boolean isUnrestricted() {
        return this.unrestricted;
    }
    
    /**
     * Linear scan of the constants; an unmatched code such as 5 gives UNKNOWN, while the field's
     * initial value 0 matches TRIAL.
     */
    public static LicenseType current() {
        for (final LicenseType t : values()) {
            if (t.code == LicenseVerifier.electronConfiguration) {
                return t;
            }
        }
        return LicenseType.UNKNOWN;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
