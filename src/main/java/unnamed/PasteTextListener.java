/*
 * Places a shown value on the canvas as a new label below the first molecule, moving it down past
 * any item it would overlap, and adds it through an undoable action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;

import javax.vecmath.Point2f;

final class PasteTextListener implements ActionListener
{
	private Workspace document;
	private String text;

	PasteTextListener(final Workspace document, final String text)
	{
		this.document = document;
		this.text = text;
	}

	@Override public final void actionPerformed(final ActionEvent event)
	{
		// Determine best location to place the text
		final float s = DefaultRenderOptions.instance.captionFont.value.getSize2D() + 2.0f;

		final DrawableMolecule mr = this.document.getRenderer().getMolecules().get(0);
		final Rectangle2D bounds;

		float x = (float)(bounds = mr.getBounds4()).getCenterX();
		float y = (float)bounds.getMaxY() + s;

		boolean flag = false;
		do
		{
			flag = false;
			/*
			 * Look for an item being obscured by this location; if found, keep
			 * shifting text location down until free spot found
			 */
			for(final Item tableElement: this.document.getDocument().getItems())
			{
				final Item table = tableElement;
				final Rectangle2D clipBounds = table.getBounds4();

				if(clipBounds.contains(x, y))
				{
					flag = true;
					// The point moves to s below the covering item's bottom, e.g. from 112 to 142
					// for an item ending at 130, and the whole item list is scanned again until no
					// item contains the point.
					y = (float)clipBounds.getMaxY() + s;
				}
			}
		}
		while(flag);

		// Add text object to the document
		final DrawableLabel label = new DrawableLabel(new Point2f(x, y));

		if(text.contains("<") && text.contains(">"))
		{
			final RichText richText = new RichText();
			richText.setLineSpacing(1);

			label.setTextAndStyle(richText.parseMarkup(text, label.getFont().getFamily(), label.getFont().getSize(), label.getColor()), richText, false);
		}
		else
		{
			label.setText(text, false);
		}

		final AddComponentAction action = new AddComponentAction(this.document, label);
		action.apply();

		document.getUndoStackManager().push(action, true);
		document.reset();
	}
}
