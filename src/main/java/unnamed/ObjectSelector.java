package unnamed;

/**
 * Helper class for writing EMF records to select an object from the object table.
 */
public final class ObjectSelector {
    private PdfDocument document;

    /**
     * Constructs a new object selector instance that writes to the given
     * <code>document</code>.
     *
     * @param document
     *            the document where to write the records
     */
    public ObjectSelector(PdfDocument document) {
        this.document = document;
    }

    /**
     * Writes the command necessary to select the object to the EMF file.
     * @param objectId               the ID of the object
     */
    public final void selectObject(int objectId) {
        document.countGroup();
        // A 12-byte record made of type, size and object id. The id should come from addPen or
        // addBrush.
        document.writeInt(40, 4, true);
        document.writeInt(12, 4, true);
        document.writeInt(objectId, 4, true);
    }

    /**
     * Deletes the object from the EMF file.
     *
     * @param objectId       the ID of the object
     */
    public final void deleteObject(int objectId) {
        document.countGroup();
        // This uses the same 12-byte layout as selectObject, with only the record type changed.
        document.writeInt(37, 4, true);
        document.writeInt(12, 4, true);
        document.writeInt(objectId, 4, true);
    }
}
