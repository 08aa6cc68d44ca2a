/*
 * Shows one character for training as a grid holding a stroke canvas, the character's label and a
 * small clear button. The border and the button follow whether the canvas holds strokes: red with
 * the button disabled when it is empty, black and enabled otherwise. When the canvas finishes a
 * stroke or the button clears it, updateBorder(true) also asks the owning TrainingDialog to update
 * its progress.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public final class CharacterPanel extends JPanel {
    private final TrainingDialog context;
    private final CharSymbol character;
    final StrokeCanvas canvas;
    private final JButton closeButton;

    public CharacterPanel(TrainingDialog context, CharSymbol character) {
        super(new GridBagLayout());

        // The canvas gets this panel so that releasing the mouse after a stroke can call
        // updateBorder(true).
        this.canvas = new StrokeCanvas(this);
        this.closeButton = new JButton();
        this.context = context;
        this.character = character;

        GridConstraints constraints = new GridConstraints();
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        this.add(this.canvas, constraints);

        JLabel label = ButtonBarFactory.createLabel(character.asString(), "h4");
        GridConstraints labelConstraints = constraints.copy();
        labelConstraints.anchor = GridBagConstraints.CENTER;
        labelConstraints.weightx = 1;
        this.add(label, labelConstraints);

        SvgIcon icon;
        DisabledIcon disabledIcon = (icon = new SvgIcon("materials/images/toolbars/close.svg", 15, 15, IconStyle.NORMAL)).getDisabled();
        this.closeButton.setIcon(icon);
        this.closeButton.setDisabledIcon(disabledIcon);
        this.closeButton.setPreferredSize(new Dimension(20, 20));
        this.closeButton.addActionListener(new CanvasClearListener(this));
        this.putClientProperty("JButton.buttonType", "tab");
        GridConstraints buttonConstraints = constraints.copyAligned();
        buttonConstraints.anchor = GridBagConstraints.LINE_END;
        this.add(this.closeButton, buttonConstraints.build());
        // Sets the starting empty state without notifying the dialog's progress.
        this.updateBorder(false);
    }

    /**
     * Reads emptiness from the live stroke list, so it has to run after every change to that list
     * to keep the border and button in step.
     */
    public final void updateBorder(boolean refresh) {
        boolean empty = this.canvas.getStrokes().isEmpty();
        this.setBorder(new LineBorder(empty ? Color.RED : Color.BLACK, 1));
        this.closeButton.setEnabled(!empty);
        if (refresh) {
            this.context.updateProgress();
        }

    }

    public final CharSymbol getCharacter() {
        return this.character;
    }

    public final StrokeCanvas getCanvas() {
        return this.canvas;
    }
}
