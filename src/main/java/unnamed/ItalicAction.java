package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.KeyStroke;
import javax.swing.text.StyleConstants;

public final class ItalicAction extends AbstractToggleIconButton {
	/**
	 * Chooses what perform does: 1 toggles the Italic attribute through TextStyleManager, and any
	 * other value changes the default font and the selected items.
	 */
	private final int mode;
	private final Workspace workspace;
	
	public ItalicAction(Workspace workspace, int mode) {
		super(workspace, null);
		this.workspace = workspace;
		this.mode = mode;
		setup();
	}
	
	@Override
	public final String getIconName() {
		return null;
	}
	
	@Override
	public final void paintIcon(Graphics2D graphics) {
		graphics.setFont(new Font(Preferences.serifFont.value, Font.ITALIC, 18));
		graphics.drawString("I", 6, 16);
	}
	
	@Override
	public final void perform() {
		if (mode == 1)
			TextStyleManager.toggleAttribute(workspace, StyleConstants.Italic);
		else {
			DefaultRenderOptions.instance.textItalics.toggle();
			Font font = DefaultRenderOptions.instance.displayFont.value;
			// The style is rebuilt from both flags so the bold state is kept: bold adds 1
			// (Font.BOLD) and italics adds 2 (Font.ITALIC), so italics alone gives 2.
			int style = 0;
			if (DefaultRenderOptions.instance.textBold.value)
				style++;
			if (DefaultRenderOptions.instance.textItalics.value)
				style += 2;
			DefaultRenderOptions.instance.displayFont.value = new Font(font.getFamily(), style, font.getSize());
			// Only a selection gets the new font, as an edit that is applied, pushed on the undo
			// stack, and then followed by a renderer refresh.
			if (workspace.getRenderer().hasSelection()) {
				FontChangeEdit fontChangeEdit =
						new FontChangeEdit(workspace, workspace.getRenderer().getSelectedAtoms(),
										   workspace.getRenderer().getObjects(), DefaultRenderOptions.instance.displayFont.value);
				fontChangeEdit.apply();
				workspace.getUndoStackManager().push(fontChangeEdit, true);
				workspace.getRenderer().refresh();
			}
		}
	}
	
	@Override
	public final String getTooltip() {
		return "Italic";
	}
	
	@Override
	public final KeyStroke getKeyStroke() {
			return null;
	}
}
