package unnamed;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Class to update the formatting toolbar buttons when the caret moves.
 */
final class
CaretRefreshListener implements CaretListener {
	/** The associated TextStyleManager instance. */
	private TextStyleManager manager;
	
	/**
	 * Constructs a CaretRefreshListener instance.
	 * 
	 * @param	manager	the TextStyleManager instance associated with this
	 * 					listener
	 */
	CaretRefreshListener(TextStyleManager manager) {
		// Holds a strong reference, so the manager lives as long as the pane keeps this listener.
		this.manager = manager;
	}
	
	/**
	 * Notifies the object of a caret event.
	 * 
	 * @param	ce	the event notifying the listener of a caret update
	 */
	public final	void	caretUpdate(CaretEvent ce) {
		// Runs on every caret move, so the whole toolbar refresh must stay cheap.
		manager.refreshControls();
	}
}
