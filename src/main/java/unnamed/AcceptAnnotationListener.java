package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Allows the user to apply their changes to the annotation.
 */
final class AcceptAnnotationListener implements ActionListener
{
  // entry to change
  private IntSetting entryIndex;
  // host tab
  private EditorTab annotation;
  // comment area
  private WrappingTextArea commentField;
  // title field
  private ClearableTextField titleField;
  // author field
  private ClearableTextField authorField;
  // description field
  private WrappingTextArea descriptionField;
  // keywords field
  private WrappingTextArea keywordsField;
  // status field
  private JComboBox statusField;
  // url field
  private ClearableTextField urlField;
  // notice field
  private WrappingTextArea noticeField;
  // host dialog
  private AnnotationsDialog dialog;
  
  /**
   * Create the action listener.
   * 
   * @param dialog host dialog
   * @param entryIndex the comment to change
   * @param annotation the host annotation
   * @param commentField the comment body area
   * @param titleField the title entry
   * @param authorField the author name entry
   * @param descriptionField the description entry
   * @param keywordsField the keywords entry
   * @param statusField the copyright status entry
   * @param urlField the document URL entry
   * @param noticeField the copyright notice entry
   */
  AcceptAnnotationListener(final AnnotationsDialog dialog, final IntSetting entryIndex,
      final EditorTab annotation, final WrappingTextArea commentField, final ClearableTextField titleField,
      final ClearableTextField authorField, final WrappingTextArea descriptionField,
      final WrappingTextArea keywordsField, final JComboBox statusField, final ClearableTextField urlField,
      final WrappingTextArea noticeField)
  {
    this.dialog = dialog;
    this.entryIndex = entryIndex;
    this.annotation = annotation;
    this.commentField = commentField;
    this.titleField = titleField;
    this.authorField = authorField;
    this.descriptionField = descriptionField;
    this.keywordsField = keywordsField;
    this.statusField = statusField;
    this.urlField = urlField;
    this.noticeField = noticeField;
  }

  /**
   * Allows the user to apply their changes to the annotations.
   * 
   * @param event event triggered
   */
  @Override
  public final void actionPerformed(final ActionEvent event)
  {
    // The current comment is saved the same way as in the other listeners, appending an entry if
    // the index is past the end.
    if (this.entryIndex.value > this.annotation.getChangeHistory().getEntries().size())
    {
      this.annotation.getChangeHistory().getEntries().add(new StringSetting("", "", false, ""));
    }
    ((StringSetting)this.annotation.getChangeHistory().getEntries().get(this.entryIndex.value - 1)).value = this.commentField.getText();
    // Empty fields are stored as null, not as empty strings; the dialog then falls back to the
    // file name for a missing title.
    this.annotation.getChangeHistory().setTitle(this.titleField.getText().length() > 0 ?
        this.titleField.getText() : null);
    this.annotation.getChangeHistory().setAuthor(this.authorField.getText().length() > 0 ?
        this.authorField.getText() : null);
    this.annotation.getChangeHistory().setDescription(this.descriptionField.getText().length() > 0 ?
        this.descriptionField.getText() : null);
    this.annotation.getChangeHistory().setKeywords(this.keywordsField.getText().length() > 0?
        this.keywordsField.getText() : null);
    // The status is always stored, including "Unknown".
    this.annotation.getChangeHistory().setCopyrightStatus((String)this.statusField.getSelectedItem());
    this.annotation.getChangeHistory().setCopyrightUrl(this.urlField.getText().length() > 0 ?
        this.urlField.getText() : null);
    this.annotation.getChangeHistory().setCopyrightNotice(this.noticeField.getText().length() > 0 ?
        this.noticeField.getText() : null);
    // The tab is marked unsaved even when nothing changed.
    this.annotation.setSaved(false);
    this.dialog.dispose();
  }
}
