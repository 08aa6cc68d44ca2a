package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * JScrollPane with a configured scrolling unit increment.
 */
public final class SmoothScrollPane extends JScrollPane {

	private boolean borderless;

	public SmoothScrollPane() {
		super();
		this.configure();
	}

	public SmoothScrollPane(Component view) {
		super(view);
		this.configure();
	}

	public SmoothScrollPane(Component view, boolean borderless) {
		super(view);
		// Stores the requested flag, which decides whether the empty border is added.
		this.borderless = borderless;
		this.configure();
	}

	private void configure() {
		// Border is replaced with an empty one unless the pane is borderless.
		if (!this.borderless)
			this.setBorder(BorderFactory.createEmptyBorder());
		// The same preference-driven step applies to both scroll bars.
		this.getVerticalScrollBar().setUnitIncrement(Preferences.interfaceScrollUnitIncrement.value);
		this.getHorizontalScrollBar().setUnitIncrement(Preferences.interfaceScrollUnitIncrement.value);
	}
}
