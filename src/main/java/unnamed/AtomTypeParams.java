/*
 * Holds one atom type's mutable radius and well-depth pair.
 */
package unnamed;

final class AtomTypeParams {
	public float radius;
	public float wellDepth;
	
	public AtomTypeParams(float r, float d) {
		radius = r;
		wellDepth = d;
	}
}
