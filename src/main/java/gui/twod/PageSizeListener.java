/*
 * Fills the page-size panel when a size is picked in the chooser: "Default" sets fixed dimensions,
 * and template entries apply their own size.
 */
package gui.twod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.measure.Measure;
import javax.measure.unit.NonSI;

import unnamed.PixelSizePanel;
import unnamed.SeparatedComboBox;
import unnamed.TemplateEntry;

final class PageSizeListener implements ActionListener {
  private SeparatedComboBox sizeChooser;
  private PixelSizePanel pageTarget;

  PageSizeListener(SeparatedComboBox sizeChooser, PixelSizePanel pageTarget) {
    this.sizeChooser = sizeChooser;
    this.pageTarget = pageTarget;
  }

  @Override public final void actionPerformed(ActionEvent event) {
    if ("Default".equals(sizeChooser.getSelectedItem())) {                                           // ----------------- default
      // Both measures are in pixels: 612 wide by 792 high.
      pageTarget.setMeasures(Measure.valueOf(612.0f, NonSI.PIXEL), Measure.valueOf(792.0f, NonSI.PIXEL));
      return;
    }
    // Items that are neither "Default" nor a TemplateEntry change nothing.
    if (!(sizeChooser.getSelectedItem() instanceof TemplateEntry))
      return;
    ((TemplateEntry) sizeChooser.getSelectedItem()).applySize(pageTarget);
  }
}
