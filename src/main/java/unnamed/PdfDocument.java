/*
 * Writes a vector page into a growable buffer as a series of records, each made of a 4-byte type,
 * a 4-byte byte count and its data. The helper writers, each built on this document, add their
 * records through it. begin writes a start record through fillWriter with size 0, then a page
 * outline. end writes closing record 14, rewinds, calls fillWriter again with the final length and
 * flushes that many bytes. readStreamChunks works in the other direction, collecting the payloads
 * of type-70 records from a stream.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class PdfDocument extends VectorGraphics{

	private final PdfDocumentRef docRef;
	private final PdfContentWriter pageContent;
	private final PenWriter pathWriter;
    private final FontWriter fillWriter;
	private final PathWriter strokeWriter;
    private final BrushWriter colorTable;
    private final ObjectTableWriter resourceTable;
	private final ObjectSelector stateTable;
	private final StockWriter clipWriter;
	private final PathControlWriter textWriter;
	private final PolylineWriter pointTable;
	private final ModeWriter imageWriter;

	public PdfDocument(BufferedOutputStream outputStream, Rectangle2D extent){
		super(outputStream, extent, 30.0);
		docRef = new PdfDocumentRef(this);
		pageContent = new PdfContentWriter(this);
		pathWriter = new PenWriter(this);
		fillWriter = new FontWriter(this);
		strokeWriter = new PathWriter(this);
		colorTable = new BrushWriter(this);
		resourceTable = new ObjectTableWriter(this);
		stateTable = new ObjectSelector(this);
		clipWriter = new StockWriter(this);
		textWriter = new PathControlWriter(this);
		pointTable = new PolylineWriter(this);
		imageWriter = new ModeWriter(this);
		// The buffer starts at 524288 bytes (512 KiB).
		buffer = new GrowableByteBuffer(524288);
		countGroup();
		countElement();
	}

	// the graphics that the helper writers write their records through: this document's buffer
	final VectorGraphics output = this;

	final HashMap objectIds = new HashMap();

	/**
	 * This is a linear scan from 1. With ids 1, 2 and 4 taken it returns 3, so freed ids are
	 * reused before higher ones.
	 */
	final int nextObjectId(){
		int i = 1;
		while(objectIds.containsKey(i)){
			i++;
		}
		return i;
	}

	@Override
	public VectorGraphics2D createGraphics(){
		// The graphics object is created once and then reused, so every call returns the same
		// PdfGraphics, and its brush and pen are added only once.
		if(graphics == null){
			graphics = new PdfGraphics(this);
		}
		return graphics;
	}

	@Override
	public void end(){
		stateTable.selectObject(2);
		stateTable.selectObject(1);
		FontWriter textWriter = fillWriter;
		// closing record 14 of 20 bytes
		writeInt(14, 4, true);
		writeInt(20, 4, true);
		writeInt(0, 4, true);
		writeInt(16, 4, true);
		writeInt(20, 4, true);
		// The position after record 14 is the total length. The buffer is rewound so the start
		// record written by begin can be rewritten with that length before exactly that many bytes
		// are flushed.
		int lastRecord = buffer.b.position();
		buffer.b.position(0);
		lineByteCount = 0;
        textWriter.writeText(lastRecord, null);
        flushBuffer(lastRecord);
	}

	@Override
	public void begin(){
		fillWriter.writeText(0, null);
        Rectangle2D page = new Rectangle2D.Double();
        // Each bound is multiplied by scale to get device units; for example, a scale of 2 turns a
        // 100 by 50 bound into 200 by 100.
        page.setFrame(bounds.getMinX() * scale, bounds.getMinY() * scale, bounds.getWidth() * scale, bounds.getHeight() * scale);
		textWriter.beginPath();
		PointRecord startPoint2 = new PointRecord(page.getMinX(), page.getMinY());
		pointTable.writeLineTo(startPoint2);
		RectRecord rectData2 = new RectRecord(page);
		// The four corners end back at the start point written by writeLineTo above, so the
		// outline is closed.
		PointRecord[] data2 = {
				new PointRecord(page.getMaxX(), page.getMinY()),
				new PointRecord(page.getMaxX(), page.getMaxY()),
				new PointRecord(page.getMinX(), page.getMaxY()),
				new PointRecord(page.getMinX(), page.getMinY())
		};
		// record 6 of 60 bytes outlining the page
		countGroup();
		writeInt(6, 4, true);
		// The 60 matches 8 header bytes, a 16-byte rectangle, a 4-byte count and four 8-byte
		// points. A different number of points needs a different size here.
		writeInt(60, 4, true);
		rectData2.writeTo(output, true);
		writeInt(data2.length, 4, true);
		for(PointRecord point: data2){
			point.writeTo(output, true);
		}
		textWriter.endPath();
		textWriter.abortPath();
        pageContent.setLineWidth(5);
		// records 18 and 19, each of 12 bytes with value 2
		countGroup();
		writeInt(18, 4, true);
		writeInt(12, 4, true);
		writeInt(2, 4, true);
		countGroup();
		writeInt(19, 4, true);
		writeInt(12, 4, true);
		writeInt(2, 4, true);
	}

	public PdfContentWriter getPageContent(){
		return pageContent;
	}

	public PathWriter getPathWriter(){
		return strokeWriter;
	}

	public ObjectTableWriter getColorTable(){
		return resourceTable;
	}

	public ObjectSelector getStateTable(){
		return stateTable;
	}

	public PathControlWriter getTextWriter(){
		return textWriter;
	}

	public PolylineWriter getPointTable(){
		return pointTable;
	}

	public static ArrayList readStreamChunks(BufferedInputStream inputStream){
		ArrayList chunks = new ArrayList();
		try{
			byte[] buffer = new byte[4];
			int streamType = 0;
			// The loop reads records until type 14 or the end of the stream. Each byte count
			// includes its own 8 header bytes, hence the minus 8.
			while(streamType != 14){
				if(inputStream.read(buffer) < 0){
					break;
				}
				streamType = ByteUtils.bytesToInt(ByteUtils.reverseBytes(buffer), true);
				inputStream.read(buffer);
				int length = ByteUtils.bytesToInt(ByteUtils.reverseBytes(buffer), true) - 8;
				// A type-70 record skips one 4-byte field and keeps the remaining bytes as a
				// chunk. For example, a count of 28 leaves 20 bytes, of which 16 are kept.
				if(streamType == 70){
					inputStream.read(buffer);
					byte[] chunk = new byte[length - 4];
					inputStream.read(chunk);
					chunks.add(chunk);
				}else{
					// Other records are skipped whole, and a byte count below 8 stops reading.
					if(length >= 0){
						inputStream.read(new byte[length]);
					}else{
						break;
					}
				}
			}
		}catch(IOException e){
			e.printStackTrace();
		}
		return chunks;
	}
}
