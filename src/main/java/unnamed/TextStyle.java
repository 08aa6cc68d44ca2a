/*
 * Text style flags with bit codes, where FORMULA's 96 equals SUBSCRIPT plus SUPERSCRIPT.
 */
package unnamed;

public enum TextStyle
{
    PLAIN(0), 
    BOLD(1), 
    ITALIC(2), 
    UNDERLINE(4), 
    OUTLINE(8), 
    SHADOW(16), 
    SUBSCRIPT(32), 
    SUPERSCRIPT(64), 
    FORMULA(96);
    
    final int code;
    
    /**
     * Returns a fresh array on each call, so callers may change it freely.
     */
    public static TextStyle[] all() {
        return values().clone();
    }
    
    TextStyle(final int code) {
        this.code = code;
    }
    
    public final int getCode() {
        return this.code;
    }
}
