package unnamed;

/**
 * Helper class for writing EMF brush records to a file.
 */
public final class BrushWriter {
    /**
     * Document that receives the records; no records are written by this class yet.
     */
    private PdfDocument document;

    /**
     * Constructs the writer for the given <code>document</code>.
     *
     * @param document       the document where to write the records
     */
    public BrushWriter(PdfDocument document) {
        this.document = document;
    }
}
