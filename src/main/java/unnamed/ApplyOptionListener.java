/*
 * Copies the font family picked in the combo box into the generator's 2D atom font-family style
 * option each time an action event fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyOptionListener implements ActionListener
{

	private FontComboBox option;

	private WebComponentGenerator canvasPanel;

	ApplyOptionListener(WebComponentGenerator generator, FontComboBox fontBox)
	{
		this.canvasPanel = generator;
		this.option = fontBox;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		canvasPanel.styleOptions.getAtomsFontFamilies2D().value = this.option.getSelectedFamily();
	}
}
