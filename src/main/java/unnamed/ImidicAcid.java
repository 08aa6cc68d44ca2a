/*
 * Imidic acid: carbon with =NH and OH; one prefix, two suffix forms.
 */
package unnamed;

// 亚胺酸官能团。
public final class ImidicAcid extends FunctionalGroup {
	
	public ImidicAcid() {
		// 提供多种命名尾缀含义
		super("C(=[NH1])[OH1]", "carbohydroximoyl", "carboximidic acid", "imidic acid");
	}
}
