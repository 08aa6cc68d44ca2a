/*
 * Halogen rule template. Its specs list bromine, chlorine, fluorine and iodine, and the
 * instantiated iodine pattern is widened after the inherited step.
 */
package unnamed;

public final class HalogenoSubstituent extends RuleTemplate {
	public HalogenoSubstituent() {
		super("[_X1]", "_o", null, null);
	}
	
	@Override
	protected final ElementPrefix[] specs() { 
		// A new four-entry array is built on every call.
		ElementPrefix[] specs = new ElementPrefix[4];
		specs[0] = new ElementPrefix(Element2.BROMINE, "brom");
		specs[1] = new ElementPrefix(Element2.CHLORINE, "chlor");
		specs[2] = new ElementPrefix(Element2.FLUORINE, "fluor");
		specs[3] = new ElementPrefix(Element2.IODINE, "iod");
		return specs; 
	}
	
	@Override
	public final FunctionalGroup instantiateFor(Element2 obj) {
		FunctionalGroup func = super.instantiateFor(obj);
		// iodine matches with one or three connections
		if (((String)func.getSmarts().get(0)).startsWith("[" + Element2.IODINE.getSymbol())) {
			// Clearing before adding leaves exactly one iodine pattern in the list.
			func.getSmarts().clear();
			func.getSmarts().add("[" + Element2.IODINE.getSymbol() + ";X1,X3]");
		}
		return func;
	}
}
