/*
 * Starts drags of a workspace's current selection and follows them as their drag source listener.
 * When a gesture is recognized and dragging is enabled, the selection is wrapped in a
 * ClipboardTransfer. Where the platform supports drag images, a rendered preview of the selected
 * atoms, bonds and objects is attached. When the drag ends, an active select tool has its drag
 * cancelled and the selection holder is made active again. setDragEnabled switches gestures off
 * without removing the listener.
 */
package unnamed;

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
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.image.BaseMultiResolutionImage;
import java.awt.image.BufferedImage;

public final class DragSourceHandler implements DragGestureListener, DragSourceListener
{
	private final Workspace document;
	private boolean dragEnabled = true;
	
	public DragSourceHandler(Workspace doc)
	{
		document = doc;
	}
	
	@Override
	public final void dragDropEnd(DragSourceDropEvent dsde)
	{
		if(document.getToolPanel().getActiveTool() instanceof SelectTool)
		{
			((SelectTool) document.getToolPanel().getActiveTool()).cancelDrag(false);
			document.getViewerContext().getSelectionHolder().setActive(true);// selection is reactivated at the end of a drag with the select tool
		}
		dsde.getDropSuccess();
	}
	
	@Override
	public final void dragEnter(DragSourceDragEvent dsde)
    {
        DragSourceContext dsc = dsde.getDragSourceContext();
        int dropAction = dsde.getDropAction();
        // Copy is the only action shown as droppable, so move or link shows the no-drop cursor.
        if ((dropAction&DnDConstants.ACTION_COPY)!=0)
        {
            dsc.setCursor(DragSource.DefaultCopyDrop);
        }else
        {
            dsc.setCursor(DragSource.DefaultCopyNoDrop);
        }
    }
	
	@Override
	public final void dragExit(DragSourceEvent dse)
	{
		
	}
	
	@Override
	public final void dragOver(DragSourceDragEvent dsde)
	{
		
	}
	
	@Override
	public final void dropActionChanged(DragSourceDragEvent dsde)
	{
		
	}
	
	@Override
	public final void dragGestureRecognized(DragGestureEvent dge)
	{
		// The drag starts only when dragEnabled is true.
		if(!dragEnabled)
			return;
		try
		{
			ClipboardTransfer selection = new ClipboardTransfer(document);
			if (DragSource.isDragImageSupported())
			{
				BufferedImage drawing = ImageUtils.renderDrawing(document.getRenderer().getSelectedAtoms(), document.getRenderer().getSelectedBonds(), document.getRenderer().getSelectedObjects(), 1, true);
				// The scale is the larger of height/300 and width/300, which fits the longer side
				// to 300 pixels. For example, 600 by 450 gives 2 and shrinks to 300 by 225, while
				// an image within 300 keeps its size because scale stays at or below 1.
				double scale = Math.max(drawing.getHeight()/300.0, drawing.getWidth()/300.0); // keep the drag image size constrained
				if(scale>1)
					drawing = ImageUtils.toBufferedImage(drawing.getScaledInstance((int)Math.round(drawing.getWidth()/scale), (int)Math.round(drawing.getHeight()/scale), Image.SCALE_SMOOTH));
				Image image = drawing;
				if(PlatformFlags.IMAGE_SCALE!=1)
				{
					// add a double resolution variant for scaled displays
					BufferedImage hiResDrawing = ImageUtils.renderDrawing(document.getRenderer().getSelectedAtoms(), document.getRenderer().getSelectedBonds(), document.getRenderer().getSelectedObjects(), 2, true);
					if(scale>1)
						hiResDrawing = ImageUtils.toBufferedImage(hiResDrawing.getScaledInstance((int)Math.round(hiResDrawing.getWidth()/scale), (int)Math.round(hiResDrawing.getHeight()/scale), Image.SCALE_SMOOTH));
					image = new BaseMultiResolutionImage(new Image[]{drawing, hiResDrawing});
				}
				// The hotspot is derived from the base image size, and the platform flag chooses
				// between a positive and a negative half-size offset.
				Point hotspot = new Point();
				if(PlatformFlags.centerHotspot)
					hotspot.setLocation(drawing.getWidth()/2, drawing.getHeight()/2);
				else
					hotspot.setLocation(-drawing.getWidth()/2, -drawing.getHeight()/2);
				// The drag starts with the no-drop cursor; dragEnter on this listener switches it
				// to the copy cursor once the drop action includes copy.
				dge.startDrag(DragSource.DefaultCopyNoDrop, image, hotspot, selection, this);
			}else
			{
				dge.startDrag(DragSource.DefaultCopyNoDrop, selection, this);
			}
		}catch(InvalidDnDOperationException idoe)
		{
			System.err.println(idoe);
		}
	}

	public final void setDragEnabled(boolean drag)
	{
		this.dragEnabled = drag;
	}
}
