/*
 * Turns slider moves into line-width updates for the multiplet tool. The slider value, in
 * hundredths and raised to at least 10, is written as the width into both the tool's field and a
 * label, and the diagram is then recomputed.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class LineWidthListener implements ChangeListener {
    
    private JSlider slider;
    private JLabel label;
    private MultipletTool tool;
    
    LineWidthListener(MultipletTool tool, JSlider slider, JLabel label) {
        this.tool = tool;
        this.slider = slider;
        this.label = label;
    }
    
    @Override
    public final void stateChanged(ChangeEvent e) {
        int n = slider.getValue();
        final int TOLERANCE = 10;
        // Values below 10 clamp to 10, so a slider at 5 reads 0.10 while one at 75 reads 0.75.
        if (n < TOLERANCE)
            n = TOLERANCE;
        double val = n / 100.0;
        tool.lineWidthField.setText(Helpers.numberFormatter.formatter.format(val));
        label.setText(Helpers.numberFormatter.formatter.format(val));
        tool.updateMultiplet();
    }
    
}
