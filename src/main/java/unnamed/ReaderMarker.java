package unnamed;

/**
 * Marker interface with no members, used only as a type tag for formats read from text.
 */
public interface ReaderMarker {
}
