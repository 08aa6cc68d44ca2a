package unnamed;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.vecmath.Point2f;

/**
 * The tool that places clip art: the art chosen in the clip art dialog follows the pointer as a
 * preview (the tool state's pending drawing) and a click, or a drag, puts it in the document at
 * its natural size, centred where the pointer is. The shapes are built by the document's
 * ShapeCreator from the drawing settings (type CLIPART) and from the art held here.
 */
public final class ClipartInsertTool extends SelectionBaseTool {

	/** The resource path of the chosen art's SVG file, or null before one is chosen. */
	private String svgPath;

	/** Whether the art comes from the bioart category, whose drawings keep their own colours. */
	private boolean bioart;

	public ClipartInsertTool(Workspace context) {
		super(context);
	}

	/**
	 * While this is null, presses place nothing.
	 */
	public final void setSvgPath(String svgPath) {
		this.svgPath = svgPath;
	}

	/** The resource path of the chosen art, which the dialog marks as selected. */
	public final String getArtPath() {
		return svgPath;
	}

	public final void setBioart(boolean bioart) {
		this.bioart = bioart;
	}

	/** Bioart drawings keep their colours; other art takes the shape's stroke and fill colours. */
	public final boolean isKeepColors() {
		return bioart;
	}

	@Override
	protected void doMouseDragged(MouseEvent e) {
		// The preview follows the pointer.
		context.getDocument().getToolState().origin = new Point2f(snapToGrid(e.getX()), snapToGrid(e.getY()));
		context.reset();
	}

	@Override
	protected void doMousePressed(MouseEvent e) {
		// With no art chosen, a press does nothing.
		if (svgPath == null) {
			return;
		}
		final DrawingToolState toolState = context.getDocument().getToolState();
		// The origin is snapped to the grid, as the drag preview is, so the placed art lands where
		// the preview was.
		toolState.origin = new Point2f(snapToGrid(e.getX()), snapToGrid(e.getY()));
		// The art is centred on the origin; the snapped point only has to differ from it.
		toolState.setSnapped(new Point2f(toolState.origin.x + 1, toolState.origin.y + 1), false);
		context.getDocument().getShapeCreator().commitNewShape(null);
		context.reset();
	}

	@Override
	protected void paintContent(Graphics2D g) {
		final DrawingToolState toolState = context.getDocument().getToolState();
		// Nothing is drawn until a pending drawing exists and the pointer has moved over the
		// canvas.
		if (toolState.pendingEdit == null || toolState.origin == null) {
			return;
		}
		// The drawing is centred on the pointer, as the placed shape will be.
		final float x = toolState.origin.x - (float) toolState.pendingEdit.getBounds().getCenterX();
		final float y = toolState.origin.y - (float) toolState.pendingEdit.getBounds().getCenterY();
		g.translate(x, y);
		toolState.pendingEdit.paint(g);
		// The translation is undone so later painting on the same graphics is not shifted.
		g.translate(-x, -y);
	}
}
