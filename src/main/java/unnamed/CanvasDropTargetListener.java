/*
 * Accepts drops either on a workspace, which pastes the dropped data at the drop point, or on a
 * draggable panel, which accepts only the internal flavor and then asks its dialog to rebuild.
 * Both modes share one flow. dragEnter and dropActionChanged test the transferable against the
 * flavor list, and drop uses the first supported flavor in that list. Any exit or drop puts the
 * default cursor back.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

public final class CanvasDropTargetListener implements DropTargetListener
{
	private final Component component;
	/**
	 * Flavors in order of preference: findSupportedFlavor returns the first one the transferable
	 * supports, so a drag offering both SMILES and PNG is pasted as SMILES.
	 */
	private final DataFlavor[] flavors;
	/**
	 * Each constructor sets exactly one of dropTarget and dropCallback, and that choice selects
	 * the branch taken in drop.
	 */
	private final AppFrame dropTarget;
	private final WidgetDialog dropCallback;
	
	public CanvasDropTargetListener(Workspace doc)
	{
		dropCallback = null;
		dropTarget = doc;
		component = doc.getWindow().getFrame();
		if(doc instanceof Workspace)
			flavors = new DataFlavor[]{ClipboardFlavors.CHEMDOODLE_OBJECTS, ClipboardFlavors.MDL_MOLFILE, ClipboardFlavors.SMILES, ClipboardFlavors.SYBYL, ClipboardFlavors.INCHI, ClipboardFlavors.ROSDAL, ClipboardFlavors.PICTURE, ClipboardFlavors.PNG, ClipboardFlavors.GIF, ClipboardFlavors.JPG, ClipboardFlavors.TIFF, ClipboardFlavors.PPM, ClipboardFlavors.BMP, ClipboardFlavors.BMP_FALLBACK, ClipboardFlavors.PDF, ClipboardFlavors.VECTOR_GRAPHIC, ClipboardFlavors.SVG, ClipboardFlavors.PICT, ClipboardFlavors.STRING, ClipboardFlavors.TEXT, ClipboardFlavors.CDXML, ClipboardFlavors.CDX_FLAVOR, ClipboardFlavors.URL};
		else
			flavors = new DataFlavor[]{};
	}
	
	/**
	 * Panel mode: a drop here does not read the transferred data; it only calls buildContents on
	 * the dialog.
	 */
	public CanvasDropTargetListener(DraggablePanel source, WidgetDialog callback)
	{
		dropTarget = null;
		component = source;
		dropCallback = callback;
		flavors = new DataFlavor[]{ClipboardFlavors.INTERNAL_FLAVOR};
	}
	
	@Override
	public final void dragEnter(DropTargetDragEvent dtde)
	{
		if(isAcceptableDrag(dtde))
		{
			// The cursor shows acceptance for the current drop action, but the drag itself is
			// always accepted as a copy, whatever action the user chose.
			component.setCursor(CursorManager2.getDragCursor(true, dtde.getDropAction()));
			dtde.acceptDrag(DnDConstants.ACTION_COPY);
		}else
		{
			component.setCursor(CursorManager2.getDragCursor(false, dtde.getDropAction()));
			dtde.rejectDrag();
		}
	}
	
	@Override
	public final void dragExit(DropTargetEvent dte)
	{
		component.setCursor(Cursor.getDefaultCursor());
	}
	
	/**
	 * Nothing is checked again while hovering, so the decision made on entry holds until the
	 * action changes or the drag leaves.
	 */
	@Override
	public final void dragOver(DropTargetDragEvent dtde)
	{
		
	}
	
	@Override
	public final void drop(DropTargetDropEvent dtde)
	{
		if(findSupportedFlavor(dtde.getTransferable())==null)
			dtde.rejectDrop();
		else
		{
			try
			{
				// The drop must be accepted before its data is read, and dropComplete must be
				// called on every path; the catch branch reports false.
				dtde.acceptDrop(DnDConstants.ACTION_COPY);
				if(dropTarget!=null)
				{
					// The drop point is handed to the toggle tool only for the length of the
					// paste, so the paste can use it, and is then cleared.
					dropTarget.getToggleTool().setPosition(dtde.getLocation());
					ClipboardFlavors.paste(dropTarget, dtde.getTransferable(), findSupportedFlavor(dtde.getTransferable()));
					dropTarget.getToggleTool().setPosition(null);
				}else if(dropCallback!=null)
				{
					dropCallback.buildContents();
				}
				dtde.dropComplete(true);
			}catch(Throwable t)
			{
				t.printStackTrace();
				dtde.dropComplete(false);
			}
		}
		component.setCursor(Cursor.getDefaultCursor());
	}
	
	@Override
	public final void dropActionChanged(DropTargetDragEvent dtde)
	{
		if (isAcceptableDrag(dtde))
        {
            dtde.acceptDrag(DnDConstants.ACTION_COPY);
        }else
        {
            dtde.rejectDrag();
        }
	}
	
	private boolean isAcceptableDrag(DropTargetDragEvent dtde)
    {    	
		DataFlavor chosenFlavor;
		if((chosenFlavor=findSupportedFlavor(dtde.getTransferable()))!=null)
		{
			return true;
		}
		return false;
    }
	
	/**
	 * Scans in preference order; null means no match, which both drag acceptance and drop treat as
	 * a rejection.
	 */
	private DataFlavor findSupportedFlavor(Transferable t)
	{
		for(DataFlavor flavor:flavors)
		{
			if(t.isDataFlavorSupported(flavor))
				return flavor;
		}
		return null;
	}
}
