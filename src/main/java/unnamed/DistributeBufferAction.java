/*
 * Menu entry that asks the user for a spacing and then distributes the selected molecules and
 * graphics along one axis, using that amount to separate them.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DistributeBufferAction extends MenuAction {

    private final Orientation orientation;

    public DistributeBufferAction(Workspace workspace, Orientation axis) {
        // Any axis other than HORIZONTAL produces the vertical wording, both here and in the
        // dialog text below.
        super(workspace, (axis == Orientation.HORIZONTAL ? "Horizontally" : "Vertically") + " by Buffer Space...");
        orientation = axis;
    }

    @Override
    public final void execute() {
        MessageDialog dialog = new MessageDialog(MessageType.QUESTION_DIMENSION_INPUT,
                new DialogMessage((orientation == Orientation.HORIZONTAL ? "Horizontal" : "Vertical") + " Buffer Space", "Please input the amount of " + (orientation == Orientation.HORIZONTAL ? "horizontal" : "vertical") + " space with which you would like to separate objects:"),
                workspace.getViewerContext().getWindow(), null);
        dialog.configure();

        // NaN from the dialog means no usable value was entered, and then nothing is distributed
        // or reset. Otherwise the number is boxed and passed as the spacing, where
        // DistributeOnPageAction passes null instead.
        if (!Double.isNaN(dialog.getInputValue())) {
            workspace.getControls().distribute(true, workspace.getRenderer().getSelectedMolecules(), workspace.getRenderer().getSelectedGraphics(), orientation, Double.valueOf(dialog.getInputValue()));
            workspace.reset();
        }
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int scale) {

    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
