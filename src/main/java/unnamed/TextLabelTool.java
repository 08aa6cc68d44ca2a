package unnamed;

/**
 * The text tool: a click opens a new text label for typing where clicked (or edits the label
 * under the pointer), and a drag draws a label. It makes the shared drawing settings draw labels
 * while it is the current tool.
 */
public final class TextLabelTool extends SelectionBaseTool {

	public TextLabelTool(Workspace context) {
		super(context);
		drawingType = GraphicType.LABEL;
	}

	@Override
	protected final void doUpdate() {
		// Runs after the base update so these settings are the last ones applied.
		super.doUpdate();
		context.getToolPanel().getShapeTool().clear();
		context.getToolPanel().getShapeTool().setType(GraphicType.LABEL);
		context.getCursorManager().setCursor(CursorManager2.text);
	}

	@Override
	protected final void doMouseDragged(java.awt.event.MouseEvent e) {
		// Only labels are picked, so a click on one edits it.
		context.getMouseHandler().getAllowedTypes().clear();
		context.getMouseHandler().getAllowedTypes().add(DrawableLabel.class);
		super.doMouseDragged(e);
		// Cleared again so the restriction holds only for this drag.
		context.getMouseHandler().getAllowedTypes().clear();
	}
}
