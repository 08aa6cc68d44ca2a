package unnamed;

public final class PdfContentWriter{

	final PdfDocument document;

	public PdfContentWriter(PdfDocument document){
		this.document = document;
	}

	/**
	 * Writes a record of type 67 and 12 bytes holding the line width.
	 */
	public void setLineWidth(int lineWidth){
		document.countGroup();
		document.writeInt(67, 4, true);
		document.writeInt(12, 4, true);
		document.writeInt(lineWidth, 4, true);
	}
}
