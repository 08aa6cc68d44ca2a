package unnamed;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

/**
 * A titled section whose content is hidden until its title button is clicked; the window it
 * sits in is packed again each time it opens or closes.
 */
@SuppressWarnings("serial")
final class CollapsiblePanel extends JPanel implements ActionListener {

	private final JToggleButton titleButton;
	private final JPanel content;
	private final Window window;

	CollapsiblePanel(String title, JPanel content, Window window) {
		super(new BorderLayout());
		this.content = content;
		this.window = window;
		titleButton = new JToggleButton(title, UIManager.getIcon("Tree.collapsedIcon"));
		titleButton.setSelectedIcon(UIManager.getIcon("Tree.expandedIcon"));
		titleButton.setBorderPainted(false);
		titleButton.setContentAreaFilled(false);
		titleButton.addActionListener(this);
		add(titleButton, BorderLayout.NORTH);
		// Hidden at first to match the unselected title button.
		content.setVisible(false);
		add(content, BorderLayout.CENTER);
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		content.setVisible(titleButton.isSelected());
		// The layout is redone before pack so the window takes the new preferred size.
		revalidate();
		// Without a window, only this panel is laid out again.
		if (window != null) {
			window.pack();
		}
	}
}
