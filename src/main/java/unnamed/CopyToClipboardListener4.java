/*
 * Copies a shown value to the system clipboard when its button is pressed, after refusing with a
 * trial-restriction warning under a restricted license.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyToClipboardListener4 implements ActionListener
{
	private StringBuilder text;
	private ShowValueAction parent;

	CopyToClipboardListener4(final ShowValueAction parent, final StringBuilder text)
	{
		this.parent = parent;
		this.text = text;
	}

	@Override public final void actionPerformed(final ActionEvent event)
	{
		if(!LicenseType.current().isUnrestricted())
		{
			final MessageDialog tLimit = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), parent.workspace.getViewerContext().getCanvasHolder(), null);
			tLimit.configure();
			return;
		}

		// The builder is read at click time; text containing "<" counts as HTML, so it is wrapped
		// in html tags and copied as stripped plain text, HTML and RTF, while other text goes as
		// plain text only.
		String textToCopy = text.toString();
		final SystemClipboard clipboard = SystemClipboard.getInstance();

		final boolean isHTML = textToCopy.contains("<");

		if(isHTML)
		{
			textToCopy  = "<html>" + textToCopy + "</html>";
		}

		clipboard.copyDocumentText(parent.workspace, isHTML ? Helpers.numberFormatter.stripHtml(textToCopy) : textToCopy, isHTML ? textToCopy : null, isHTML ? Helpers.numberFormatter.htmlToRtf(textToCopy) : null);
		return;
	}
}
