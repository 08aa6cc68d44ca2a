/*
 * A filter whose description, extensions and string form all throw NullPointerException through
 * throw null; toString runs the superclass version first.
 */
package unnamed;

public final class PlaceholderFileFilter extends ExtensionFileFilter {
    @Override
    public final String getDescription() {
        throw null;
    }

    @Override
    public final String[] getExtensions() {
        throw null;
    }

    @Override
    public final String toString() {
        super.toString();
        throw null;
    }
}
