package unnamed;

/**
 * Helper class for writing EMF pen-related records to a file.
 */
public final class PenWriter {
    /**
     * Document that receives the records; no records are written by this class yet.
     */
    private PdfDocument document;

    /**
     * Constructs the writer for the given <code>document</code>.
     *
     * @param document       the document where to write the records
     */
    public PenWriter(PdfDocument document) {
        this.document = document;
    }
}
