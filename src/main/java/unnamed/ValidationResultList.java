/*
 * A JList that shows a SmilesWriter's problems as numbered entries in small HTML font, or a single
 * success line when there are none; with no writer the list is empty.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public final class ValidationResultList extends JList
{
	public ValidationResultList()
	{
		populate(null);
	}

	protected final void populate(SmilesWriter pd)
	{
		final DefaultListModel<String> model = new DefaultListModel<>();
		if (pd != null)
		{
			ArrayList<Problem> list;
			if ((list = pd.sortItems()) == null || list.isEmpty())
			{
				if (list == null)
				{
					list = new ArrayList<>();
				}
				// A null or empty result becomes a single entry, shown as "1. " followed by that
				// Problem's text.
				list.add(new Problem("The string is properly formatted", 2, 0));
			}
			for (int i = 0; i < list.size(); i++)
			{
				model.addElement(HtmlUtils.wrapWithFontSize((i + 1) + ". " + list.get(i).toString(), 8));
			}
		}
		setModel(model);

		// Scrolls back to the top after the model is replaced.
		scrollRectToVisible(new Rectangle(0, 0, 1, 1));
	}
}
