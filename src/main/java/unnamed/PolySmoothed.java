/*
 * Declares record 18, Poly_smoothed, relying on MdlRecord's inherited parsing.
 */
package unnamed;

public class PolySmoothed extends MdlRecord {
	public PolySmoothed(){
		super(18, "Poly_smoothed", null, 9);
	}
}
