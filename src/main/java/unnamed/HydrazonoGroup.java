/*
 * Aldehyde hydrazone: CH carbon double-bonded to N bearing NH2, with its three names.
 */
package unnamed;

// 肼叉基官能团。
public final class HydrazonoGroup extends FunctionalGroup {
	
	public HydrazonoGroup() {
		// 分别指定 SMARTS 模板与三种命名缩写
		super("[CX3H1]=[NX2H0][NX3H2]", "hydrazono", "carbaldehyde hydrazone", "al hydrazone");
	}
}
