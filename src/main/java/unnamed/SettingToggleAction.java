package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The SettingToggleAction class is an ActionListener that enables the tree settings according to the tree check box. */
final class SettingToggleAction implements ActionListener {
    private MultipletTool owner;

    SettingToggleAction(MultipletTool tool) {
        this.owner = tool;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The tree panel's nested components and the split ratio box are both enabled only while
        // the tree check box is selected.
        ButtonBarFactory.setEnabledRecursive(owner.nothingPanel, owner.treeCheck.isSelected());
        owner.splitRatioCheck.setEnabled(owner.treeCheck.isSelected());
    }
}
