/*
 * Menu command that opens a modal dialog with a close button along the bottom. The dialog shows an
 * HTML page for the current application version in a read-only editor pane inside a 350 by 300
 * scroll pane. Link clicks go to a HyperlinkDispatcher.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.text.html.HTMLEditorKit;

public final class ReleaseNotesItem extends MenuAction{
    public ReleaseNotesItem(AppFrame frame){
        super(frame, "View Current Update Info");
    }

    @Override
    public final void execute(){
        // The content panel gets the button bar in its south slot here and the scroll pane in its
        // north slot further down.
        ModalDialog modalDialog;
        JComponent contentPanel;
        (contentPanel = (modalDialog = new ModalDialog(
                this.getFrame().getWindow().getProgram(),
                "Update Available"
        )).getContentPanel()).add(
                ButtonBarFactory.createButtonBar(
                        new Component[]{
                                ButtonBarFactory.createCloseButton(modalDialog, null, true)
                        },
                        null
                ), "South"
        );

        JEditorPane editorPane;
        (editorPane = new JEditorPane()).setEditorKit(new HTMLEditorKit());
        // Swing editor panes fire hyperlink events only when not editable, so setEditable(false)
        // is needed for the listener to receive clicks.
        editorPane.addHyperlinkListener(new HyperlinkDispatcher());
        editorPane.setEditable(false);

        try {
            editorPane.setPage(
                    WebUrls.getUpdatesUrl(
                            AppInfo.config.getVersion()
                    )
            );
        } catch (IOException e) {
            // A failed load is only printed, and the dialog still opens with an empty pane.
            e.printStackTrace();
        }

        SmoothScrollPane smoothScrollPane;
        (smoothScrollPane = new SmoothScrollPane(editorPane)).setPreferredSize(new Dimension(350, 300));
        contentPanel.add(smoothScrollPane, "North");
        modalDialog.setVisible(true);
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
