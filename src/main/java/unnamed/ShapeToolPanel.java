/*
 * Horizontal toolbar of atom query controls: a manual-input toggle, an element type option, eight
 * attribute and count options (aromaticity, charge, hydrogen count, ring count, saturation, two
 * connectivity controls, chirality), then undo and remove actions. Each QueryOption child is
 * highlighted when the static QueryOption.queries collection holds an object of exactly its query
 * class. clearSelection, refresh and setEnabledState(true) recompute that state for every option;
 * setEnabledState(false) disables and clears all of them; each then repaints.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * A panel with the atom query controls.
 */
public final class ShapeToolPanel extends FixedToolBar
{
    /**
     * The only child held in a field: clearSelection deselects it and getSelectToggle hands it
     * out.
     */
    private final ManualInputQueryAction selectToggle;

    /**
     * Creates the atom query panel.
     */
    public ShapeToolPanel(Workspace workspace)
    {
        super(FixedToolBar.HORIZONTAL);

        add(selectToggle = new ManualInputQueryAction(workspace));

        addSeparator();

        add(new ElementTypeOption(workspace));

        addSeparator();

        add(new AromaticAtomAttribute(workspace));
        add(new ChargeAttribute(workspace));
        add(new HydrogenCountOption(workspace));
        add(new RingCountAtomQueryOption(workspace));
        add(new SaturationQueryOption(workspace));
        add(new TotalConnectivityAttribute(workspace));
        add(new TotalConnectivityOption(workspace));
        add(new ChiralityAttribute(workspace));

        addSeparator();

        add(new UndoQueryAction(workspace));
        add(new RemoveQueryAction(workspace));
    }

    /**
     * Turns off manual input first, so the options are then refreshed against the current shared
     * queries.
     */
    public final void clearSelection()
    {
        selectToggle.setSelected(false);
        refreshEnabledState();
        repaint();
    }

    /**
     * Enables all query options and highlights those whose query is present.
     */
    private void refreshEnabledState()
    {
        Component comp;
        for (Component c: getComponents())
        {
            if ((comp = c) instanceof QueryOption)
            {
                QueryOption option = (QueryOption)comp;
                option.setEnabled(true);

                boolean contained = false;
                // Linear scan per option, so the cost grows with options times stored queries; the
                // break stops at the first match.
                for (Object q: QueryOption.queries)
                {
                    Object next;
                    // Uses == on classes, so a subclass instance does not highlight its parent's
                    // option.
                    if ((next = q) instanceof Query &&
                        option.getQueryClass() == next.getClass())
                    {
                        contained = true;
                        break;
                    }
                }

                option.setHighlighted(contained);
            }
        }
    }

    /**
     * Disabling also clears highlights, so a later true call must recompute them from the queries.
     */
    public final void setEnabledState(boolean enabled)
    {
        if (enabled)
            refreshEnabledState();
        else
        {
            Component comp;
            for (Component c: getComponents())
            {
                if ((comp = c) instanceof QueryOption)
                {
                    QueryOption option = (QueryOption)comp;
                    option.setEnabled(false);
                    option.setHighlighted(false);
                }
            }
        }
        repaint();
    }

    @Override
    public final void paint(Graphics g)
    {
        // Outline only off Mac, drawn over the children after super.paint.
        super.paint(g);
        if (!PlatformFlags.isMac)
        {
            g.setColor(Color.GRAY);
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }

    public final AbstractToggleIconButton getSelectToggle()
    {
        return selectToggle;
    }

    /**
     * Brings the options in line with the shared queries after an editor changed them: each is
     * enabled and highlighted when its query is present.
     */
    public final void refresh()
    {
        refreshEnabledState();
        repaint();
    }
}
