/*
 * Keeps the page size and margin panels, with all their children, enabled only while the checkbox
 * is ticked.
 */
package gui.twod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import unnamed.ButtonBarFactory;
import unnamed.MarginsPanel;
import unnamed.PixelSizePanel;

final class ToggleBindingListener implements ActionListener {
  private PixelSizePanel sizePanel;
  private JCheckBox checkBox;
  private MarginsPanel marginsPanel;

  ToggleBindingListener(PixelSizePanel sizePanel, JCheckBox checkBox, MarginsPanel marginsPanel) {
    this.sizePanel = sizePanel;
    this.checkBox = checkBox;
    this.marginsPanel = marginsPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    // Both panels take the checkbox state at the time of the event, so after each click they match
    // it.
    ButtonBarFactory.setEnabledRecursive(sizePanel, checkBox.isSelected());
    ButtonBarFactory.setEnabledRecursive(marginsPanel, checkBox.isSelected());
  }
}
