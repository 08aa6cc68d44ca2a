package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Allows the user to choose the output file location.
 */
final class ChooseOutputListener implements ActionListener
{
  // host dialog
  private ConvertDialog dialog;
  
  /**
   * Create the action listener.
   * 
   * @param dialog host dialog
   */
  ChooseOutputListener(final ConvertDialog dialog)
  {
    this.dialog = dialog;
  }
  
  /**
   * Allows the user to change the output file destination.
   * 
   * @param event event triggered
   */
  @Override
  public final void actionPerformed(final ActionEvent event)
  {
    // Output location selection is delegated to the dialog's configure method.
    dialog.configure();
  }
}
