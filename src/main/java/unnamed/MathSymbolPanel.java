/*
 * A palette of mathematical symbols in a 6 by 8 grid, one button per UnicodeCharacter constant.
 * The constructor adds exactly 48 buttons, so the grid is filled with no blank cells. Buttons land
 * row by row in the order added, so related symbols stay next to each other on screen. Each
 * button's text and description come from the constant through the base class's createButton.
 */
package unnamed;

public final class MathSymbolPanel extends SymbolTemplateBase {
    public MathSymbolPanel(Workspace workspace, CharacterDisplay display) {
        super(workspace, display, 6, 8);
        // Quantifiers and set membership open the grid.
        add(createButton(UnicodeCharacter.FOR_ALL));
        add(createButton(UnicodeCharacter.THERE_EXISTS));
        add(createButton(UnicodeCharacter.SUCH_THAT));
        add(createButton(UnicodeCharacter.ELEMENT_OF));
        add(createButton(UnicodeCharacter.NOT_AN_ELEMENT_OF));
        add(createButton(UnicodeCharacter.CONTAINS_AS_MEMBER));
        // Logical and set operators, then the subset and superset relations.
        add(createButton(UnicodeCharacter.LOGICAL_AND));
        add(createButton(UnicodeCharacter.LOGICAL_OR));
        add(createButton(UnicodeCharacter.INTERSECTION));
        add(createButton(UnicodeCharacter.UNION));
        add(createButton(UnicodeCharacter.SUBSET_OF));
        add(createButton(UnicodeCharacter.SUPERSET_OF));
        add(createButton(UnicodeCharacter.NOT_A_SUBSET_OF));
        add(createButton(UnicodeCharacter.SUBSET_OF_OR_EQUAL_TO));
        add(createButton(UnicodeCharacter.SUPERSET_OF_OR_EQUAL_TO));
        // The empty set, negation and therefore.
        add(createButton(UnicodeCharacter.EMPTY_SET));
        add(createButton(UnicodeCharacter.NOT_SIGN));
        add(createButton(UnicodeCharacter.THEREFORE));
        // Calculus and analysis signs: partial differential, nabla, infinity, angle, integral,
        // function and square root.
        add(createButton(UnicodeCharacter.PARTIAL_DIFFERENTIAL));
        add(createButton(UnicodeCharacter.NABLA));
        add(createButton(UnicodeCharacter.INFINITY));
        add(createButton(UnicodeCharacter.ANGLE));
        add(createButton(UnicodeCharacter.INTEGRAL));
        add(createButton(UnicodeCharacter.FUNCTION_SYMBOL));
        add(createButton(UnicodeCharacter.SQUARE_ROOT));
        // The six circled operators.
        add(createButton(UnicodeCharacter.CIRCLED_PLUS));
        add(createButton(UnicodeCharacter.CIRCLED_MINUS));
        add(createButton(UnicodeCharacter.CIRCLED_TIMES));
        add(createButton(UnicodeCharacter.CIRCLED_DIVISION_SLASH));
        add(createButton(UnicodeCharacter.CIRCLED_DOT_OPERATOR));
        add(createButton(UnicodeCharacter.CIRCLED_EQUALS));
        // Parallel and perpendicular, then the two dot operators.
        add(createButton(UnicodeCharacter.PARALLEL_TO));
        add(createButton(UnicodeCharacter.PERPENDICULAR));
        add(createButton(UnicodeCharacter.DOT_OPERATOR));
        add(createButton(UnicodeCharacter.MIDDLE_DOT));
        // Letterlike symbols for alef, the Lagrangian and the Hamiltonian.
        add(createButton(UnicodeCharacter.ALEF_SYMBOL));
        add(createButton(UnicodeCharacter.LAGRANGIAN));
        add(createButton(UnicodeCharacter.HAMILTONIAN));
        // Comparison and approximation relations.
        add(createButton(UnicodeCharacter.PLUS_MINUS_SIGN));
        add(createButton(UnicodeCharacter.PROPORTIONAL_TO));
        add(createButton(UnicodeCharacter.APPROXIMATELY_EQUAL_TO));
        add(createButton(UnicodeCharacter.ALMOST_EQUAL_TO));
        add(createButton(UnicodeCharacter.NOT_EQUAL_TO));
        add(createButton(UnicodeCharacter.IDENTICAL_TO));
        add(createButton(UnicodeCharacter.LESS_THAN_OR_EQUAL_TO));
        add(createButton(UnicodeCharacter.GREATER_THAN_OR_EQUAL_TO));
        // The n-ary sum and product fill the last two cells.
        add(createButton(UnicodeCharacter.N_ARY_SUMMATION));
        add(createButton(UnicodeCharacter.N_ARY_PRODUCT));
    }
}
