/*
 * Double-bond query, keyed by '@', that tests a bond's "cip_resolver_configuration" property. With
 * no resolver, any stored value matches; with a resolver, the stored value must equal the
 * resolver's symbol. parse builds a new instance from a setting and carries its negation flag
 * over.
 */
package unnamed;

public class CipDoubleBondRule extends Query {

	/**
	 * Null means any assigned configuration is accepted, and toString then prints 'A'.
	 */
	private final Chirality resolver;

	public CipDoubleBondRule() {
		super('@');
		this.resolver = null;
	}

	public CipDoubleBondRule(Chirality resolver) {
		super('@');
		this.resolver = resolver;
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject obj) {
		if (!(obj instanceof Bond)) {
			return false;
		} else {
			Bond bond = (Bond) obj;
			// A bond without the property fails in both branches below.
			String value = (String) bond.getProperties().get("cip_resolver_configuration");
			if (this.resolver == null) {
				if (value != null)
					return true;
				else {
					return false;
				}
			} else {
				if (value == null)
					return false;
				return this.resolver.getSymbol().equals(value);
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		if (negated)
			str.append('!');
		// For example, a negated Z rule prints "!@=" followed by the Z resolver's symbol.
		str.append("@=");
		if (this.resolver == null)
			str.append('A');
		else {
			str.append(this.resolver.getSymbol());
		}
		return str.toString();
	}

	public final Chirality getResolver() {
		return this.resolver;
	}

	@Override
	public final Query parse(String setting) {
		Pair pair = parseNegation(setting);
		Query result;
		if ("E".equals(pair.getFirst())) {
			result = new CipDoubleBondRule(Chirality.DOUBLE_BOND_CIP_ENTGEGEN);
		} else if ("Z".equals(pair.getFirst())) {
			result = new CipDoubleBondRule(Chirality.DOUBLE_BOND_CIP_ZUSAMMEN);
		} else {
			// Any setting other than "E" or "Z" gives the unrestricted form, which matches any
			// configured bond.
			result = new CipDoubleBondRule(null);
		}
		result.setNegated(((Boolean) pair.getSecond()).booleanValue());
		return result;
	}

}
