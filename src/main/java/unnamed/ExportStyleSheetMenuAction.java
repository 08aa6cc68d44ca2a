/*
 * Menu command with no icon or shortcut that opens the export style sheet dialog. Each run builds
 * a fresh dialog from the frame and shows it at once.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ExportStyleSheetMenuAction extends MenuAction{
    public ExportStyleSheetMenuAction(AppFrame frame){
        super(frame, "Export Style Sheet...");
    }

    @Override
    public final void execute(){
        new ExportStyleSheetDialog(this.getFrame()).setVisible(true);
    }

    @Override
    public final void configure(JMenuItem jMenuItem){

    }

    @Override
    public final String getIconName(){
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke(){
        return null;
    }

    @Override
    public final void configure(JMenuItem jMenuItem, int i){

    }
}
