package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The LinkedSettingsAction class is an ActionListener that enables the line shape and order settings according to the simulation check box. */
final class LinkedSettingsAction implements ActionListener {
    private MultipletTool owner;

    LinkedSettingsAction(MultipletTool tool) {
        this.owner = tool;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The line shape and order panels switch together, and every nested component follows the
        // simulation check box.
        ButtonBarFactory.setEnabledRecursive(owner.lineshapePanel, owner.simulationCheck.isSelected());
        ButtonBarFactory.setEnabledRecursive(owner.orderPanel, owner.simulationCheck.isSelected());
    }
}
