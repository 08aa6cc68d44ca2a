package unnamed;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;

import javax.measure.unit.Unit;
import javax.vecmath.Point2f;

public final class ReactionTable {
	
	/** Used for obtaining HTML text for molecular formulas */
	private static final MolecularFormula formulaFormatter = new MolecularFormula();
	/** Used to calculate the molecular mass of a molecule */
	private static final MolecularMass molarMassCalculator = new MolecularMass();

	private final int reactantCount;	/**< Cached: amount of reactants in {@link #reactants reactants} */
	private final int productCount;	/**< Cached: amount of products in {@link #products products} */
	
	private final ArrayList reactants;	/**< The reactant molecules */
	private final ArrayList products;	/**< The product molecules */

	private final HashMap molarMassCache = new HashMap();

	private final ArrayList reactantProperties;
	/**< List of reactant properties in the display order in the table */
	private final ArrayList productProperties;
	/**< List of product properties in the display order in the table */

	private String[][] cellTexts;	/**< @see #getCellTexts() */
	private int[][] coefficients;	/**< @see #getCoefficients() */
	private float[][] coefficientValues;	/**< Caches the coefficient values read from the table */
	private TableElement grid;	/**< The table grid element */

	/** Class constructor */
	public ReactionTable(ArrayList reactants, ArrayList products) {

		this.reactants = reactants;
		this.products = products;
		reactantCount = reactants == null ? -1 : reactants.size();
		productCount = products == null ? -1 : products.size();
		
		reactantProperties = new ArrayList();
		/* Inserting reactant properties in display order */
		reactantProperties.add(StoichiometryColumn.FORMULA);
		reactantProperties.add(StoichiometryColumn.MOLECULAR_MASS);
		reactantProperties.add(StoichiometryColumn.COEFFICIENTS);
		reactantProperties.add(StoichiometryColumn.EQUIVALENTS);
		reactantProperties.add(StoichiometryColumn.MEASURED_MASS);
		reactantProperties.add(StoichiometryColumn.PURITY);
		reactantProperties.add(StoichiometryColumn.DENSITY);
		reactantProperties.add(StoichiometryColumn.VOLUME);
		reactantProperties.add(StoichiometryColumn.MOLARITY);
		reactantProperties.add(StoichiometryColumn.REACTING_MASS);
		reactantProperties.add(StoichiometryColumn.REACTING_MOLES);
		reactantProperties.add(StoichiometryColumn.EXCESS_MASS);
		
		productProperties = new ArrayList();
		/* Inserting product properties in display order */
		productProperties.add(StoichiometryColumn.FORMULA);
		productProperties.add(StoichiometryColumn.MOLECULAR_MASS);
		productProperties.add(StoichiometryColumn.COEFFICIENTS);
		productProperties.add(StoichiometryColumn.EQUIVALENTS);
		productProperties.add(StoichiometryColumn.MEASURED_MASS);
		productProperties.add(StoichiometryColumn.PURITY);
		productProperties.add(StoichiometryColumn.OUTPUT_MASS);
		productProperties.add(StoichiometryColumn.OUTPUT_MOLES);
		productProperties.add(StoichiometryColumn.PERCENT_COMPLETION);
		productProperties.add(StoichiometryColumn.EXPECTED_MASS);
		productProperties.add(StoichiometryColumn.EXPECTED_MOLES);
		productProperties.add(StoichiometryColumn.PERCENT_YIELD);
		
	}

	/**
	 * Allocates {@link #cellTexts} to contain all the cell values of the
	 * table.<br />
	 * <br />
	 * This method should be called only after reactants and products have
	 * been defined.
	 * @see #getCellTexts()
	 * */
	public final void allocateCellTexts() {
		
		// Rows hold every reactant then every product; columns fit the longer of the two property
		// lists so either side can be indexed by its own property position. With a null list the
		// count is -1 and this size is off.
		cellTexts = new String[reactantCount + productCount][
		                Math.max(reactantProperties.size(), productProperties.size())];
		
	}
	
	/**
	 * Sets the text of a cell to a given text, replacing its previous
	 * contents.<br />
	 * <br />
	 * Note that {@code text} must represent a valid numerical value.
	 * @param row Row of the cell (0-based)
	 * @param isReactant If {@code true}, the cell is the one in the
	 *  {@code row}-th reactant; otherwise the products table will be used
	 * @param sc The {@link StoichiometryColumn} distinguishing the cell
	 *  in the row
	 * @param text The new text for the cell
	 * @param doCalculation Whether the text is shown in bold and italics,
	 *  marking it as a user input
	 * */
	public final void setCellText(int row, boolean isReactant, StoichiometryColumn sc, String text, boolean doCalculation) {
		
		/* Obtains the cell to change the text of */
		TableCell cell = cellAt(row, isReactant, sc);
		
		// The old drawables and decorations are cleared first, so the new label always becomes
		// decoration 0, which splitValueAndUnit and the bold checks read.
		cell.getDrawables().clear();
		cell.getDecorations().clear();

		/* Checks for invalid values */
		boolean invalid = false;
		// Any leading '-' marks the value invalid; percent columns must also lie in 0..100.
		// Float.parseFloat throws on non-numeric text, and charAt(0) throws on an empty string.
		if (text.charAt(0) == '-' || sc.getUnit() == UnitSet.percentUnits &&
				!GeomUtils.isBetween(Float.parseFloat(text), 0.0, 100.0))
			invalid = true;
		
		/* Obtains a drawable representing the number based on the preferred unit */
		DrawableLabel numberText = createCellText(text, getCellInput(row, isReactant, sc), doCalculation, doCalculation, invalid);
		
		cell.getDecorations().add(numberText);
		
	}
	
	/**
	 * Returns the current numeric value of a cell in the table.
	 * @param row Row of the cell (0-based)
	 * @param isReactant If {@code true}, the cell is the one in the row-th
	 *  reactant; otherwise the products table will be used
	 * @param sc The {@link StoichiometryColumn} distinguishing the cell
	 *  in the row
	 * @return A number (without unit) represented by the cells contents,
	 *  or {@code null} if the cell is empty
	 * */
	private String getCellNumber(int row, boolean isReactant, StoichiometryColumn sc) {
		
		/* Obtains the cell to read */
		TableCell cell = cellAt(row, isReactant, sc);
		Pair number;
		
		// A null here means the cell has no label or its text is empty.
		if ((number = splitValueAndUnit(cell)) == null)
			return null;
		
		/* Returns a usable string */
		return (String) number.getFirst();
		
	}
	
	/**
	 * Saves an user input to a cell value.
	 * @param row Row of the cell (0-based)
	 * @param isReactant If {@code true}, the cell is the one in the row-th
	 *  reactant; otherwise the products table will be used
	 * @param sc The {@link StoichiometryColumn} distinguishing the cell
	 *  in the row
	 * @param text The new saved text for the cell
	 * @param updateCellText If {@code true}, the cell text is updated
	 *  immediately; otherwise only the input is stored and the cell is
	 *  left unchanged
	 * */
	public final void storeCellInput(int row, boolean isReactant, StoichiometryColumn sc, String text, boolean updateCellText) {

		/* cellTexts is bidimensional, with the first dimension indicating
		 * the reactant/product index and the second one indicating the
		 * column of the property */
		int i = row + (isReactant ? 0 : reactantCount);
		int j = (isReactant ? reactantProperties : productProperties).indexOf(sc);
		cellTexts[i][j] = text;
		
		/* Updating the cell text to use the new input */
		String val;
		// Only cells that already show a number are redrawn; an empty cell keeps the new unit
		// stored until it next gets a value.
		if (updateCellText && (val = getCellNumber(row, isReactant, sc)) != null)
			setCellText(row, isReactant, sc, val, true);
		
	}

	/**
	 * Returns the current saved input of a cell, or the default one if no
	 * input is saved.
	 * @param row Row of the cell (0-based)
	 * @param isReactant If {@code true}, the cell is the one in the
	 *  {@code row}-th reactant; otherwise the products table will be used
	 * @param sc The {@link StoichiometryColumn} distinguishing the cell
	 *  in the row
	 * @return the current saved input
	 * */
	private String getCellInput(int row, boolean isReactant, StoichiometryColumn sc) {
		
		String ret = cellTexts[row + (isReactant ? 0 : reactantCount)][(isReactant ? reactantProperties : productProperties).indexOf(sc)];
		
		// With no stored input, the column's base unit is used as the unit text; columns without a
		// unit still give null.
		if (ret == null && sc.getUnit() != null)
			ret = sc.getUnit().getBaseUnit().toString();
		
		return ret;
		
	}
	
	/**
	 * Returns the cell at row {@code row} in the table, accounting for
	 * header rows.
	 * @param row Row of the cell (0-based)
	 * @param isReactant If {@code true}, the cell is the one in the row-th
	 *  reactant; otherwise the products table will be used
	 * @param sc The {@link StoichiometryColumn} distinguishing the cell
	 *  in the row
	 * @return The identified cell
	 * */
	private TableCell cellAt(int row, boolean isReactant, StoichiometryColumn sc) {
		
		// Reactant rows start at grid row 1, under the header row; product rows start at
		// reactantCount + 3, leaving two rows for the "Products" header and its labels. With 2
		// reactants, product 0 is grid row 5.
		int trueRow = (isReactant ? 1 : reactantCount + 3) + row;
		
		// Column 0 of the grid holds headers, so property index 0 maps to grid column 1.
		int trueColumn = 1 + (isReactant ? reactantProperties : productProperties).indexOf(sc);
		
		return grid.cellAt(trueColumn, trueRow);
		
	}
	
	/**
	 * Distinguishes a value from its measurement unit using information
	 * stored in the cell drawables.
	 * @param cell The {@link TableCell} to read
	 * @return a {@link Pair} with the value string first and the unit
	 *  string second; if {@code cell} is empty {@code null} is returned
	 * */
	private static Pair splitValueAndUnit(TableCell cell) {
		
		if (cell.getDecorations().isEmpty())
			return null;
		
		String value = ((DrawableLabel) cell.getDecorations().get(0)).getText();
		
		if (value == null || value.isEmpty())
			return null;
		
		/* Splitting value from measurement unit */
		int endValue = value.length();
		// The number ends at the last digit or '.', so "12.5mL" splits into "12.5" and "mL". If no
		// digit or '.' exists, the whole text is taken as the value and the unit is empty.
		for (int i = value.length() - 1; i >= 0; --i) {
			char cc = value.charAt(i);
			/* The last digit or '.' marks the end of the value */
			if (Character.isDigit(cc) || cc == '.') {
				endValue = i + 1;
				break;
			}
		}

		/* Returns the separated number value and units into a Pair */
		return new Pair( value.substring(0, endValue),
				value.substring(endValue).trim() );
		
	}
	
	/**
	 * Clears any content from a cell.
	 * @param row Row of the cell (0-based)
	 * @param isReactant If {@code true}, the cell is the one in the row-th
	 *  reactant; otherwise the products table will be used
	 * @param sc The {@link StoichiometryColumn} distinguishing the cell
	 *  in the row
	 * */
	public final void clearCell(int row, boolean isReactant, StoichiometryColumn sc) {

		TableCell cell = cellAt(row, isReactant, sc);
		
		cell.getDrawables().clear();
		cell.getDecorations().clear();
		
	}

	/**
	 * Builds the grid with numerical inputs and labels to display
	 * the molecules in the reaction, their coefficients and amounts/
	 * quantities, and compute all the doable stoichiometric calculations
	 * based on user inputs.
	 * @param coefficients The initial coefficients for the products and
	 *  reactants (see {@link #coefficients})
	 * @return The graphical element
	 * */
	public final TableElement buildGrid(int[][] coefficients) {
		
		/* Checks whether the element has already been created or if the
		 * inputs are missing */
		if (grid != null || coefficients == null ||
				reactants == null || products == null )
			return grid;

		/* Ensuring there is at least one molecule/product */
		if (reactants.isEmpty() || products.isEmpty())
			return grid;
		
		// The integer coefficients are kept as defaults for coefficient cells left empty; see
		// readCoefficients.
		this.coefficients = coefficients;

		/* Initializes / clears the cellTexts matrix */
		allocateCellTexts();
		
		/* Builds the grid */
		grid = new TableElement(	/* Column and row count are taken based on
									 * the reactants and the products */
				new Point2f(),
				new Point2f(),
				Math.max(reactantProperties.size(), productProperties.size()) + 1,
				reactantCount + productCount + 3 );
		// The grid keeps a link back to this table.
		grid.setGrid(this);
		
		TableCell cell = grid.cellAt(0, 0);
		
		/* Row 0: "Reactants" text spanning the width of all reactant columns */
		cell.setColspan(1 + reactantCount);
		
		cell.getDecorations().add( Helpers.textLayouts.createSingleLine("Reactants", false, true) );
		
		/* Row 0: Indicators for the type of reactant property */
		for (int i = 0; i < reactantProperties.size(); ++i) {
			cell = grid.cellAt(1 + i, 0);
			StoichiometryColumn sc = (StoichiometryColumn) reactantProperties.get(i);
			
			cell.getDecorations().add( Helpers.textLayouts.createSingleLine(sc.getLabel(), false, false) );
			cell.setAlignment(7);
		}
		
		/* Row 0: "Products" text spanning the width of all product columns */
		grid.cellAt(0, reactantCount + 1).setRowspan(12);
		// The "Products" header row sits at reactantCount + 2 in the (column, row) order the loops
		// below use; this differs from the offset of reactantCount + 3 that cellAt uses for
		// product data.
		cell = grid.cellAt(0, reactantCount + 2);
		cell.setColspan(1 + productCount);

		cell.getDecorations().add( Helpers.textLayouts.createSingleLine("Products", false, true) );
		
		/* Row 0: Indicators for the type of product property */
		for (int i = 0; i < productProperties.size(); ++i) {
			cell = grid.cellAt(1 + i, reactantCount + 2);
			StoichiometryColumn sc = (StoichiometryColumn) productProperties.get(i);
			
			cell.getDecorations().add( Helpers.textLayouts.createSingleLine(sc.getLabel(), false, false) );
			cell.setAlignment(7);
		}

		/* The completion cell spans all the products */
		grid.cellAt(1 + productProperties.indexOf(StoichiometryColumn.PERCENT_COMPLETION),
				reactantCount + 3).setColspan(productCount);
		
		Color fillColor = new Color(230, 230, 230);
		
		/* Marks inputtable cells areas */
		for (int x = 1; x < grid.getRows(); ++x) {
			for (int y = 0; y < grid.getColumns(); ++y) {
				if (	x == 1 || x == 2 || x == 10 || x == 11 ||
						(x == 9 && y >= reactantCount + 2) ) {
					
					cell = grid.cellAt(x, y);
					
					/* Paints the fill */
					cell.setPaintFill(true);
					cell.setFillColor(fillColor);
				}
			}
		}
		
		/* Updates the table to contain an initial display of values based
		 * on the molecules/products definition */
		recalculate();
		
		return grid;
		
	}
	
	/**
	 * Recalculates the entire grid content, changing the contents of the
	 * non-inputtable cells and deleting all calculations of inputtable ones
	 * (because the input might have changed, which affects the perceived
	 * outcome based on previous inputs).<br />
	 * <br />
	 * This operation leaves the alloted cell input storage unchanged, hence
	 * inputs stored within {@link #cellTexts} will be shown again.
	 * */
	public final void recalculate() {

		/* Checks whether the inputs are available */
		if (coefficients == null ||
				reactants == null || products == null )
			return;

		/* Ensuring there is at least one molecule/product */
		if (reactants.isEmpty() || products.isEmpty())
			return;

		/* Obtains the cell coefficient multipliers */
		coefficientValues = readCoefficients();
		
		// These locals hide the display-order fields; for each row they hold a Pair of the user
		// inputs and the derived map. The fields are reached through this below.
		ArrayList reactantProperties = new ArrayList(reactantCount);
		ArrayList productProperties = new ArrayList(productCount);

		/* Calculates all the reactants' values */
		for (int row = 0; row < reactantCount; row++) {

			// collectKnownValues takes a grid row, so reactant i is read from row i + 1, while
			// fillDerivedQuantities takes the plain reactant index.
			HashMap data = collectKnownValues(row + 1, true);
			HashMap result = new HashMap(data);
			fillDerivedQuantities(row, true, result, null);
			reactantProperties.add(new Pair(data, result));
		}

		/* Calculates all the products' values */
		for (int i = 0, row = reactantCount + 3; i < productCount; i++, row++) {

			HashMap data = collectKnownValues(row, false);
			HashMap result = new HashMap(data);
			fillDerivedQuantities(i, false, result, null);
			productProperties.add(new Pair(data, result));
		}

		Triple limit;
		
		// The first pass derives values with no limiting reactant; if one is then found, each
		// derived map is reset to the user inputs and derived again scaled by it, so first-pass
		// guesses never leak into the second.
		if ( ( (Integer) (limit = findLimitingReactant(reactantProperties, productProperties)).getFirst() ).intValue() != -1 ) {
		
			/* Recalculates all the reactants' values based on the results */
			for (int index = 0; index < reactantCount; index++) {

				HashMap data = (HashMap) ((Pair) reactantProperties.get(index)).getFirst();
				HashMap result = (HashMap) ((Pair) reactantProperties.get(index)).getSecond();
				result.clear();
				result.putAll(data);
				fillDerivedQuantities(index, true, result, limit);
			}

			/* Recalculating all the products' values based on the results */
			for (int index = 0; index < productCount; index++) {

				HashMap data = (HashMap) ((Pair) productProperties.get(index)).getFirst();
				HashMap result = (HashMap) ((Pair) productProperties.get(index)).getSecond();
				result.clear();
				result.putAll(data);
				fillDerivedQuantities(index, false, result, limit);
			}
		}
		
		for (int row = 0; row < reactantCount; row++) {
			
			Molecule molecule = (Molecule) reactants.get(row);
			int gridRow = 1 + row;

			HashMap data = (HashMap) ((Pair) reactantProperties.get(row)).getFirst();
			HashMap result = (HashMap) ((Pair) reactantProperties.get(row)).getSecond();

			/* Outputting the collected data of each reactants into a column
			 * of Table (starting from the second one because the header is in
			 * the first column) */
			for (int col = 0; col < this.reactantProperties.size(); col++) {
				
				StoichiometryColumn sc = (StoichiometryColumn) this.reactantProperties.get(col);
				int gridCol = 1 + col;

				/* Removes all the cells that can become modifiable due to the
				 * installation of a new reactant */
				if (sc != StoichiometryColumn.FORMULA && sc != StoichiometryColumn.MOLECULAR_MASS &&
						sc != StoichiometryColumn.COEFFICIENTS && !data.containsKey(sc))
					clearCell(row, true, sc);
				
				DrawableLabel rtext;
				
				switch (sc) {
				
				case FORMULA:
					
					// The formula label is drawn only when the cell is empty, so it is built once
					// and not stacked on each recalculation.
					if (cellAt(row, true, StoichiometryColumn.FORMULA).getDecorations().isEmpty()) {
						String formula = molecule.getProperties().containsKey("string_representation") ?
								(String) molecule.getProperties().get("string_representation") :
								MolecularFormula.toHtml((String) formulaFormatter.evaluate(molecule));
						RichText text = new RichText();
						text.setIndex(1);
						String plainText = text.parseMarkup(formula, DefaultRenderOptions.instance.captionFont.value.getFamily(),
										DefaultRenderOptions.instance.captionFont.value.getSize(),
										DefaultRenderOptions.instance.colorText.value);
						for (CharacterStyle style : (ArrayList<CharacterStyle>) text.getRuns())
							style.setBold(true);

						rtext = new DrawableLabel(new Point2f());
						rtext.setTextAndStyle(plainText, text, false);
						grid.cellAt(gridCol, gridRow).getDecorations().add(rtext);
					}
					
					break;
					
				case MOLECULAR_MASS:
					
					if (!data.containsKey(sc)) {
						rtext = createCellText(
								Helpers.numberFormatter.formatTwoDecimals.format(
										molarMassCalculator.evaluate(molecule)),
										"amu", true, false, false);
						grid.cellAt(gridCol, gridRow).getDecorations().add(rtext);
					}
					
					break;
					
				case COEFFICIENTS:
					
					if (cellAt(row, true, StoichiometryColumn.COEFFICIENTS).getDecorations().isEmpty())
						setCellText(row, true, sc, Integer.toString(this.coefficients[0][row]), true);
					
					break;

				default:
					
					if (!data.containsKey(sc) && result.containsKey(sc)) {
						
						String unitText = getCellInput(row, true, sc);
						float val = ((Float) result.get(sc)).floatValue();
						// Derived values are kept in base units; they are converted into the unit
						// the user chose for this cell before display. Columns with a single unit
						// skip this.
						if (unitText != null && sc.getUnit() != null && sc.getUnit().size() > 1) {
							
							Unit baseUnit = sc.getUnit().getBaseUnit();
							Unit converter = null;
							for (Unit unit : (Iterable<Unit>) sc.getUnit())
								if (unit.toString().equals(unitText)) {
									converter = unit;
									break;
								}
							
							// A unit text that matches no unit in the set leaves the value in base
							// units.
							if (converter != null && baseUnit != converter)
								val = (float) baseUnit.getConverterTo(converter).convert(val);
						}
						
						// False draws the value non-bold, which keeps it out of the next
						// collectKnownValues as an input.
						setCellText(row, true, sc, formatNumber(val), false);
					}

				}

			}
		}

		/* Updating all the products' values */
		for (int i = 0, row = reactantCount + 3; i < productCount; i++, row++) {

			Molecule molecule = (Molecule) products.get(i);
			DrawableLabel rtext;
			int gridRow = row;

			HashMap data = (HashMap) ((Pair) productProperties.get(i)).getFirst();
			HashMap result = (HashMap) ((Pair) productProperties.get(i)).getSecond();

			/* Outputting the collected data of each product into a column
			 * of the table (starting from the second one because the header is
			 * in the first column) */
			for (int col = 0; col < this.productProperties.size(); col++) {

				StoichiometryColumn sc = (StoichiometryColumn) this.productProperties.get(col);
				
				int gridColumn = 1 + col;
				
				/* Removes all the cells that can become modifiable due to the
				 * installation of a new product */
				if (sc != StoichiometryColumn.FORMULA && sc != StoichiometryColumn.MOLECULAR_MASS &&
						sc != StoichiometryColumn.COEFFICIENTS && sc != StoichiometryColumn.PERCENT_COMPLETION && !data.containsKey(sc))
					clearCell(i, false, sc);
				
				switch (sc) {

				case FORMULA:
					
					if (cellAt(i, false, StoichiometryColumn.FORMULA).getDecorations().isEmpty()) {
						String formula = molecule.getProperties().containsKey("string_representation") ?
								(String) molecule.getProperties().get("string_representation") :
								MolecularFormula.toHtml((String) formulaFormatter.evaluate(molecule));
						RichText text = new RichText();
						text.setIndex(1);
						String plainText = text.parseMarkup(formula, DefaultRenderOptions.instance.captionFont.value.getFamily(),
										DefaultRenderOptions.instance.captionFont.value.getSize(),
										DefaultRenderOptions.instance.colorText.value);
						for (CharacterStyle style : (ArrayList<CharacterStyle>) text.getRuns())
							style.setBold(true);

						rtext = new DrawableLabel(new Point2f());
						rtext.setTextAndStyle(plainText, text, false);
						grid.cellAt(gridColumn, gridRow).getDecorations().add(rtext);
					}
					
					break;
					
				case MOLECULAR_MASS:
					
					if (!data.containsKey(sc)) {
						rtext = createCellText(
								Helpers.numberFormatter.formatTwoDecimals.format(molarMassCalculator.evaluate(molecule)),
								"amu", true, false, false);
						grid.cellAt(gridColumn, gridRow).getDecorations().add(rtext);
					}
					
					break;

				case COEFFICIENTS:
					
					if (cellAt(i, false, StoichiometryColumn.COEFFICIENTS).getDecorations().isEmpty())
						setCellText(i, false, sc, Integer.toString(this.coefficients[1][i]), true);
					
					break;
					
				default:
					
					if (!data.containsKey(sc) && result.containsKey(sc)) {
						
						String unitText = getCellInput(i, false, sc);
						float val = ((Float) result.get(sc)).floatValue();
						if (unitText != null && sc.getUnit() != null && sc.getUnit().size() > 1) {
							
							Unit baseUnit = sc.getUnit().getBaseUnit();
							Unit converter = null;
							for (Unit unit : (Iterable<Unit>) sc.getUnit())
								if (unit.toString().equals(unitText)) {
									converter = unit;
									break;
								}
							
							if (converter != null && baseUnit != converter)
								val = (float) baseUnit.getConverterTo(converter).convert(val);
						}
						
						setCellText(i, false, sc, formatNumber(val), false);
					}
				}
			}
		}
		
		// Runs after all cell text has changed so row and column sizes fit the new labels.
		grid.fitToContent();
		
	}

	/**
	 * Creates the label of a cell given the main value and the unit string.
	 * @param cellText The numeric value of the cell (NON UNIT WITHIN THIS
	 *  PARAMETER PLEASE)
	 * @param unit The unit text to be appended
	 * @param bold Whether the text should be in bold
	 * @param italic Whether the text should be in italics
	 * @param error Whether the text should mark an error
	 * @return The rendered string to be entered into the table
	 * */
	private static DrawableLabel createCellText(String cellText, String unit, boolean bold, boolean italic, boolean error) {
		
		DrawableLabel label = new DrawableLabel(new Point2f());
		RichText text = new RichText();
		text.setIndex(0);
		CharacterStyle style;
		
		/* Main value style */
		style = new CharacterStyle();
		// The first run spans only the numeric part; the unit run that follows uses three quarters
		// of the font size, so 12 pt text gets 9 pt units.
		style.setRunLength(cellText.length());
		style.setBold(bold);
		style.setItalic(italic);
		style.setFontFamily(label.getFont().getFamily());
		style.setFontSize(label.getFont().getSize());
		if (error)
			style.setColor(Preferences.colorError.value);
		text.getRuns().add(style);

		/* Unit text style, in a smaller font */
		if (unit != null && !unit.isEmpty()) {
			style = new CharacterStyle();
			style.setRunLength(unit.length());
			style.setBold(bold);
			style.setItalic(italic);
			style.setFontFamily(label.getFont().getFamily());
			style.setFontSize((int) Math.round(label.getFont().getSize() * .75));
			if (error)
				style.setColor(Preferences.colorError.value);
			text.getRuns().add(style);
		}

		// Run lengths must add up to the text length; a null or empty unit adds no run and no
		// characters.
		label.setTextAndStyle(cellText + (unit == null ? "" : unit), text, true);
		
		return label;
		
	}
	
	/**
	 * Formats a number to the (almost) correct number of decimal places
	 * @param val The value to format
	 * @return A string that renders the number
	 * */
	private static String formatNumber(float val) {
		
		/* Number of digits */
		int precision = Math.max((int)Math.log10(val), 0) + 3;
		String ret = Helpers.numberFormatter.formatSignificant(val, precision);
		
		// Results longer than 6 characters switch to two-decimal scientific notation so they fit
		// the cell.
		if (ret.length() > 6)
			ret = Helpers.numberFormatter.formatTwoDecimalsScientific.format(val);
		
		return ret;

	}
	
	/**
	 * Fetches user input data for a given row of the table currently
	 * displaying values.
	 * @param row Row to collect the data from (aka reactant/product ID)
	 * @param isReactant Whether the data is from a reactant or a product
	 * @return A {@link HashMap} with each key being a {@link StoichiometryColumn}
	 *  and each value representing the starting value this field takes of as
	 *  entered in the GUI (only bold fields are collected)
	 * */
	private HashMap collectKnownValues(int row, boolean isReactant) {
		
		ArrayList representedProperties = isReactant ? reactantProperties : productProperties;
		HashMap data = new HashMap(representedProperties.size());
		
		for (StoichiometryColumn sc : (ArrayList<StoichiometryColumn>) representedProperties) {

			TableCell cell;
			
			/* Any FORMULA and COMPLETION cells are skipped */
			if (sc == StoichiometryColumn.FORMULA ||
					sc == StoichiometryColumn.PERCENT_COMPLETION ||
					/* Also skips empty and not bold cells */
					(cell =
						grid.cellAt(
								representedProperties.indexOf(sc) + 1,
								row)
					).getDecorations().isEmpty() ||
					!((CharacterStyle) (((DrawableLabel) cell.getDecorations().get(0)).getTextLayout()
							.getRichText().getRuns().get(0))).isBold() )
				continue;

			/* Separate units from value */
			Pair pair = splitValueAndUnit(cell);
			// The text must parse as a number; an empty value part here makes parseFloat throw.
			float val = Float.parseFloat((String) pair.getFirst());
			
			/* Checks for measurement units within a cell */
			if (pair.getSecond() != null && sc.getUnit() != null && sc.getUnit().size() > 1) {
				
				Unit baseUnit = sc.getUnit().getBaseUnit();
				Unit converter = null;
				for (Unit unit : (Iterable<Unit>) sc.getUnit()) {
					if (unit.toString().equals(pair.getSecond())) {
						converter = unit;
						break;
					}
				}
				
				// Inputs are converted into base units so every formula in fillDerivedQuantities
				// works in one unit system.
				if (converter != null && baseUnit != converter)
					val = (float) converter.getConverterTo(baseUnit).convert(val);
				
			}
			
			/* Adding the value */
			data.put( sc, val );
			
		}
		
		return data;

	}

	/**
	 * Fill any interesting stoichiometric values based on the input of the
	 * user.<br />
	 * <br />
	 * Note that inputs made by the user have &quot;priority&quot;, i.e.
	 * a field containing them always prevails on the calculated value.
	 * @param row The row representing the reactant to fill the values on
	 *  (aka reactant/product ID)
	 * @param isReactant Whether the data is from a reactant or a product
	 * @param result A {@link HashMap} containing the initialized values
	 *  (as the ones provided by the user) to complete
	 * @param limit The table triple containing limiting reactant and
	 *  related data (index, limiting moles per coefficient, whether it
	 *  was found among the reactants)
	 * */
	private void fillDerivedQuantities(int row, boolean isReactant, HashMap result, Triple limit) {
		
		/* Checks for useless rows */
		if (!result.containsKey(StoichiometryColumn.MOLECULAR_MASS))
			return;
		
		/* Helpers */
		Molecule m = (Molecule) (isReactant ? reactants : products).get(row);
		Float molarMass_;
		// Molar masses are cached per molecule object, so recalculation does not repeat the
		// computation.
		if ((molarMass_ = (Float) molarMassCache.get(m)) == null) {
			molarMass_ = Float.valueOf(((Double) molarMassCalculator.evaluate(m)).floatValue());
			molarMassCache.put(m, molarMass_);
		}
		
		float molarMass = molarMass_.floatValue();
		
		// -1 means no limiting reactant; the formulas below check it before using limit.
		float limPlural = -1;
		if (limit != null && ((Integer) limit.getFirst()).intValue() != -1) {
			/* Limiting moles scaled by this row's coefficient */
			limPlural = ((Float) limit.getSecond()).floatValue() *
				coefficientValues[isReactant ? 0 : 1][row];
		}
		
		Pair pair;
		float percentYield = -1;
		if ((pair = splitValueAndUnit(grid.cellAt(
				1 + productProperties.indexOf(StoichiometryColumn.PERCENT_COMPLETION),
				reactantCount + 3))) != null && !((String) pair.getFirst()).isEmpty())
			percentYield = Float.parseFloat((String) pair.getFirst());
			
		// A missing completion value counts as 100%. When the limit came from a reactant, product
		// amounts shrink by it; when it came from a product, reactant amounts grow by it. At 80%,
		// 1.0 mol becomes 0.8 or 1.25.
		float py = percentYield == -1 ? 1 : percentYield / 100;
		if (limPlural != -1) {
			if ( ((Boolean) limit.getThird()).booleanValue() &&
					!isReactant )
				limPlural *= py;
			else if (!((Boolean) limit.getThird()).booleanValue() &&
					isReactant )
				limPlural /= py;
		}
		
		/* Purity is primarily used to calculate reacting molecules real mass,
		 * so it can be obtained both from the "get purity" column and also from
		 * density and molarity.
		 * For products it is obtained from the measured mass along with one of:
		 * a) output mass
		 * b) output moles
		 * c) percent yield
		 * */
		if (!result.containsKey(StoichiometryColumn.PURITY)) {
			if (isReactant) {
				if (result.containsKey(StoichiometryColumn.MOLARITY)
					&& result.containsKey(StoichiometryColumn.DENSITY))
					result.put( StoichiometryColumn.PURITY,
							(molarMass /
							(10 * ((Float) result.get(StoichiometryColumn.DENSITY))
							.floatValue() / ((Float) result.get(StoichiometryColumn.MOLARITY))
							.floatValue())) );
				else if (result.containsKey(StoichiometryColumn.MEASURED_MASS))
					; /* Nothing to do */
			} else {
				
				if (result.containsKey(StoichiometryColumn.MEASURED_MASS)) {
					
					if (result.containsKey(StoichiometryColumn.OUTPUT_MASS))
						result.put( StoichiometryColumn.PURITY,
							(float)
							((float) result.get(StoichiometryColumn.OUTPUT_MASS)
							/ (float) result.get(StoichiometryColumn.MEASURED_MASS) * 100) );
					else if (result.containsKey(StoichiometryColumn.OUTPUT_MOLES))
						result.put( StoichiometryColumn.PURITY,
							(float)
							((float) result.get(StoichiometryColumn.OUTPUT_MOLES)
							* molarMass
							/ (float) result.get(StoichiometryColumn.MEASURED_MASS) * 100) );
					/* Load with expected plural/mass... */
					else if (limPlural != -1) {

						if (result.containsKey(StoichiometryColumn.PERCENT_YIELD))
							result.put( StoichiometryColumn.PURITY,
								(
								limPlural * molarMass *
								(float) result.get(StoichiometryColumn.PERCENT_YIELD) / 100
								/ (float) result.get(StoichiometryColumn.MEASURED_MASS) * 100)
								);
					}
					
				}
			}
		}
		// Purity is stored as a percent and used as a fraction; with no purity, material counts as
		// pure (1).
		float purity = result.containsKey(StoichiometryColumn.PURITY) ?
				(((Float) result.get(StoichiometryColumn.PURITY)).floatValue() / 100) : 1;
		
		/* Keeps calculating all the possible parameters using the "starting" informations,
		 * until no new value is found */
		for (int size = -1; result.size() > size;) {
		
			size = result.size();
			
			/* Fills everything that can be obtained when "this" is a reactant */
			if (isReactant) {
				
				for (StoichiometryColumn sc : (ArrayList<StoichiometryColumn>) reactantProperties) {

					if (result.containsKey(sc))
						continue;
					
					switch (sc) {
					
					case REACTING_MOLES:
						
						// With a limit, reacting moles always equal the scaled limiting moles,
						// even over a user's mass-based value, which is not an input for this
						// column.
						if (limPlural == -1) {
							if (result.containsKey(StoichiometryColumn.REACTING_MASS))
								result.put(	StoichiometryColumn.REACTING_MOLES,
										(
												(float) result.get(StoichiometryColumn.REACTING_MASS) / molarMass)
										);
							else if (result.containsKey(StoichiometryColumn.MEASURED_MASS))
								result.put(	StoichiometryColumn.REACTING_MOLES,
										(
												purity * (float) result.get(StoichiometryColumn.MEASURED_MASS) / molarMass)
										);
							else if (result.containsKey(StoichiometryColumn.MOLARITY) &&
									result.containsKey(StoichiometryColumn.VOLUME))
								result.put(	StoichiometryColumn.REACTING_MOLES,
										(
												(float) result.get(StoichiometryColumn.MOLARITY) / 1000 *
												(float) result.get(StoichiometryColumn.VOLUME))
										);
						} else
							result.put(	StoichiometryColumn.REACTING_MOLES,
									limPlural
									);
						
						break;
					
					case EXCESS_MASS:
						
						if (limPlural != -1)
							if (result.containsKey(StoichiometryColumn.MEASURED_MASS))
								result.put(	StoichiometryColumn.EXCESS_MASS,
										((float) result.get(StoichiometryColumn.MEASURED_MASS)
											* purity - limPlural * molarMass) / purity);
						
						break;
						
					case REACTING_MASS:	/* Aka mass that arrives in the reaction for this reactant */
						
						if (limPlural == -1) {
							if (result.containsKey(StoichiometryColumn.REACTING_MOLES))
								result.put(	StoichiometryColumn.REACTING_MASS,
										(
												(float) result.get(StoichiometryColumn.REACTING_MOLES) * molarMass)
										);
						} else
							result.put(	StoichiometryColumn.REACTING_MASS,
									(limPlural * molarMass)
									);
						
						break;
					
					case MEASURED_MASS:	/* Input mass */
						
						/* Analyzes the nature of the system to determine how
						 * "Measured mass" can be filled up */
						if (result.containsKey(StoichiometryColumn.VOLUME) &&
								result.containsKey(StoichiometryColumn.DENSITY))
							result.put(	StoichiometryColumn.MEASURED_MASS,
									(
											(float) result.get(StoichiometryColumn.VOLUME) *
											(float) result.get(StoichiometryColumn.DENSITY)) );
						else if (limPlural != -1) {
							/* Obtains the measured mass from the equivalents or
							 * the limiting reactant moles */
							if (result.containsKey(StoichiometryColumn.EQUIVALENTS))
								result.put(	StoichiometryColumn.MEASURED_MASS,
										(
												(float) result.get(StoichiometryColumn.EQUIVALENTS) *
												molarMass *
												coefficientValues[0][row] *
												(float) limit.getSecond() / (purity * (((Boolean) limit.getThird()).booleanValue() ?
														1 : py ))) );
							else if (result.containsKey(StoichiometryColumn.PURITY))
								result.put( StoichiometryColumn.MEASURED_MASS,
										(limPlural * molarMass / purity) );
							else if (result.containsKey(StoichiometryColumn.EXCESS_MASS))
								result.put( StoichiometryColumn.MEASURED_MASS,
										(limPlural * molarMass + (float) result.get(StoichiometryColumn.EXCESS_MASS)) );
						}
						
						break;

					case VOLUME:
						
						/* Analyzes the nature of the system to determine how
						 * "Volume" can be filled up */
						if (result.containsKey(StoichiometryColumn.MEASURED_MASS) &&
								result.containsKey(StoichiometryColumn.DENSITY))
							result.put(	StoichiometryColumn.VOLUME,
									((float) result.get(StoichiometryColumn.MEASURED_MASS) /
										(float) result.get(StoichiometryColumn.DENSITY)) );
						/* It can be obtained from the measured mass and the
						 * molarity value */
						else if (result.containsKey(StoichiometryColumn.MEASURED_MASS) &&
								result.containsKey(StoichiometryColumn.MOLARITY))
							result.put(	StoichiometryColumn.VOLUME,
									(
											(float) result.get(StoichiometryColumn.MEASURED_MASS) *
											purity / (molarMass *
											(float) result.get(StoichiometryColumn.MOLARITY)) * 1000
											) );
						/* Can also be calculated by dividing the reacting
						 * molecules in mols by the molarity value */
						else if (limPlural != -1 &&
								result.containsKey(StoichiometryColumn.EQUIVALENTS) &&
								result.containsKey(StoichiometryColumn.MOLARITY))
							result.put(	StoichiometryColumn.VOLUME,
									(
											(float) result.get(StoichiometryColumn.EQUIVALENTS) *
											coefficientValues[0][row] *
											(float) limit.getSecond() / (
											(float) result.get(StoichiometryColumn.MOLARITY) *
											(((Boolean) limit.getThird()).booleanValue() ? 1 : py )) * 1000)
								);
						/* The volume of solution substances is always
						 * obtainable if the molarity is known */
						else if (limPlural != -1 &&
								result.containsKey(StoichiometryColumn.MOLARITY))
							result.put(
									StoichiometryColumn.VOLUME,
									(limPlural / (float) result.get(StoichiometryColumn.MOLARITY) * 1000) );

						break;
					
					case MOLARITY:
						
						/* Analyzes the nature of the system to determine how
						 * "Molarity" can be filled up */
						if (result.containsKey(StoichiometryColumn.VOLUME) &&
								result.containsKey(StoichiometryColumn.MEASURED_MASS))
							result.put(	StoichiometryColumn.MOLARITY,
									((float) result.get(StoichiometryColumn.MEASURED_MASS) *
										1000 * purity / ((float) result.get(StoichiometryColumn.VOLUME)
										* molarMass)) );
						else if (limPlural != -1 &&
								result.containsKey(StoichiometryColumn.EQUIVALENTS) &&
								result.containsKey(StoichiometryColumn.VOLUME))
							result.put(	StoichiometryColumn.MOLARITY,
									(
											(float) result.get(StoichiometryColumn.EQUIVALENTS) *
											coefficientValues[0][row] * (float) limit.getSecond() * 1000 / (
											(float) result.get(StoichiometryColumn.VOLUME) *
											(((Boolean) limit.getThird()).booleanValue() ? 1 : py))) );
						else if (result.containsKey(StoichiometryColumn.DENSITY) &&
								result.containsKey(StoichiometryColumn.PURITY))
							result.put( StoichiometryColumn.MOLARITY,
									(
											(float) result.get(StoichiometryColumn.DENSITY) * purity *
											1000 / molarMass));
						else if (limPlural != -1 &&
								result.containsKey(StoichiometryColumn.VOLUME))
							result.put( StoichiometryColumn.MOLARITY,
									(
											(limPlural / (float) result.get(StoichiometryColumn.VOLUME) *
											1000 )) );
						
						break;
						
					case DENSITY:
						
						/* Analyzes the nature of the system to determine how
						 * "Density" can be filled up */
						if (result.containsKey(StoichiometryColumn.MOLARITY) &&
								result.containsKey(StoichiometryColumn.PURITY))
							result.put(	StoichiometryColumn.DENSITY,
									(
											(float) result.get(StoichiometryColumn.MOLARITY) /
											1000 * (molarMass / purity) ));
						else if (result.containsKey(StoichiometryColumn.MEASURED_MASS) &&
								result.containsKey(StoichiometryColumn.VOLUME))
							result.put(	StoichiometryColumn.DENSITY,
									((float) result.get(StoichiometryColumn.MEASURED_MASS) /
											(float) result.get(StoichiometryColumn.VOLUME) ));
										
						break;
						
					case EQUIVALENTS:
						
						if (limPlural != -1) {
							
							if (result.containsKey(StoichiometryColumn.MEASURED_MASS))
								result.put( StoichiometryColumn.EQUIVALENTS,
										(
												(float) result.get(StoichiometryColumn.MEASURED_MASS) *
												purity * (((Boolean) limit.getThird()).booleanValue() ? 1 : py) /
												(molarMass * coefficientValues[0][row] * (float) limit.getSecond() )));
							else if (result.containsKey(StoichiometryColumn.VOLUME) && result.containsKey(StoichiometryColumn.MOLARITY)) {
								
								result.put( StoichiometryColumn.EQUIVALENTS,
										(
												(float) result.get(StoichiometryColumn.MOLARITY) *
												((float) result.get(StoichiometryColumn.VOLUME) / 1000) /
												(coefficientValues[0][row] * (float) limit.getSecond() ))
														);
							}
						}

						break;

					default:
						break;
					}
				}
			
			} else {	/* ...VS when "this" is a product */
				
				for (StoichiometryColumn sc : (ArrayList<StoichiometryColumn>) productProperties) {

					// Product columns follow productProperties order, but the fixed-point loop
					// makes the result independent of that order.
					if (result.containsKey(sc))
						continue;
					
					switch (sc) {
					
					case MEASURED_MASS:
						
						if (result.containsKey(StoichiometryColumn.OUTPUT_MASS))
							result.put(	StoichiometryColumn.MEASURED_MASS,
									(
											(float) result.get(StoichiometryColumn.OUTPUT_MASS) / purity)
									);
						else if (result.containsKey(StoichiometryColumn.OUTPUT_MOLES))
							result.put(	StoichiometryColumn.MEASURED_MASS,
									(
											(float) result.get(StoichiometryColumn.OUTPUT_MOLES) * molarMass / purity)
									);
						
						break;
					
					case EXPECTED_MASS:
						
						if (limPlural == -1) {
							if (result.containsKey(StoichiometryColumn.EXPECTED_MOLES))
								result.put(	StoichiometryColumn.EXPECTED_MASS,
										(
												(float) result.get(StoichiometryColumn.EXPECTED_MOLES) * molarMass)
										);
						} else
							result.put(	StoichiometryColumn.EXPECTED_MASS,
									(limPlural * molarMass)
									);

						break;

					case EXPECTED_MOLES:
						
						if (limPlural == -1) {
							if (result.containsKey(StoichiometryColumn.EXPECTED_MASS))
								result.put(	StoichiometryColumn.EXPECTED_MOLES,
										(
												(float) result.get(StoichiometryColumn.EXPECTED_MASS) / molarMass)
										);
						} else
							result.put(	StoichiometryColumn.EXPECTED_MOLES,
									limPlural
									);

						break;

					case OUTPUT_MOLES:
						
						if (result.containsKey(StoichiometryColumn.MEASURED_MASS))
							result.put(	StoichiometryColumn.OUTPUT_MOLES,
									(
											(float) result.get(StoichiometryColumn.MEASURED_MASS)
											* purity / molarMass)
									);
						break;
						
					case OUTPUT_MASS:
						
						if (limPlural != -1 && result.containsKey(StoichiometryColumn.PERCENT_YIELD))
							result.put(	StoichiometryColumn.OUTPUT_MASS,
									(
											(limPlural * molarMass *
											(float) result.get(StoichiometryColumn.PERCENT_YIELD) / 100))
									);
						else if (result.containsKey(StoichiometryColumn.MEASURED_MASS))
							result.put(	StoichiometryColumn.OUTPUT_MASS,
									(
											(float) result.get(StoichiometryColumn.MEASURED_MASS)
											* purity )
									);
						else if (limPlural != -1 && result.containsKey(StoichiometryColumn.EQUIVALENTS))
							result.put(	StoichiometryColumn.OUTPUT_MASS,
									(
											(float) result.get(StoichiometryColumn.EQUIVALENTS) * molarMass *
											coefficientValues[1][row] * (float) limit.getSecond() * (
											((Boolean) limit.getThird()).booleanValue() ? py : 1))
									);
						
						break;
					
					case PERCENT_YIELD:
						
						if (limPlural != -1 && result.containsKey(StoichiometryColumn.OUTPUT_MASS))
							result.put(	StoichiometryColumn.PERCENT_YIELD,
									(
											(float) 100 * (float) result.get(StoichiometryColumn.OUTPUT_MASS) /
											(limPlural * molarMass))
									);
						
						break;
						
					case EQUIVALENTS:
						
						if (limPlural != -1) {
							
							if (((Boolean) limit.getThird()).booleanValue()) {
								if (result.containsKey(StoichiometryColumn.MEASURED_MASS))
									result.put( StoichiometryColumn.EQUIVALENTS,
											(
													(float) result.get(StoichiometryColumn.MEASURED_MASS) *
													purity / (
													molarMass * coefficientValues[1][row] * (float) limit.getSecond() *
													py)));
							} else if (result.containsKey(StoichiometryColumn.PERCENT_YIELD))
								result.put( StoichiometryColumn.EQUIVALENTS,
										(
										(float) result.get(StoichiometryColumn.PERCENT_YIELD) / 100));
						}
						
						break;
						
					default:
						break;
					}
				}
			}
		}
		
	}
	
	/**
	 * Finds the limiting reactant of this mixture and stores its values
	 * in a {@link Triple}, which is then returned.<br />
	 * <br />
	 * The third field of the {@link Triple} indicates whether this is
	 * the value related to the reactant list ({@link Boolean#TRUE}), or
	 * to the products list ({@link Boolean#FALSE}).
	 * @param rea List of reactants (and their properties)
	 * @param pro List of products (and their properties)
	 * @return a {@link Triple} with in the first position the limiting
	 *  reactant index, in the second position the
	 *  limiting reactant/product (i.e. moles / coefficient)
	 *  {@link Float} and in the third position a {@link Boolean}
	 *  indicating whether the limiting reactant was found among the reactants
	 * */
	private Triple findLimitingReactant(ArrayList rea, ArrayList pro) {
		
		// The search starts at index -1 with Float.MAX_VALUE, so any candidate with a known mole
		// count replaces it; if none has one, the first field stays -1 and recalculate skips the
		// second pass.
		Triple ret = new Triple( -1, Float.MAX_VALUE, Boolean.FALSE );
		
		// Sized from the coefficient matrix; each row is assumed to be at least as long as its
		// reactant or product count.
		boolean[/*0:rea 1:pro*/][]available = new boolean[coefficients.length][coefficients[0].length];
		
		/* Checks what tables contain a field of our interest */
		boolean limitingCalculable = false;
		
		for (int i = 0; i < reactantCount; ++i) {
			
			HashMap data = (HashMap) ((Pair) rea.get(i)).getFirst();
			if (data.containsKey(StoichiometryColumn.REACTING_MASS) ||
					data.containsKey(StoichiometryColumn.REACTING_MOLES))
				available[0][i] = (limitingCalculable = true);
			
		}
		
		for (int i = 0; i < productCount; ++i) {
			
			HashMap data = (HashMap) ((Pair) pro.get(i)).getFirst();
			if (data.containsKey(StoichiometryColumn.EXPECTED_MASS) ||
					data.containsKey(StoichiometryColumn.EXPECTED_MOLES))
				available[1][i] = (limitingCalculable = true);
			
		}
		
		// When no row carries a user-entered reacting or expected amount, every reactant and
		// product becomes a candidate, so amounts derived from other inputs can still pick the
		// limiting row.
		if (!limitingCalculable)
			for (int i = 0; i < available.length; ++i)
				for (int j = 0; j < available[i].length; ++j)
					available[i][j] = true;
		
		// Reactants are checked before products and both share one Triple, so a product only
		// becomes limiting when its ratio is strictly lower than every reactant's.
		checkLimitingCandidates( true, available, rea, ret );
		checkLimitingCandidates( false, available, pro, ret );
		
		return ret;
		
	}

	/**
	 * Updates ret in place with the row of this side whose moles-per-coefficient is lowest among
	 * the available rows; rows without a mole value in their derived map are ignored.
	 */
	private void checkLimitingCandidates(boolean isReactant, boolean[][] available, ArrayList rows, Triple ret) {
		
		StoichiometryColumn plural = isReactant ? StoichiometryColumn.REACTING_MOLES : StoichiometryColumn.EXPECTED_MOLES;
		
		for (int i = 0; i < rows.size(); ++i) {
			if (!available[isReactant ? 0 : 1][i])
				continue;
			
			float coeff = coefficientValues[isReactant ? 0 : 1][i];
			
			HashMap data = (HashMap) ((Pair) rows.get(i)).getSecond();
			float ratio;
			// The ratio is moles divided by coefficient, so with 2 mol at coefficient 2 and 3 mol
			// at coefficient 1 the first row wins with 1.0 against 3.0; only a strictly smaller
			// ratio replaces the current best, so on ties the earlier row and reactants over
			// products win.
			if (data.containsKey(plural) &&
					(ratio = ((Float) data.get(plural)).floatValue() / coeff) < ((Float) ret.getSecond()).floatValue()) {
				ret.setFirst( Integer.valueOf( i ) );
				ret.setSecond( Float.valueOf( ratio ) );
				ret.setThird( Boolean.valueOf( isReactant ) );
			}
		}
		
	}
	
	/**
	 * Reads the coefficients currently in the table and calculates the values
	 * to multiply every reactant and product properties with.<br />
	 * <br />
	 * Note that this method returns a usable matrix unlike the previous
	 * {@code getCoefficients} method that returns a matrix for the table.
	 * @return An array containing a row for the reactants and another one for
	 *  the products, with each coefficient read from the table or, if the
	 *  cell is empty, taken from {@link #coefficients}
	 * */
	private float[][] readCoefficients() {
		
		if(coefficients == null)return null;
		
		// Coefficient cells that are empty fall back to the integer matrix, so values entered in
		// the table override it for this calculation only.
		float[][] vals = new float[coefficients.length][coefficients.length == 0 ? 0 : coefficients[0].length];

		String text;
		
		for (int i = 0; i < reactantCount; ++i) {
			
			if ((text = getCellNumber(i, true, StoichiometryColumn.COEFFICIENTS)) != null && text.length() > 0)
				vals[0][i] = Float.parseFloat(text);
			else
				vals[0][i] = coefficients[0][i];
		}
		
		/* FIXME Hardcoded "products" index */
		for (int i = 0; i < productCount; ++i) {
			
			if ((text = getCellNumber(i, false, StoichiometryColumn.COEFFICIENTS)) != null && text.length() > 0)
				vals[1][i] = Float.parseFloat(text);
			else
				vals[1][i] = coefficients[1][i];
		}
		
		return vals;
		
	}
	
	/**
	 * Returns information about the currently selected cell in the
	 * table.
	 * @param cell The selected cell
	 * @return Information for the current cell
	 * */
	public final CellInfo getCellInfo(TableCell cell) {
		
		/* Detects whether the cell shows a calculated value by checking
		 * its bold state */
		boolean calculated = !cell.getDecorations().isEmpty() &&
				!((CharacterStyle) (((DrawableLabel) cell.getDecorations().get(0)).getTextLayout()
						.getRichText().getRuns().get(0))).isBold();

		Point cellID = grid.getSelection();
		int row = cellID.y;
		boolean isReactant = true;
		
		/* Obtains the actual row from the selection grid position */
		if (row > reactantCount + 2) {
			row -= reactantCount + 3;
			isReactant = false;
		} else
			--row;
		
		/* ...and obtains the property from the column */
		StoichiometryColumn sc = (StoichiometryColumn) (isReactant ?
				reactantProperties :
				productProperties).get(cellID.x - 1);
		
		/* Reads the value */
		cell = cellAt(row, isReactant, sc);
		Pair number = splitValueAndUnit(cell);
		
		return new CellInfo( row, isReactant, sc,
				number == null ? null : (String) number.getFirst(),
				number == null ? null : (String) number.getSecond(),
				calculated );
		
	}
	
	/**
	 * Finds the cell at the specified {@link Point}, if there is one.
	 * @param location The application-defined location of the point
	 * @return a valid {@link Point} pointing at the cell, or {@code null}
	 *  if there is no valid cell at the location provided as parameter;
	 *  the cell coordinates can be used on the current instance of
	 *  {@link #grid}
	 * */
	public final Point findCellAt(Point2f location) {
		
		/* Obtains the location in the 0-1 coordinate system */
		LineBounds lineBounds = grid.getGeometry();

		float[] columnPositions = grid.getColumnPositions();
		
		/* Obtains all the rectangles */
		for (int i = 0; i < reactantCount + productCount; ++i) {
			
			// Reactant i lands in column 1 + i and products skip two more, mirroring the
			// transposed (column, row) indexing used elsewhere in this class.
			int column = 1 + i + (i < reactantCount ? 0 : 2);
			
			for (int row = 3; row < grid.getRows(); ++row) {
				
				TableCell cell = grid.cellAt(row, column);
				
				/* Skips selected cells */
				if (!cell.isSelected()) {
					
					/* Gets the bounds of the supposed cell */
					float minX = lineBounds.minX + lineBounds.width *
							grid.getColumnPositions()[column];
					float minY = lineBounds.minY + lineBounds.height *
							grid.getRowPositions()[row];
					float maxX = lineBounds.minX + lineBounds.width *
							(column + cell.getColspan() >= columnPositions.length ? 1 :
								grid.getColumnPositions()[column + cell.getColspan()]);
					float maxY = lineBounds.minY + lineBounds.height *
							(row + cell.getRowspan() >= grid.getRowPositions().length ? 1 :
								grid.getRowPositions()[row + cell.getRowspan()]);
					
					/* Performs the clipping test */
					if (GeomUtils.isBetween(location.x, minX, maxX) &&
							GeomUtils.isBetween(location.y, minY, maxY))
						return new Point(row, column);
					
				}
				
			}
			
		}
		
		return null;
		
	}
	
	/**
	 * Returns the user-input {@link #coefficients}.
	 * @return the matrix that associates each rectant and product (in
	 *  their own division) with their coefficient
	 * */
	public final int[][] getCoefficients() {
		
		return coefficients;
		
	}
		
	/**
	 * Returns the list containing all the reactants in this chemical
	 * reaction.
	 * @return a list with the reactants data objects
	 * */
	public final ArrayList getReactants() {
		
		return reactants;
		
	}
	
	/**
	 * Returns the list containing all the products in this chemical
	 * reaction.
	 * @return a list with the products data objects
	 * */
	public final ArrayList getProducts() {
		
		return products;
		
	}
	
	/**
	 * Returns the matrix that represents every last value user-modified
	 * in the table.<br />
	 * <br />
	 * Such matrix has to be generated by {@link #allocateCellTexts()}
	 * because sizes may NOT be completely defined a-priori.<br />
	 * The calling method/class may be interested in using the following
	 * matrix sizes:<br />
	 * <ul>
	 *  <li>Rows: <i>row-th</i> reactant, then the <i>row-th</i> product</li>
	 *  <li>Columns: index of the column's {@link StoichiometryColumn}
	 *   in the reactant or product property list</li>
	 * </ul>
	 * The cells that haven't been set yet will be null.<br />
	 * <br />
	 * The returned matrix indicates every last value user-modified in the
	 * table (all reactant and product properties are <b>INCLUDED</b>),
	 * which may be of help for a save.<br />
	 * <br />
	 * Note that the method will just return the reference, not a deep- or
	 * swallow-copy of it.
	 * @see #allocateCellTexts()
	 * @return The matrix
	 * */
	public final String[][] getCellTexts() {
		
		return cellTexts;
		
	}
	
	/**
	 * Declares the current table coefficient matrix; no changes are applied
	 * to the instance until {@link #recalculate()} is called.<br />
	 * <br />
	 * Note that the provided {@code coefficients} will only be used as
	 * a placeholder: they will be replaced whatever is written within
	 * {@link #grid} to play around coefficients (and this assignment will
	 * be cancelled when another value is provided through this method).
	 * @param coefficients A valid coefficient matrix
	 * @see #getCoefficients()
	 * */
	public final void setCoefficients(int[][] coefficients) {
		
		this.coefficients = coefficients;
		
	}
	
	/**
	 * Declares the table currently being handled to this class.
	 * @param grid The new grid instance; if it IS NOT from the
	 *  {@link #buildGrid(int[][]) buildGrid(...)} method, it will result
	 *  in functional problems because of the way this class manages
	 *  the table class
	 * */
	public final void setGrid(TableElement grid) {
		
		this.grid = grid;
		
	}

	/**
	 * Removing the column changes every later property index, so call this before
	 * allocateCellTexts and buildGrid, or stored inputs and cells lose their alignment.
	 */
	public final void removeEquivalents() {
		
		reactantProperties.remove(StoichiometryColumn.EQUIVALENTS);
		productProperties.remove(StoichiometryColumn.EQUIVALENTS);
		
	}
	
}
