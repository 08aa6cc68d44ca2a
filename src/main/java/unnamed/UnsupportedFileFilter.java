/*
 * A filter whose description and string form end in NullPointerException from throw null; toString
 * runs the superclass version first.
 */
package unnamed;

public final class UnsupportedFileFilter extends ExtensionFileFilter {
    @Override
    public final String getDescription() {
        throw null;
    }

    @Override
    public final String toString() {
        super.toString();
        throw null;
    }
}
