/*
 * Builds the element attribute of the query editor: a periodic-table grid of element toggle
 * buttons plus a column of generic-atom check boxes, mapped to and from an ElementListQuery.
 * createPanel lays out the grid and check boxes on its first call only. On every call it loads
 * their states from the first ElementListQuery in QueryOption.queries, or from a new one when none
 * is found. createQuery rebuilds a fresh query from the selected buttons and the five check boxes,
 * so it relies on createPanel having created them first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public final class ElementTypeOption extends QueryOption
{
    /**
     * Pairs of (element button, Element2), filled only by createElementButton while the grid is
     * first built; createPanel and createQuery use it to map buttons to elements.
     */
    private final ArrayList buttons;
    private JPanel panel;
    private JCheckBox anyCheck;
    private JCheckBox hydrogenCheck;
    private JCheckBox heteroatomCheck;
    private JCheckBox halideCheck;
    private JCheckBox metalCheck;

    public ElementTypeOption(Workspace workspace)
    {
        super(workspace, "ID",
                "This attribute specifies the atom element types. Select all that apply. Elements can be mixed with generics. The default is <em>ANY</em> when no atom types are specified.");
        this.buttons = new ArrayList<>();
        this.setup();
    }


    @Override
    public final String getIconName() { return null; }
    @Override
    public final void paintIcon(Graphics2D graphics)
    {
        this.paintLabel(graphics);
        graphics.drawLine(1, 9, 1, 16);
        graphics.drawLine(2, 9, 2, 16);
        graphics.drawLine(3, 9, 3, 16);
        graphics.drawLine(4, 12, 4, 16);
        graphics.drawLine(5, 12, 5, 16);
        graphics.drawLine(6, 12, 6, 16);
        graphics.drawLine(7, 12, 7, 16);
        graphics.drawLine(8, 12, 8, 16);
        graphics.drawLine(9, 12, 9, 16);
        graphics.drawLine(10, 12, 10, 16);
        graphics.drawLine(11, 12, 11, 16);
        graphics.drawLine(12, 12, 12, 16);
        graphics.drawLine(13, 10, 13, 16);
        graphics.drawLine(14, 10, 14, 16);
        graphics.drawLine(15, 10, 15, 16);
        graphics.drawLine(16, 10, 16, 16);
        graphics.drawLine(17, 10, 17, 16);
        graphics.drawLine(18, 10, 18, 16);
        graphics.drawLine(3, 18, 17, 18);
        graphics.drawLine(3, 19, 17, 19);
        graphics.drawLine(3, 20, 17, 20);
    }
    @Override
    public final String getTooltip() { return "Element Types"; }
    @Override
    public final Class getQueryClass() { return ElementListQuery.class; }

    @Override
    public final JPanel createPanel()
    {
        if (this.panel == null)
        {
            this.panel = new JPanel(new BorderLayout());
            JPanel content = this.panel;
            JToolBar bar;
            (bar = new JToolBar()).setFloatable(false);
            // Ten rows of eighteen columns; blank JLabels fill the empty cells because GridLayout
            // places components strictly in the order they are added.
            bar.setLayout(new GridLayout(10, 18));

            // main table; lanthanides and actinides are added in their own rows below
            Element2[] elements;
            int length = (elements = Element2.getAll()).length;
            for (int i = 0; i < length; i++)
            {
                Element2 element = elements[i];

                // Blank cells before an element push it to its column. Assuming getAll lists one
                // element per atomic number from 1 upward, 16 blanks put element 2 in column 18
                // after element 1, and 10 blanks put 5 and 13 in column 13 after the two elements
                // before each.
                int spacer = 0;
                if (element.getAtomicNumber() == 2)
                {
                    spacer = 16;
                }
                else if (element.getAtomicNumber() == 5 || element.getAtomicNumber() == 13)
                {
                    spacer = 10;
                }
                for (int k = 0; k < spacer; k++)
                {
                    bar.add(new JLabel());
                }
                // The main table takes every element below 113 except 58–71 and 90–103; with the
                // ordering above, row seven ends after 12 buttons (87–89 and 104–112).
                if ((element.getAtomicNumber() < 58 || element.getAtomicNumber() > 71 && element.getAtomicNumber() < 90
                        || element.getAtomicNumber() > 103) && element.getAtomicNumber() < 113)
                {
                    bar.add(this.createElementButton(this.workspace, element, element.getSymbol(), element.getName()));
                }
            }
            // The 27 blanks finish row seven (6), leave row eight empty (18) and indent row nine
            // by 3, so element 58 lands in column 4.
            for (int i = 0; i < 27; i++)
            {
                bar.add(new JLabel());
            }
            Element2[] elements1;
            int length1 = (elements1 = Element2.getAll()).length;
            for (int i = 0; i < length1; i++)
            {
                Element2 element = elements1[i];

                int spacer = 0;
                // With 3 blanks and 14 buttons already in row nine, one of these 4 blanks
                // completes it and the other 3 indent row ten, so 90 also starts at column 4; the
                // single blank after the loop brings row ten to 18 cells.
                if (element.getAtomicNumber() == 90)
                {
                    spacer = 4;
                }
                for (int k = 0; k < spacer; k++)
                {
                    bar.add(new JLabel());
                }
                if (element.getAtomicNumber() >= 58 && element.getAtomicNumber() <= 71
                        || element.getAtomicNumber() >= 90 && element.getAtomicNumber() <= 103)
                {
                    bar.add(this.createElementButton(this.workspace, element, element.getSymbol(), element.getName()));
                }
            }
            bar.add(new JLabel());
            content.add(bar, "Center");

            JPanel side;
            (side = new JPanel(new GridLayout(6, 1))).add(new JLabel("Generics"));
            side.add(this.anyCheck = new JCheckBox("(a) Any"));
            side.add(this.hydrogenCheck = new JCheckBox("(r) !Hydrogen"));
            side.add(this.heteroatomCheck = new JCheckBox("(q) Heteroatom"));
            side.add(this.halideCheck = new JCheckBox("(x) Halide"));
            side.add(this.metalCheck = new JCheckBox("(m) Metal"));
            this.panel.add(side, "East");
        }

        ElementListQuery query = null;
        Iterator iterator = QueryOption.queries.iterator();
        while (iterator.hasNext())
        {
            Object candidate;
            if ((candidate = iterator.next()) instanceof ElementListQuery)
            {
                query = (ElementListQuery)candidate;
                break;
            }
        }
        if (query == null)
        {
            query = new ElementListQuery();
        }

        Iterator iterator1;
        for (iterator1 = this.buttons.iterator(); iterator1.hasNext();)
        {
            Pair entry;
            ((SimpleToggleButton)(entry = (Pair)iterator1.next()).getFirst()).setSelected(false);
        }
        // Buttons are matched to the query's elements by identity (==), so an element lights a
        // button only if it is the same Element2 instance the button was built with.
        for (iterator1 = query.getElements().iterator(); iterator1.hasNext();)
        {
            Element2 element = (Element2)iterator1.next();
            iterator = this.buttons.iterator();
            while (iterator.hasNext())
            {
                Pair entry;
                if ((entry = (Pair)iterator.next()).getSecond() == element)
                {
                    ((SimpleToggleButton)entry.getFirst()).setSelected(true);
                    break;
                }
            }
        }
        this.anyCheck.setSelected(query.isAny());
        this.hydrogenCheck.setSelected(query.isNonHydrogen());
        this.heteroatomCheck.setSelected(query.isHetero());
        this.halideCheck.setSelected(query.isHalogen());
        this.metalCheck.setSelected(query.isMetal());

        return this.panel;
    }

    private LabelToggleButton createElementButton(Workspace workspace, Element2 element, String symbol, String tooltip)
    {
        LabelToggleButton button;
        (button = new LabelToggleButton(this, workspace, 14, null, symbol)).setActionEnabled(false);
        button.setPreferredSize(new Dimension(14, 14));
        button.setToolTipText(tooltip);
        this.buttons.add(new Pair(button, element));

        return button;
    }

    @Override
    protected final Query createQuery()
    {
        ElementListQuery query = new ElementListQuery();
        for (Iterator iterator = this.buttons.iterator(); iterator.hasNext();)
        {
            Pair entry;
            // Elements are added in button order, that is the grid order, not the order in which
            // they were selected.
            if (((SimpleToggleButton)(entry = (Pair)iterator.next()).getFirst())
                    .isSelected())
            {
                query.getElements().add((Element2)entry.getSecond());
            }
        }
        // The generic flags are set independently of the element list, so one query can hold both,
        // e.g. elements [C, N] with metal = true.
        query.setAny(this.anyCheck.isSelected());
        query.setNonHydrogen(this.hydrogenCheck.isSelected());
        query.setHetero(this.heteroatomCheck.isSelected());
        query.setHalogen(this.halideCheck.isSelected());
        query.setMetal(this.metalCheck.isSelected());

        return query;
    }
}
