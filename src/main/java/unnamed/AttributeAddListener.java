/*
 * Validates the name/value pair from the Add Attribute dialog and stores it on the chosen holder.
 * The checks run in order: the name already exists on the holder, a field is blank, or the name
 * uses the reserved "*ICL_" prefix. The first check that fails shows a warning and returns,
 * leaving the dialog open. On success it sets the attribute, moves the value and the name to index
 * 1 of the shared CustomAttributes lists, saves them, records an AddAttributeEdit and closes the
 * dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AttributeAddListener implements ActionListener {
    private DocumentModel holder;

    private ClearableTextField idField;

    private ClearableTextField valueField;

    private ModalDialog dialog;

    private AddAttributeAction action;

    AttributeAddListener(AddAttributeAction addAttributeAction, DocumentModel holder,
            ClearableTextField idField, ClearableTextField valueField, ModalDialog dialog) {
        super();
        this.action = addAttributeAction;
        this.holder = holder;
        this.idField = idField;
        this.valueField = valueField;
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // The duplicate lookup runs before the blank check, so an empty name is still looked up on
        // the holder first.
        if (this.holder.getAttribute(this.idField.getText()) != null) {
            new MessageDialog(
                    MessageType.WARNING,
                    new InvalidInputDialog(
                            "This object already has an identifier with <b>"
                                    + this.idField.getText()
                                    + "</b> as its name. Please choose a different name."),
                    this.action.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        } else if (this.valueField.getText().length() == 0
                || this.idField.getText().length() == 0) {
            new MessageDialog(MessageType.WARNING,
                    new InvalidInputDialog("Please fill in both fields."),
                    this.action.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        } else if (this.idField.getText().startsWith("*ICL_")) {
            new MessageDialog(
                    MessageType.WARNING,
                    new InvalidInputDialog(
                            "Attribute names can not begin with <b>*ICL_</b>. "
                                    + "Please choose a different name."),
                    this.action.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        } else {
            // The attribute is set here, so the edit recorded below is not applied again.
            this.holder.setAttribute(this.idField.getText(), this.valueField
                    .getText());
            // Index 0 is never moved; a known value is moved to index 1 with no change in size,
            // and a new one is inserted there.
            if (CustomAttributes.displays.contains(this.valueField
                    .getText())) {
                CustomAttributes.displays.remove(this.valueField.getText());
                CustomAttributes.displays.add(1, this.valueField.getText());
            } else {
                CustomAttributes.displays.add(
                        1,
                        this.valueField.getText());
                // The list is capped at 20: with 20 entries, a new value makes 21 and the last one
                // is dropped.
                if (CustomAttributes.displays.size() > 20) {
                    CustomAttributes.displays
                            .remove(CustomAttributes.displays
                                    .size() - 1);
                }
            }
            // Names follow the same move-to-index-1 rule and the same cap of 20 as values.
            if (CustomAttributes.names.contains(this.idField.getText())) {
                CustomAttributes.names.remove(this.idField.getText());
                CustomAttributes.names.add(1,
                        this.idField.getText());
            } else {
                CustomAttributes.names.add(1, this.idField
                        .getText());
                if (CustomAttributes.names.size() > 20) {
                    CustomAttributes.names
                            .remove(CustomAttributes.names.size() - 1);
                }
            }
            CustomAttributes.save();
            // The edit wraps the attribute object read back after setting, not the raw text.
            this.action.workspace.getUndoStackManager().recordAction(
                    new AddAttributeEdit(this.action.workspace,
                            this.holder.getAttribute(this.idField.getText())),
                    true);
            this.dialog.dispose();
            this.action.workspace.resetTool();
            this.action.workspace.reset();
            return;
        }
    }
}
