/*
 * Reads and writes a drawing in this format. Loading searches the raw stream for embedded ICL, CDX
 * or SKC data and parses it into a document held in format. Writing lays out the items, texts and
 * extra graphics on a canvas and paints them through a PdfDocument vector target. loadFromStream
 * throws UnsupportedFormatException whenever no document can be built, and both stream methods
 * close the stream they are given.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import lombok.SneakyThrows;

public final class EmfFormat extends BitmapSettings {
	public EmfFormat() {
		super(ImageFormat.EMF);
	}

	@Override
	@SneakyThrows
	public final void loadFromStream(BufferedInputStream in, String extension, String descriptionExt) {
		// check for parts of the file that correspond to CDX data, SKC files
		// and ICL metadata
		this.format = null;
		// The outer try only closes the input when loading ends; the chunks are read from in
		// itself.
		try (BufferedInputStream in2 = in) {
			ArrayList<byte[]> chunks = PdfDocument.readStreamChunks(in);
			FileFormat fileFormat = null;
			String iclXmlString = null;
			ByteArrayOutputStream bOut = null;
			// detect content type first;
			for (byte[] strings : chunks) {
				String line = new String(strings, "UTF-8");
				// An ICL marker wins outright: the loop stops, and the XML is cut after the last
				// "</d>", the + 4 being that tag's length so the tag is kept.
				if (line.contains("format=\"s:icxml\"")) {
					fileFormat = FileFormat.ICL;
					iclXmlString = line.substring(0, line.lastIndexOf("</d>") + 4);
					break;
				}
				// Once CDX or SKC is picked, chunks of the other kind are skipped, so only one
				// format's bytes are concatenated into bOut.
				if (line.contains("CDIF") && (fileFormat == null || fileFormat == FileFormat.CDX)) {
					fileFormat = FileFormat.CDX;
					if (bOut == null) {
						bOut = new ByteArrayOutputStream();
					}
					bOut.write(DocumentReader.stripCdxHeaders(strings, true));
				} else if (line.contains(FileFormat.SKC.getSignatures()[0]) && !line.contains("ACD/ChemSketch")
						&& (fileFormat == null || fileFormat == FileFormat.SKC)) {
					fileFormat = FileFormat.SKC;
					if (bOut == null) {
						bOut = new ByteArrayOutputStream();
					}
					bOut.write(DocumentReader.stripEmbeddedHeaders(strings, true));
				}
			}
			if (fileFormat != null) {
				this.format = fileFormat.createDocument();
				// The ICL string is used when present; otherwise the concatenated, header-stripped
				// bytes are parsed.
				InputSource source = iclXmlString == null ? new InputSource(bOut.toByteArray())
						: new InputSource(iclXmlString);
				try (InputSource source2 = source; ByteArrayOutputStream outb=bOut) {
					this.format.read(source);
				} catch (Exception e) {
					e.printStackTrace();
					// A parse failure clears format so the check below reports the file as
					// unsupported.
					this.format = null;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (this.format == null) {
			throw new UnsupportedFormatException(descriptionExt);
		}
	}

	@Override
	@SneakyThrows
	public final void writeToStream(BufferedOutputStream out, ArrayList items, ArrayList texts, ArrayList plusGraphicsOnes) {
		try (BufferedOutputStream out2 = out) {
			Pair<Rectangle, Double> bounds = createCanvasBounds(items, texts, plusGraphicsOnes);
			VectorGraphics g = new PdfDocument(out, bounds.getFirst());
			g.begin();
			Graphics2D g2 = g.createGraphics();
			if (!this.fitToContent.value) {
				// Scales about the canvas centre rather than the origin: with centre (100, 50) and
				// scale 2, the point (110, 50) goes to (10, 0), then (20, 0), then (120, 50).
				g2.translate(bounds.getFirst().getCenterX(), bounds.getFirst().getCenterY());
				g2.scale(bounds.getSecond(), bounds.getSecond());
				g2.translate(-bounds.getFirst().getCenterX(), -bounds.getFirst().getCenterY());
			}
			paintImage(g2, bounds.getFirst(), items, texts, plusGraphicsOnes);
			g2.dispose();
			g.end();
		}
	}

	/**
	 * No format-specific options are added to the form.
	 */
	@Override
	public
	final void prepare(FormPanel form){
		
	}
}
