/*
 * Nearest-variant matching over an alphabet: subclasses supply each symbol's variants, a transform
 * and a distance. buildCache stores each symbol's transformed variants, and match scores a
 * transformed input against them, so buildCache must run before match for every symbol passed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class DistanceMatcher {
	private CharAlphabet source;
	protected final HashMap cache = new HashMap();
	
	public DistanceMatcher(final CharAlphabet source) {
		this.source = source;
	}
	
	protected final void buildCache() {
		// Builds only while the cache is empty, so later changes to the alphabet are not picked
		// up.
		if(cache.isEmpty()) {
			ArrayList variants, transformed;
			for(CharSymbol symbol : (ArrayList<CharSymbol>)source.getAll()) {
				variants = getVariants(symbol);
				transformed = new ArrayList(variants.size());
				
				for(int i = 0; i < variants.size(); i++) {
					transformed.add(transform(variants.get(i)));
				}
				
				cache.put(symbol, transformed);
			}
		}
	}
	
	protected abstract ArrayList getVariants(final CharSymbol symbol);
	
	protected abstract Object transform(Object o);
	
	protected abstract float distance(Object o1, Object o2);
	
	//For each symbol, finds the cached variant closest to the input and returns (symbol, distance, variant index).
	public final ArrayList match(Object o, ArrayList symbols) {
		// A null list means every symbol in the alphabet.
		if(symbols == null) {
			symbols = source.getAll();
		}
		
		Object transformed = transform(o);
		ArrayList results = new ArrayList();
		for(CharSymbol symbol : (ArrayList<CharSymbol>)symbols) {
			int bestIndex = 0;
			// A symbol with no variants reports infinite distance and index 0; ties keep the
			// earlier variant.
			float bestDistance = Float.POSITIVE_INFINITY;
			ArrayList variants = (ArrayList)this.cache.get(symbol);
			for(int i = 0; i < variants.size(); i++) {
				float d;
				if((d = distance(transformed, variants.get(i))) < bestDistance) {
					bestIndex = i;
					bestDistance = d;
				}
			}
			results.add(new Triple(symbol, Float.valueOf(bestDistance), Integer.valueOf(bestIndex)));
		}
		return results;
	}
	
	public final CharAlphabet getCharSet() {
		return source;
	}
}
