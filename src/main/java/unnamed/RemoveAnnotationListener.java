package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;

/**
 * Allow the user to remove a comment from the selected annotation.
 */
final class RemoveAnnotationListener implements ActionListener
{
  // annotation tab
  private EditorTab annotation;
  // selected comment number
  private JComboBox entriesBox;
  // edit tracker
  private BooleanSetting editingFlag;
  // entry to change
  private IntSetting entryIndex;
  // annotation comment
  private WrappingTextArea commentField;
  // deletion button
  private JButton removeButton;
  
  /**
   * Create the action listener.
   * 
   * @param annotation the host annotation
   * @param entries the selected comment number
   * @param editingFlag tracks edits in comment area
   * @param entryIndex the comment to change
   * @param commentField the comment body area
   * @param removeButton remove entry button
   */
  RemoveAnnotationListener(final EditorTab annotation, final JComboBox entries,
      final BooleanSetting editingFlag, final IntSetting entryIndex, final WrappingTextArea commentField,
      final JButton removeButton)
  {
    this.annotation = annotation;
    this.entriesBox = entries;
    this.editingFlag = editingFlag;
    this.entryIndex = entryIndex;
    this.commentField = commentField;
    this.removeButton = removeButton;
  }
  
  /**
   * Allows the user to remove an annotation comment.
   * 
   * @param event event triggered
   */
  @Override
  public final void actionPerformed(final ActionEvent event)
  {
    // The selected index is 0-based, so it removes the matching 1-based entry directly.
    this.annotation.getChangeHistory().getEntries().remove(this.entriesBox.getSelectedIndex());
    this.editingFlag.value = false;
    this.entriesBox.setSelectedIndex(0);
    // After the removal, the last number in the box equals the new size and is removed, which
    // keeps the numbers 1 to n without gaps.
    this.entriesBox.removeItemAt(this.annotation.getChangeHistory().getEntries().size());
    this.entryIndex.value = 1;
    this.editingFlag.value = true;
    // Entry 0 is read without a check, so removing the only stored entry empties the list and this
    // call throws.
    this.commentField.setText(((StringSetting)this.annotation.getChangeHistory().getEntries().get(0)).value);
    // At one remaining entry Remove is disabled, so the list cannot be emptied through the button.
    if (this.annotation.getChangeHistory().getEntries().size() == 1)
    {
      this.removeButton.setEnabled(false);
    }
  }
}
