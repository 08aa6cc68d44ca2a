package unnamed;

import javax.swing.JMenu;
import javax.swing.KeyStroke;

/**
 * Menu that keeps its own accelerator so that a shortcut can be displayed for it.
 */
public final class LabelledMenu extends JMenu
{
	/**
	 * Used for the accelerator.
	 */
	private KeyStroke accelerator;

	/**
	 * Default constructor.
	 */
	public LabelledMenu()
	{
		super();
	}

	/**
	 * Creates a menu with the given text.
	 */
	public LabelledMenu(String text)
	{
		super(text);
	}

	/**
	 * Returns the accelerator key for this menu.
	 */
	@Override
	public final KeyStroke getAccelerator()
	{
		return accelerator;
	}

	/**
	 * Sets the accelerator key for this menu.
	 */
	@Override
	public final void setAccelerator(KeyStroke accelerator)
	{
		// JMenu's own setAccelerator throws an Error, so the value is kept here; the old value
		// lets the change event carry both values.
		KeyStroke oldValue = this.accelerator;
		this.accelerator = accelerator;
		repaint();
		revalidate();
		firePropertyChange("accelerator", oldValue, this.accelerator);
	}
}
