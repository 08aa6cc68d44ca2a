/*
 * Toolbar toggle for one text effect key from StyleConstants: strikethrough, subscript,
 * superscript, underline or background. The same key picks the painted icon and the tooltip, and
 * pressing the button passes it to TextStyleManager.toggleAttribute for the workspace.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.KeyStroke;
import javax.swing.text.StyleConstants;

public final class FontEffectAction extends AbstractToggleIconButton {
	/**
	 * Compared by identity with the StyleConstants keys, which are shared constant objects; a key
	 * other than the five checked gets no icon and a null tooltip.
	 */
	private final Object effect;
	private final Workspace workspace;
	
	public FontEffectAction(Workspace workspace, Object effect) {
		super(workspace, null);
		this.workspace = workspace;
		this.effect = effect;
		setup();
	}
	
	@Override
	public final String getIconName() {
		return null;
	}
	
	@Override
	public final void paintIcon(Graphics2D graphics) {
		// Each icon fits about 20 by 20 pixels; subscript and superscript differ only in where the
		// small 2 is drawn, at y 18 below the baseline or at y 7 above it.
		if (effect == StyleConstants.StrikeThrough) {
			graphics.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 10));
			graphics.drawString("ABC", 0, 14);
			graphics.drawLine(0, 10, 20, 10);
		} else if (effect == StyleConstants.Subscript) {
			graphics.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 18));
			graphics.drawString("A", 2, 16);
			graphics.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 8));
			graphics.drawString("2", 15, 18);
		} else if (effect == StyleConstants.Superscript) {
			graphics.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 18));
			graphics.drawString("A", 2, 16);
			graphics.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 8));
			graphics.drawString("2", 13, 7);
		} else if (effect == StyleConstants.Underline) {
			graphics.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 14));
			graphics.drawString("U", 5, 15);
			graphics.drawLine(5, 16, 15, 16);
		} else if (effect == StyleConstants.Background) {
			graphics.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 8));
			graphics.drawLine(1, 4, 7, 4);
			graphics.drawLine(5, 2, 7, 4);
			graphics.drawLine(5, 6, 7, 4);
			graphics.drawString("X", 7.0F, 7.0F);
			graphics.drawLine(19, 15, 13, 15);
			graphics.drawLine(15, 13, 13, 15);
			graphics.drawLine(15, 17, 13, 15);
			graphics.drawString("Y", 7.0F, 18.0F);
		}
	}
	
	@Override
	public final void perform() {
		// The same key object drives the icon, the tooltip and this toggle, so all three stay in
		// step.
		TextStyleManager.toggleAttribute(workspace, effect);
	}
	
	@Override
	public final String getTooltip() {
		if (effect == StyleConstants.StrikeThrough)
			return "Strikethrough";
		else if (effect == StyleConstants.Subscript)
			return "Subscript";
		else if (effect == StyleConstants.Superscript)
			return "Superscript";
		else if (effect == StyleConstants.Underline)
			return "Underline";
		else if (effect == StyleConstants.Background)
			return "Script Merge";
		return null;
	}
	
	@Override
	public final KeyStroke getKeyStroke() {
			return null;
	}
}
