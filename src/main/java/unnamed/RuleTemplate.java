/*
 * Functional-group template whose SMARTS, names and substructure contain a "_" placeholder that
 * each ElementPrefix from specs fills in. register crosses every prefix with every smarts string
 * and registers the resulting ChildRule objects into the target list. instantiateFor builds only
 * the first variant for a single element. buildName and needsSeparator splice prefixes into names
 * and insert a linking 'o' before a following consonant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Matcher;

public abstract class RuleTemplate extends FunctionalGroup {

	public RuleTemplate(String name, String acidName, String substructure, String smarts) {
		super(name, acidName, substructure, smarts);
	}

	/**
	 * Element and prefix variants to expand; each register and instantiateFor call asks for them
	 * again.
	 */
	protected abstract ElementPrefix[] specs();

	@Override
	public final void register(ArrayList target) {
		for (ElementPrefix prefix : specs()) {
			for (String smart : (ArrayList<String>) this.smarts) {
				// In the SMARTS, each "_" becomes the element symbol, while the names take the
				// prefix text instead.
				smart = smart.replace("_", prefix.getElement().getSymbol());
				String name = this.buildName(this.name, prefix.getPrefix(),
						"_");
				String acidName = this.buildName(this.acidName, prefix.getAcidNamePrefix(),
						"_");
				String substructure = this.buildName(this.altName, prefix.getAltNamePrefix(),
						"_");
				// Children delegate their flags to this template, so its overrides govern all
				// generated rules.
				new ChildRule(this, smart, name, acidName, substructure).register(target);
			}
		}
	}

	public FunctionalGroup instantiateFor(Element2 element) {
		for (ElementPrefix prefix : specs()) {
			if (element == prefix.getElement()) {
				Iterator<String> iterator = this.smarts.iterator();
				// Only the first smarts string is used; with no smarts, the loop moves on to later
				// prefixes and finally returns null.
				if (iterator.hasNext()) {
					String smart = iterator.next();

					smart = smart.replace("_", prefix.getElement().getSymbol());
					String name = this.buildName(this.name, prefix.getPrefix(),
							"_");
					String acidName = this.buildName(this.acidName, prefix.getAcidNamePrefix(),
							"_");
					String substructure = this.buildName(this.altName, prefix.getAltNamePrefix(),
							"_");
					return new ChildRule(this, smart, name, acidName, substructure);
				}
			}
		}
		return null;
	}

	// puts the prefix in place of the placeholder sequence, adding a linking 'o' where needed
	private String buildName(String base, String prefix, String sequence) {
		// A null base stays null, so a template without an acid name yields children without one.
		if (base == null)
			return null;
		// An empty prefix simply deletes every placeholder occurrence.
		if (prefix.length() == 0)
			return base.replaceAll(Matcher.quoteReplacement(sequence), "");
		else if (base.equals(sequence)) {
			return prefix;
		} else {
			// StringTokenizer treats each character of sequence as a delimiter and drops empty
			// tokens, so "_thiol" gives one token and "x_y" gives two.
			StringTokenizer st = new StringTokenizer(base, sequence);
			StringBuilder builder = new StringBuilder();
			// With one token the placeholder is at the start or the end; base "_thiol" with prefix
			// "sulf" gives "sulfothiol", because 't' is a consonant after 'f'. A base without the
			// placeholder comes back unchanged.
			if (st.countTokens() == 1) {
				if (base.startsWith(sequence)) {
					builder.append(prefix);
				}
				String middle = st.nextToken();
				if (needsSeparator(builder, middle.charAt(0))) {
					builder.append('o');
				}
				builder.append(middle);
				if (base.endsWith(sequence)) {
					if (needsSeparator(builder, prefix.charAt(0))) {
						builder.append('o');
					}
					builder.append(prefix);
				}
			} else {
				// assume it is in the middle
				builder.append(st.nextToken());
				if (needsSeparator(builder, prefix.charAt(0))) {
					builder.append('o');
				}
				builder.append(prefix);
				String end = st.nextToken();
				if (needsSeparator(builder, end.charAt(0))) {
					builder.append('o');
				}
				builder.append(end);
			}
			return builder.toString();
		}

	}

	// whether a linking 'o' goes between the built text and the given next character
	private static boolean needsSeparator(StringBuilder str, char token) {
		if (str.length() == 0)
			return false;
		char prev = str.charAt(str.length() - 1);
		// No 'o' follows a space, '_', '<' or an existing 'o', and none follows when the built
		// text is exactly "per".
		if ((str.toString().equals("per")) || prev == ' ' || prev == "_".charAt(0) || prev == "<".charAt(0) || prev == 'o')
			return false;
		// A vowel, as judged by Helpers.keyHelper, or 'y' never gets an 'o'; any other next
		// character does.
		if (Helpers.keyHelper.isVowel(token) || token == 'y')
			return false;
		else {
			return true;
		}
	}

	/**
	 * True only for a ChildRule whose parent has exactly this template's runtime class, so
	 * subclasses of this template do not count.
	 */
	public final boolean isSameKind(FunctionalGroup other) {
		if (other == null)
			return false;
		else if (other instanceof ChildRule) {
			return ((ChildRule) other).parentGroup().getClass() == this.getClass();
		} else {
			return false;
		}
	}
}
