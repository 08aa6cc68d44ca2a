package unnamed;

import javax.swing.JEditorPane;
import javax.swing.JTextArea;

/**
 * The scroll nudge under the name the result panes start it by: it brings a freshly filled text
 * component back to its top left corner once its layout has finished.
 */
public final class TextAreaRefresher extends ScrollNudgeThread {

    /**
     * Both constructors only hand the component to ScrollNudgeThread, which does the nudging.
     */
    public TextAreaRefresher(final JEditorPane editorPane) {
        super(editorPane);
    }

    public TextAreaRefresher(final JTextArea textArea) {
        super(textArea);
    }
}
