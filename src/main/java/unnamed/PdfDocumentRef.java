/*
 * Holds a reference to its PdfDocument and nothing else.
 */
package unnamed;

public final class PdfDocumentRef{

	private PdfDocument document;

	public PdfDocumentRef(PdfDocument document){
		this.document = document;
	}
}
