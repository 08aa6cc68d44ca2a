package unnamed;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.TexturePaint;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.colorchooser.AbstractColorChooserPanel;

/**
 * This panel can be constructed with any number of recently used
 * colors, for access.
 */

public final class RecentColorPanel extends AbstractColorChooserPanel {
	
	/**
	 * Paint drawn behind colors that are not fully opaque.
	 */

	static final TexturePaint transparencyPaint = 
		GraphicsUtils.createCheckerPaint (3);
	
	/**
	 * The background color while the mouse is over a color swatch.
	 */

	static final Color selectionColor = new Color (0, 173, 255);
	
	/**
	 * A container of {@link RecentColorButton} objects with which to
	 * initialize the panel.
	 */

	protected final ArrayList swatches = new ArrayList();
	
	/**
	 * Groups the swatch buttons.
	 */

	private ButtonGroup swatchGroup;
	
	/**
	 * Creates a swatch button for every non-null {@link java.awt.Color} in the
	 * list.
	 */

	public RecentColorPanel (ArrayList list) {
		// Null colors are skipped, so every swatch holds a color. The list order is kept.
		this.swatchGroup = new ButtonGroup();
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			final Color color = (Color)iter.next();
			if (color == null) continue;
			final RecentColorButton button = 
				new RecentColorButton (this, color);
			this.swatches.add (button);
			this.swatchGroup.add (button);
		}
	}

	protected final void buildChooser() {
		// A single column; GridLayout adds rows as needed.
		this.setLayout (new GridLayout (0, 1));
		final JPanel swatches = 
			new JPanel (new ButtonRowLayout (1));
		swatches.setBorder (ButtonBarFactory.PADDING);
		final Iterator iter = this.swatches.iterator();
		final JPanel container = swatches;
		while (iter.hasNext()) {
			final RecentColorButton button = (RecentColorButton)iter.next();
			swatches.add (button);
		}
		swatches.addMouseListener (new RecentColorMouseListener (this));
		this.add (container);
	}

	/**
	 * Selects the swatch that matches the color of the model.
	 */

	public final void updateChooser() {
		final Color selectedColor = this.getColorFromModel();
		// Selection is cleared first, so no swatch stays selected when the model's color is not in
		// the list.
		this.swatchGroup.clearSelection();
		for (int i = 0, j = this.swatches.size(); i < j; i++) {
			final RecentColorButton button =
				(RecentColorButton)this.swatches.get (i);
			// The first equal swatch wins, and alpha must match too. No swatch color is null, so a
			// null model color matches nothing.
			if (button.getColor().equals (selectedColor)) {
				button.setSelected (true);
				break;
			}
		}
		this.repaint();
	}

	/**
	 * Returns the tab title.
	 */

	public final String getDisplayName() {
		return "Recent";
	}

	/**
	 * Returns null.
	 */

	public final Icon getSmallDisplayIcon() {
		return null;
	}
	
	/**
	 * Returns null.
	 */

	public final Icon getLargeDisplayIcon() {
		return null;
	}
}
