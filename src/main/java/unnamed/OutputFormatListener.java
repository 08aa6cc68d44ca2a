package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Allows the user to change the output file's format.
 */
final class OutputFormatListener implements ActionListener
{
  // host dialog
  private ConvertDialog dialog;
  
  /**
   * Create the action listener.
   * 
   * @param dialog host dialog
   */
  OutputFormatListener(final ConvertDialog dialog)
  {
    this.dialog = dialog;
  }
  
  /**
   * Allow the user to change the output file's format by
   * providing a list of valid extensions.
   * 
   * @param event event triggered
   */
  @Override
  public final void actionPerformed(final ActionEvent event)
  {
    for (FileFormat fileFormat : FileFormat.getAll())
    {
      // The selected name is matched against every format, and the extension box is rebuilt only
      // for the matching one. The construction code depends on this listener to fill the box the
      // first time.
      if (fileFormat.getDescriptor().getName().equals(dialog.outputFormatBox.getSelectedItem()))
      {
        dialog.outputOptionBox.removeAllItems();

        for (String ext : fileFormat.getDescriptor().getExtensions())
        {
          dialog.outputOptionBox.addItem(ext);
        }
      }
    }
  }
}
