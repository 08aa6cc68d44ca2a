/*
 * Shows the given drawings as thumbnails in a wrapping, vertically scrolling panel, with an "All
 * compatible drawings" placeholder first. Clicks on the thumbnails write to the selected field,
 * which getSelectedDrawing returns after the dialog closes.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ScrollPaneConstants;

public final class SelectDrawingDialog extends ModalDialog {
	
	private JPanel thumbnailPanel;
	/**
	 * Filled by the DrawingThumbnail constructors; the tiles use it to clear each other's
	 * selection.
	 */
	final ArrayList thumbnails = new ArrayList();
	/**
	 * Starts as initialSelection; it becomes null once the placeholder is chosen.
	 */
	DrawableMolecule selected;
	private final boolean showAllOption = true;

	/**
	 * Every element of drawings must be a DrawableMolecule, or the cast in the loop throws. Each
	 * thumbnail adds itself to this.thumbnails as it is built, in panel order.
	 */
	public SelectDrawingDialog(ModalDialog owner, ArrayList drawings, DrawableMolecule initialSelection, boolean flag) {
		super(owner, "Select " + "Drawing");
		this.selected = initialSelection;
		ArrayList drawingList = drawings;
		this.setResizable(true);
		JComponent content = super.getContentPanel();
		this.thumbnailPanel = new JPanel(new WrapFlowLayout());
		// Always true here, so the placeholder tile always comes first.
		if(this.showAllOption) {
			this.thumbnailPanel.add(new DrawingThumbnail(this));
		}

		Iterator iterator = drawingList.iterator();

		while(iterator.hasNext()) {
			DrawableMolecule drawing = (DrawableMolecule)iterator.next();
			this.thumbnailPanel.add(new DrawingThumbnail(this, drawing));
		}

		SmoothScrollPane scrollPane = new SmoothScrollPane(this.thumbnailPanel);
		// The thumbnails get only the viewport width.
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		content.add(scrollPane, "Center");
		JButton acceptButton = ButtonBarFactory.createCloseButton(this, "Accept", true);
		JPanel buttonBar = ButtonBarFactory.createPanel(new Component[]{acceptButton}, (Component[])null);
		content.add(buttonBar, "South");
		// Set before the dialog is shown; whether pack is applied is left to the ModalDialog base
		// class.
		super.setPreferredSize(new Dimension(560, 600));
		super.setVisible(true);
	}

	public final DrawableMolecule getSelectedDrawing() {
		return this.selected;
	}
}
