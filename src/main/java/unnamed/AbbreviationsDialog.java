/*
 * Shows a modal dialog listing saved abbreviations from a FigureList model inside a fixed-size
 * scroll pane, with a row of three action buttons above a column heading. Each action button gets
 * a listener built from this dialog and the workspace. Accept is the root pane's default button
 * and is wired to a close listener. When the window closes, the superclass handling runs first and
 * SuperatomExporter.export() follows.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * Manages saved abbreviations.
 * 
 */
public final class AbbreviationsDialog extends ModalDialog
{
	/**
	 * Package-visible, unlike the table. The scroll pane is built from this model during field
	 * initialisation, so the model is already attached when AbbreviationRefresher.refresh fills it
	 * in the constructor.
	 */
	final FigureList model = new FigureList();
	private final SmoothScrollPane table = new SmoothScrollPane(model);
	
	public AbbreviationsDialog(final Workspace editor)
	{
		super(editor.getViewerContext().getFrame(), "Manage Abbreviations");
		AbbreviationRefresher.refresh(model);
		
		table.setPreferredSize(new Dimension(300, 250));
		
		final JPanel main = new JPanel(new GridBagLayout());
		main.setBorder(ButtonBarFactory.border);
		GridConstraints c = new GridConstraints();
		
		final JButton remove = new JButton("Remove");
		remove.addActionListener(new RemoveAbbreviationListener(this, editor));
		
		final JButton alter = new JButton("Alter");
		alter.addActionListener(new ApplyAbbreviationListener(this, editor));
		
		final JButton add = new JButton("Add");
		add.addActionListener(new ClearAbbreviationListener(this, editor));
		
		JPanel buttonBar = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonBar.add(remove);
		buttonBar.add(alter);
		buttonBar.add(add);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weighty = 0;
		main.add(buttonBar, c);
		
		final JLabel heading = new JLabel("<html><table width=\"220px\"><tr><td width=\"20%\"><b>Abbreviation</b></td><td width=\"70%\"><b><center>Description</b></td>" + 
											 "<td width=\"10%\" ALIGN=RIGHT><b>Bonds</b></td></tr></table></html>");
		// The heading and the table each get a copy of c, so giving the table BOTH fill leaves the
		// shared constraints unchanged. With BOTH fill, the table can stretch in both directions
		// while the heading only stretches horizontally.
		final GridConstraints headingConstraints = c.copy();
		headingConstraints.fill = GridBagConstraints.HORIZONTAL;
		main.add(heading, headingConstraints);
		final GridConstraints tableConstraints = c.copy();
		tableConstraints.fill = GridBagConstraints.BOTH;
		main.add(table, tableConstraints);
		
		add(main, BorderLayout.CENTER);
		
		final JButton accept = new JButton("Accept");
		// As the root pane's default button, Accept is triggered by Enter anywhere in the dialog
		// unless the focused component consumes the key.
		getRootPane().setDefaultButton(accept);
		accept.addActionListener(new AbbreviationsDialogCloseListener(this));
		add(ButtonBarFactory.createBar(new Component[]{accept}, null), BorderLayout.SOUTH);
	}
	
	@Override
	public final void windowClosing(final WindowEvent e)
	{
		// The superclass closing logic runs before the export, so the export happens after the
		// dialog's own close handling.
		super.windowClosing(e);
		SuperatomExporter.export();
	}
}
