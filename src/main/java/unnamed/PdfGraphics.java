/*
 * Turns Graphics2D drawing calls into records in a PdfDocument. Shapes pass through appendPath,
 * which writes each segment in device coordinates through the document's control, point and path
 * writers; fill then adds record 62. The clip is kept both as records in the file and as an Area
 * on the backend, and with RenderOptions.enabled shapes are also cut to the clip before they are
 * written. A new pen is written only when the color changes, and dispose selects the brush and pen
 * made in the constructor again.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public final class PdfGraphics extends VectorGraphics2D{

	private final PdfDocument document;
	private final int lineStyleId;
	private final int colorId;

	public PdfGraphics(PdfDocument document){
		super(document);
		this.document = document;
		// On creation, one black brush and one black pen are added to the color table. Their ids
		// are kept for setColor and dispose.
		BrushRecord brushData = new BrushRecord(0, new PointRecord(1, 1), new ColorRecord(0, 0, 0));
		lineStyleId = document.getColorTable().addBrush(brushData);
		PenRecord fillData = new PenRecord(0, new ColorRecord(0, 0, 0), 0);
		colorId = document.getColorTable().addPen(fillData);
		document.getStateTable().deleteObject(lineStyleId);
		document.getStateTable().deleteObject(colorId);
	}

	@Override
	public void clearRect(int x, int y, int width, int height){

	}

	@Override
	public void clip(Shape s){
		// With enabled, the document's clip becomes s, or its intersection with s when a clip is
		// already set. The path of s is then written, followed by record 67 with value 1. Without
		// enabled, the backend clip is intersected with s, moved to device space by the current
		// transform.
		if(RenderOptions.enabled){
			Shape clip = document.getClip();
			if(clip == null){
				clip = new Area(s);
			}else{
				Area clipArea = new Area(clip);
				clipArea.intersect(new Area(s));
				clip = clipArea;
			}
			document.setClip(clip);
		}
		appendPath(s);
		document.getPageContent().setLineWidth(1);
		if(!RenderOptions.enabled){
			Shape clip = getClip();
			if(clip == null){
				backend.setClip(new Area(s).createTransformedArea(getTransform()));
			}else{
				Area clipArea = new Area(clip);
				clipArea.intersect(new Area(s).createTransformedArea(getTransform()));
				backend.setClip(clipArea);
			}
		}
	}

	@Override
	public void clipRect(int x, int y, int width, int height){
		Rectangle2D.Float rectData = new Rectangle2D.Float(x, y, width, height);
		PdfContentWriter contentWriter = document.getPageContent();
		RectRecord clipRecord = new RectRecord(rectData);
		// record 30 of 24 bytes holding the clip rectangle
		contentWriter.document.countGroup();
		contentWriter.document.writeInt(30, 4, true);
		contentWriter.document.writeInt(24, 4, true);
		clipRecord.writeTo(contentWriter.document.output, true);
		// The rectangle is in user space, so it is moved to device space with the current
		// transform before it meets any existing backend clip. Unlike clip, no path is written.
		Shape clip = getClip();
		if(clip == null){
			backend.setClip(new Area(rectData).createTransformedArea(getTransform()));
		}else{
			Area clipArea = new Area(clip);
			clipArea.intersect(new Area(rectData).createTransformedArea(getTransform()));
			backend.setClip(clipArea);
		}
	}

	@Override
	public boolean drawImageRegion(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1){
		return false;
	}

	/**
	 * Walks the shape's segments in device coordinates and writes them between beginPath and
	 * abortPath. With RenderOptions on, the shape is first cut to the clip in user space.
	 */
	private void appendPath(Shape shape){
		if(RenderOptions.enabled){
			Area shapeArea = new Area(shape);
			Shape clip = getClip();
			if(clip != null){
				try{
					// The clip is brought back to user space with the inverse transform. When the
					// bounding boxes do not overlap, the shape is emptied, so only the begin and
					// end records are written. A non-invertible transform leaves the shape
					// unclipped.
					Area clipArea = new Area(clip).createTransformedArea(getTransform().createInverse());
					if(clipArea.getBounds().intersects(shapeArea.getBounds())){
						shapeArea.intersect(clipArea);
					}else{
						shapeArea.reset();
					}
				}catch(NoninvertibleTransformException e){
					e.printStackTrace();
				}
			}
			shape = shapeArea;
		}
		PathIterator path = shape.getPathIterator(null);
		PathControlWriter textWriter = document.getTextWriter();
		textWriter.beginPath();
		Point2D start = new Point2D.Double(0, 0);
		Point2D current = new Point2D.Double(0, 0);
		double[] coords = new double[6];
		// inPath becomes true once a line or curve has been written since the last move or close.
		// A new move therefore ends an open subpath first, while a move right after a close or
		// another move does not.
		boolean inPath = false;
		while(!path.isDone()){
			switch(path.currentSegment(coords)){
				case PathIterator.SEG_MOVETO: {
					if(inPath){
						document.getTextWriter().endPath();
					}
					inPath = false;
					start = backend.toDevicePoint(coords[0], coords[1]);
					current = start;
					PolylineWriter pointWriter = document.getPointTable();
					PointRecord startP = new PointRecord(start);
					pointWriter.writeLineTo(startP);
				}break;
				case PathIterator.SEG_LINETO: {
					current = backend.toDevicePoint(coords[0], coords[1]);
					PathWriter strokeWriter = document.getPathWriter();
					PointRecord point = new PointRecord(current);
					strokeWriter.writeLineTo(point);
					inPath = true;
				}break;
				case PathIterator.SEG_QUADTO: {
					Point2D control = backend.toDevicePoint(coords[0], coords[1]);
					Point2D end = backend.toDevicePoint(coords[2], coords[3]);
					// the quadratic curve is written as a cubic one
					Point2D control1 = new Point2D.Double(current.getX() + 2.0 * (control.getX() - current.getX()) / 3.0, current.getY() + 2.0 * (control.getY() - current.getY()) / 3.0);
					Point2D control2 = new Point2D.Double(end.getX() + 2.0 * (control.getX() - end.getX()) / 3.0, end.getY() + 2.0 * (control.getY() - end.getY()) / 3.0);
					PointRecord[] data = new PointRecord[3];
					data[0] = new PointRecord(control1);
					data[1] = new PointRecord(control2);
					data[2] = new PointRecord(end);
					current = end;
					// The bounds cover only the two control points and the end point, not the
					// current point the curve starts from.
					RectRecord rectData = new RectRecord(VectorGraphics.boundsOf(new Point2D[]{control1, control2, end}));
					PathWriter strokeWriter = document.getPathWriter();
					strokeWriter.writePolygon(rectData, data);
					inPath = true;
				}break;
				case PathIterator.SEG_CUBICTO: {
					Point2D control1 = backend.toDevicePoint(coords[0], coords[1]);
					Point2D control2 = backend.toDevicePoint(coords[2], coords[3]);
					Point2D end = backend.toDevicePoint(coords[4], coords[5]);
					PointRecord[] data = new PointRecord[3];
					data[0] = new PointRecord(control1);
					data[1] = new PointRecord(control2);
					data[2] = new PointRecord(end);
					RectRecord rectData = new RectRecord(VectorGraphics.boundsOf(new Point2D[]{control1, control2, end}));
					PathWriter strokeWriter = document.getPathWriter();
					strokeWriter.writePolygon(rectData, data);
					current = end;
					inPath = true;
				}break;
				case PathIterator.SEG_CLOSE:
					// A close ends the subpath and moves current back to its start, so the next
					// curve's control points are measured from there.
					document.getTextWriter().endPath();
					inPath = false;
					current = start;
					break;
				default:
					throw new RuntimeException("unexpected constant in path iterator");
			}
			path.next();
		}
		// Every call ends with abortPath after beginPath, even when the shape has no segments.
		textWriter.abortPath();
	}

	@Override
	public void fill(Shape shape){
		appendPath(shape);
		PathWriter strokeWriter = document.getPathWriter();
		RectRecord rectData = new RectRecord(new Rectangle2D.Double());
		// record 62 of 24 bytes with empty bounds
		strokeWriter.document.countGroup();
		strokeWriter.document.writeInt(62, 4, true);
		strokeWriter.document.writeInt(24, 4, true);
		rectData.writeTo(strokeWriter.document.output, true);
	}

	@Override
	public void setClip(Shape clip){
		PdfContentWriter contentWriter = document.getPageContent();
		// record 75 of 16 bytes: no region data, mode 5
		contentWriter.document.countGroup();
		contentWriter.document.writeInt(75, 4, true);
		contentWriter.document.writeInt(16, 4, true);
		contentWriter.document.writeInt(0, 4, true);
		contentWriter.document.writeInt(5, 4, true);
		// Record 75 is written first. With enabled, the backend clip is cleared and the new shape
		// goes through clip, which also writes its path. Otherwise the shape is set on the backend
		// directly and no path is written.
		if(RenderOptions.enabled){
			backend.setClip((Shape)null);
			clip(clip);
		}else{
			backend.setClip(clip);
		}
	}

	/**
	 * The last color written. It is null until the first setColor, so the first call always writes
	 * a pen.
	 */
	private Color currentColor;

	@Override
	public void setColor(Color color){
		// A null color counts as white, so two setColor(null) calls in a row write only one pen.
		if(color == null){
			color = Color.WHITE;
		}
		if(currentColor == null || !color.equals(currentColor)){
			currentColor = color;
            ObjectSelector stateTable = document.getStateTable();
            stateTable.selectObject(colorId);
			PenRecord fillData = new PenRecord(0, new ColorRecord(color), 0);
			int id = document.getColorTable().addPen(fillData);
			document.getStateTable().deleteObject(id);
		}
	}

	@Override
	public void dispose(){
        ObjectSelector stateTable = document.getStateTable();
        stateTable.selectObject(lineStyleId);
        stateTable.selectObject(colorId);
		super.dispose();
	}

	/**
	 * With enabled set, shapes are also cut to the clip here, in user space, on top of the clip
	 * records written to the file, so viewers that ignore clip paths still show the clipped
	 * drawing, as the other vector writers do.
	 */
	private static final class RenderOptions{
		static final boolean enabled = true;
	}
}
