/*
 * Conform button handler for the style sheet dialog: it applies the chosen style sheet as one
 * undoable compound change, closes the dialog, asks whether the new styles should become the
 * defaults, saves settings and resets the workspace.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class ConformListener implements ActionListener
{
 private ConformDocumentAction action;
 private SeparatedComboBox box;
 private ModalDialog dialog;
 ConformListener(ConformDocumentAction action, SeparatedComboBox box, ModalDialog dialog)
 {
  this.action=action;
  this.box=box;
  this.dialog=dialog;
 }
 @Override
 public final void actionPerformed(ActionEvent e)
 {
  // The StyleEdit is constructed before the style sheet is applied, and capture is called only
  // after, so it spans the change.
  StyleEdit cascade=new StyleEdit(action.d);
  ArrayList<ChangeAction> edits=DeviceCatalog.getStore().applyStrokeStyle(box.getSelectedItem(), action.d, true, true);
  cascade.capture();
  edits.add(cascade);
  // All edits, including the captured StyleEdit appended last, go onto the undo stack as one
  // "Changed Style Sheet" entry.
  action.d.getUndoStackManager().push(new CompoundAction(action.d, "Changed Style Sheet",edits), true);
  dialog.dispose();
  MessageDialog newStyle=new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("New Style Sheet", "Would you like these new styles to be the default settings?"), action.d.getViewerContext().getFrame(), null);
  newStyle.configure();
  // The master style sheet is saved only on YES, while the settings store on the next line is
  // saved either way.
  if(newStyle.getResultCode()==DialogOption.YES)new MasterStyleSheet(action.d).save();
  new SettingsStore(action.d).save();
  action.d.reset();
 }
}
