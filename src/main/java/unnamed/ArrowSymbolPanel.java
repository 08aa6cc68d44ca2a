/*
 * A palette of arrow symbols, one button per character, laid out by the base class in 8 rows. The
 * constructor adds exactly 56 buttons, so the 8 by 7 grid is filled with no blank cells.
 * GridLayout places components row by row in the order added, so the order of these calls is the
 * on-screen order. Each button comes from the base class's createButton, which takes its text and
 * description from the UnicodeCharacter constant.
 */
package unnamed;

public final class ArrowSymbolPanel extends SymbolTemplateBase {
    public ArrowSymbolPanel(Workspace workspace, CharacterDisplay display) {
        super(workspace, display, 8, 7);
        // The four single arrows and the two double-ended ones open the palette, filling most of
        // the first row.
        add(createButton(UnicodeCharacter.LEFTWARDS_ARROW));
        add(createButton(UnicodeCharacter.UPWARDS_ARROW));
        add(createButton(UnicodeCharacter.RIGHTWARDS_ARROW));
        add(createButton(UnicodeCharacter.DOWNWARDS_ARROW));
        add(createButton(UnicodeCharacter.LEFT_RIGHT_ARROW));
        add(createButton(UnicodeCharacter.UP_DOWN_ARROW));
        // Stroked single arrows follow directly after the plain ones, so a single row break sits
        // between the plain arrows and their stroked forms.
        add(createButton(UnicodeCharacter.LEFTWARDS_ARROW_WITH_STROKE));
        add(createButton(UnicodeCharacter.RIGHTWARDS_ARROW_WITH_STROKE));
        add(createButton(UnicodeCharacter.LEFT_RIGHT_ARROW_WITH_STROKE));
        // Wave and curved arrows, with the semicircle and open circle pairs kept anticlockwise
        // first.
        add(createButton(UnicodeCharacter.LEFTWARDS_WAVE_ARROW));
        add(createButton(UnicodeCharacter.RIGHTWARDS_WAVE_ARROW));
        add(createButton(UnicodeCharacter.ANTICLOCKWISE_TOP_SEMICIRCLE_ARROW));
        add(createButton(UnicodeCharacter.CLOCKWISE_TOP_SEMICIRCLE_ARROW));
        add(createButton(UnicodeCharacter.ANTICLOCKWISE_OPEN_CIRCLE_ARROW));
        add(createButton(UnicodeCharacter.CLOCKWISE_OPEN_CIRCLE_ARROW));
        // The four single harpoons come in left-up, left-down, right-up, right-down order.
        add(createButton(UnicodeCharacter.LEFTWARDS_HARPOON_WITH_BARB_UPWARDS));
        add(createButton(UnicodeCharacter.LEFTWARDS_HARPOON_WITH_BARB_DOWNWARDS));
        add(createButton(UnicodeCharacter.RIGHTWARDS_HARPOON_WITH_BARB_UPWARDS));
        add(createButton(UnicodeCharacter.RIGHTWARDS_HARPOON_WITH_BARB_DOWNWARDS));
        // Stacked and paired arrows, then the stacked harpoon pairs.
        add(createButton(UnicodeCharacter.RIGHTWARDS_ARROW_OVER_LEFTWARDS_ARROW));
        add(createButton(UnicodeCharacter.LEFTWARDS_ARROW_OVER_RIGHTWARDS_ARROW));
        add(createButton(UnicodeCharacter.LEFTWARDS_PAIRED_ARROWS));
        add(createButton(UnicodeCharacter.RIGHTWARDS_PAIRED_ARROWS));
        add(createButton(UnicodeCharacter.LEFTWARDS_HARPOON_OVER_RIGHTWARDS_HARPOON));
        add(createButton(UnicodeCharacter.RIGHTWARDS_HARPOON_OVER_LEFTWARDS_HARPOON));
        // Double and triple arrows, leftwards before rightwards in each pair.
        add(createButton(UnicodeCharacter.LEFTWARDS_DOUBLE_ARROW));
        add(createButton(UnicodeCharacter.RIGHTWARDS_DOUBLE_ARROW));
        add(createButton(UnicodeCharacter.LEFT_RIGHT_DOUBLE_ARROW));
        add(createButton(UnicodeCharacter.LEFTWARDS_TRIPLE_ARROW));
        add(createButton(UnicodeCharacter.RIGHTWARDS_TRIPLE_ARROW));
        // Squiggle, dashed and white arrows; the white arrow has no rightwards partner here, which
        // shifts every later button by one cell.
        add(createButton(UnicodeCharacter.LEFTWARDS_SQUIGGLE_ARROW));
        add(createButton(UnicodeCharacter.RIGHTWARDS_SQUIGGLE_ARROW));
        add(createButton(UnicodeCharacter.LEFTWARDS_DASHED_ARROW));
        add(createButton(UnicodeCharacter.RIGHTWARDS_DASHED_ARROW));
        add(createButton(UnicodeCharacter.LEFTWARDS_WHITE_ARROW));
        // Vertical stroke variants come as left, right, both-way triples, single stroke then
        // double stroke.
        add(createButton(UnicodeCharacter.LEFTWARDS_ARROW_WITH_VERTICAL_STROKE));
        add(createButton(UnicodeCharacter.RIGHTWARDS_ARROW_WITH_VERTICAL_STROKE));
        add(createButton(UnicodeCharacter.LEFT_RIGHT_ARROW_WITH_VERTICAL_STROKE));
        add(createButton(UnicodeCharacter.LEFTWARDS_ARROW_WITH_DOUBLE_VERTICAL_STROKE));
        add(createButton(UnicodeCharacter.RIGHTWARDS_ARROW_WITH_DOUBLE_VERTICAL_STROKE));
        add(createButton(UnicodeCharacter.LEFT_RIGHT_ARROW_WITH_DOUBLE_VERTICAL_STROKE));
        // Open-headed arrows come next, then the gapped circle pair.
        add(createButton(UnicodeCharacter.LEFTWARDS_OPEN_HEADED_ARROW));
        add(createButton(UnicodeCharacter.RIGHTWARDS_OPEN_HEADED_ARROW));
        add(createButton(UnicodeCharacter.LEFT_RIGHT_OPEN_HEADED_ARROW));
        add(createButton(UnicodeCharacter.ANTICLOCKWISE_GAPPED_CIRCLE_ARROW));
        add(createButton(UnicodeCharacter.CLOCKWISE_GAPPED_CIRCLE_ARROW));
        // Long forms of the single and double arrows, then one long squiggle.
        add(createButton(UnicodeCharacter.LONG_LEFTWARDS_ARROW));
        add(createButton(UnicodeCharacter.LONG_RIGHTWARDS_ARROW));
        add(createButton(UnicodeCharacter.LONG_LEFT_RIGHT_ARROW));
        add(createButton(UnicodeCharacter.LONG_LEFTWARDS_DOUBLE_ARROW));
        add(createButton(UnicodeCharacter.LONG_RIGHTWARDS_DOUBLE_ARROW));
        add(createButton(UnicodeCharacter.LONG_LEFT_RIGHT_DOUBLE_ARROW));
        add(createButton(UnicodeCharacter.LONG_RIGHTWARDS_SQUIGGLE_ARROW));
        // The last three fill the final cells of the 8 by 7 grid exactly.
        add(createButton(UnicodeCharacter.RIGHTWARDS_ARROW_ABOVE_SHORT_LEFTWARDS_ARROW));
        add(createButton(UnicodeCharacter.LEFTWARDS_ARROW_ABOVE_SHORT_RIGHTWARDS_ARROW));
        add(createButton(UnicodeCharacter.SHORT_RIGHTWARDS_ARROW_ABOVE_LEFTWARDS_ARROW));
    }
}
