/*
 * Text field that funnels every document insertion, removal and attribute change into one
 * onTextChanged hook, which does nothing here and which subclasses override. Each constructor also
 * asks the look and feel for a clear button and attaches a right-click text menu.
 */
package unnamed;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ClearableTextField extends JTextField implements DocumentListener {

    public ClearableTextField() {
        installListeners();
    }

    public ClearableTextField(int columns) {
        super(columns);
        installListeners();
    }

    public ClearableTextField(String text, int columns) {
        super(text, columns);
        installListeners();
    }

    /**
     * Runs after the superclass constructor, so the document already exists when this field
     * registers itself on it.
     */
    private void installListeners() {
        this.getDocument().addDocumentListener(this);
        this.putClientProperty("JTextField.showClearButton", Boolean.TRUE);
        this.addMouseListener(new TextPopupMenu(this));
    }

    @Override
    public void changedUpdate(DocumentEvent evt) {
        onTextChanged();
    }

    @Override
    public void insertUpdate(DocumentEvent evt) {
        onTextChanged();
    }

    @Override
    public void removeUpdate(DocumentEvent evt) {
        onTextChanged();
    }

    public void onTextChanged() {

    }

}
