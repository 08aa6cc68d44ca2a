/*
 * Toolbar toggle for one paragraph alignment constant from StyleConstants, built with a
 * ButtonGroup that goes to the superclass. The alignment picks the tooltip and the painted icon,
 * and pressing the button sets that alignment through TextStyleManager on the workspace.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.swing.text.StyleConstants;

public final class TextAlignAction extends AbstractToggleIconButton {
	private final int alignment;
	private final Workspace workspace;
	
	public TextAlignAction(Workspace workspace, ButtonGroup buttonGroup, int alignment) {
		super(workspace, buttonGroup);
		this.workspace = workspace;
		this.alignment = alignment;
		setup();
	}
	
	@Override
	public final String getTooltip() {
		// An alignment value not in the switch gives just Align with a trailing space.
		StringBuilder builder = new StringBuilder("Align ");
		switch(alignment) {
			case StyleConstants.ALIGN_LEFT:
				builder.append("Left");
				break;
			case StyleConstants.ALIGN_CENTER:
				builder.append("Center");
				break;
			case StyleConstants.ALIGN_RIGHT:
				builder.append("Right");
				break;
			case StyleConstants.ALIGN_JUSTIFIED:
				builder.append("Justified");
				break;
		}
		return builder.toString();
	}
	
	@Override
	public final String getIconName() {
		return null;
	}
	
	@Override
	public final void paintIcon(Graphics2D graphics) {
		switch (alignment) {
			case StyleConstants.ALIGN_LEFT: {
				graphics.drawLine(2, 4, 18, 4);
				graphics.drawLine(2, 7, 13, 7);
				graphics.drawLine(2, 10, 18, 10);
				graphics.drawLine(2, 13, 10, 13);
				graphics.drawLine(2, 16, 16, 16);
			}
				break;
			case StyleConstants.ALIGN_CENTER: {
				graphics.drawLine(2, 4, 18, 4);
				graphics.drawLine(4, 7, 16, 7);
				graphics.drawLine(2, 10, 18, 10);
				graphics.drawLine(6, 13, 14, 13);
				graphics.drawLine(3, 16, 17, 16);
			}
				break;
			case StyleConstants.ALIGN_RIGHT: {
				graphics.drawLine(2, 4, 18, 4);
				graphics.drawLine(7, 7, 18, 7);
				graphics.drawLine(2, 10, 18, 10);
				graphics.drawLine(10, 13, 18, 13);
				graphics.drawLine(4, 16, 18, 16);
			}
			break;
			case StyleConstants.ALIGN_JUSTIFIED: {
				graphics.drawLine(2, 4, 18, 4);
				graphics.drawLine(2, 7, 18, 7);
				graphics.drawLine(2, 10, 18, 10);
				graphics.drawLine(2, 13, 18, 13);
				graphics.drawLine(2, 16, 18, 16);
			}
				break;
		}
	}
	
	@Override
	public final void perform() {
		// The stored constant goes straight to TextStyleManager, so it has to be one of the
		// StyleConstants alignment values.
		TextStyleManager.setAlignment(workspace, alignment);
	}
	
	@Override
	public final KeyStroke getKeyStroke() {
			return null;
	}
}
