/*
 * Toggle button that switches the active label editor between typed query input and the option
 * dialogs. When it is selected, the editor's text pane becomes editable and takes focus, and the
 * matching atom or bond query panel is disabled. When it is deselected, the text pane is locked,
 * the editor's dialog is repositioned and the panel is enabled again.
 */
package unnamed;

import java.awt.EventQueue;
import java.awt.Graphics2D;

import javax.swing.KeyStroke;

public final class ManualInputQueryAction extends AbstractToggleIconButton {
    /** The workspace the action works on. */
    private final Workspace parentWorkspace;

    public ManualInputQueryAction(Workspace workspace) {
        super(workspace, null);
        this.parentWorkspace = workspace;
        setup();
    }

    @Override
    public final String getIconName() {
        return "toolbars/keyboard_and_pencil";
    }

    @Override
    public final void paintIcon(Graphics2D g) {

    }

    @Override
    public final void perform() {
        EditorOverlay overlay = parentWorkspace.getScrollHandler().getActiveEditor();
        // An active editor is required; if it is null, the next line throws NullPointerException.
        boolean b = isSelected();

        overlay.getTextPane().setEditable(b);

        if (b) {
            overlay.getTextPane().requestFocusInWindow();
        } else {
            if (overlay instanceof TableLabelEditor) {
                ((TableLabelEditor) overlay).positionDialog();
            } else if (overlay instanceof DiagramLabelEditor) {
                ((DiagramLabelEditor) overlay).positionDialog();
            }
        }
        overlay.reposition();
        // Repositions once now and once more on the event queue, after events already pending have
        // run.
        EventQueue.invokeLater(new EditorRefreshTask2(overlay));

        if (overlay instanceof TableLabelEditor) {
            parentWorkspace.getSceneManager().getAtomQueryContent().setEnabledState(!b);
        } else if (overlay instanceof DiagramLabelEditor) {
            parentWorkspace.getSceneManager().getBondQueryContent().setEnabledState(!b);
        }
    }

    @Override
    public final String getTooltip() {
        return "Manually Input Query";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
