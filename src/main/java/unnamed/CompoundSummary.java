package unnamed;

/**
 * One search result: the compound's id in its source with its name, formula and mass, shown as a
 * row of the result list.
 */
public final class CompoundSummary {

	private final int id;
	private String name;
	private String formula;
	private String mass;

	public CompoundSummary(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getFormula() {
		return formula;
	}

	public final void setFormula(String formula) {
		this.formula = formula;
	}

	public final String getMass() {
		return mass;
	}

	public final void setMass(String mass) {
		this.mass = mass;
	}

	@Override
	public final String toString() {
		// HTML so a list row shows the name in bold and the mass in italics. The id stands in when
		// there is no name, and a null formula or mass is left out.
		StringBuilder sb = new StringBuilder("<html><b>");
		sb.append(name == null ? Integer.toString(id) : name);
		sb.append("</b>");
		if (formula != null) {
			sb.append(" ").append(formula);
		}
		if (mass != null) {
			sb.append(" <i>").append(mass).append("</i>");
		}
		sb.append("</html>");
		return sb.toString();
	}
}
