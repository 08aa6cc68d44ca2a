package unnamed;

/**
 * Helper class for writing EMF polyline records to a file.
 */
public final class PolylineWriter {
    final PdfDocument document;

    /**
     * Constructs the writer for the given <code>document</code>.
     *
     * @param document       the document where to write the records
     */
    public PolylineWriter(PdfDocument document) {
        this.document = document;
    }

    /**
     * Writes a point record to the EMF file.
     *
     * @param point  the <code>PointRecord</code> containing the vertex
     */
    public final void writeLineTo(PointRecord point) {
        document.countGroup();
        // The record is type, size 16, then an 8-byte point, the same layout as PathWriter.writeLineTo.
        document.writeInt(27, 4, true);
        document.writeInt(16, 4, true);
        point.writeTo(document.output, true);
    }
}
