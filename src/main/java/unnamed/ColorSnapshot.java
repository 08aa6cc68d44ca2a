/*
 * Records the colors of one model that differ from the document default, so they can be switched
 * to the default and back. The constructor stores each ColorProperty among the model's collectors
 * whose value is not the default. It also stores the color of every rich-text run in a
 * DrawableAtom's highlight or a DrawableLabel's text layout. resetColors paints the recorded
 * targets in the default color, and restoreColors puts the saved colors back, undoing a reset.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

final class ColorSnapshot
{
    /**
     * Pairs of ColorProperty and its value at construction; properties already equal to the
     * default are left out, since resetting them would change nothing.
     */
    private final ArrayList itemColors;
    /**
     * Pairs of CharacterStyle and its run color, or null when the model is neither kind with rich
     * text.
     */
    private final ArrayList bondColors;
    private DocumentSettings document;

    public ColorSnapshot(final DocumentSettings document, final DocumentModel model) {
        this.document = document;
        this.itemColors = new ArrayList();
        final Iterator iterator = model.getCollectors().iterator();
        while (iterator.hasNext()) {
            final Setting collector;
            if ((collector = (Setting)iterator.next()) instanceof ColorProperty) {
                final ColorProperty colorProperty;
                if (!(colorProperty = (ColorProperty)collector).value.equals(document.defaultColor)) {
                    this.itemColors.add(new Pair(colorProperty, colorProperty.value));
                }
            }
        }
        if (model instanceof DrawableAtom && ((DrawableAtom)model).getHighlight().getRichText() != null) {
            final DrawableAtom atom2 = (DrawableAtom)model;
            this.bondColors = new ArrayList();
            if (atom2.getHighlight().getRichText() != null) {
                final RichText fragment = atom2.getHighlight().getRichText();
                for (int i = 0; i < fragment.getRuns().size(); ++i) {
                    final CharacterStyle run;
                    this.bondColors.add(new Pair(run = (CharacterStyle)fragment.getRuns().get(i), run.getColor()));
                }
            }
        }
        else if (model instanceof DrawableLabel && ((DrawableLabel)model).getTextLayout() != null) {
            final DrawableLabel reaction = (DrawableLabel)model;
            this.bondColors = new ArrayList();
            if (reaction.getTextLayout().getRichText() != null) {
                final RichText fragment2 = reaction.getTextLayout().getRichText();
                for (int j = 0; j < fragment2.getRuns().size(); ++j) {
                    final CharacterStyle run2;
                    this.bondColors.add(new Pair(run2 = (CharacterStyle)fragment2.getRuns().get(j), run2.getColor()));
                }
            }
        }
        else {
            this.bondColors = null;
        }
    }

    public final void resetColors() {
        Iterator<Pair> iterator = this.itemColors.iterator();
        while (iterator.hasNext()) {
            ((ColorProperty)iterator.next().getFirst()).value = this.document.defaultColor;
        }
        // bondColors is null for models without such text, hence the guard here and in
        // restoreColors.
        if (this.bondColors != null) {
            iterator = (Iterator<Pair>)this.bondColors.iterator();
            while (iterator.hasNext()) {
                ((CharacterStyle)iterator.next().getFirst()).setColor(this.document.defaultColor);
            }
        }
    }

    public final void restoreColors() {
        Iterator next = this.itemColors.iterator();
        while (next.hasNext()) {
            final Pair pair = (Pair)next.next();
            ((ColorProperty)pair.getFirst()).value = (Color)pair.getSecond();
        }
        if (this.bondColors != null) {
            next = this.bondColors.iterator();
            while (next.hasNext()) {
                final Pair pair2 = (Pair)next.next();
                ((CharacterStyle)pair2.getFirst()).setColor((Color)pair2.getSecond());
            }
        }
    }
}
