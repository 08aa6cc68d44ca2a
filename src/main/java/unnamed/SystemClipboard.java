package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Process-wide wrapper around the AWT system clipboard, created once as a singleton.
 */
public final class SystemClipboard extends ClipboardFlavors implements ClipboardOwner
{
	private static final SystemClipboard instance = new SystemClipboard();
	
	public static SystemClipboard getInstance()
	{
		return instance;
	}
	
	private final Clipboard clipboard;
	
	private SystemClipboard()
	{
		clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	}
	
	/**
	 * A failure to set the contents is printed and swallowed, so the copy methods never throw to
	 * their callers.
	 */
	private void setClipboardContents(Transferable tran)
	{
		try
		{
			// Passing this as owner means lostOwnership is called when another application
			// replaces the contents.
			clipboard.setContents(tran, this);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public final void copyDocument(Workspace source)
	{
		setClipboardContents(new ClipboardTransfer(source));
	}
	
	public final void copyDocumentImage(Workspace source, BufferedImage img)
	{
		setClipboardContents(new ClipboardTransfer(source, img));
	}
	
	public final void copyDocumentOptions(Workspace source, String file, FileFormat format, ArrayList mols, ArrayList shapes)
	{
		setClipboardContents(new ClipboardTransfer(source, file, format, mols, shapes));
	}
	
	public final void copyDocumentText(Workspace source, String plain, String html, String css)
	{
		setClipboardContents(new ClipboardTransfer(source, plain, html, css));
	}
	
	/**
	 * Replaces the contents with a transfer built from a null workspace instead of leaving the
	 * previous data in place.
	 */
	public final void clearClipboard()
	{
		setClipboardContents(new ClipboardTransfer(null));
	}
	
	public final int getFlavorCount()
    {
    	return clipboard.getAvailableDataFlavors().length;
    }
	
	@Override
	public final void lostOwnership(Clipboard cb, Transferable tran)
	{
		
	}
	
	/**
	 * Builds paste choices from the clipboard's current contents, which may be null when the
	 * clipboard is empty.
	 */
	public final PasteOptions inspectContents(AppFrame source)
    {
    	return new PasteOptions(source, clipboard.getContents(this));
    }
	
	/** The workspace whose paste items follow the clipboard once watching has started. */
	private Workspace watcher;
	
	/**
	 * Sets the workspace whose paste items follow the clipboard; on macOS no focus change tells
	 * the program that another application copied something, so the clipboard is watched.
	 */
	public final void attach(Workspace workspace)
	{
		watcher = workspace;
	}
	
	/**
	 * Starts watching: each change of the clipboard's contents updates the paste items of the
	 * attached workspace, on the event thread.
	 */
	public final void start()
	{
		clipboard.addFlavorListener(e -> {
			if (watcher != null && watcher.getToggleTool() != null)
			{
				SwingUtilities.invokeLater(() -> watcher.getToggleTool().updateState());
			}
		});
	}
}
