/*
 * Menu command that shows the program's Windows registry entries in a modal dialog, as list rows
 * under a four-column header: section, key, value name and value. populateList reloads the
 * registry and fills any JList it is given. The remove, alter and install-script listeners each
 * receive this action, the list and the dialog. The action is disabled outside the OLE build.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class WindowsRegistryAction extends MenuAction{
    /**
     * Entries from the last registry load, replaced on every populateList call; the field is
     * package-private, so other classes in the package can read it.
     */
    ArrayList entries;

    public WindowsRegistryAction(AppFrame frame){
        super(frame, "Windows Registry");
    }

    @Override
    public final void execute(){
        JComponent contentPanel;
        ModalDialog dialog;
        contentPanel = (dialog = new ModalDialog(
                this.getFrame().getWindow().getProgram(),
                "Manage Windows Registry"
        )).getContentPanel();
        // A fixed row height of 20 pixels spares the list from measuring each row through its
        // renderer.
        FigureList figureList;
        (figureList = new FigureList()).setFixedCellHeight(20);
        this.populateList(figureList);
        SmoothScrollPane smoothScrollPane;
        (smoothScrollPane = new SmoothScrollPane(figureList)).setPreferredSize(new Dimension(700, 550));
        // The header is an HTML table 630 pixels wide, split 20, 20, 20 and 40 percent across
        // section, key, value name and value.
        JPanel keyValueInformationPanel;
        (keyValueInformationPanel = new JPanel(new BorderLayout())).add(
                new JLabel("<html>" +
                        "<table width=\"630px\">" +
                        "<tr>" +
                        "<td width=\"20%\"><b>Section</b></td>" +
                        "<td width=\"20%\"><b><center>Key</b></td>" +
                        "<td width=\"20%\" ALIGN=RIGHT><b>Value Name</b></td>" +
                        "<td width=\"40%\" ALIGN=RIGHT><b>Value</b></td>" +
                        "</tr>" +
                        "</table></html>"),
                "North"
        );
        keyValueInformationPanel.add(smoothScrollPane, "South");
        contentPanel.add(keyValueInformationPanel, "Center");
        JButton removeButton;
        (removeButton = new JButton(
                "Remove"
        )).addActionListener(
                new RemoveEntryListener(this,
                        figureList,
                        dialog
                )
        );
        JButton alterButton;
        (alterButton = new JButton(
                "Alter"
        )).addActionListener(
                new AlterEntryListener(this,
                        figureList,
                        dialog
                )
        );
        JButton installScriptButton;
        (installScriptButton = new JButton(
                "Run Install Script"
        )).addActionListener(
                new RunInstallScriptListener(this,
                        dialog,
                        figureList
                )
        );
        // Remove, Alter and the close button labelled Accept form the first button group; the
        // install-script button is passed on its own as the second group.
        contentPanel.add(
                ButtonBarFactory.createButtonBar(
                        new Component[]{
                                removeButton,
                                alterButton,
                                ButtonBarFactory.createCloseButton(dialog, "Accept", true)
                        },
                        new Component[]{
                                installScriptButton
                        }
                ),
                "South"
        );
        dialog.setVisible(true);
    }

    final void populateList(JList jList){
        // The wait cursor covers the registry load, which runs on the calling thread; the default
        // cursor is set again once the new model is in place.
        this.getFrame().getWindow().getProgram().setCursor(CursorManager2.wait);

        DefaultListModel listModel;
        // A new model is filled first and then set on the list in one step, so the list never
        // shows a partly filled model.
        listModel = new DefaultListModel();

        WindowsRegistry.load();
        this.entries = WindowsRegistry.getEntries();

        ReportRow listItem;
        // The loop body casts each entry to ReportRow and the update clause adds it, so every
        // loaded entry becomes one row, in load order.
        for(Iterator iterator = this.entries.iterator(); iterator.hasNext(); listModel.addElement(listItem)){
            listItem = (ReportRow)iterator.next();
        }

        jList.setModel(listModel);
        this.getFrame().getWindow().getProgram().setCursor(CursorManager2.defaultCursor);
    }

    @Override
    public final void configure(JMenuItem jMenuItem){

    }

    /**
     * The menu item and index are not used; setEnabled is called on the action itself, and nothing
     * in this method sets it back to enabled.
     */
    @Override
    public final void configure(JMenuItem jMenuItem, int i){
        // Off the OLE build there are no registry entries of the program to manage.
        if (!PlatformFlags.oleBuild) setEnabled(false);
    }

    @Override
    public final String getIconName(){
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke(){
        return null;
    }
}
