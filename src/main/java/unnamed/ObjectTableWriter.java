package unnamed;

/**
 * Helper class for writing EMF object table records to a file.
 */
public final class ObjectTableWriter {
    private PdfDocument document;

    /**
     * Constructs the writer for the given <code>document</code>.
     *
     * @param document       the document where to write the records
     */
    public ObjectTableWriter(PdfDocument document) {
        this.document = document;
    }

    /**
     * Adds a pen to the object table and writes it out to the EMF file.
     *
     * @param pen                the <code>PenRecord</code> record of the pen
     * @return                    the ID of the object
     */
    public final int addPen(PenRecord pen) {
        document.countGroup();
        // The object is prepared before its id is taken, and the id is registered before its bytes
        // are written.
        document.countElement();
        final int id = document.nextObjectId();
        // The id-to-record map keeps the record so that later lookups by id can find it.
        document.objectIds.put(id, pen);
        document.writeInt(39, 4, true);
        document.writeInt(24, 4, true);
        // Each record is type, size, object id, then the pen or brush body. The size is 24 for a
        // pen and 28 for a brush.
        document.writeInt(id, 4, true);
        pen.writeTo(document.output, true);
        return id;
    }

    /**
     * Adds a brush to the object table and writes it out to the EMF file.
     *
     * @param brush                the <code>BrushRecord</code> record of the brush
     * @return                    the ID of the object
     */
    public final int addBrush(BrushRecord brush) {
        document.countGroup();
        document.countElement();
        final int id = document.nextObjectId();
        document.objectIds.put(id, brush);
        document.writeInt(38, 4, true);
        document.writeInt(28, 4, true);
        document.writeInt(id, 4, true);
        brush.writeTo(document.output, true);
        return id;
    }
}
