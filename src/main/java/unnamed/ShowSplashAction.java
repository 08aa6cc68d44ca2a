/*
 * Menu command that shows the application's splash loader again through the global Application
 * instance. It has no icon, shortcut or enable logic.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ShowSplashAction extends MenuAction{
    public ShowSplashAction(AppFrame frame){
        super(frame, "Make Splash Reappear");
    }

    @Override
    public final void execute(){
        // The loader is reached through the application, not through this action's frame.
        Application.instance.getLoader().show();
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
