/*
 * Lets the user edit the eight drawing colors of DefaultRenderOptions in one panel next to a color
 * chooser. Each ColorRowPanel holds a pending color; chooser changes reach this panel through
 * ColorStylesChangeListener, which stores them in color and calls applyToSelected to update the
 * row whose radio button is on. The "Empty Color" button clears the selected row. Nothing is
 * written to the properties until applyColors runs, and restoreDefaults resets every row from its
 * defaults.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.colorchooser.ColorSelectionModel;

public final class ColorStylesPanel extends JPanel {
    private final ColorSelectionModel selectionModel;
    /**
     * List order sets the layout and makes the first entry, Bonds, the row selected at start and
     * after restoreDefaults.
     */
    final ArrayList rows = new ArrayList();
    /**
     * Latest chooser color with alpha applied; RowSelectListener copies it into a row when that
     * row is clicked.
     */
    Color color;

    public ColorStylesPanel(JColorChooser chooser, RgbColorPanel alphaPanel) {
        this.color = chooser.getColor();
        this.selectionModel = chooser.getSelectionModel();
        // The listener reads alpha from alphaPanel on every change, so that panel must stay alive
        // as long as the chooser.
        this.selectionModel.addChangeListener(new ColorStylesChangeListener(this, alphaPanel));
        this.rows.add(new ColorRowPanel(this, DefaultRenderOptions.instance.colorBond, "Bonds"));
        this.rows.add(new ColorRowPanel(this, DefaultRenderOptions.instance.colorOther, "Lines/Borders"));
        this.rows.add(new ColorRowPanel(this, DefaultRenderOptions.instance.colorAtomText, "Atom Labels"));
        this.rows.add(new ColorRowPanel(this, DefaultRenderOptions.instance.colorText, "Other Text"));
        this.rows.add(new ColorRowPanel(this, DefaultRenderOptions.instance.colorAttributeText, "Attributes"));
        this.rows.add(new ColorRowPanel(this, DefaultRenderOptions.instance.colorFill, "Fill"));
        this.rows.add(new ColorRowPanel(this, DefaultRenderOptions.instance.colorPlots, "Plots"));
        this.rows.add(new ColorRowPanel(this, DefaultRenderOptions.instance.colorBackground, "Background"));
        this.setLayout(new BorderLayout());
        JPanel grid = new JPanel(new GridBagLayout());
        grid.setBorder(ButtonBarFactory.BORDER);
        GridConstraints constraints = new GridConstraints();
        // Putting every radio button in one group keeps at most one row selected, so
        // applyToSelected changes at most one row.
        ButtonGroup group = new ButtonGroup();

        // two rows per line: swatch followed by its radio button
        for (int i = 0; i < this.rows.size(); ++i) {
            ColorRowPanel row = (ColorRowPanel) this.rows.get(i);
            group.add(row.getRadioButton());
            if (i % 2 == 1) {
                constraints.nextColumn();
            } else if (i != 0) {
                constraints.nextRow();
            }

            // Right-aligned FlowLayout holder keeps the swatch at its fixed size and places it
            // against its label.
            JPanel swatchHolder = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            swatchHolder.add(row);
            // Each swatch sits against its own label.
            constraints.anchor = GridBagConstraints.LINE_END;
            grid.add(swatchHolder, constraints);
            JRadioButton radio = row.getRadioButton();
            GridConstraints radioConstraints = constraints.nextColumn();
            radioConstraints.anchor = GridBagConstraints.LINE_START;
            grid.add(radio, radioConstraints);
        }

        ((ColorRowPanel) this.rows.get(0)).getRadioButton().setSelected(true);
        JButton emptyButton = new JButton("Empty Color");
        emptyButton.addActionListener(new EmptyColorListener(this));
        // These three names all refer to the same object as constraints, so the settings below
        // accumulate on the loop's constraints: column 4, row 1, height 2 rows and weights of 0
        // before the button is added.
        GridConstraints buttonConstraints = constraints;
        buttonConstraints.gridx = 4;
        buttonConstraints.gridy = 1;
        buttonConstraints.gridheight = 2;
        GridConstraints weightConstraints = constraints;
        float weight = 0.0F;
        weightConstraints.weightx = weight;
        GridConstraints addConstraints;
        weight = 0.0F;
        addConstraints = weightConstraints;
        weightConstraints.weighty = weight;

        grid.add(emptyButton, addConstraints);
        this.add(grid, "Center");
    }

    /**
     * Writes the current color into the selected row, then repaints the whole panel.
     */
    final void applyToSelected() {
        Iterator iterator = this.rows.iterator();

        while(iterator.hasNext()) {
            ColorRowPanel row;
            if ((row = (ColorRowPanel)iterator.next()).getRadioButton().isSelected()) {
                row.setColor(this.color);
            }
        }

        this.repaint();
    }

    /**
     * Commits every row's pending color, null included, into its ColorProperty.
     */
    protected final void applyColors() {
        Iterator iterator = this.rows.iterator();

        while(iterator.hasNext()) {
            ((ColorRowPanel)iterator.next()).applyColor();
        }

    }

    /**
     * Each row resets its property and reloads it; selection then returns to the first row and the
     * panel is repainted, since the rows do not repaint themselves here.
     */
    protected final void restoreDefaults() {
        Iterator iterator = this.rows.iterator();

        while(iterator.hasNext()) {
            ((ColorRowPanel)iterator.next()).restoreDefault();
        }

        ((ColorRowPanel)this.rows.get(0)).getRadioButton().setSelected(true);
        this.repaint();
    }

    public final Color getColor() {
        return this.color;
    }
}
