/*
 * Resets the frame to the application's default file after a yes/no confirmation. The application
 * name from AppInfo.current appears in the label and in both dialog texts.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the RestoreNamed item.
 */
public final class RestoreNamedMenu extends MenuAction {

    public RestoreNamedMenu(AppFrame context) {
        super(context, "Restore " + AppInfo.current.getName());
    }

    @Override
    public final void execute() {
        MessageDialog md = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage(
                "Restoring " + AppInfo.current.getName(), "Are you sure you want to restore "
                + AppInfo.current.getName() + "?"),
                getFrame().getWindow().getCanvas(), null);
        md.configure();
        if (md.getResultCode() == DialogOption.YES) {
            // Workspace.fromFile loads the default file and applyModel installs the result on the
            // owning frame; declining the dialog changes nothing.
            getFrame().applyModel(Workspace.fromFile(AppInfo.current.getDefaultFile(), true));
        }
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        // nothing to update
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
