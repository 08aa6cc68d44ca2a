package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;

/**
 * Allows the user to add a new comment to the annotation.
 */
final class NewAnnotationListener implements ActionListener
{
  // removal button to enable
  private JButton removeButton;
  // entry to change
  private IntSetting entryIndex;
  // host tab
  private EditorTab annotation;
  // comment area to change
  private WrappingTextArea commentField;
  // edit tracker
  private BooleanSetting editingFlag;
  // comment number selector
  private JComboBox entriesBox;
  
  /**
   * Create the action listener.
   * 
   * @param removeButton remove entry button
   * @param entryIndex the comment to change
   * @param annotation the host annotation
   * @param commentField the comment body area
   * @param editingFlag tracks edits in comment area
   * @param entriesBox the selected comment number
   */
  NewAnnotationListener(final JButton removeButton, final IntSetting entryIndex,
      final EditorTab annotation, final WrappingTextArea commentField, final BooleanSetting editingFlag,
          final JComboBox entriesBox)
  {
    this.removeButton = removeButton;
    this.entryIndex = entryIndex;
    this.annotation = annotation;
    this.commentField = commentField;
    this.editingFlag = editingFlag;
    this.entriesBox = entriesBox;
  }
  
  /**
   * Allows the user to add a new annotation comment.
   * 
   * @param event event triggered
   */
  @Override
  public final void actionPerformed(final ActionEvent event)
  {
    this.removeButton.setEnabled(true);
    // The current text is stored first, and a placeholder entry is appended if the current index
    // has no entry yet.
    if (this.entryIndex.value > this.annotation.getChangeHistory().getEntries().size())
    {
      this.annotation.getChangeHistory().getEntries().add(new StringSetting("", "", false, ""));
    }
    ((StringSetting)this.annotation.getChangeHistory().getEntries().get(this.entryIndex.value - 1)).value = this.commentField.getText();
    // The new number is the size after storing plus one; the entry for it is only added later,
    // when a listener saves it.
    final Integer entryCount = (Integer)(this.annotation.getChangeHistory().getEntries().size() + 1);
    // The flag is cleared so that adding and selecting the item does not make the select listener
    // save or load text.
    this.editingFlag.value = false;
    this.entriesBox.addItem(entryCount);
    this.entriesBox.setSelectedItem(entryCount);
    this.editingFlag.value = true;
    this.commentField.setText(null);
    this.entryIndex.value = (Integer)this.entriesBox.getSelectedItem();
  }
}
