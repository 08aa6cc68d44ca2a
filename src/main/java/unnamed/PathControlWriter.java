package unnamed;

/**
 * Helper class for writing EMF path control records to a file.
 */
public final class PathControlWriter {
    private PdfDocument document;

    /**
     * Constructs the writer for the given <code>document</code>.
     *
     * @param document       the document where to write the records
     */
    public PathControlWriter(PdfDocument document) {
        // Records go to the document in the order the methods are called; nothing is held here.
        this.document = document;
    }

    /**
     * Begins a new path.
     */
    public final void beginPath() {
        // Begin, abort and end are each 8-byte records of type and size only. A path should be
        // opened before it is aborted or ended.
        document.countGroup();
        document.writeInt(59, 4, true);
        document.writeInt(8, 4, true);
    }

    /**
     * Ends the path.
     */
    public final void endPath() {
        // Same 8-byte layout as beginPath; only the type differs.
        document.countGroup();
        document.writeInt(61, 4, true);
        document.writeInt(8, 4, true);
    }

    /**
     * Aborts the current path.
     */
    public final void abortPath() {
        // Same 8-byte layout again; only the type differs.
        document.countGroup();
        document.writeInt(60, 4, true);
        document.writeInt(8, 4, true);
    }
}
