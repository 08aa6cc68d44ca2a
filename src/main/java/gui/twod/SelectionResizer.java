package gui.twod;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.vecmath.Point2f;

import unnamed.ArrayUtils;
import unnamed.DrawableAtom;
import unnamed.BlurFilter;
import unnamed.CompatibleImages;
import unnamed.DefaultRenderOptions;
import unnamed.Item;
import unnamed.GridConstraints;
import unnamed.DrawableMolecule;
import unnamed.PlatformFlags;
import unnamed.Preferences;
import unnamed.Workspace;

/**
 * Panel holding the sketch canvas plus one extra canvas per page cell. It draws page shadows and
 * edge handles for content that lies outside the page area.
 */
public final class SelectionResizer extends JPanel implements MouseListener, MouseMotionListener, MouseWheelListener {

	/**
	 * The blur filter is shared by all instances, and each constructor sets its radius again to 4.
	 */
	private static final BlurFilter blurFilter = new BlurFilter();

	private final Workspace app;

	private static final Color lightBackground = new Color(237, 245, 255);
	private static final Color darkBackground = new Color(80, 80, 80);

	private Rectangle leftHandle, rightHandle, topHandle, bottomHandle;
	private boolean hoverLeft, hoverRight, hoverTop, hoverBottom;
	private boolean[] activeHandles = new boolean[4];

	private BufferedImage shadowTop, shadowLeft, shadowRight, shadowBottom;

	public SelectionResizer(Workspace app) {
		super(new GridBagLayout());
		this.app = app;
		addMouseListener(this);
		addMouseMotionListener(this);
		addMouseWheelListener(this);
		blurFilter.setRadius(4);
		rebuild();
	}

	/**
	 * Handle geometry is recomputed before hit-testing, so hover follows the current canvas size
	 * and position.
	 */
	private void updateHover(Point p) {
		hoverLeft = false;
		hoverRight = false;
		hoverTop = false;
		hoverBottom = false;
		computeHandles();
		hoverLeft = leftHandle.contains(p);
		hoverRight = rightHandle.contains(p);
		hoverTop = topHandle.contains(p);
		hoverBottom = bottomHandle.contains(p);
		repaintHandles();
	}

	private void repaintHandles() {
		if (leftHandle != null) {
			repaint(leftHandle);
			repaint(rightHandle);
			repaint(topHandle);
			repaint(bottomHandle);
		}
	}

	/**
	 * The handles surround the whole grid of page canvases, which sit 10 px apart. For example, a
	 * 200x100 panel with 3 columns and 2 rows gives w = 200*3 + 10*2 = 620 and h = 100*2 + 10 =
	 * 210. Each handle is 5 px thick and 30 px long, centred just outside its edge.
	 */
	private void computeHandles() {
		Point p = app.getViewerContext().getSketchPanel().getLocation();
		OleDocument doc = (OleDocument) app.getViewerContext().getDocumentView().getDocument();
		int w = app.getViewerContext().getSketchPanel().getWidth() * doc.getColumns() + 10
				* (doc.getColumns() - 1);
		int h = app.getViewerContext().getSketchPanel().getHeight() * doc.getRows()
				+ 10 * (doc.getRows() - 1);
		Point t = new Point(p.x + w, p.y + h);
		leftHandle = new Rectangle(p.x - 5, (p.y + t.y) / 2 - 15, 5, 30);
		rightHandle = new Rectangle(t.x, (p.y + t.y) / 2 - 15, 5, 30);
		topHandle = new Rectangle(p.x + w / 2 - 15, p.y - 5, 30, 5);
		bottomHandle = new Rectangle(p.x + w / 2 - 15, t.y, 30, 5);
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
		updateHover(e.getPoint());
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
		updateHover(e.getPoint());
	}

	@Override
	public final void mouseExited(MouseEvent e) {
		// The hover flags are cleared without a repaint. The handles update on the next paint.
		hoverLeft = false;
		hoverRight = false;
		hoverTop = false;
		hoverBottom = false;
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		updateHover(e.getPoint());
	}

	@Override
	public final void mousePressed(MouseEvent e) {
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		Point point = e.getPoint();

		// only react while at least one handle is shown
		if (ArrayUtils.any(activeHandles)) {
			updateHover(point);
			int handle = -1;

			// find the handle under the mouse
			if (hoverRight)
				handle = 1;
			else if (hoverLeft)
				handle = 0;
			else if (hoverBottom)
				handle = 3;
			else if (hoverTop)
				handle = 2;

			if (handle >= 0) {
				OleDocument doc;
				ArrayList<DrawableMolecule> mReassign = new ArrayList<DrawableMolecule>(app
						.getDocument().getMolecules().size());
				ArrayList<Item> sReassign = new ArrayList<Item>(app
						.getDocument().getShapes().size());

				// A molecule is selected if any one of its atoms is past the chosen edge. Shapes
				// are tested by their start point for the left and top edges, and by their end
				// point for the right and bottom edges.
				switch (handle) {
				case 0:
					for (DrawableMolecule m : app.getDocument().getMolecules()) {
						boolean primary = false;
						for (DrawableAtom a : m.getAtoms()) {
							if (a.getPosition().x < 0)
								primary = true;
						}
						if (primary)
							mReassign.add(m);
					}
					for (Item s : app.getDocument().getShapes()) {
						if (s.getStart().x < 0)
							sReassign.add(s);
					}
					break;
				case 1:
					doc = (OleDocument) app.getViewerContext().getDocumentView().getDocument();
					for (DrawableMolecule m : app.getDocument().getMolecules()) {
						boolean primary = false;
						for (DrawableAtom a : m.getAtoms()) {
							// The right limit is page width times the number of columns. The
							// bottom limit below is page height times the number of rows.
							if (a.getPosition().x > DefaultRenderOptions.defaults.pageWidth.value * doc.getColumns()) {
								primary = true;
							}
						}
						if (primary)
							mReassign.add(m);
					}
					for (Item s : app.getDocument().getShapes()) {
						if (s.getEnd().x > DefaultRenderOptions.defaults.pageWidth.value * doc.getColumns()) {
							sReassign.add(s);
						}
					}
					break;
				case 2:
					for (DrawableMolecule m : app.getDocument().getMolecules()) {
						boolean primary = false;
						for (DrawableAtom a : m.getAtoms()) {
							if (a.getPosition().y < 0)
								primary = true;
						}
						if (primary)
							mReassign.add(m);
					}
					for (Item s : app.getDocument().getShapes()) {
						if (s.getStart().y < 0)
							sReassign.add(s);
					}
					break;
				case 3:
					doc = (OleDocument) app.getViewerContext().getDocumentView().getDocument();
					for (DrawableMolecule m : app.getDocument().getMolecules()) {
						boolean primary = false;
						for (DrawableAtom a : m.getAtoms()) {
							if (a.getPosition().y > DefaultRenderOptions.defaults.pageHeight.value * doc.getRows()) {
								primary = true;
							}
						}
						if (primary)
							mReassign.add(m);
					}
					for (Item s : app.getDocument().getShapes()) {
						if (s.getEnd().y > DefaultRenderOptions.defaults.pageHeight.value * doc.getRows()) {
							sReassign.add(s);
						}
					}
					break;
				}
				ArrayList<DrawableAtom> allAtoms = new ArrayList<>();
				ArrayList<Object> allBonds = new ArrayList<>();
				for (DrawableMolecule mo : mReassign) {
					allAtoms.addAll(mo.getAtoms());
					allBonds.addAll(mo.getBonds());
				}

				// select what lies beyond the chosen edge
				app.getSelection().select(true, mReassign, sReassign);

				app.reset();
			}
		}
	}

	@Override
	public final void mouseWheelMoved(MouseWheelEvent e) {
		// dispatch to the document view
		app.getViewerContext().getDocumentView().getScrollComponent().getMouseWheelListeners()[0].mouseWheelMoved(e);
	}

	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		boolean darkMode = PlatformFlags.darkTheme;

		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(darkMode ? darkBackground : lightBackground);
		g2d.fillRect(0, 0, getWidth(), getHeight());
		g2d.setColor(darkMode ? Color.DARK_GRAY : Color.LIGHT_GRAY);
		g2d.drawRect(0, 0, getWidth() + 5, getHeight() + 5);

		if (Preferences.renderPageShadows.value) {
			// make shadows for each canvas
			Rectangle2D bounds = app.getViewerContext().getSketchPanel().getBounds();
			// The blurred image comes out 8 px wider than the canvas, so the cached shadows are
			// rebuilt only when the canvas width changes.
			if (shadowTop == null || shadowTop.getWidth() - bounds.getWidth() != 8) {
				// No shadows are built at render scale 3 or higher, or while the canvas has no
				// width yet.
				if (Preferences.scaleRender.value < 3 && bounds.getWidth() > 0) {
					BufferedImage temp = CompatibleImages.createImage((int) bounds.getWidth(),
							(int) bounds.getHeight());
					Graphics tempG = temp.getGraphics();
					tempG.setColor(Color.BLACK);
					tempG.fillRect(0, 0, (int) bounds.getWidth(), (int) bounds.getHeight());
					tempG.dispose();

					temp = blurFilter.apply(temp);
					shadowTop = CompatibleImages.createTranslucentImage(temp.getWidth(),
							4);
					Graphics shadowTopG = shadowTop.getGraphics();
					shadowTopG.drawImage(temp, 0, 0, null);
					shadowTopG.dispose();

					shadowLeft = CompatibleImages.createTranslucentImage(4,
							temp.getHeight());
					Graphics shadowLeftG = shadowLeft.getGraphics();
					shadowLeftG.drawImage(temp, 0, 0, null);
					shadowLeftG.dispose();

					// The bottom and right strips are shifted so that they keep only the last 4 px
					// of the blurred image.
					shadowBottom = CompatibleImages.createTranslucentImage(temp.getWidth(),
							4);
					Graphics shadowBottomG = shadowBottom.getGraphics();
					shadowBottomG.drawImage(temp, 0, -temp.getHeight() + 4, null);
					shadowBottomG.dispose();

					shadowRight = CompatibleImages.createTranslucentImage(4,
							temp.getHeight());
					Graphics shadowRightG = shadowRight.getGraphics();
					shadowRightG.drawImage(temp, -temp.getWidth() + 4, 0, null);
					shadowRightG.dispose();
				}
			}

			// The same four strips are reused for every canvas, since all canvases share one size.
			if (shadowTop != null && Preferences.scaleRender.value < 3) {
				g2d.drawImage(shadowTop, (int) bounds.getMinX() - 4,
						(int) bounds.getMinY() - 4, this);
				g2d.drawImage(shadowLeft, (int) bounds.getMinX() - 4,
						(int) bounds.getMinY() - 4, this);
				g2d.drawImage(shadowRight, (int) bounds.getMaxX() - 1,
						(int) bounds.getMinY() - 4, this);
				g2d.drawImage(shadowBottom, (int) bounds.getMinX() - 4,
						(int) bounds.getMaxY() - 1, this);
				// repeat for each additional canvas
				for (DrawingCanvas canvas : app.getViewerContext().getSketchPanel().getExtraCanvases()) {
					Rectangle2D canvasBounds = canvas.getBounds();
					g2d.drawImage(shadowTop, (int) canvasBounds.getMinX() - 4,
							(int) canvasBounds.getMinY() - 4, this);
					g2d.drawImage(shadowLeft, (int) canvasBounds.getMinX() - 4,
							(int) canvasBounds.getMinY() - 4, this);
					g2d.drawImage(shadowRight, (int) canvasBounds.getMaxX() - 1,
							(int) canvasBounds.getMinY() - 4, this);
					g2d.drawImage(shadowBottom, (int) canvasBounds.getMinX() - 4,
							(int) canvasBounds.getMaxY() - 1, this);
				}
			}
		}

		// The handles are positioned only when one may be drawn.
		if (ArrayUtils.any(activeHandles)) {
			computeHandles();
		}
		if (activeHandles[1]) {
			g2d.setColor(hoverLeft ? Preferences.colorHover.value
					: Preferences.colorError.value);
			g2d.fill(leftHandle);
		}
		if (activeHandles[3]) {
			g2d.setColor(hoverRight ? Preferences.colorHover.value
					: Preferences.colorError.value);
			g2d.fill(rightHandle);
		}
		if (activeHandles[0]) {
			g2d.setColor(hoverTop ? Preferences.colorHover.value : Preferences.colorError.value);
			g2d.fill(topHandle);
		}
		if (activeHandles[2]) {
			g2d.setColor(hoverBottom ? Preferences.colorHover.value
					: Preferences.colorError.value);
			g2d.fill(bottomHandle);
		}

	}

	public final boolean isActive() {
		return ArrayUtils.any(activeHandles);
	}

	public final void rebuild() {

		// The extra canvases are rebuilt from scratch, so the rows and columns always match the
		// current document.
		removeAll();

		// start with the main canvas
		app.getViewerContext().getSketchPanel().getExtraCanvases().clear();
		GridConstraints c = new GridConstraints(5);
		c.weightx = 0;
		c.weighty = 0;
		add(app.getViewerContext().getSketchPanel(), c);

		if (app.getViewerContext().getDocumentView() != null) {
			OleDocument doc = (OleDocument) app.getViewerContext().getDocumentView().getDocument();
			if (doc.getRows() > 1 || doc.getColumns() > 1) {
				for (int y1 = 0; y1 < doc.getRows(); y1++) {
					for (int x1 = 0; x1 < doc.getColumns(); x1++) {
						// Cell (0,0) is the main sketch panel. The other cells are added in
						// row-major order, moving to a new grid row at column 0.
						if (y1 != 0 || x1 != 0) {
							DrawingCanvas canvas = new DrawingCanvas(app, y1, x1);
							app.getViewerContext().getSketchPanel().getExtraCanvases().add(canvas);
							if (x1 == 0) {
								c.nextRow();
							} else {
								c.nextColumn();
							}
							c.weightx = 0;
							c.weighty = 0;
							add(canvas, c);
						}
					}
				}
			}
		}

		// With alignment -1, a label with weight 1 takes up the spare width.
		if (Preferences.documentAlignment.value == -1) {
			// a filler label takes up the remaining width
			JLabel fillLabel = new JLabel();
			GridConstraints fillConstraints = c.nextColumn();
			fillConstraints.weightx = 1;
			add(fillLabel, fillConstraints);
		}
		// A synthetic resize makes the document view lay out the new grid.
		if (app.getViewerContext().getDocumentView() != null) {
			app.getViewerContext()
					.getDocumentView()
					.componentResized(
							new ComponentEvent(app.getViewerContext().getDocumentView(),
									0));
		}
		app.resetTool();
		if (app.getSidebar() != null)
			app.getSidebar().update();

		app.reset();
	}

	public final void updateHandleState() {
		// Index order is 0 top, 1 left, 2 bottom, 3 right. Because of the else branches, one atom
		// marks at most one side per axis.
		boolean[] newState = new boolean[] { false, false, false, false };
		OleDocument doc = (OleDocument) app.getViewerContext().getDocumentView().getDocument();
		for (DrawableAtom a : app.getDocument().getAllAtoms()) {
			if (a.getPosition().x < 0)
				newState[1] = true;
			else if (a.getPosition().x > DefaultRenderOptions.defaults.pageWidth.value * doc.getColumns())
				newState[3] = true;
			if (a.getPosition().y < 0)
				newState[0] = true;
			else if (a.getPosition().y > DefaultRenderOptions.defaults.pageHeight.value * doc.getRows())
				newState[2] = true;
		}
		for (Item s : app.getDocument().getShapes()) {
			Point2f start = s.getStart();
			Point2f end = s.getEnd();
			if (start.x < 0)
				newState[1] = true;
			else if (end.x > DefaultRenderOptions.defaults.pageWidth.value * doc.getColumns())
				newState[3] = true;
			if (start.y < 0)
				newState[0] = true;
			else if (end.y > DefaultRenderOptions.defaults.pageHeight.value * doc.getRows())
				newState[2] = true;
		}
		boolean diff = false;
		// A repaint happens only when the set of active handles changed.
		if (activeHandles != null) {
			for (int i = 0; i < newState.length; i++) {
				if (newState[i] != activeHandles[i]) {
					diff = true;
					break;
				}
			}
		}
		activeHandles = newState;
		if (diff)
			repaintHandles();
	}
}
