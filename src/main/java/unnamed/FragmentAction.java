/*
 * Toggle button for one fragmentation mode: perform sets that mode on the tool panel's
 * fragmentation tool and then makes the tool active, so several such buttons can share one tool.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

public final class FragmentAction extends AbstractToggleIconButton {
	private final FragmentationMode fragmentType;

	public FragmentAction(final Workspace workspace, final ButtonGroup group, final FragmentationMode fragmentType) {
		super(workspace, group);
		this.fragmentType = fragmentType;
		setup();
	}

	@Override
	public final String getIconName() {
		// Three modes map to icon names; any other mode yields null.
		switch (fragmentType) {
		case MASS_FRAGMENTATION:
			return "toolbars/fragment_mw";
		case RETROSYNTHESIS:
			return "toolbars/fragment_retro";
		case SYNTHESIS:
			return "toolbars/fragment_reaction";
		default:
			return null;
		}
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		elementMediator.getToolPanel().getFragmentationTool().setMode(fragmentType);
		elementMediator.getToolPanel().setActiveTool(elementMediator.getToolPanel().getFragmentationTool());
	}

	@Override
	public final String getTooltip() {
		// The tooltip text is the mode's toString, and a null mode makes this and the icon switch
		// throw.
		return fragmentType.toString();
	}

	@Override
	public final KeyStroke getKeyStroke() {
		// A null keystroke is returned, so no shortcut is bound.
		return null;
	}
}
