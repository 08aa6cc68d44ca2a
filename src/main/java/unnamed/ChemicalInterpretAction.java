/*
 * Toolbar toggle whose icon is a small CH with a lower, smaller 2 and whose tooltip is Interpret
 * Chemically; pressing it sets left alignment through TextStyleManager on the inherited
 * elementMediator.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.KeyStroke;
import javax.swing.text.StyleConstants;

public final class ChemicalInterpretAction extends AbstractToggleIconButton {
	public ChemicalInterpretAction(Workspace workspace) {
		super(workspace, null);
		setup();
	}
	
	@Override
	public final String getIconName() {
		return null;
	}
	
	@Override
	public final void paintIcon(Graphics2D graphics) {
		graphics.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 10));
		graphics.drawString("CH", 1, 14);
		// The 2 is drawn smaller and lower, at x 16, so it reads as a subscript after CH.
		graphics.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 8));
		graphics.drawString("2", 16, 16);
	}
	
	@Override
	public final void perform() {
		TextStyleManager.setAlignment(elementMediator, StyleConstants.ALIGN_LEFT);
	}
	
	@Override
	public final String getTooltip() {
		return "Interpret Chemically";
	}
	
	@Override
	public final KeyStroke getKeyStroke() {
			return null;
	}
}
