package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Panel holding dialog content and a button.
 */
public class DialogPanel extends JPanel {
    protected final AppFrame   app;
    protected final AppDialog  dialog;

    protected JButton        button;
    protected DialogContent  content;


    /**
     * Constructs panel.
     * @param tc the application frame.
     * @param dialog the Dialog.
     */
    DialogPanel(final AppFrame   tc,
                final AppDialog  dialog) {
        super();

        this.app    = tc;
        this.dialog = dialog;

        // BorderLayout lets subclasses place the content and the button in separate regions.
        setLayout(new BorderLayout());
    }


    /**
     * Creates HTML content panel.
     * @param content the HTML content.
     * @return the panel.
     */
    protected static SmoothScrollPane createHtmlPanel(final String content) {
        // create content pane
        final JEditorPane htmlPane = new JEditorPane();
        // The editor kit is set before the text so the HTML is parsed by that kit.
        htmlPane.setEditorKit(
                new ImageViewEditorKit());
        htmlPane.setText(HtmlUtils.wrapBody(
                content));
        htmlPane.setEditable(false);
        final HyperlinkDispatcher dispatcher = new
                HyperlinkDispatcher();
        htmlPane.addHyperlinkListener(dispatcher);

        SmoothScrollPane jsp = new SmoothScrollPane(htmlPane, true);
        jsp.setBorder(new CompoundBorder(
                new EmptyBorder(0, 7, 0, 7), jsp.getBorder()));

        // set caret location to start at the top of the htmlPane
        htmlPane.setCaretPosition(0);
        // The refresher is started for every pane created here and keeps a reference to the pane.
        final TextAreaRefresher areaRefresher = new TextAreaRefresher(
                htmlPane);
        areaRefresher.start();

        return jsp;
    }


    /**
     * Creates default button.
     * @param text the button text.
     * @param saveProperties flag handed to the exit listener.
     * @return the button.
     */
    protected final JButton createButton(final String text,
                                   final boolean saveProperties) {
        // Every button made here closes the dialog; whether the app exits depends on the dialog
        // result.
        final JButton jb = new JButton(text);
        final ExitButtonListener listener = new ExitButtonListener(this,
                                                    saveProperties);
        jb.addActionListener(listener);

        return jb;
    }


    /**
     * Gets the button.
     */
    public final JButton getButton() {
        return button; 
    }


    /**
     * Gets the content that this panel contains.
     */
    public final JComponent getContent() {
        return content;
    }
}
