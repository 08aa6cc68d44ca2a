package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Allows the user to change the annotation comment selected.
 */
final class AnnotationSelectListener implements ActionListener
{
  // edit tracker
  private BooleanSetting editingFlag;
  // entry to change
  private IntSetting entryIndex;
  // host tab
  private EditorTab annotation;
  // comment area to change
  private WrappingTextArea commentField;
  // selected comment number
  private JComboBox entriesBox;
  
  /**
   * Create the action listener.
   * 
   * @param tag tracks edits in comment area
   * @param entryIndex the comment to change
   * @param annotation the host annotation
   * @param commentField the comment body area
   * @param entries the selected comment number
   */
  AnnotationSelectListener(final BooleanSetting tag, final IntSetting entryIndex,
      final EditorTab annotation, final WrappingTextArea commentField, final JComboBox entries)
  {
    this.editingFlag = tag;
    this.entryIndex = entryIndex;
    this.annotation = annotation;
    this.commentField = commentField;
    this.entriesBox = entries;
  }
  
  /**
   * Allows the user to change the annotation comment selected.
   * 
   * @param event event triggered
   */
  @Override
  public final void actionPerformed(final ActionEvent event)
  {
    // This runs only while the flag is set; listeners clear it while they change the entry box
    // themselves, so those changes are not treated as user selections.
    if (this.editingFlag.value)
    {
      // A new entry shown in the box but not yet stored is appended before the text is saved into
      // it.
      if (this.entryIndex.value > this.annotation.getChangeHistory().getEntries().size())
      {
        this.annotation.getChangeHistory().getEntries().add(new StringSetting("", "", true, ""));
      }
      ((StringSetting)this.annotation.getChangeHistory().getEntries().get(this.entryIndex.value - 1)).value = this.commentField.getText();
      this.entryIndex.value = (Integer)this.entriesBox.getSelectedItem();
      this.entriesBox.setSelectedItem(this.entryIndex.value);
      this.commentField.setText(((StringSetting)this.annotation.getChangeHistory().getEntries().get(this.entryIndex.value - 1)).value);
    }
  }
}
