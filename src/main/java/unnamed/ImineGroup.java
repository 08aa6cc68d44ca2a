/*
 * Two-connected NH nitrogen named imino or imine; nameFor returns a fixed word whatever group is
 * passed.
 */
package unnamed;

// 亚胺基官能团。
public final class ImineGroup extends FunctionalGroup {
	
	public ImineGroup() {
		super("[NH1X2]", "imino", "imine", null);
	}
	
	@Override
	public final String nameFor(final FunctionalGroup group) {
		// 统一返回 "imido"
		return "imido";
	}
}
