package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Types the abbreviation clicked in the abbreviation list of the symbols dialog, as a symbol
 * button does: into the open text or the active arrow label.
 */
final class ListHoverListener extends MouseAdapter {
    private final AbbreviationRefresher owner;
    private final CharacterDisplay display;

    ListHoverListener(AbbreviationRefresher owner, CharacterDisplay display) {
        this.owner = owner;
        this.display = display;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        // The rows are the filtered groups in the order refresh listed them.
        final int index = owner.figureList.locationToIndex(event.getPoint());
        // locationToIndex gives the nearest row even for a click below the last one, so the point
        // must also lie inside that row's bounds.
        if (index < 0 || owner.filtered == null || index >= owner.filtered.size()
                || !owner.figureList.getCellBounds(index, index).contains(event.getPoint())) {
            return;
        }
        // The index matches because the rows are listed in the same order as filtered.
        display.selectSymbol(((AbbreviationEntry) owner.filtered.get(index)).getName(), null, false);
    }
}
