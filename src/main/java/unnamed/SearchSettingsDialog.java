/*
 * Modal dialog, at most 500 pixels tall, for the search's global limits: two 0 to 500 sliders for
 * file size in KB and result count, and a PDB exclusion option, each given its ViewWorkspaceLayout
 * setting object. The form scrolls only vertically; Default has the form refresh its fields, and
 * Accept is a close button.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.ScrollPaneConstants;

public final class SearchSettingsDialog extends ModalDialog {
	public SearchSettingsDialog(Workspace workspace) {
		super(workspace.getWindow().getFrame(), "Search Settings");
		JComponent content = this.getContentPanel();
		this.setMaxHeight(500);
		FormPanel form = new FormPanel();
		form.requestAlignment();
		form.addSection("File Restrictions");
		SliderField slider;
		form.addLabeledRow("Search File Size Restriction", slider = new SliderField(ViewWorkspaceLayout.maxFileSize, 0, 500, "Small", "Large", 1, null, false, false));
		slider.setUnitText("KB");
		// slider is reused so each unit text lands on the slider just created.
		form.addLabeledRow("Maximum Number of Search Results", slider = new SliderField(ViewWorkspaceLayout.maxSearchResults, 0, 500, "Few", "Many", 1, null, false, false));
		slider.setUnitText("results");
		form.addMiniNote("Allowing larger file sizes and larger result sets will significantly increase runtimes and increase the chance of running out of memory. Be careful of wide searches where large files are searched (e.g. molecular dynamics trajectory output), as they will overextend Molecula's memory.");
		form.addSection("Format Restrictions");
		form.addLabeledRow("Exclude PDB Files", new BooleanOption(ViewWorkspaceLayout.excludePdbSearch, ""));
		SmoothScrollPane scrollPane = new SmoothScrollPane(form);
		// Only vertical scrolling is available.
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		content.add(scrollPane, "Center");
		JButton defaultButton;
		(defaultButton = new JButton("Default")).addActionListener(new DefaultSettingsListener(form));
		// Default sits left of Accept in the button bar docked at the south edge.
		content.add(ButtonBarFactory.layoutButtons(new Component[]{defaultButton, ButtonBarFactory.createCloseButton(this, "Accept", true)}, null), "South");
	}
}
