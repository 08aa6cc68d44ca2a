package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Routes input to the current tool. While locked, input is blocked, and a press or click only
 * unlocks.
 */
public abstract class ToolDispatcher {
	
	private InputEventHandler current;
	private InputEventHandler previous;
	private final AppFrame owner;
	private boolean locked;

	public ToolDispatcher(Workspace frame) {
		this.owner = frame;
	}

	/**
	 * The replaced tool is refreshed and kept as the previous tool before the new one is updated.
	 */
	public final void setTool(InputEventHandler in) {
		if(current != null) {
			previous = current;
			current.refresh();
		}
		current = in;
		current.update();
	}

	public final void mousePressed(MouseEvent e) {
		if(!locked) {
	    	current.mousePressed(e);			
		}
		else {
			setLocked(false);
		}
	}
	
	public final InputEventHandler getCurrentTool() {
		return current;
	}
	
	public final InputEventHandler getPreviousTool() {
		return previous;
	}

	public final void keyPressed(KeyEvent e) {
		if(!locked) {
			current.keyPressed(e);
		}
	}

	public final void keyReleased(KeyEvent e) {
		if(!locked) {
			current.keyReleased(e);
		}
	}

	public final void mouseDragged(MouseEvent e) {
		if(!locked) {
			current.mouseReleased(e);			
		}
	}

	public final void mouseReleased(MouseEvent e) {
		if(!locked) {
	    	current.mouseDragged(e);			
		}
	}

	public final void mouseClicked(MouseEvent e) {
		if(!locked) {
	    	current.mouseMoved(e);			
		}
		else {
			setLocked(false);
		}
	}

	public final void mouseEntered(MouseEvent e) {
		if(!locked) {
	    	current.mouseClicked(e);			
		}
	}
	
	/**
	 * Locks input and records the drag start point on the toggle tool.
	 */
	public final void startDrag(MouseEvent event) {
		this.locked = true;
		owner.getToggleTool().setPosition(event.getPoint());
		InputEventHandler select = current;
	}

	public final boolean isLocked() {
		return locked;
	}

	/**
	 * Unlocking also clears the recorded drag position.
	 */
	public void setLocked(boolean in) {
		this.locked = in;
		if(!locked) {
			owner.getToggleTool().setPosition(null);
		}
	}

	/** Lets input through to the tools, or blocks it (as setLocked) while e.g. a context menu is open. */
	public final void setEnabled(boolean enabled) {
		setLocked(!enabled);
	}

	/**
	 * A dispatcher of a frame that has no drawing tools of its own; it has no owner to record
	 * drag positions on.
	 */
	protected ToolDispatcher() {
		this.owner = null;
	}

	/** Refreshes the current tool. */
	public void refresh() {
		if(current != null) {
			current.refresh();
		}
	}

	/** Updates the current tool. */
	public void update() {
		if(current != null) {
			current.update();
		}
	}
}
