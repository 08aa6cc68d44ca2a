/*
 * Builds the bond-order attribute of the query editor: a one-row tool bar of ten toggle buttons,
 * one per BondOrder with ANY last, whose states are loaded from and saved to a BondOrderQuery.
 * createPanel builds the bar on its first call only. On every call it resets the buttons from the
 * first BondOrderQuery in QueryOption.queries, or from a new query when none is there. createQuery
 * reads the buttons back into a fresh query, so it relies on createPanel having filled buttons
 * first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JToolBar;

public final class BondOrderOption extends QueryOption
{
    /**
     * Pairs of (toggle button, BondOrder) in the order the buttons were added; the last pair is
     * the ANY button, which createPanel and createQuery reach by index rather than by search.
     */
    private final ArrayList buttons;
    private JPanel panel;

    public BondOrderOption(Workspace workspace)
    {
        super(workspace, "ID",
                "This attribute specifies the bond order types. Select all that apply. The default is <em>ANY</em> when no bond types are specified.");
        this.buttons = new ArrayList<>();
        this.setup();
    }


    @Override
    public final String getIconName() { return null; }
    @Override
    public final void paintIcon(Graphics2D graphics)
    {
        this.paintLabel(graphics);
        // Draws a question mark between two short horizontal strokes, in a 10-point font, after
        // the shared label.
        graphics.setFont(Preferences.createFont(10.0F));
        graphics.drawLine(3, 15, 7, 15);
        graphics.drawString("?", 8, 19);
        graphics.drawLine(13, 15, 17, 15);
    }
    @Override
    public final String getTooltip() { return "Bond Order Types"; }
    @Override
    public final Class getQueryClass() { return BondOrderQuery.class; }

    @Override
    public final JPanel createPanel()
    {
        if (this.panel == null)
        {
            this.panel = new JPanel(new BorderLayout());
            JToolBar bar;
            (bar = new JToolBar()).setFloatable(false);
            // One row of ten cells, matching the ten buttons added below.
            bar.setLayout(new GridLayout(1, 10));
            bar.add(this.createBondButton(this.workspace, BondOrder.ZERO));
            bar.add(this.createBondButton(this.workspace, BondOrder.SINGLE));
            bar.add(this.createBondButton(this.workspace, BondOrder.DOUBLE));
            bar.add(this.createBondButton(this.workspace, BondOrder.TRIPLE));
            bar.add(this.createBondButton(this.workspace, BondOrder.QUADRUPLE));
            bar.add(this.createBondButton(this.workspace, BondOrder.QUINTUPLE));
            bar.add(this.createBondButton(this.workspace, BondOrder.SEXTUPLE));
            bar.add(this.createBondButton(this.workspace, BondOrder.HALF_SINGLE));
            bar.add(this.createBondButton(this.workspace, BondOrder.RESONANCE));
            // ANY must stay the last button added, since both createPanel and createQuery find it
            // at buttons.size() - 1.
            bar.add(this.createBondButton(this.workspace, BondOrder.ANY));

            this.panel.add(bar, "Center");
        }

        // Runs on every call, not only the first, so reopening the panel shows the current query's
        // settings; the first BondOrderQuery found wins.
        BondOrderQuery query = null;
        Iterator iterator = QueryOption.queries.iterator();
        while (iterator.hasNext())
        {
            Object candidate;
            if ((candidate = iterator.next()) instanceof BondOrderQuery)
            {
                query = (BondOrderQuery)candidate;
                break;
            }
        }
        if (query == null)
        {
            query = new BondOrderQuery();
        }

        // Clear every button first so that orders missing from the query end up deselected rather
        // than keeping an earlier state.
        for (Iterator iterator1 = this.buttons.iterator(); iterator1.hasNext();)
        {
            Pair entry;
            ((SimpleToggleButton)(entry = (Pair)iterator1.next()).getFirst()).setSelected(false);
        }
        // Orders are matched by identity against each button's BondOrder.
        for (iterator = query.getOrders().iterator(); iterator.hasNext();)
        {
            BondOrder order = (BondOrder)iterator.next();
            Iterator iterator2 = this.buttons.iterator();
            while (iterator2.hasNext())
            {
                Pair entry;
                if ((entry = (Pair)iterator2.next()).getSecond() == order)
                {
                    ((SimpleToggleButton)entry.getFirst()).setSelected(true);
                    break;
                }
            }
        }
        // the last button stands for ANY
        if (query.isAny())
        {
            ((SimpleToggleButton)((Pair)this.buttons.get(this.buttons.size() - 1))
                    .getFirst()).setSelected(true);
        }

        return this.panel;
    }

    private BondSymbolIcon createBondButton(Workspace workspace, BondOrder order)
    {
        BondSymbolIcon button;
        (button = new BondSymbolIcon(this, workspace, null, order))
                .setToolTipText(order.getLabel());
        // Registering the pair here is what lets createPanel and createQuery map a button back to
        // its order.
        this.buttons.add(new Pair(button, order));
        return button;
    }

    @Override
    protected final Query createQuery()
    {
        BondOrderQuery query = new BondOrderQuery();
        for (Iterator iterator = this.buttons.iterator(); iterator.hasNext();)
        {
            Pair entry;
            // ANY is kept out of the order list and expressed only through setAny, so selecting
            // SINGLE and ANY gives orders [SINGLE] with any = true.
            if ((entry = (Pair)iterator.next()).getSecond() != BondOrder.ANY
                    && ((SimpleToggleButton)entry.getFirst()).isSelected())
            {
                query.getOrders().add((BondOrder)entry.getSecond());
            }
        }
        if (((SimpleToggleButton)((Pair)this.buttons.get(this.buttons.size() - 1))
                .getFirst()).isSelected())
        {
            query.setAny(true);
        }

        return query;
    }
}
