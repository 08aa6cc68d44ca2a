/*
 * Menu command that lists every JVM system property in a text dialog owned by the program frame,
 * one line per property with the key in bold.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DiagnosticsItem extends MenuAction{
    public DiagnosticsItem(AppFrame frame){
        super(frame, "System Properties");
    }

    @Override
    public final void execute(){
        StringBuilder properties;
        properties = new StringBuilder();
        Enumeration propertyKeys;
        Properties propertyList;
        propertyKeys = (propertyList = System.getProperties()).propertyNames();

        // Each property becomes one "<b>key</b> = value" line ending in a newline; for example,
        // the key java.version gives "<b>java.version</b> = " followed by its value.
        while(propertyKeys.hasMoreElements()){
            String keyString;
            keyString = (String)propertyKeys.nextElement();
            properties.append("<b>" + keyString + "</b> = " + (String)propertyList.get(keyString) + "\n");
        }

        // The whole text goes to the shared dialog helper in one call, under a title that matches
        // the menu label.
        ButtonBarFactory.showTextDialogDefaultSize(
                "System Properties",
                properties.toString(),
                this.getFrame().getWindow().getProgram(),
                true
        );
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
