package gui.twod;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.vecmath.Point2f;

import unnamed.ButtonBarFactory;
import unnamed.ContextMenu;
import unnamed.DefaultRenderOptions;
import unnamed.InputEventHandler;
import unnamed.Preferences;
import unnamed.ToolDispatcher;
import unnamed.Workspace;

/**
 * The first page of the document (row 0, column 0) and the place all drawing input arrives: its
 * own events, and those of the other page canvases, which hand theirs on shifted into page space,
 * go to the current tool through the tool dispatcher. It keeps the canvases of the other pages
 * (built by the selection resizer for a document of more than one page) and the centre of the
 * view on this page.
 */
public final class SketchPanel extends JPanel implements KeyListener, MouseListener, MouseMotionListener, MouseWheelListener {

	private final Workspace host;

	/** The canvases of the pages after the first, in row-major order. */
	private final ArrayList<DrawingCanvas> extraCanvases = new ArrayList<>();

	/** Starts centred on the page, as the other page canvases do. */
	private final Point2f center = new Point2f();

	public SketchPanel(Workspace host) {
		super();
		this.host = host;
		resetCenter();
		updateSize();
		setBorder(BorderFactory.createEmptyBorder());
		// There is no layout manager, and the panel's size comes from updateSize alone.
		setLayout(null);
		addMouseListener(this);
		addMouseMotionListener(this);
		addMouseWheelListener(this);
		addKeyListener(this);
		// Tab keys reach the key listener instead of moving focus.
		setFocusTraversalKeysEnabled(false);
		setFocusable(true);
		setOpaque(true);
		// The menu is built for this panel and is not kept here.
		new ContextMenu(host, this);
	}

	/** The page size times the render scale, as for the other page canvases. */
	public final void updateSize() {
		// For example, a page width of 612 at render scale 1.5 gives 918 pixels, rounded to the
		// nearest pixel.
		setPreferredSize(new Dimension(
				(int) Math.round(DefaultRenderOptions.instance.pageWidth.value * Preferences.scaleRender.value),
				(int) Math.round(DefaultRenderOptions.instance.pageHeight.value * Preferences.scaleRender.value)));
		for (DrawingCanvas canvas : extraCanvases) {
			// Every other page canvas gets the same size as this first page.
			canvas.setPreferredSize(getPreferredSize());
		}
		revalidate();
	}

	@Override
	public final void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D graphics2d = (Graphics2D) graphics;
		// The transform is saved and restored so that the overlay paints in untransformed
		// coordinates; the first page is painted with no canvas of its own.
		AffineTransform transform = graphics2d.getTransform();
		host.getMenus().paint(graphics, null);
		graphics2d.setTransform(transform);
		// The overlay is painted only while it shows and belongs to this panel, so an overlay on
		// another canvas is not drawn here.
		if (host.getScrollHandler().getOverlay() != null
				&& host.getScrollHandler().getOverlay().isShowing() && host.getScrollHandler().getOverlay().getParent() == this)
			host.getScrollHandler().getOverlay().paint(graphics);
	}

	/** The canvases of the other pages. */
	public final ArrayList<DrawingCanvas> getExtraCanvases() {
		return extraCanvases;
	}

	/** The canvases of the other pages, in the order their centres are saved with a document. */
	public final ArrayList<DrawingCanvas> getPanels() {
		return extraCanvases;
	}

	public final Point2f getCenter() {
		return center;
	}

	/** The first page starts at the page origin. */
	public final Point2f getScaledOrigin() {
		// A new point is returned on each call, so callers may change it freely.
		return new Point2f();
	}

	/** Puts the centre back in the middle of the page. */
	public final void resetCenter() {
		// The centre is in unscaled page units, so a page width of 612 puts it at x = 306.
		center.set(DefaultRenderOptions.instance.pageWidth.value / 2.0f, DefaultRenderOptions.instance.pageHeight.value / 2.0f);
		for (DrawingCanvas canvas : extraCanvases) {
			// Each canvas gets the values copied into its own point, so the canvases do not share
			// one object.
			canvas.getCenter().set(center);
		}
	}

	/**
	 * Scrolls the document view to the page with the given index: 0 is this first page, and each
	 * later index one of the other page canvases in order.
	 */
	public final void scrollToFocus(int page) {
		// Indexes outside 1 to the count of other canvases go to this first page; with 3 other
		// canvases, page 4 or -1 scrolls here.
		JComponent target = page <= 0 || page > extraCanvases.size() ? this : extraCanvases.get(page - 1);
		target.scrollRectToVisible(new Rectangle(0, 0, target.getWidth(), target.getHeight()));
		// Focus returns to this panel, so keys keep reaching the tools after a scroll.
		requestFocusInWindow();
	}

	private ToolDispatcher dispatcher() {
		return host.getToolHandler();
	}

	@Override
	public final void keyPressed(KeyEvent event) {
		dispatcher().keyPressed(event);
	}

	@Override
	public final void keyReleased(KeyEvent event) {
		dispatcher().keyReleased(event);
	}

	@Override
	public final void keyTyped(KeyEvent event) {
		// tools act on presses and releases only
	}

	/*
	 * The dispatcher's routes are named apart from the events they carry (MainToolBars.setLocked
	 * sends its synthetic move through mouseReleased): a press goes by mouseClicked, a drag by
	 * mouseDragged, a release by mouseEntered, a move by mouseReleased and a click by mousePressed.
	 */
	@Override
	public final void mousePressed(MouseEvent event) {
		// A press takes the focus, so the keys that follow go to the tools.
		requestFocusInWindow();
		dispatcher().mouseClicked(event);
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		dispatcher().mouseEntered(event);
	}

	@Override
	public final void mouseDragged(MouseEvent event) {
		dispatcher().mouseDragged(event);
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		dispatcher().mousePressed(event);
	}

	/** The pointer entering the panel is no event for the tools. */
	@Override
	public final void mouseEntered(MouseEvent event) {
		// the hover state is left to the next move
	}

	@Override
	public final void mouseExited(MouseEvent event) {
		// the hover state is left to the next move
	}

	@Override
	public final void mouseMoved(MouseEvent event) {
		dispatcher().mouseReleased(event);
	}

	/** Wheel events scroll or zoom the document view. */
	@Override
	public final void mouseWheelMoved(MouseWheelEvent event) {
		JComponent scroller = host.getViewerContext().getDocumentView().getScrollComponent();
		// Only the first wheel listener of the scroller gets the event. If it has none, the wheel
		// does nothing here.
		if (scroller.getMouseWheelListeners().length > 0) {
			scroller.getMouseWheelListeners()[0].mouseWheelMoved(event);
		}
	}

	/** The canvases of the pages after the first, which the print preview shows in turn. */
	public final ArrayList<DrawingCanvas> getPages() {
		return extraCanvases;
	}

	/** The canvas of the page at the row and column; null for this first page or one not made. */
	public final DrawingCanvas canvasAt(int row, int column) {
		// This first page is never in the list, so row 0, column 0 gives null.
		for (DrawingCanvas canvas : extraCanvases) {
			if (canvas.getRow() == row && canvas.getColumn() == column)
				return canvas;
		}
		return null;
	}

	/** The page canvas the pointer is over, this first page or another; null when it is over none. */
	public final JComponent hoverTarget() {
		// This first page is checked before the others.
		if (ButtonBarFactory.getMouseLocation(this) != null)
			return this;
		for (DrawingCanvas canvas : extraCanvases) {
			if (ButtonBarFactory.getMouseLocation(canvas) != null)
				return canvas;
		}
		return null;
	}
}
