package unnamed;

import com.formdev.flatlaf.icons.FlatSearchIcon;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
* This class represents a search field with an optional search icon and placeholder text.
*/
@SuppressWarnings("serial")
public class SearchField extends ClearableTextField implements KeyListener {
	
	/**
	* Creates a new search field.
	* @param showIcon <code>true</code> if the lens icon should appear inside the text box, <code>false</code> if not.
	* @param placeHolder the text that is displayed if the user has not entered content into this search field (optional).
	*/
	public SearchField(boolean showIcon, String placeHolder) {
		super();
		if (showIcon)
			this.putClientProperty("JTextField.leadingIcon", new FlatSearchIcon());
		this.putClientProperty("JTextField.placeholderText", placeHolder);
		// The field listens to its own keys so Enter can trigger the hook below.
		this.addKeyListener(this);
	}
	
	/**
	* Called when the user releases the Enter key. Does nothing by default.
	*/
	public void installListeners() {
	}
	
	/**
	* Called when the user presses a key. No action performed.
	* @param e the associated key event.
	*/
	@Override
	public void keyPressed(KeyEvent e) {
	}
	
	/**
	* Called when the user releases a key. Calls {@link #installListeners()} for the Enter key.
	* @param e the associated key event.
	*/
	@Override
	public void keyReleased(KeyEvent e) {
		// Triggered on release, not press, so holding Enter fires it once.
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			this.installListeners();
	}
	
	/**
	* Called when the user types a key. No action performed.
	* @param e the associated key event.
	*/
	@Override
	public void keyTyped(KeyEvent e) {
	}

}
