package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Allow the user to open a file for conversion.
 */
final class ChooseInputListener implements ActionListener
{
  // host dialog
  private ConvertDialog dialog;
  
  /**
   * Create the action listener.
   * 
   * @param dialog host dialog
   */
  ChooseInputListener(final ConvertDialog dialog)
  {
    this.dialog = dialog;
  }
  
  /**
   * Allows the user to choose a file for conversion.
   * 
   * @param event event triggered
   */
  @Override
  public final void actionPerformed(final ActionEvent event)
  {
    // Input selection is delegated to the dialog, which updates the path fields and guesses the
    // format.
    dialog.openInput();
  }
}
