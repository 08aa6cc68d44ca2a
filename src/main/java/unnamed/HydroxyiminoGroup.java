package unnamed;

// 羟亚氨基官能团。
public final class HydroxyiminoGroup extends FunctionalGroup {
	
	public HydroxyiminoGroup() {
		// SMARTS 直接匹配 N-OH 结构
		super("[NH0X2][OH1]", "(hydroxyimino)", "one oxime", null);
	}
	
	/**
	 * Always returns the same prefix whatever group is passed.
	 */
	@Override
	public final String nameFor(final FunctionalGroup group) {
		// 使用缩短形式
		return "hydroximo";
	}
}
