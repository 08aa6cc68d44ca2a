package unnamed;

import java.awt.EventQueue;

import javax.swing.JEditorPane;
import javax.swing.JTextArea;

/**
 * A simple thread used to cause a text component to scroll its view to the top left corner.
 */
public class ScrollNudgeThread extends Thread {

    /**
     * The Runnable task to execute at each interval
     */
    private Runnable task;

    /**
     * Constructs a new ScrollNudgeThread with the given editor pane on which to operate
     * @param editorPane the JEditorPane to scroll
     */
    public ScrollNudgeThread(final JEditorPane editorPane) {
        super();

        task = new EditorPaneScroller(editorPane);
    }

    /**
     * Constructs a new ScrollNudgeThread with the given text area on which to operate
     * @param textArea the JTextArea to scroll
     */
    public ScrollNudgeThread(final JTextArea textArea) {
        super();

        task = new TextAreaScroller(textArea);
    }

    /**
     * Repeated nudges catch layout that finishes late; every scroll runs on the event dispatch
     * thread.
     */
    @Override
    public final void run() {

        // Scroll five times at 100 ms intervals
        for (int i = 0; i < 5; i++) {

            // An interrupt only cuts one wait short; the loop still performs all five scrolls.
            try {Thread.sleep(100);} catch (InterruptedException e) { }

            EventQueue.invokeLater(task);
        }
    }
}
