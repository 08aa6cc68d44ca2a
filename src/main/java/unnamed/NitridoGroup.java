/*
 * Nitride nitrogen named nitrido or nitride. nameFor returns one fixed word whatever group is
 * passed.
 */
package unnamed;

// 氮负离子官能团。
public final class NitridoGroup extends FunctionalGroup {
	
	public NitridoGroup() {
		// 匹配与 P、As、Sb、Bi 三键相连的氮
		super("[NH0X1v3$(*#[P,As,Sb,Bi])]", "nitrido", "nitride", null);
	}
	
	@Override
	public final String nameFor(final FunctionalGroup group) {
	    // 统一返回 "nitridoyl"
		return "nitridoyl";
	}
}
