/*
 * Holds four colour settings, each starting as an empty ColorSetting with a null colour.
 * setCpkColor, setRasmolColor, setJmolColor and setPymolColor write the same fields as setFirst
 * through setFourth. Either family of setters therefore changes what the matching getter returns.
 */
package unnamed;

public final class ColorQuad {
	private ColorSetting first;
	private ColorSetting second;
	private ColorSetting third;
	private ColorSetting fourth;

	public ColorQuad() {
		this.first = ColorSetting.createEmpty();
		this.second = ColorSetting.createEmpty();
		this.third = ColorSetting.createEmpty();
		this.fourth = ColorSetting.createEmpty();
	}

	public final ColorSetting getFirst() {
		return this.first;
	}

	public final void setFirst(ColorSetting first) {
		this.first = first;
	}

	public final ColorSetting getSecond() {
		return this.second;
	}

	public final void setSecond(ColorSetting second) {
		this.second = second;
	}

	public final ColorSetting getThird() {
		return this.third;
	}

	public final void setThird(ColorSetting third) {
		this.third = third;
	}

	public final ColorSetting getFourth() {
		return this.fourth;
	}

	public final void setFourth(ColorSetting fourth) {
		this.fourth = fourth;
	}

	// The four colours are the CPK, Rasmol, Jmol and PyMOL schemes, in that order; the colour
	// tables and views use these names.

	public final void setCpkColor(ColorSetting color) {
		// Same field as setFirst; the other three aliases map to second, third and fourth in turn.
		this.first = color;
	}

	public final void setRasmolColor(ColorSetting color) {
		this.second = color;
	}

	public final void setJmolColor(ColorSetting color) {
		this.third = color;
	}

	public final void setPymolColor(ColorSetting color) {
		this.fourth = color;
	}
}
