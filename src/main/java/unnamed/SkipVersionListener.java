/*
 * Button listener that writes the given version text to the skip-version file, replacing any
 * earlier contents, and then disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;

final class SkipVersionListener implements ActionListener
{
	private String content;
	private ModalDialog dialog;

	SkipVersionListener(String content, ModalDialog dialog)
	{
		this.content = content;
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		try (BufferedWriter writer = Files.newBufferedWriter(AppPaths.skipVersionFile))
		{
			writer.write(content);
		} catch (IOException ex)
		{
			ex.printStackTrace();
		}
		// The dialog is disposed even when the write fails, because the exception is only printed.
		dialog.dispose();
	}
}
