package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * Lets the user pick one molecule of the document, each shown as a thumbnail. With allowAll the
 * dialog also offers to take all the drawings instead, which showDialog reports as null.
 */
final class MoleculeChooser extends ModalDialog {

	private final JList list;
	/** Set when the user took all the drawings instead of one molecule. */
	private boolean takeAll;

	/**
	 * @param owner the parent dialog
	 * @param molecules the molecules to choose from (DrawableMolecule)
	 * @param current the molecule selected at first, or null for the first one
	 * @param allowAll whether the "All Drawings" choice is offered
	 */
	MoleculeChooser(ModalDialog owner, ArrayList molecules, DrawableMolecule current, boolean allowAll) {
		super(owner, "Select Molecule");
		this.setResizable(true);
		// Only DrawableMolecule entries are kept, so the casts in the renderer and in showDialog
		// always hold.
		ArrayList<DrawableMolecule> choices = new ArrayList<DrawableMolecule>();
		for (Object molecule : molecules) {
			if (molecule instanceof DrawableMolecule) {
				choices.add((DrawableMolecule) molecule);
			}
		}
		list = new JList(choices.toArray());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		// With HORIZONTAL_WRAP, a visible row count of -1 lets the list wrap its cells to the
		// width of the scroll pane.
		list.setVisibleRowCount(-1);
		list.setCellRenderer(new ThumbnailRenderer());
		// The contains check stops a molecule that is not among the choices from being passed to
		// setSelectedValue; the list then falls back to the first entry.
		if (current != null && choices.contains(current)) {
			list.setSelectedValue(current, true);
		} else if (!choices.isEmpty()) {
			// With no choices nothing is selected, so showDialog returns null, the same as for All
			// Drawings.
			list.setSelectedIndex(0);
		}

		JPanel content = this.getContentPanel();
		content.add(new JScrollPane(list), BorderLayout.CENTER);
		ArrayList<Component> buttons = new ArrayList<Component>();
		if (allowAll) {
			JButton all = new JButton("All Drawings");
			all.addActionListener(new AllListener());
			buttons.add(all);
		}
		buttons.add(ButtonBarFactory.createButton(this, "Accept", true));
		content.add(ButtonBarFactory.createBar(buttons.toArray(new Component[0]), null), BorderLayout.SOUTH);
		this.setPreferredSize(new Dimension(560, 480));
	}

	/**
	 * Shows the dialog until it is closed and returns the molecule chosen; null when the user
	 * took all the drawings or there was nothing to choose.
	 */
	public final DrawableMolecule showDialog() {
		// Reset on every showing, so a reused dialog does not report an earlier All Drawings
		// choice.
		takeAll = false;
		this.setVisible(true);
		// The result is read only after setVisible returns, once the dialog has closed.
		return takeAll ? null : (DrawableMolecule) list.getSelectedValue();
	}

	private final class AllListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The flag is set before dispose so that showDialog sees it when the dialog closes.
			takeAll = true;
			MoleculeChooser.this.dispose();
		}
	}

	/**
	 * Draws each molecule scaled to fit a 160 by 120 cell, the selected one on the hover colour.
	 */
	private static final class ThumbnailRenderer extends JPanel implements ListCellRenderer {
		private DrawableMolecule molecule;
		private boolean selected;

		ThumbnailRenderer() {
			this.setPreferredSize(new Dimension(160, 120));
		}

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			// One panel serves every cell; these fields are overwritten on each call and only hold
			// the cell being painted.
			this.molecule = (DrawableMolecule) value;
			this.selected = isSelected;
			return this;
		}

		@Override
		protected void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(selected ? Preferences.colorHover.value.brighter() : Color.WHITE);
			g2.fillRect(0, 0, getWidth(), getHeight());
			if (molecule == null) {
				return;
			}
			Rectangle2D bounds = molecule.getBounds4();
			// The transform is saved because the same Graphics is passed on to later painting; the
			// restore at the end undoes both translates and the scale.
			AffineTransform old = g2.getTransform();
			GraphicsUtils.applyUserRenderingHints(g2);
			g2.translate(getWidth() / 2.0, getHeight() / 2.0);
			// A zero width or height, as with a single atom, skips scaling to avoid dividing by
			// zero, and the molecule is only centred.
			if (bounds.getWidth() > 0 && bounds.getHeight() > 0) {
				// shrinks large molecules to the cell, with a margin; small ones keep their size
				double zoom = Math.min(getWidth() / bounds.getWidth(), getHeight() / bounds.getHeight());
				if (zoom < 1) {
					// Example: bounds of 320 by 120 in a 160 by 120 cell give zoom min(0.5, 1) =
					// 0.5, drawn at 0.45 to leave a margin.
					g2.scale(zoom * 0.9, zoom * 0.9);
				}
			}
			// This runs after the scale, so it is in molecule units: the centre of the bounds
			// lands on the centre of the cell.
			g2.translate(-bounds.getCenterX(), -bounds.getCenterY());
			molecule.draw(g2);
			g2.setTransform(old);
		}
	}
}
