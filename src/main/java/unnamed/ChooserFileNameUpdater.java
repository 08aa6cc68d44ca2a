package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFileChooser;
import javax.swing.plaf.basic.BasicFileChooserUI;

/**
 * When another filter is chosen in a save chooser, gives the file name typed so far the
 * extension of the new filter's file type, so the name matches the format that will be written.
 */
final class ChooserFileNameUpdater implements PropertyChangeListener {
	private final JFileChooser chooser;

	ChooserFileNameUpdater(JFileChooser chooser) {
		this.chooser = chooser;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		if (!JFileChooser.FILE_FILTER_CHANGED_PROPERTY.equals(event.getPropertyName()))
			return;
		if (!(event.getNewValue() instanceof ExtensionFileFilter) || !(chooser.getUI() instanceof BasicFileChooserUI))
			return;
		String[] extensions = ((ExtensionFileFilter) event.getNewValue()).getExtensions();
		// Heading filters list no extension and leave the name alone.
		if (extensions.length == 0)
			return;
		BasicFileChooserUI ui = (BasicFileChooserUI) chooser.getUI();
		String name = ui.getFileName();
		if (name == null || name.isEmpty())
			return;
		ui.setFileName(FileUtils.stripExtension(name) + '.' + extensions[0]);
	}
}
