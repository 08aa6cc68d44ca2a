package unnamed;

/**
 * Helper class for writing EMF path-related records to a file.
 */
public final class PathWriter {
    final PdfDocument document;

    /**
     * Constructs the writer for the given <code>document</code>.
     *
     * @param document       the document where to write the records
     */
    public PathWriter(PdfDocument document) {
        this.document = document;
    }

    /**
     * Writes a point record to the EMF file.
     *
     * @param point  the <code>PointRecord</code> containing the point
     */
    public final void writeLineTo(PointRecord point) {
        document.countGroup();
        // The record type is followed by a fixed total size of 16 bytes: type, size and an 8-byte
        // point.
        document.writeInt(54, 4, true);
        document.writeInt(16, 4, true);
        point.writeTo(document.output, true);
    }

    /**
     * Writes a polygon to the EMF file.
     *
     * @param bounds  the bounding rectangle of the polygon
     * @param points  the <code>PointRecord</code> array containing the polygon's vertices;
     *                the record is sized for and holds the first three of them
     */
    public final void writePolygon(RectRecord bounds, PointRecord[] points) {
        document.countGroup();
        document.writeInt(5, 4, true);
        // The fixed size of 52 bytes covers type, size, 16-byte bounds, count and three 8-byte
        // points. The count written is likewise three.
        document.writeInt(52, 4, true);
        bounds.writeTo(document.output, true);
        document.writeInt(3, 4, true);
        // Exactly three points are written, so the array must hold at least three.
        for (int i = 0; i < 3; i++)
            points[i].writeTo(document.output, true);
    }
}
