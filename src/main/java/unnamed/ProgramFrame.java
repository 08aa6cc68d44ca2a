package unnamed;

import java.awt.Cursor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

/**
 * A frame representing the primary program window.
 * @see {@code JFrame}
 */

public class ProgramFrame extends JFrame implements ComponentListener, WindowListener {
	protected final AppFrame program;
	/**
	 * -1 makes the first activation always run the license check.
	 */
	private long lastActivationTime = -1;
	private boolean scaleListenerAdded = false;

	/**
	 * Instantiates a new primary program window.
	 */
	
	public ProgramFrame(AppFrame program) {
		super(AppInfo.instance.restore());
		this.program = program;
		addComponentListener(this);
		addWindowListener(this);
	}

	/**
	 * Restores the window state.
	 */
	
	@Override
	public void windowActivated(WindowEvent e) {
		/* check if the program still has a valid site license */
		final long now = System.currentTimeMillis();
		
		// The check runs at most once per 300000 ms, five minutes, of activations.
		if (now - this.lastActivationTime > 300000) {
			this.lastActivationTime = now;
			new ErrorReportThread(this).start();
		}
		
		// Restores hidden windows and refocuses the program.
		WindowFocusManager.scheduleRestore(true, this.program);
		this.program.getToggleTool().updateState();
		
		/* on macOS, reapply the current cursor */
		if (PlatformFlags.isMac) {
			// Setting the default cursor and then the saved one forces it to be reapplied.
			if (this.program.getCursorManager() != null) {
				Cursor cursor = this.program.getWindow().getComponent().getCursor();
				this.program.getCursorManager().setCursor(Cursor.getDefaultCursor());
				this.program.getCursorManager().setCursor(cursor);
			}
		}
	}

	@Override
	public void windowClosed(WindowEvent e) {}

	/**
	 * Handles the closing of the window.
	 */
	
	@Override
	public void windowClosing(WindowEvent event) {
		// Restores without refocusing before the program closes.
		WindowFocusManager.scheduleRestore(false, program);
		program.close((String[]) null);
	}

	/**
	 * Hides the application windows.
	 */
	
	@Override
	public void windowDeactivated(WindowEvent e) {
		WindowFocusManager.scheduleHideIfInactive();
	}

	/**
	 * Reactivates the window menu entry and restores the frame state.
	 */
	
	@Override
	public void windowDeiconified(WindowEvent e) {
		this.program.getWindow().getStatusBar().getWindowMenu().getCascadeItem().setEnabled(true);
		// Resets the frame to normal so it leaves the minimised state.
		setState(JFrame.NORMAL);
	}

	/**
	 * Deactivates the window menu entry.
	 */
	
	@Override
	public void windowIconified(WindowEvent e) {
		this.program.getWindow().getStatusBar().getWindowMenu().getCascadeItem().setEnabled(false);
	}

	@Override
	public void windowOpened(WindowEvent e) {}

	@Override
	public void componentHidden(ComponentEvent e) {}

	/**
	 * When the window is moved, updates the dropdown button and icon button.
	 */
	
	@Override
	public void componentMoved(ComponentEvent e) {
		// Keeps an open dropdown popup attached to its button as the frame moves.
		if (ToolDropdownButton.openDropdown != null && ToolDropdownButton.openDropdown.isShowing())
			ToolDropdownButton.openDropdown.positionPopup();

		if (this.program.getToolGroup() != null && this.program.getToolGroup().getPencilButton() != null
				&& this.program.getToolGroup().getPencilButton().getToggleButton() != null)
			this.program.getToolGroup().getPencilButton().getToggleButton().repositionPopup();

		// Adds the scale listener once, on the first move event.
		if (!this.scaleListenerAdded) {
			this.scaleListenerAdded = true;
			addComponentListener(new ScaleChangeListener(this));
		}
	}

	@Override
	public void componentResized(ComponentEvent e) {
		if (this.program.getToolGroup() != null && this.program.getToolGroup().getPencilButton() != null
				&& this.program.getToolGroup().getPencilButton().getToggleButton() != null)
			this.program.getToolGroup().getPencilButton().getToggleButton().repositionPopup();

		// Unlike the check above, this assumes the tool group is not null.
		if (this.program.getToolGroup().getPencilButton() != null)
			this.program.getToolGroup().getPencilButton().updateUI();
	}

	@Override
	public void componentShown(ComponentEvent e) {
		// Assumes the tool group and its pencil button both exist when the frame is first shown.
		this.program.getToolGroup().getPencilButton().updateUI();
	}

	/**
	 * Sets the document page size (in points) that a read file asks for; refresh lays the window
	 * out again and repaint redraws it.
	 */
	public final void setSize(int width, int height, boolean refresh, boolean repaint) {
		DefaultRenderOptions.instance.pageWidth.value = width;
		DefaultRenderOptions.instance.pageHeight.value = height;
		if (refresh) {
			validate();
		}
		if (repaint) {
			repaint();
		}
	}

	/**
	 * Sets the page size of the window's drawing in points, as the viewer context's setPageSize
	 * (resize the page canvases, put the view centre back in the middle of the page).
	 */
	public final void resize(int width, int height, boolean resize, boolean recenter) {
		if (this.program instanceof Workspace) {
			((Workspace) this.program).getViewerContext().setPageSize(width, height, resize, recenter);
		}
	}
}
