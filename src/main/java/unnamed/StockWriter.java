package unnamed;

/**
 * Helper class for writing EMF stock object records to a file.
 */
public final class StockWriter {
    /**
     * Document that receives the records; no records are written by this class yet.
     */
    private PdfDocument document;

    /**
     * Constructs the writer for the given <code>document</code>.
     *
     * @param document       the document where to write the records
     */
    public StockWriter(PdfDocument document) {
        this.document = document;
    }
}
