/*
 * Atom query under symbol @ that matches on the configuration string stored in the atom's
 * cip_resolver_configuration property, accepting either any configuration or one specific
 * chirality symbol.
 */
package unnamed;

public class ChiralityDescriptor extends Query {

	private final Chirality resolver;

	public ChiralityDescriptor() {
		super('@');
		resolver = null;
	}

	public ChiralityDescriptor(Chirality resolver) {
		super('@');
		this.resolver = resolver;
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject object) {
		if (!(object instanceof Atom)) {
			return false;
		}

		Atom atom = (Atom) object;
		String atomResolver = (String) atom.getProperties().get("cip_resolver_configuration");

		// Without a resolver, any atom with the property set matches.
		if (resolver == null) {
			if (atomResolver != null) {
				return true;
			} else {
				return false;
			}
		}

		if (atomResolver == null) {
			return false;
		}

		return resolver.getSymbol().equals(atomResolver);
	}

	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();

		if (negated) {
			builder.append('!');
		}

		builder.append("@=");

		// A stands for any configuration, and parse maps it back to a null resolver, so the text
		// round-trips.
		if (resolver == null) {
			builder.append('A');
		} else {
			builder.append(resolver.getSymbol());
		}

		return builder.toString();
	}

	public final Chirality getResolver() {
		return resolver;
	}

	@Override
	public final Query parse(String descriptor) {

		// e.g. "!@=R" strips to "R" with negation set, giving a negated rectus query; any text
		// other than R or S yields the any-configuration query.
		Pair chiralSpecification = parseNegation(descriptor);
		Query query;

		if ("R".equals(chiralSpecification.getFirst())) {
			query = new ChiralityDescriptor(Chirality.CHIRAL_CIP_RECTUS);
		} else if ("S".equals(chiralSpecification.getFirst())) {
			query = new ChiralityDescriptor(Chirality.CHIRAL_CIP_SINESTRA);
		} else {
			query = new ChiralityDescriptor(null);
		}

		query.setNegated(((Boolean) chiralSpecification.getSecond()).booleanValue());

		return query;
	}
}
