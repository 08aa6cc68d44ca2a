package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * Allows the user to cancel their changes to the annotations
 * and restore them to their original state.
 */
final class CancelAnnotationListener implements ActionListener
{
  // host annotation
  private EditorTab annotation;
  // original annotation values
  private ArrayList originalList;
  // host dialog
  private AnnotationsDialog dialog;
  
  /**
   * Create the action listener.
   * 
   * @param dialog host dialog
   * @param annotation host annotation
   * @param originalList the entire set of original annotation comments
   */
  CancelAnnotationListener(final AnnotationsDialog dialog, final EditorTab annotation,
      final ArrayList originalList)
  {
    this.dialog = dialog;
    this.annotation = annotation;
    this.originalList = originalList;
  }
  
  /**
   * Cancel all annotation changes and restore the entries to their
   * original values.
   * 
   * @param event event triggered
   */
  @Override
  public final void actionPerformed(final ActionEvent event)
  {
    // The snapshot holds copies of the entries as they were when the dialog opened.
    this.annotation.getChangeHistory().getEntries().clear();
    // Only the comments are restored; the other fields were never written, because only Accept
    // saves them.
    this.annotation.getChangeHistory().getEntries().addAll(this.originalList);
    this.dialog.dispose();
  }
}
