/*
 * Sets up a block matcher for a parent molecule. Its node matcher is built from this instance, its
 * edge matcher is one shared comparator with template checking on, and it keeps a fixed position.
 */
package unnamed;

public final class BranchedFragment extends BlockMatcher {
	
	private final RingBlockKeyComparator filter = new RingBlockKeyComparator(this);
	private static final TemplateComparator modifier;
	final int position;
	
	static {
		modifier = new TemplateComparator();
		modifier.setCheckTemplate(true);
	}
	
	public BranchedFragment(Molecule parent, int position) {
		super(parent);
		this.setNodeMatcher(this.filter);
		this.setEdgeMatcher(BranchedFragment.modifier);
		this.position = position;
	}
}
