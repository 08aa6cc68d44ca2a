/*
 * Hydroxylamine group, matched as an N–O single bond and named aminooxy or hydroxylamine.
 * describePrefix derives "oxyamino" or "hydroxyamino" from a nitrogen root. adjustOrder blanks the
 * single locant when the group is attached through oxygen. matches accepts one hydroxy spec whose
 * neighbour atom is bonded to the candidate oxygen. The group also reports itself as terminal and
 * single-atom.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

// 羟胺基官能团。
public final class HydroxylamineGroup extends FunctionalGroup {
	
	public HydroxylamineGroup() {
	    // 绑定 SMARTS 以及命名缩写等元数据
		super("[NX3][OX2]", "aminooxy", "hydroxylamine", null);
	}
	
	@Override
	public final String describePrefix(final Atom rootAtom, final Bond incomingBond) {
	    // 仅当根原子为氮时生成前缀
		if (rootAtom == null || !rootAtom.getSymbol().equals(Element2.NITROGEN.getSymbol())) {
			return null;
		}
		final StringBuilder builder = new StringBuilder();
		Atom oxygenPartner = null;
		for (final Bond bond : rootAtom.getBonds()) {
			if (bond != incomingBond && bond.getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue()) {
				final Atom candidate = bond.getOtherAtom(rootAtom);
				if (candidate.getSymbol().equals(Element2.OXYGEN.getSymbol())) {
					oxygenPartner = candidate;
					break;
				}
			}
		}
		// 若氧带有氢，前缀写成 "hydroxyamino"
		if (oxygenPartner != null && oxygenPartner.getTotalHydrogenCount() > 0) {
			builder.append("hydr");
		}
		builder.append("oxyamino");
		return builder.toString();
	}
	
	@Override
	public final boolean isTerminal() {
		return true;
	}
	
	@Override
	public final void adjustOrder(final ArrayList nodes, final AtomChain chain) {
		// 唯一连接点为氧时清除首个位次的文本
		if (chain.getBond() == null || nodes.isEmpty() || nodes.size() != 1) {
			return;
		}
		final FunctionalGroupNode node = (FunctionalGroupNode) nodes.get(0);
		if (node.getAttachments().size() != 1) {
			return;
		}
		final Triple attachment = node.getAttachments().get(0);
		if (!((Atom) attachment.getFirst()).getSymbol().equals(Element2.OXYGEN.getSymbol())) {
			return;
		}
		node.getMembers().get(0).setText(null);
	}
	
	@Override
	public final boolean matches(final ArrayList atoms, final ArrayList specs) {
		// 只考虑单一片段
		if (specs.size() > 1) {
			return false;
		}
		final Pair model = (Pair) specs.get(0);
		if (!baseGroup.isSameKind((FunctionalGroup) model.getFirst())) {
			return false;
		}
		final Atom rootAtom = (Atom) ((ArrayList) model.getSecond()).get(0);
		final Bond entry = rootAtom.getBonds().iterator().next();
		// 根原子第一个键另一端的原子
		final Atom nitrogenSide = entry.getOtherAtom(rootAtom);
		Atom oxygenAtom = null;
		for (final Atom atom : (ArrayList<Atom>) atoms) {
			if (atom.getSymbol().equals(Element2.OXYGEN.getSymbol())) {
				oxygenAtom = atom;
				break;
			}
		}
		for (final Bond o : oxygenAtom.getBonds()) {
			if (o.isConnectedTo(nitrogenSide)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final boolean isSingleAtom() {
		return true;
	}
	
	@Override
	public final boolean isSingleAtomGroup() {
		return true;
	}

	/** The substituent kind the hydroxylamine is read from: a hydroxy group on the nitrogen. */
	private static final HydroxySubstituent baseGroup = new HydroxySubstituent();
}
