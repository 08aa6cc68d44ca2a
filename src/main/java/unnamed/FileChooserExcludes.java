/*
 * Three lists hold chemical, image and model formats that the user chose to hide from save
 * choosers. load() clears them, then rebuilds them from an XML file, mapping each stored key back
 * to a format and dropping keys that give null. save() writes each format's descriptor key into
 * its section. showDialog() shows one checkbox per eligible format, pre-checked from the lists, in
 * a tabbed pane. All boxes, in tab order, are collected into one list that goes to the deselect
 * and accept listeners.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

/**
 * This class tracks excluded formats from each categories to avoid including them in save file choosers.
 */
public final class FileChooserExcludes {
	/**
	 * Holds FileFormat values; imageExcludes holds ImageFormat values and modelExcludes holds
	 * ModelFormat values.
	 */
	public static final ArrayList chemicalExcludes = new ArrayList<>();
	public static final ArrayList imageExcludes = new ArrayList<>();
	public static final ArrayList modelExcludes = new ArrayList<>();
	
	public static void load() {
		// Clearing first means that a missing or unreadable file leaves no exclusions at all.
		chemicalExcludes.clear();
		imageExcludes.clear();
		modelExcludes.clear();
		
		if(!java.nio.file.Files.exists(AppPaths.fileChooserExcludesFile)) {
			return;
		}
		
		try(BufferedReader input = java.nio.file.Files.newBufferedReader(AppPaths.fileChooserExcludesFile)) {
			SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
			Element root = builder.build(input).getRootElement();
			Element part;
			// A missing section is skipped, so a file that has only some of the sections still
			// loads.
			if((part = root.getChild("chemical")) != null) {
				for(Object o : part.getChildren("entry")) {
					Element e = (Element) o;
					FileFormat format;
					if((format = FileFormat.forId(e.getAttributeValue("value"))) != null) {
						chemicalExcludes.add(format);
					}
				}
			}
			if((part = root.getChild("images")) != null) {
				for(Object o : part.getChildren("entry")) {
					Element e = (Element) o;
					ImageFormat format;
					if((format = ImageFormat.parse(e.getAttributeValue("value"))) != null) {
						imageExcludes.add(format);
					}
				}
			}
			if((part = root.getChild("models")) != null) {
				for(Object o : part.getChildren("entry")) {
					Element e = (Element) o;
					ModelFormat format;
					if((format = ModelFormat.parse(e.getAttributeValue("value"))) != null) {
						modelExcludes.add(format);
					}
				}
			}
		} catch(JDOMException | IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void save() {
		try(BufferedWriter output = java.nio.file.Files.newBufferedWriter(AppPaths.fileChooserExcludesFile)) {
			XmlWriter xml;
			org.w3c.dom.Element root = (xml = new XmlWriter(output)).createRootElement("filechooser_excludes");
			
			// All three sections are written even when empty.
			org.w3c.dom.Element part = xml.createElement("chemical");
			for(Object o : chemicalExcludes) {
				FileFormat chemFormat = (FileFormat) o;
				org.w3c.dom.Element e = xml.createElement("entry");
				// load() reads these keys back through FileFormat.forId, ImageFormat.parse and
				// ModelFormat.parse.
				e.setAttribute("value", chemFormat.getDescriptor().getKey());
				part.appendChild(e);
			}
			root.appendChild(part);
			
			part = xml.createElement("images");
			for(Object o : imageExcludes) {
				ImageFormat imageFormat = (ImageFormat) o;
				org.w3c.dom.Element e = xml.createElement("entry");
				e.setAttribute("value", imageFormat.descriptor().getKey());
				part.appendChild(e);
			}
			root.appendChild(part);
			
			part = xml.createElement("models");
			for(Object o : modelExcludes) {
				ModelFormat modelFormat = (ModelFormat) o;
				org.w3c.dom.Element e = xml.createElement("entry");
				e.setAttribute("value", modelFormat.getDescriptor().getKey());
				part.appendChild(e);
			}
			root.appendChild(part);
			
			xml.finish();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void showDialog(SettingsDialog settingsDialog, AppFrame appFrame) {
		ModalDialog dialog = new ModalDialog(settingsDialog, "File Chooser Format Exclusions");
		JPanel mainPanel = new JPanel(new GridBagLayout());
		
		GridConstraints constraints = new GridConstraints();
		
		JLabel label = new JLabel("<html><div style=\"width:420px;\">Formats that are selected will <em>NOT</em> be present in the corresponding <strong>Save</strong> file choosers.<br><br>Use this feature to reduce the number of formats shown when saving if you only use a few and want to save time from scrolling.</div></html>");
		label.setBorder(ButtonBarFactory.PADDING);
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		mainPanel.add(label, constraints);
		
		// Boxes are added in order: chemical, then images, then models (only in IC3 mode); both
		// listeners below get this same list.
		ArrayList allCheckboxes = new ArrayList();
		
		// IC3 mode hides some chemical and image formats and is the only mode that adds the Models
		// tab.
		boolean isC3D = AppInfo.current.getFileFormat() == FileFormat.IC3;
		
		Dimension tabDim = new Dimension(430, 430);
		
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		
		// Chemical Formats
		JPanel chemPanel = new JPanel(new ButtonRowLayout(5, 2));
		FileFormat activeFormat = AppInfo.current.getFileFormat();
		chemPanel.add(createNoteLabel("The <strong>" + activeFormat + "</strong> format cannot be excluded.", tabDim));
		for(FileFormat at : FileFormat.all()) {
			// The current app's own format gets no box, so it can never be excluded; in IC3 mode,
			// formats that do not support exclusion are left out too.
			if(at == activeFormat || (isC3D && !at.supportsExclusion())) {
				continue;
			}
			final JCheckBox box = new JCheckBox(at.getDescriptor().getLabel(), chemicalExcludes.contains(at));
			allCheckboxes.add(box);
			chemPanel.add(box);
		}
		tabbedPane.addTab("Chemical", wrapInScroll(chemPanel, tabDim));
		
		// Image Formats
		JPanel imagePanel = new JPanel(new ButtonRowLayout(5, 2));
		imagePanel.add(createNoteLabel("If all image types are excluded, the <strong>PNG</strong> type will be default.", tabDim));
		for(ImageFormat at : ImageFormat.all()) {
			// In IC3 mode, fallback image formats get no box.
			if(!(isC3D && at.isFallback())) {
				final JCheckBox box = new JCheckBox(at.descriptor().getLabel(), imageExcludes.contains(at));
				allCheckboxes.add(box);
				imagePanel.add(box);
			}
		}
		tabbedPane.addTab("Images", wrapInScroll(imagePanel, tabDim));
		
		// Model Formats
		if(isC3D) {
			JPanel modelPanel = new JPanel(new ButtonRowLayout(5, 2));
			modelPanel.add(createNoteLabel("If all model types are excluded, the <strong>OBJ</strong> type will be default.", tabDim));
			for(ModelFormat at : ModelFormat.values()) {
				final JCheckBox box = new JCheckBox(at.getDescriptor().getLabel(), modelExcludes.contains(at));
				allCheckboxes.add(box);
				modelPanel.add(box);
			}
			tabbedPane.addTab("Models", wrapInScroll(modelPanel, tabDim));
		}
		
		// The copy keeps the label's anchor and REMAINDER width and adds fill BOTH, so the tabbed
		// pane stretches without changing the label's constraints.
		GridConstraints constraints2 = constraints.copy();
		constraints2.fill = GridBagConstraints.BOTH;
		mainPanel.add(tabbedPane, constraints2);
		
		dialog.add(mainPanel, BorderLayout.CENTER);
		
		final JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new CloseDialogListener(dialog));
		final JButton unselectAll = new JButton("Deselect All");
		unselectAll.addActionListener(new UncheckAllListener(allCheckboxes, dialog));
		JButton acceptButton = new JButton("Accept");
		// Pressing Enter in the dialog triggers Accept.
		dialog.getRootPane().setDefaultButton(acceptButton);
		acceptButton.addActionListener(new ApplySelectionListener(allCheckboxes, appFrame, dialog));
		
		dialog.add(ButtonBarFactory.layoutButtons(new Component[] {acceptButton}, new Component[] {cancelButton, unselectAll}), BorderLayout.SOUTH);
		
		dialog.setVisible(true);
	}
	
	private static JLabel createNoteLabel(String text, Dimension tabDim) {
		// The div width is the tab width less 70, e.g. 430 - 70 = 360px, which leaves room for the
		// scroll bar and border.
		return new JLabel("<html><div style=\"width:" + (tabDim.width - 70) + "px;\">" + text + "</div></html>");
	}
	
	private static SmoothScrollPane wrapInScroll(JPanel panel, Dimension scrollDim) {
		// The 10-pixel top and left border keeps the checkboxes away from the scroll pane edge.
		panel.setBorder(new EmptyBorder(10, 10, 0, 0));
		SmoothScrollPane scrollPane = new SmoothScrollPane(panel);
		scrollPane.setPreferredSize(scrollDim);
		return scrollPane;
	}
}
