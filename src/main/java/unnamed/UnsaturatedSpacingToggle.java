/*
 * Swaps the two unsaturated spacing sliders when the spacing choice fires. It resets the panel's
 * grid constraints to column 1 at the row recorded when the panel was built, removes whichever
 * slider is present, adds the other, and validates the panel so the layout is redone.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

final class UnsaturatedSpacingToggle implements ActionListener {

  private int gridRow;

  private SliderField slider;

  private SliderField altSlider;

  private BondPanel panel;

  UnsaturatedSpacingToggle(BondPanel panel, int gridRow, SliderField ratioSlider, SliderField pixelSlider) {
    this.panel = panel;
    this.gridRow = gridRow;
    this.slider = ratioSlider;
    this.altSlider = pixelSlider;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // The panel's shared constraints are reset and rewritten, so rows the panel adds afterwards
    // start from these values.
    panel.getConstraints().reset();
    panel.getConstraints().gridx = 1;
    panel.getConstraints().gridy = gridRow;
    GridConstraints c = panel.getConstraints(); c.anchor = GridBagConstraints.LINE_START;
    // Whichever slider is currently a child of the panel is taken out, and the other one is added
    // in its place.
    if (Arrays.asList(panel.getComponents()).contains(slider)) {
      panel.remove(slider);
      panel.add(altSlider, panel.getConstraints());
    } else {
      panel.remove(altSlider);
      panel.add(slider, panel.getConstraints());
    }
    panel.validate();
  }

}
