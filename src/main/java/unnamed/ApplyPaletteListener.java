/*
 * Copies the font family picked in the combo box into the generator's text font-family style
 * option each time an action event fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyPaletteListener implements ActionListener
{
	private FontComboBox option;

	private WebComponentGenerator canvasPanel;

	ApplyPaletteListener(WebComponentGenerator generator, FontComboBox fontBox)
	{
		this.canvasPanel = generator;
		this.option = fontBox;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		this.canvasPanel.styleOptions.getTextFontFamilies().value = this.option.getSelectedFamily();
	}
}
