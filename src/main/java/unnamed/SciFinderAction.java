package unnamed;

import java.awt.Graphics2D;
import java.util.Iterator;

/**
 * Toolbar button for SciFinder search; starts disabled.
 */
public final class SciFinderAction extends AbstractIconButton {

	public SciFinderAction(final Workspace workspace) {
		super(workspace);
		setEnabled(false); // disabled by default
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/scifinder";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {

		// The first reaction arrow found picks the reaction search; otherwise, including an empty
		// document, the substance search is used.
		boolean reactionPresent = false;

		if (!elementMediator.getDocument().getItems().isEmpty()) {
			final Iterator iterator = elementMediator.getDocument().getItems().iterator();
			while (iterator.hasNext()) {
				// Every document item is cast to Item, so any other item type would
				// throw here.
				final Item d = (Item) iterator.next();
				if (d instanceof ReactionArrow) {
					reactionPresent = true;
					break;
				}
			}
		}

		if (reactionPresent) {
			// use reaction search if reaction present
			elementMediator.getViewerContext().getToolActions().getFileMenu().getInterfacesMenu().getSciFinderMenu().getReactionsItem()
					.perform();
		} else {
			elementMediator.getViewerContext().getToolActions().getFileMenu().getInterfacesMenu().getSciFinderMenu().getSubstancesItem()
					.perform();
		}

	}

	@Override
	public final String getTooltip() {
		return "SciFinder-n Search";
	}

}
