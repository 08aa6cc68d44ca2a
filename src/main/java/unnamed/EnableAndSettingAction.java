package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The EnableAndSettingAction class is an ActionListener that enables the edge and direction settings according to the scale check box. */
final class EnableAndSettingAction implements ActionListener {
    private MultipletTool owner;

    EnableAndSettingAction(MultipletTool tool) {
        this.owner = tool;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The edge box and every component of the direction panel are usable only while the scale
        // check box is selected.
        owner.edgeCheck.setEnabled(owner.scaleCheck.isSelected());
        ButtonBarFactory.setEnabledRecursive(owner.directionPanel, owner.scaleCheck.isSelected());
    }
}
