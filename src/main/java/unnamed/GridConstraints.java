package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * <p>An extension of GridBagConstraints with chainable methods</p>
 */
public final class GridConstraints extends GridBagConstraints {

    /** The largest column index reached */
    private int maxColumn = 0;

    /** Padding values */
    private int padX = 10, padY = 2;

    /** A flag that is never set */
    private boolean compact;

    //region Constructors
    /**
     * Constructs a new GridConstraints
     */
    public GridConstraints() {
        super();

        // Starts with 10 by 2 internal padding at cell 0,0.
        this.ipadx = padX;
        this.ipady = padY;

        this.gridx = 0;
        this.gridy = 0;

        this.weightx = 0.1f;
    }

    /**
     * Constructs a new GridConstraints with an even inset
     * @param inset the amount to inset
     */
    public GridConstraints(final int inset) {
        this();

        // padX and padY are zeroed as well, so applyDefaults keeps the padding at zero afterwards.
        this.padX = 0;
        this.ipadx = 0;
        this.padY = 0;
        this.ipady = 0;

        this.insets = new Insets(inset, inset, inset, inset);
    }
    //endregion

    //region Methods

    /**
     * Extends the width of this component by one
     * @return this object
     */
    public final GridConstraints extendSpan() {

        ++gridwidth;

        return this;
    }

    /**
     * Increments the x coordinate by the gridwidth
     * @return this object so calls can be chained
     */
    public final GridConstraints nextCell() {

        gridx += gridwidth;
        // maxColumn is only written, never read in this class.
        maxColumn = Math.max(gridx, maxColumn);

        // Every move resets fill, anchor, span and weights, so set them after calling this, not
        // before.
        applyDefaults();

        return this;
    }

    /**
     * Moves to the next cell of the row, like nextCell
     * @return this object so calls can be chained
     */
    public final GridConstraints nextColumn() {
        return nextCell();
    }

    public final GridConstraints cell() {
        return nextCell();
    }

    /**
     * Moves to the first cell of the next row, where a row's label goes, like nextRow
     * @return this object so calls can be chained
     */
    public final GridConstraints label() {
        return nextRow();
    }

    /**
     * Moves to the beginning of the next row
     * @return this object so calls can be chained
     */
    public final GridConstraints nextRow() {

        // Moves down by gridheight; a REMAINDER width on the previous cell does not matter because
        // gridx goes back to 0.
        gridy += gridheight;
        gridx = 0;

        applyDefaults();

        return this;
    }

    /**
     * Clears the weights in this constraint object
     * @return this object
     */
    public final GridConstraints clearWeights() {

        weightx = 0; weighty = 0;
        return this;
    }

    /**
     * Resets and returns the constraint object
     * @return a GridConstraints object
     */
    public final GridConstraints reset() {

        // Called before resetting the coordinates, because applyDefaults does not touch gridx or
        // gridy.
        applyDefaults();
        gridx = 0;
        gridy = 0;

        return this;
    }

    /**
     * Resets the constraint object for a new grid entry
     * @return this object
     */
    private GridConstraints applyDefaults() {

        fill = GridBagConstraints.NONE;
        anchor = GridBagConstraints.CENTER;
        gridwidth = 1;
        gridheight = 1;
        weightx = 0.1f;
        weighty = 0.1f;
        ipadx = padX;
        ipady = padY;
        return this;
    }

    /**
     * Sets the padding values
     * @param x the horizontal padding
     * @param y the vertical padding
     */
    public final void setPadding(final int x, final int y) {

        // Later calls to applyDefaults reuse these padding values.
        padX = x; padY = y;
        ipadx = x; ipady = y;
    }
    /**
     * A separate copy, so changes made to it leave this object alone
     * @return the copy
     */
    public final GridConstraints copy() {

        return (GridConstraints) clone();
    }

    /*
     * The moves above under the other names their callers use.
     */
    public final GridConstraints nextCol() {
        return nextCell();
    }

    public final GridConstraints newCell() {
        return nextCell();
    }

    public final GridConstraints newRow() {
        return nextRow();
    }

    /** Each call puts the next component on a row of its own. */
    public final GridConstraints next() {
        return nextRow();
    }

    /** A copy (see copy) for callers that set its anchor themselves. */
    public final GridConstraints copyAligned() {
        return copy();
    }

    public final GridConstraints copyForRowEnd() {
        return copy();
    }

    /** The same as setPadding. */
    public final void setGap(final int x, final int y) {
        setPadding(x, y);
    }

    /** Moves to the given column and row. */
    public final void setPosition(final int x, final int y) {
        gridx = x;
        gridy = y;
    }

    /*
     * The constraints for a row of a form: its label opens the next row and its field or
     * component takes the next cell.
     */
    public final GridConstraints forLabel() {
        return nextRow();
    }

    /** Centres the component in its cell. */
    public final GridConstraints center() {
        anchor = GridBagConstraints.CENTER;
        return this;
    }

    /** Leaves a gap of two pixels around the component, besides its padding. */
    public final GridConstraints withSpacing() {
        insets = new Insets(2, 2, 2, 2);
        return this;
    }

    /** Applies the padding set for this object (10 by 2 unless set otherwise) to the cell. */
    public final GridConstraints withPadding() {
        ipadx = padX;
        ipady = padY;
        return this;
    }

    /** A separate copy for the same cell, like copy. */
    public final GridConstraints create() {
        return copy();
    }

    /** These constraints, to hand to a layout. */
    public final GridBagConstraints build() {
        return this;
    }

    //endregion
}
