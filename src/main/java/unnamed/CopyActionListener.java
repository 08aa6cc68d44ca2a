/*
 * Inserts the fixed text given at construction into the workspace as a single new multi-line
 * label. It wraps that label in a one-element list and hands it to the workspace's paste handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class CopyActionListener implements ActionListener
{
	private String text;
	private Workspace target;
	
	CopyActionListener(String text, Workspace target)
	{
		this.text = text;
		this.target = target;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		ArrayList<DrawableLabel> detailList = new ArrayList<DrawableLabel>(1);
		detailList.add(Helpers.textLayouts.createMultiLine(text,false,false));
		target.getPasteHandler().insert(NullLists.nullListC, detailList);
	}
}
