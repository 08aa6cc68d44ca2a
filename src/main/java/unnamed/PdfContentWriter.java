package unnamed;

public final class PdfContentWriter{

	final PdfDocument document;

	public PdfContentWriter(PdfDocument document){
		this.document = document;
	}

	/**
	 * Despite its parameter name, writes a record of type 67 and 12 bytes holding that value.
	 */
	public void setLineWidth(int lineStyleId){
		document.countGroup();
		document.writeInt(67, 4, true);
		document.writeInt(12, 4, true);
		document.writeInt(lineStyleId, 4, true);
	}
}
