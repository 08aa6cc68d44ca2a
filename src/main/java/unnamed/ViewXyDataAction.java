/*
 * Shows the X and Y values of spectra in tables. A spectrum held as the tool's secondary object is
 * used alone. Only when there is none are the selected shapes searched for spectra that are not
 * marked modified. Each spectrum gets its own resizable, non-modal dialog with a scrolling
 * two-column table and a Close button. When no spectrum is found, no dialog opens.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class ViewXyDataAction extends MenuAction
{
    public ViewXyDataAction(final Workspace workspace)
    {
        super(workspace, "View XY Data");
    }

    @Override
    public final String getIconName()
    {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }

    @Override
    public final void execute()
    {
        final ArrayList<Spectrum> specs = new ArrayList<>();

        // first check whether the secondary tool object is a spectrum
        if (workspace.getDocument().getToolState().secondary instanceof Spectrum)
            specs.add((Spectrum) workspace.getDocument().getToolState().secondary);

        // next try and consider the selected items
        if (specs.isEmpty())
            for (final Item item : workspace.getRenderer().getSelectedShapes())
                if (item.getKind() == GraphicType.SPECTRUM && !item.isModified())
                    specs.add((Spectrum) item);

        // One dialog is built and shown per spectrum, in the order the spectra were collected.
        for (final Spectrum spec : specs)
        {
            final ModalDialog dialog = new ModalDialog(workspace.getViewerContext().getParentComponent(), "Spectrum Data");
            dialog.setResizable(true);
            dialog.setModal(false);

            // The table has one row per point, with x in column 0 and y in column 1; a spectrum
            // without points gives an empty table.
            final Object[][] data = new Object[spec.getPoints().size()][2];
            for (int i = 0; i < spec.getPoints().size(); i++)
            {
                // Each point is cast to Point2f, so every entry in the points list must be one.
                data[i][0] = ((Point2f) spec.getPoints().get(i)).x;
                data[i][1] = ((Point2f) spec.getPoints().get(i)).y;
            }

            final JTable table = new JTable(data, new String[] {"X", "Y"});

            table.setShowHorizontalLines(true);
            final SmoothScrollPane pane = new SmoothScrollPane(table);
            // The scroll pane asks for 300 by 300 pixels, and the resizable dialog lets the user
            // enlarge it.
            pane.setPreferredSize(new Dimension(300, 300));

            final JComponent mainPanel = dialog.getContentPanel();
            mainPanel.add(pane, BorderLayout.CENTER);

            // The button bar holds a single Close button bound to this dialog.
            final Component buttons = ButtonBarFactory.buildBar(
                    new Component[] {ButtonBarFactory.createCloseButton(dialog, "Close", true)}, null
            );
            mainPanel.add(buttons, BorderLayout.SOUTH);

            dialog.setVisible(true);
        }
    }

    @Override
    public final void configure(final JMenuItem item)
    {
    }

    @Override
    public final void configure(final JMenuItem item, final int amount)
    {
    }
}
