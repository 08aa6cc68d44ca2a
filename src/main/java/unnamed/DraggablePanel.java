package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.image.BaseMultiResolutionImage;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
* This class enables dragging and dropping on a Swing object.
*/
@SuppressWarnings("serial")
public class DraggablePanel extends JPanel implements DragGestureListener, DragSourceListener {

	/**
	* The dialog window holding this object.
	*/
	private WidgetDialog owner;
	
	/**
	* Flag set to true when this component is being dragged.
	*/
	protected boolean dragging;
	
	/**
	* Creates a new drag'n'drop enabled component.
	* @param owner the parent <code>WidgetDialog</code>.
	* @param draggable <code>true</code> if the component should accept drags, <code>false</code> if not.
	* @param dropEnabled <code>true</code> if the component should accept drops, <code>false</code> if not.
	*/
	public DraggablePanel(WidgetDialog owner, boolean draggable, boolean dropEnabled) {
		super();
		this.owner = owner;
		this.setBackground(Color.WHITE);
		if (draggable)
			DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY, this);
		if (dropEnabled)
			new DropTarget(this, DnDConstants.ACTION_COPY, new CanvasDropTargetListener(this, this.owner), true);
	}
	
	/**
	* Draws the contents of the panel and all of its child components.
	* Only active when not being dragged.
	* @param g - the specified Graphics context.
	* @see Graphics
	*/
	@Override
	public void paintComponent(Graphics g) {
		// While dragging is true nothing is painted, so the panel looks empty under the drag
		// image.
		if (!this.dragging) {
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, getWidth(), getHeight());
			super.paintComponent(g);
		}
	}
	
	/**
	* Called when a drag operation has terminated.
	* No action performed.
	* @param e the event captured by this drag source listener.
	* @see DragSourceDropEvent
	*/
	@Override
	public void dragDropEnd(DragSourceDropEvent e) {
		// The result is read but discarded, so a failed drop changes nothing here.
		e.getDropSuccess();
	}
	
	/**
	* Called as the cursor's hotspot enters a platform-dependent drop site.
	* @param e the event captured by this drag source listener.
	* @see DragSourceDragEvent
	*/
	@Override
	public void dragEnter(DragSourceDragEvent e) {
		DragSourceContext ctx = e.getDragSourceContext();
		int dropAction = e.getDropAction();
		// Shows the drop cursor only when the proposed action includes copy, the sole action this
		// source offers.
		if ((dropAction & DnDConstants.ACTION_COPY) != 0)
			ctx.setCursor(DragSource.DefaultCopyDrop);
		else
			ctx.setCursor(DragSource.DefaultCopyNoDrop);
	}
	
	/**
	* Called as the cursor's hotspot exits a platform-dependent drop site.
	* No action performed.
	* @param e the event captured by this drag source listener.
	* @see DragSourceEvent
	*/
	@Override
	public void dragExit(DragSourceEvent e) {
	}
	
	/**
	* Called as the cursor's hotspot moves over a platform-dependent drop site.
	* No action performed.
	* @param e the event captured by this drag source listener.
	* @see DragSourceDragEvent
	*/
	@Override
	public void dragOver(DragSourceDragEvent e) {
	}
	
	/**
	* Called when the user has modified the drop gesture.
	* No action performed.
	* @param e the event captured by this drag source listener.
	* @see DragSourceDragEvent
	*/
	@Override
	public void dropActionChanged(DragSourceDragEvent e) {
	}
	
	/**
	* Called when a drag gesture is recognized.
	* Paints this panel into a drag image (with a scaled variant if needed) and starts the drag
	* with the transfer data created by the owner.
	* @param e the event captured by this drag gesture listener.
	* @see DragGestureEvent
	*/
	@Override
	public void dragGestureRecognized(DragGestureEvent e) {
		try {
			// Set before painting; the painting below reads this flag, so it must be false at that
			// moment for the image to get content.
			this.dragging = true;
			int w = this.getWidth(), h = this.getHeight();
			java.awt.Image img = CompatibleImages.createTranslucentImage(w, h);
			Graphics g = img.getGraphics();
			paintComponent(g);
			g.dispose();
			// With a display scale other than 1, a second image is painted at scaled size, e.g.
			// 100x40 at scale 2 gives 200x80, and both are combined so the platform can choose the
			// sharper one.
			if (PlatformFlags.imageScale != 1) {
				int targetWidth = (int)Math.round(w * PlatformFlags.imageScale), targetHeight = (int)Math.round(h * PlatformFlags.imageScale);
				java.awt.image.BufferedImage scaledImg = CompatibleImages.createTranslucentImage(targetWidth, targetHeight);
				g = scaledImg.getGraphics();
				Graphics2D g2 = (Graphics2D)g;
				g2.scale(PlatformFlags.imageScale, PlatformFlags.imageScale);
				paintComponent(g);
				g.dispose();
				img = new java.awt.image.BaseMultiResolutionImage(img, scaledImg);
			}
			// The owner builds the transfer data; a dialog whose createModel returns null starts a
			// drag with no data.
			ClipboardTransfer model = owner.createModel();
			if (DragSource.isDragImageSupported()) {
				Point p = new Point();
				// The offset is either the panel centre or its negative, chosen by a platform flag
				// because platforms place drag image offsets differently.
				if (PlatformFlags.centerHotspot)
					p = new Point(w / 2, h / 2);
				else
					p = new Point(-w / 2, -h / 2);
				e.startDrag(DragSource.DefaultCopyNoDrop, img, p, model, this);
			}
			else
				e.startDrag(DragSource.DefaultCopyNoDrop, model, this);
			// Cleared only when startDrag returns; if it throws, dragging stays true and the panel
			// paints nothing until reset.
			this.dragging = false;
		}
		catch (InvalidDnDOperationException dndException) {
			// A failed drag start, for instance while another drag is running, is only logged.
			System.err.println(dndException);
		}
	}

}
