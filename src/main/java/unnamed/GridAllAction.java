/*
 * Menu entry that opens a modal Grid dialog asking how many columns or rows to partition the whole
 * page's content into. execute lays out a label, a count field and a Columns/Rows box. It then
 * wires the Grid button to a GridActionListener that receives this action (to reach its
 * workspace), the two controls and the dialog it must close.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class GridAllAction extends MenuAction {

    public GridAllAction(Workspace workspace) {
        super(workspace, "Grid All on Page...");
    }

    @Override
    public final void execute() {
        ModalDialog dialog = new ModalDialog(workspace.getViewerContext().getWindow(), "Grid");
        JComponent contents = dialog.getContentPanel();

        // main option controls
        JPanel optionPanel = new JPanel(new GridBagLayout());
        optionPanel.setBorder(ButtonBarFactory.PANEL_BORDER);
        GridConstraints c = new GridConstraints();

        JLabel label = new JLabel("Partition content into");
        c.anchor = GridBagConstraints.LINE_END;
        optionPanel.add(label, c);

        IntegerTextField numberColumns = new IntegerTextField(5);
        // Signs are rejected and the field starts at 5. Zero can still be entered and is caught by
        // the listener.
        numberColumns.setRejectSign(true);
        numberColumns.setText("5");
        GridConstraints fieldConstraints = c.next();
        fieldConstraints.anchor = GridBagConstraints.LINE_END;
        optionPanel.add(numberColumns, fieldConstraints);

        JComboBox direction = new JComboBox(new String[]{"Columns", "Rows"});
        GridConstraints directionConstraints = c.next();
        directionConstraints.anchor = GridBagConstraints.LINE_START;
        optionPanel.add(direction, directionConstraints);

        JButton grid = new JButton("Grid");
        // Making Grid the default button lets Enter trigger it from the field.
        dialog.getRootPane().setDefaultButton(grid);
        grid.addActionListener(new GridActionListener(this, numberColumns, direction, dialog));
        
        c.nextRow();

        // build dialog
        contents.add(optionPanel, BorderLayout.CENTER);
        // The button bar puts the close button before Grid.
        contents.add(ButtonBarFactory.createButtonBar(new Component[]{ButtonBarFactory.createCloseButton(dialog, null, false), grid}, null), BorderLayout.SOUTH);

        // Shown only after all controls and listeners are attached.
        dialog.setVisible(true);
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int scale) {

    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
