/*
 * Development menu action that lists the image formats ImageIO can read and write as small HTML
 * and shows it in a text dialog owned by the window frame.
 */
package unnamed;

import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ImageIoItem extends MenuAction {

	public ImageIoItem(final AppFrame frame) {
		super(frame, "ImageIO");
	}

	@Override
	public final void execute() {
		final StringBuilder builder = new StringBuilder();
		builder.append("<large><b>ImageIO</b></large><br><br>");
		// Reader names come from ImageIO's registered plugins, so one format can appear under
		// several spellings.
		final String[] readers = ImageIO.getReaderFormatNames();
		builder.append("<b>Readers:</b> ");
		for (String reader : readers) {
			// A separator follows each name that is not equal to the last one, so for example png,
			// gif yields "png, gif" with no trailing comma.
			builder.append(reader + (reader.equals(readers[readers.length - 1]) ? "" : ", "));
		}
		builder.append("<br><br>");
		final String[] writers = ImageIO.getWriterFormatNames();
		final java.util.List<String> savers = new ArrayList<String>(writers.length);
		builder.append("<b>Writers:</b> ");
		for (String writer : writers) {
			builder.append(writer + (writer.equals(writers[writers.length - 1]) ? "" : ", "));
			if (!savers.contains(writer.toLowerCase())) {
				savers.add(writer.toLowerCase());
			}
		}
		builder.append("<br><br>");
		ButtonBarFactory.showTextDialog("ImageIO Types", builder.toString(), getFrame().getWindow()
				.getFrame(), true);
	}

	@Override
	public final void configure(final JMenuItem item) {
		// do nothing
	}

	@Override
	public final void configure(final JMenuItem item, final int x) {
		// do nothing
	}

	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}
}
