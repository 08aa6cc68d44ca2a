/*
 * Menu action, bound to B with the platform menu mask, that opens a modal dialog for covalent bond
 * deduction. The dialog offers an algorithm combo box, a valence checkbox and a tolerance slider.
 * Its Deduce button passes these controls to DeduceBondsListener, which does the work and closes
 * the dialog. The dialog opens only when the workspace or the app context has a selection.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DeduceCovalentBondsAction extends MenuAction {

    public DeduceCovalentBondsAction(Workspace document) {
        super(document, "Deduce Covalent Bonds...");
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_B, MenuAction.menuMask);
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void configure(JMenuItem menuItem) {
    }

    @Override
    public final void configure(JMenuItem menuItem, int index) {
    }

    @Override
    public final void execute() {
        // Either context may be null; the dialog opens if at least one non-null context reports a
        // selection.
        if ((this.workspace == null || !this.workspace.getRenderer().hasSelection()) && (this.appContext == null || !this.appContext.getSelectionHolder().hasSelection())) {
            return;
        }
        ModalDialog dialog = new ModalDialog(this.getMediator().getWindow().getFrame(), "Deduce Covalent Bonds");
        FormPanel contentPanel = new FormPanel();
        // These labels must match the strings DeduceBondsListener switches on.
        JComboBox<String> algorithmBox = new JComboBox<String>(new String[] {"All Single", "Antechamber", "Auto-UFF"});
        algorithmBox.setSelectedItem("All Single");
        contentPanel.addLabeledRow("Bond Order Algorithm", algorithmBox);
        JCheckBox valenciesBox = new JCheckBox();
        valenciesBox.setSelected(true);
        contentPanel.addLabeledRow("Enforce Maximum Valencies", valenciesBox);
        // The same FloatProperty object goes to the slider and to the listener, which is how the
        // listener sees the chosen tolerance, starting at 0.4.
        FloatProperty tolerance = new FloatProperty(0.4f, "", "");
        SliderField toleranceSlider = new SliderField(tolerance, 0, 100, "Strict", "Lenient", 100, null, false, false);
        // The unit label is the Ångström sign, U+212B.
        toleranceSlider.setLabelText("\u212b");
        contentPanel.addLabeledRow("Bond Distance Tolerance", toleranceSlider);
        dialog.add(contentPanel, "Center");
        JButton deduceButton = new JButton("Deduce");
        // As the default button, Deduce also fires when the user presses Enter.
        dialog.getRootPane().setDefaultButton(deduceButton);
        deduceButton.addActionListener(new DeduceBondsListener(this, algorithmBox, tolerance, valenciesBox, dialog));
        // The Close button sits before Deduce in the bottom button bar.
        dialog.add(ButtonBarFactory.createPanel(new Component[] {ButtonBarFactory.createCloseButton(dialog, null, false), deduceButton}, null), "South");
        dialog.setVisible(true);
    }

}
