/*
 * Shows a periodic-table grid of per-element color swatches, with buttons that copy colors from a
 * stored scheme or from one uniform color. The colors live in ElementColors.elementColors, and the
 * preset and uniform listeners write to that array. Those listeners repaint the static colorGrid
 * and reset the AppFrame. Edits are saved both on Accept and when the window is closed. The
 * constructor builds everything and calls setVisible last.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog for selecting colors for elements based on their atomic number. This can also absorb schemes from existing
 * color schemes or set a uniform color.
 */
public final class CustomColorSetDialog extends ModalDialog {

    static final Element2[] spectrumElements = { Element2.HYDROGEN, Element2.BERYLLIUM, Element2.SCANDIUM, Element2.TITANIUM, Element2.VANADIUM,
            Element2.CHROMIUM, Element2.MANGANESE, Element2.IRON, Element2.COBALT, Element2.NICKEL, Element2.COPPER, Element2.ZINC, Element2.BORON,
            Element2.CARBON, Element2.NITROGEN, Element2.OXYGEN, Element2.FLUORINE, Element2.HELIUM, Element2.LANTHANUM };

    static final Element2[] alkaliSetElements = { Element2.HYDROGEN, Element2.LITHIUM, Element2.SODIUM, Element2.POTASSIUM, Element2.RUBIDIUM,
            Element2.CESIUM, Element2.FRANCIUM, Element2.LANTHANUM, Element2.ACTINIUM, Element2.BORON, Element2.ALUMINUM, Element2.HELIUM, Element2.HAFNIUM,
            Element2.RUTHERFORDIUM };

    /**
     * Static so the preset and uniform listeners can repaint it; each new dialog replaces it.
     */
    static HoverRepaintPanel colorGrid;

    /**
     * While the grid is built it also holds null placeholders for blank cells. After the
     * constructor it holds only ColorSwatch objects, which resetHovers depends on.
     */
    private final ArrayList swatches;

    /**
     * The frame whose reset() the preset and uniform listeners call after the colors change.
     */
    final AppFrame listener;

    public CustomColorSetDialog(StylesDialog owner, AppFrame listener) {
        super(owner, "Custom Color Set");

        this.listener = listener;

        setResizable(false);

        setLayout(new BorderLayout());

        colorGrid = new HoverRepaintPanel(this, new GridBagLayout());

        final GridConstraints gc = new GridConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.setPosition(0, 0);

        colorGrid.setBorder(ButtonBarFactory.PADDING);
        colorGrid.setBackground(Color.WHITE);

        // The fancy, snake logic behind the layout of this grid. Builds the white
        // spaces and lays out the individual squares.
        swatches = new ArrayList(200);
        // The first pass lays out the main table in rows of 18, assuming ascending atomic numbers.
        // For example, H sits at index 0 and helium gets 16 blanks, so it lands at index 17, the
        // last column. Li and Be take 18 and 19, then boron gets 10 blanks and lands at 30.
        for (Element2 el : Element2.all()) {
            int dx = 0;
            if (el.getAtomicNumber() == 2)
                dx = 16;
            else if (el.getAtomicNumber() == 5 || el.getAtomicNumber() == 13)
                dx = 10;
            for (int c = 0; c < dx; c++) {
                swatches.add(null);
            }
            //Special element spaces.
            if ((el.getAtomicNumber() < 57 || (el.getAtomicNumber() > 71 && el.getAtomicNumber() < 89) || (el.getAtomicNumber() > 103))
                    && el.getAtomicNumber() <= 118) {
                swatches.add(new ColorSwatch(this, el));
            } else if (el.getAtomicNumber() == 57) {
                swatches.add(null);
            } else if (el.getAtomicNumber() == 89) {
                swatches.add(null);
            }
        }
        // The main table fills 126 cells, which is 7 rows. These two blanks shift the lanthanides
        // so that La starts in column 2 of row 8.
        swatches.add(null);
        swatches.add(null);
        for (Element2 el : Element2.all()) {
            int dx = 0;
            if (el.getAtomicNumber() == 89) {
                // Three blanks before Ac: one ends row 8 after Lu, and two push Ac to column 2 of
                // row 9, under La.
                dx = 3;
            }
            for (int c = 0; c < dx; c++) {
                swatches.add(null);
            }
            //Special element spaces.
            if ((el.getAtomicNumber() >= 57 && el.getAtomicNumber() <= 71) || (el.getAtomicNumber() >= 89 && el.getAtomicNumber() <= 103)) {
                swatches.add(new ColorSwatch(this, el));
            }
        }
        for (int i = 0; i < swatches.size(); i++) {
            final ColorSwatch cs = (ColorSwatch) swatches.get(i);
            // Nulls still advance the grid position, so blank cells stay empty and the columns
            // stay aligned.
            if (i % 18 == 0) {
                gc.nextRow();
            } else {
                gc.nextColumn();
            }
            if (cs == null)
                continue;
            colorGrid.add(cs, gc);
        }
        // Get rid of the remaining nulls.
        for (int i = swatches.size() - 1; i >= 0; --i) {
            if (swatches.get(i) == null)
                swatches.remove(i);
        }
        final JPanel colorButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 10));
        colorButtonPanel.add(new JLabel("Absorb colors from:"));
        final JButton unifButton = new JButton("Uniform");
        unifButton.addActionListener(new UniformButtonListener(this, listener));
        // The preset numbers match the scheme accessors in PresetButtonListener: 4 is the first
        // scheme, 2 the second, 1 the third and 3 the fourth.
        final JButton cpkButton = createPresetButton(4);
        final JButton rasmolButton = createPresetButton(2);
        final JButton jmolButton = createPresetButton(1);
        final JButton pymolButton = createPresetButton(3);
        colorButtonPanel.add(unifButton);
        colorButtonPanel.add(cpkButton);
        colorButtonPanel.add(rasmolButton);
        colorButtonPanel.add(jmolButton);
        colorButtonPanel.add(pymolButton);

        getContentPane().add(colorButtonPanel, BorderLayout.NORTH);
        getContentPane().add(colorGrid, BorderLayout.CENTER);

        final JButton accept = new JButton("Accept");
        getRootPane().setDefaultButton(accept);
        accept.addActionListener(new CustomColorSetAcceptListener(this));

        getContentPane().add(ButtonBarFactory.createButtonBar(new Component[] { accept }, null), BorderLayout.SOUTH);

        this.setVisible(true);

    }

    /**
     * A preset outside 1–4 gives a button with an empty label.
     */
    private JButton createPresetButton(int preset) {
        String text = "";
        switch (preset) {
        case 1:
            text = "Jmol";
            break;
        case 2:
            text = "Rasmol";
            break;
        case 3:
            text = "PyMOL";
            break;
        case 4:
            text = "CPK";
            break;
        }
        final JButton result = new JButton(text);
        result.addActionListener(new PresetButtonListener(this, preset));
        return result;
    }

    final void resetHovers() {
        for (final Object element : swatches) {
            final ColorSwatch cs = (ColorSwatch) element;

            // This cast is safe only because the constructor removed the null placeholders.
            cs.resetHover(false);
        }
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        // Saves on window close too, so closing the dialog keeps the edits just as Accept does.
        ElementColors.save();
    }
}
