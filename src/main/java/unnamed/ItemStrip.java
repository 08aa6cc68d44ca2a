/*
 * Holds the tiles for one list of the reaction editor: reactants, products or conditions. Reactant
 * and product strips stack tiles with ButtonRowLayout, and the conditions strip lays them left to
 * right. addCompound connects each new tile's drag controller to the drop handlers of the other
 * two strips only, so a tile is always dropped onto a different list. refreshEnabled disables
 * tiles whose molecule already sits in the reactants or products strip.
 */
package unnamed;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Component for item selection.
 */
public final class ItemStrip extends JPanel {

	/**
	 * Values of mode; each strip is built with exactly one of them.
	 */
	static final int CONDITIONS = 0;
	static final int PRODUCTS = 1;
	static final int REACTANTS = 2;

	/**
	 * Which list this strip holds; one of the mode constants above.
	 */
	final int mode;

	private final StripDropHandler dropHandler;
	final ReactionEditor dialog;

	public ItemStrip(ReactionEditor re, int m) {
		super();
		this.dialog = re;
		mode = m;
		// The handler is given this strip both as its owner and as its drop-target component.
		dropHandler = new StripDropHandler(this, this);
		switch (mode) {
			case REACTANTS:
			case PRODUCTS:
				setLayout(new ButtonRowLayout(0));
				break;
			case CONDITIONS:
				setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
				break;
		}
	}

	/**
	 * Each tile is compared by identity with every tile in products and reactants. On a reactant
	 * or product strip every tile would match itself and be disabled, which is why the editor
	 * calls this only on the conditions strip.
	 */
	public final void refreshEnabled() {
		for (Component c : getComponents()) {
			if (c instanceof ItemPanel) {
				ItemPanel pan = (ItemPanel) c;
				boolean enable = true;
				for (Component otherComp : dialog.productsView.getComponents()) {
					if (otherComp instanceof ItemPanel) {
						ItemPanel otherPan = (ItemPanel) otherComp;
						if (otherPan.getCompound() == pan.getCompound()) {
							enable = false;
							break;

						}
					}
				}
				for (Component otherComp : dialog.reactantsView.getComponents()) {
					if (otherComp instanceof ItemPanel) {
						ItemPanel otherPan = (ItemPanel) otherComp;
						if (otherPan.getCompound() == pan.getCompound()) {
							enable = false;
							break;
						}
					}
				}
				pan.setEnabled(enable);
			}
		}
	}

	public final void addCompound(DrawableMolecule co) {
		ItemPanel cPan = new ItemPanel(dialog, co);
		// For example, a tile added to the reactants strip gets the products and conditions
		// handlers, so it can be dragged to those two lists.
		switch (mode) {
			case CONDITIONS:
				cPan.getDragController().addListener(dialog.productsView.getDropHandler());
				cPan.getDragController().addListener(dialog.reactantsView.getDropHandler());
				break;
			case REACTANTS:
				cPan.getDragController().addListener(dialog.productsView.getDropHandler());
				cPan.getDragController().addListener(dialog.conditionsView.getDropHandler());
				break;
			case PRODUCTS:
				cPan.getDragController().addListener(dialog.conditionsView.getDropHandler());
				cPan.getDragController().addListener(dialog.reactantsView.getDropHandler());
				break;
		}
		add(cPan);
	}

	public final StripDropHandler getDropHandler() {
		return dropHandler;
	}

}
