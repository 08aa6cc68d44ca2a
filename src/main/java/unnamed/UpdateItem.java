/*
 * Menu action bound to shortcutModifier plus U that runs a LicenseUpdateRequest. showUpdateDialog
 * builds a modal dialog that shows the updates page for a version in a read-only HTML pane, with
 * links handled by HyperlinkDispatcher. The dialog offers Update through UpdateAvailableListener
 * and a close button. When an update is available, it also offers Skip this Version, which writes
 * the version through SkipVersionListener.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.text.html.HTMLEditorKit;

public final class UpdateItem extends MenuAction
{
	public UpdateItem(AppFrame frame)
	{
		super(frame, "Check For Updates");
	}

	@Override
	public final void execute()
	{
		new LicenseUpdateRequest(frame(), true).execute();
	}

	@Override
	public final void configure(JMenuItem item)
	{
	}

	@Override
	public final void configure(JMenuItem item, int id)
	{
	}

	@Override
	public final String getIconName()
	{
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke()
	{
		return KeyStroke.getKeyStroke(KeyEvent.VK_U, shortcutModifier);
	}

	/**
	 * Builds, shows and returns the dialog. Because it is modal, setVisible blocks, so on the
	 * normal path this method returns only after the dialog closes.
	 */
	public final ModalDialog showUpdateDialog(String version, boolean updateAvailable)
	{
		ModalDialog dialog = new ModalDialog(frame().getWindow().getFrame(), "Update Available");
		dialog.setModal(true);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JPanel panel = dialog.getContentPanel();
		JButton updateButton = new JButton("Update");
		dialog.getRootPane().setDefaultButton(updateButton);
		updateButton.addActionListener(new UpdateAvailableListener(this));
		Component[] buttons;
		// Skip is offered only when updateAvailable is true. Its listener records version and
		// disposes this dialog.
		if (updateAvailable)
		{
			JButton skipButton = new JButton("Skip this Version");
			skipButton.addActionListener(new SkipVersionListener(version, dialog));
			buttons = new Component[]{ButtonBarFactory.createCloseButton(dialog, null, false), skipButton};
		} else
		{
			buttons = new Component[]{ButtonBarFactory.createCloseButton(dialog, null, false)};
		}
		panel.add(ButtonBarFactory.createButtonBar(new Component[]{updateButton}, buttons), BorderLayout.SOUTH);
		JEditorPane pane = new JEditorPane();
		pane.setEditorKit(new HTMLEditorKit());
		pane.addHyperlinkListener(new HyperlinkDispatcher());
		pane.setEditable(false);
		pane.setBackground(Color.WHITE);
		try
		{
			// setPage loads the page before the dialog is shown. If it throws, the error is
			// printed and the dialog is returned without ever being made visible.
			pane.setPage(WebUrls.getUpdatesUrl(version));
			SmoothScrollPane scroll = new SmoothScrollPane(pane, true);
			scroll.setBorder(new CompoundBorder(new EmptyBorder(0, 6, 0, 6), scroll.getBorder()));
			scroll.setPreferredSize(new Dimension(350, 300));
			panel.add(scroll, BorderLayout.CENTER);
			// pack runs after the scroll pane is added, so the size follows its 350 by 300
			// preferred size plus the button bar.
			dialog.setResizable(false);
			dialog.pack();
			dialog.setVisible(true);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return dialog;
	}
}
