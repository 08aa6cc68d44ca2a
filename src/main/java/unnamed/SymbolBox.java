/*
 * Pairs child items with a character and a bounding box computed once from them.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

public final class SymbolBox extends ItemHolder {
	private final Rectangle2D bounds;
	private final ArrayList pending = new ArrayList<>();	
	private char symbol, previousSymbol;
	
	public SymbolBox(final ArrayList children, char symbol) {
		items.addAll(children);
		this.symbol = symbol;
		
		bounds = new MoleculeCluster(children).bounds();
	}
	
	public final void setSymbol(char symbol) {
		// Only a real change moves the old symbol into previousSymbol, so setting the same symbol
		// again keeps the earlier value.
		if(symbol != this.symbol) {
			previousSymbol = this.symbol;
			this.symbol = symbol;
		}
	}
	
	public final char getSymbol() {
		return symbol;
	}
	
	public final Rectangle2D getBounds() {
		return bounds;
	}
}
