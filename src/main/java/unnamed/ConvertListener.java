package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Allows the user to convert their files between different
 * formats.
 */
final class ConvertListener implements ActionListener
{
  // host dialog
  private ConvertDialog dialog;
  
  /**
   * Create the action listener.
   * 
   * @param dialog host dialog
   */
  ConvertListener(final ConvertDialog dialog)
  {
    this.dialog = dialog;
  }
  
  /**
   * Converts the selected input file.
   * 
   * @param event event triggered
   */
  @Override
  public final void actionPerformed(final ActionEvent event)
  {
    // All validation and the conversion itself happen inside the dialog's convert method.
    dialog.convert();
  }
}
