/*
 * Builds and runs a non-modal periodic-table window. The constructor lays the tiles out on a
 * 19-column grid in one list, then adds a row of group headers and a column of period tiles, and
 * adds the toolbar of display options. updateBorders turns each tile's place next to element cells
 * into matte borders. The static tablePanel is shared with paintTitle and clearHighlights, so both
 * need a ChemPainter to have been built first. Sliders, toggles and combo boxes are given listener
 * classes that respond to changes.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public final class ChemPainter extends ModalDialog {
	static final AlphaComposite lightComposite;
	static final AlphaComposite darkComposite;
	private static final Color cellBackground;
	static PeriodicTablePanel tablePanel;
	/**
	 * Grid components in row-major order, 19 per row, so a component's row is index / 19 and its
	 * column is index % 19; index 0 is the top-left corner. Fillers are plain JPanels, and
	 * updateBorders relies on this layout.
	 */
	final ArrayList cells;
	final JToggleButton namesToggle;
	final JToggleButton massToggle;
	final JToggleButton electronsToggle;
	private final JToggleButton blackBorderToggle;
	private final JToggleButton whiteBorderToggle;
	final JToggleButton blackTextToggle;
	final JToggleButton whiteTextToggle;
	final JToggleButton stateTextToggle;
	final JSlider temperatureSlider;
	final JSlider yearSlider;
	final Color solidColor;
	final Color liquidColor;
	final Color gasColor;
	final Color unknownColor;
	static final String[] romanGroups;
	static final String[] iupacGroups;
	static final String[] casGroups;
	/**
	 * Base matte width in pixels; updateBorders uses this or twice this on each side.
	 */
	int borderWidth;
	/**
	 * updateBorders compares this with Color.BLACK using ==, so only that constant counts as
	 * black.
	 */
	Color borderColor;
	ElementCell selectedCell;
	boolean selectionActive;
	final JComboBox colorSchemeBox;
	final JComboBox groupSystemBox;
	boolean paintingSnapshot;

	/**
	 * Draws the title banner just below the table's own area: a rounded gradient box holding the
	 * icon and the title side by side, with a small footer line at its lower right. It restores
	 * the paint after the fill but leaves the font and colour changed.
	 */
	public static void paintTitle(Graphics2D g) {
		SvgIcon icon = new SvgIcon("/materials/images/logo/" + AppInfo.currentProduct.save() + "/icon.svg", 128, 128, IconStyle.DEFAULT);
		g.setFont(Preferences.createFont(1, 50.0F));
		Dimension textSize = Helpers.dimensionHelper.measure(g, "The Periodic Table of Elements", g.getFont());
		int contentHeight = Math.max(textSize.height, icon.getIconHeight());
		// The icon and the text are laid out as one row with 10 pixels between them. For example,
		// 700-pixel text and a 128-pixel icon make contentWidth 838, and the box is 898 wide.
		int contentWidth = textSize.width + 10 + icon.getIconWidth();
		Paint oldPaint = g.getPaint();
		Color startColor = Color.WHITE;
		Color endColor = AppInfo.currentProduct.getKey().darker().darker();
		// The box reaches 30 pixels past the content on both sides and starts 10 pixels below the
		// table.
		int left = tablePanel.getWidth() / 2 - contentWidth / 2 - 30;
		int top = tablePanel.getHeight() + 10;
		g.setPaint(new GradientPaint(left + 100, top, startColor, left + 200, top + contentHeight + 40, endColor));
		g.fillRoundRect(tablePanel.getWidth() / 2 - contentWidth / 2 - 30, tablePanel.getHeight() + 10, contentWidth + 60, contentHeight + 40, 20, 10);
		g.setPaint(oldPaint);
		// Icon and text are each moved half the other's width plus 5 from the centre, so together
		// they fill contentWidth around the panel's middle.
		icon.paintIcon(tablePanel, g, tablePanel.getWidth() / 2 - textSize.width / 2 - icon.getIconWidth() / 2 - 5, tablePanel.getHeight() + 30 + contentHeight / 2 - icon.getIconHeight() / 2);
		g.setColor(Color.WHITE);
		g.drawString("The Periodic Table of Elements", tablePanel.getWidth() / 2 - textSize.width / 2 + icon.getIconWidth() / 2 + 5, tablePanel.getHeight() + 30 + contentHeight / 2 + textSize.height / 2);
		g.setFont(Preferences.createFont(2, 12.0F));
		String footer;
		textSize = Helpers.dimensionHelper.measure(g, footer = "Generated in " + AppInfo.currentProduct.restore() + " (" + AppInfo.currentProduct.getWebsiteUrl() + ")", g.getFont());
		// Right-aligned so that it ends 10 pixels inside the box's right edge (center +
		// contentWidth/2 + 30). Its baseline sits 10 pixels above the box's bottom.
		g.drawString(footer, tablePanel.getWidth() / 2 + contentWidth / 2 + 20 - textSize.width, tablePanel.getHeight() + 40 + contentHeight);
	}

	/**
	 * The order of steps matters. Cells are listed first, then headers are inserted, then
	 * everything is added to the panel with 19-column wrapping, and updateBorders runs only after
	 * all toggles exist.
	 */
	public ChemPainter(ProgramFrame frame) {
		super(frame, "Periodic Table");
		// Horizontal, from 0 to 6300, starting at 273; getTemperature() subtracts 273 from its value.
		this.temperatureSlider = new JSlider(SwingConstants.HORIZONTAL, 0, 6300, 273);
		// Years run from 1700 to the current calendar year, starting at 2010.
		this.yearSlider = new JSlider(SwingConstants.HORIZONTAL, 1700, Calendar.getInstance().get(Calendar.YEAR), 2010);
		this.solidColor = Color.BLACK;
		this.liquidColor = new Color(17, 42, 143);
		this.gasColor = new Color(193, 0, 0);
		this.unknownColor = cellBackground;
		this.borderWidth = 2;
		this.borderColor = Color.WHITE;
		this.selectedCell = null;
		super.setModal(false);
		super.setResizable(true);
		super.setLayout(new BorderLayout());
		// This overwrites the static panel used by paintTitle and clearHighlights.
		tablePanel = new PeriodicTablePanel(this, new GridBagLayout());
		GridConstraints constraints;
		(constraints = new GridConstraints()).fill = GridBagConstraints.BOTH;
		constraints.setPadding(0, 0);
		tablePanel.setBorder(new EmptyBorder(20, 20, 20, 20));
		tablePanel.setBackground(Color.WHITE);
		this.cells = new ArrayList(300);
		// Top-left corner placeholder; it stays at index 0 when headers are inserted at indexes 1
		// to 18.
		this.cells.add(new JPanel());
		Font tileFont = Preferences.createFont(10.0F);
		Element2[] elements;
		int elementCount = (elements = Element2.getAll()).length;

		for(int index = 0; index < elementCount; ++index) {
			Element2 element = elements[index];
			int gap = 0;
			// Fillers make the gaps of the main table. If elements come in atomic-number order, H
			// is followed by 16 fillers before He, and Be and Mg are each followed by 10 fillers
			// before B and Al.
			if(element.getAtomicNumber() == 2) {
				gap = 16;
			} else if(element.getAtomicNumber() == 5 || element.getAtomicNumber() == 13) {
				gap = 10;
			}

			int filler;
			for(filler = 0; filler < gap; ++filler) {
				this.cells.add(new JPanel());
			}

			// lanthanides and actinides get a single placeholder tile in the main table
			if((element.getAtomicNumber() < 57 || element.getAtomicNumber() > 71 && element.getAtomicNumber() < 89 || element.getAtomicNumber() > 103) && element.getAtomicNumber() <= 118) {
				this.cells.add(new ElementCell(this, element));
			} else if(element.getAtomicNumber() == 57) {
				this.cells.add(new ElementTile(this, "57-71", "Lanthanides", 56, 56, tileFont, (Color)null, Color.BLACK));
			} else if(element.getAtomicNumber() == 89) {
				this.cells.add(new ElementTile(this, "89-103", "Actinides", 56, 56, tileFont, (Color)null, Color.BLACK));
			}
		}

		// Blank cells between the main table and the two series rows below it.
		for(int filler = 0; filler < 20; ++filler) {
			this.cells.add(new JPanel());
		}

		Element2[] seriesElements;
		int seriesCount = (seriesElements = Element2.getAll()).length;

		// Second pass: the lanthanides and actinides in their own rows, with 3 fillers just before
		// 89 to place the actinide row.
		for(int index = 0; index < seriesCount; ++index) {
			Element2 element = seriesElements[index];
			int gap = 0;
			if(element.getAtomicNumber() == 89) {
				gap = 3;
			}

			int filler;
			for(filler = 0; filler < gap; ++filler) {
				this.cells.add(new JPanel());
			}

			if(element.getAtomicNumber() >= 57 && element.getAtomicNumber() <= 71 || element.getAtomicNumber() >= 89 && element.getAtomicNumber() <= 103) {
				this.cells.add(new ElementCell(this, element));
			}
		}

		this.cells.add(new JPanel());
		// The trailing JPanel is added to the panel here as well as in the layout loop below.
		tablePanel.add((Component)this.cells.get(this.cells.size() - 1));
		Font headerFont = Preferences.createFont(13.0F);

		int header;
		// Inserting at indexes 1 to 18 moves every cell after the corner down, so row 0 holds the
		// corner and the 18 group headers.
		for(header = 1; header < 19; ++header) {
			this.cells.add(header, new ElementTile(this, Integer.toString(header), "", 56, 20, headerFont, cellBackground, Color.BLACK));
		}

		header = 1;

		// The size is read again on each pass, so each insertion lengthens the loop. Every index
		// that is a multiple of 19 gets a 20x56 tile that starts its row: the periods 1 to 7 are
		// numbered and the rows after them are blank. With elements in order, H moves from 19 to
		// 20, after the "1" tile.
		for(int index = 1; index < this.cells.size(); ++index) {
			if(index % 19 == 0) {
				if(header <= 7) {
					this.cells.add(index, new ElementTile(this, Integer.toString(header++), "", 20, 56, headerFont, cellBackground, Color.BLACK));
				} else {
					this.cells.add(index, new ElementTile(this, "", "", 20, 56, headerFont, (Color)null, Color.BLACK));
				}
			}
		}

		for(int index = 0; index < this.cells.size(); ++index) {
			// Any index divisible by 19 starts a new grid row, which keeps the panel's rows in
			// step with the list's 19-wide rows.
			tablePanel.add((Component)this.cells.get(index), index % 19 == 0?constraints.nextRow():constraints.nextCell());
		}

		JPanel tableHolder;
		(tableHolder = new JPanel()).add(tablePanel);
		SmoothScrollPane scrollPane = new SmoothScrollPane(tableHolder);
		super.getContentPane().add(scrollPane, "Center");
		JButton referencesButton;
		(referencesButton = new JButton("References")).addActionListener(new ReferencesButtonListener(frame));
		JButton printButton;
		(printButton = new JButton("Print")).addActionListener(new OpenPeriodicTableListener());
		this.temperatureSlider.addChangeListener(new RepaintChangeListener());
		this.yearSlider.addChangeListener(new RepaintChangeListenerAlt());
		// The options are passed to ColorSchemeListener along with optionsPanel; the strings are
		// shown as listed.
		this.colorSchemeBox = new JComboBox(new String[]{"Classifications", "CPK Colors", "Rasmol Colors", "Jmol Colors", "PyMOL Colors", "State of Matter", "Year of Discovery"});
		this.groupSystemBox = new JComboBox(new String[]{"IUPAC", "Mendeleev (I-VIII)", "CAS (US, A-B-A)", "old IUPAC (Europe, A-B)"});
		this.massToggle = new JToggleButton("Atomic Mass");
		this.massToggle.addActionListener(new RepaintActionListener());
		this.namesToggle = new JToggleButton("Names");
		this.namesToggle.addActionListener(new RepaintActionListenerAlt());
		this.electronsToggle = new JToggleButton("Electrons");
		this.electronsToggle.addActionListener(new ElectronsToggleListener());
		this.blackBorderToggle = new JToggleButton("Black");
		this.blackBorderToggle.addActionListener(new BlackColorListener(this));
		this.whiteBorderToggle = new JToggleButton("White");
		this.whiteBorderToggle.addActionListener(new WhiteColorListener(this));
		this.whiteBorderToggle.setSelected(true);
		this.blackTextToggle = new JToggleButton("Black");
		this.blackTextToggle.addActionListener(new RepaintListener());
		this.whiteTextToggle = new JToggleButton("White");
		this.whiteTextToggle.addActionListener(new RepaintListenerTwo());
		this.stateTextToggle = new JToggleButton("State of Matter");
		this.stateTextToggle.addActionListener(new RepaintListenerThree());
		this.blackTextToggle.setSelected(true);
		this.updateBorders(true);
		JPanel optionsPanel;
		(optionsPanel = new JPanel(new GridBagLayout())).setBorder(new EmptyBorder(0, 10, 0, 0));
		GridConstraints optionConstraints = new GridConstraints();
		JLabel groupHeaderLabel = ButtonBarFactory.createStyledLabel("Group Header", "h4");
		GridConstraints cellConstraints = optionConstraints;
		// Each label sits against its control.
		optionConstraints.anchor = GridBagConstraints.LINE_END;
		optionsPanel.add(groupHeaderLabel, cellConstraints);
		JComboBox groupBox = this.groupSystemBox;
		(cellConstraints = optionConstraints.nextCell()).anchor = GridBagConstraints.LINE_START;
		optionsPanel.add(groupBox, cellConstraints);
		this.groupSystemBox.addActionListener(new RepaintListenerFour());
		JLabel displayLabel = ButtonBarFactory.createStyledLabel("Display", "h4");
		(cellConstraints = optionConstraints.nextRow()).anchor = GridBagConstraints.LINE_END;
		optionsPanel.add(displayLabel, cellConstraints);
		JPanel displayPanel;
		(displayPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0))).add(this.massToggle);
		displayPanel.add(this.namesToggle);
		displayPanel.add(this.electronsToggle);
		(cellConstraints = optionConstraints.nextCell()).anchor = GridBagConstraints.LINE_START;
		optionsPanel.add(displayPanel, cellConstraints);
		JLabel borderColorLabel = ButtonBarFactory.createStyledLabel("Border Color", "h4");
		(cellConstraints = optionConstraints.nextRow()).anchor = GridBagConstraints.LINE_END;
		optionsPanel.add(borderColorLabel, cellConstraints);
		JPanel borderColorPanel = ButtonBarFactory.createToggleGroupPanel(new JToggleButton[]{this.whiteBorderToggle, this.blackBorderToggle});
		(cellConstraints = optionConstraints.nextCell()).anchor = GridBagConstraints.LINE_START;
		optionsPanel.add(borderColorPanel, cellConstraints);
		// Skips a cell, so that the Text Color label and its buttons sit further right on the same
		// row as Border Color.
		optionConstraints.nextCell();
		JLabel textColorLabel = ButtonBarFactory.createStyledLabel("Text Color", "h4");
		(cellConstraints = optionConstraints.nextCell()).anchor = GridBagConstraints.LINE_END;
		optionsPanel.add(textColorLabel, cellConstraints);
		JPanel textColorPanel = ButtonBarFactory.createToggleGroupPanel(new JToggleButton[]{this.blackTextToggle, this.whiteTextToggle, this.stateTextToggle});
		(cellConstraints = optionConstraints.nextCell()).anchor = GridBagConstraints.LINE_START;
		optionsPanel.add(textColorPanel, cellConstraints);
		JLabel layoutLabel = ButtonBarFactory.createStyledLabel("Layout", "h4");
		(cellConstraints = optionConstraints.nextRow()).anchor = GridBagConstraints.LINE_END;
		optionsPanel.add(layoutLabel, cellConstraints);
		JComboBox schemeBox = this.colorSchemeBox;
		(cellConstraints = optionConstraints.nextCell()).anchor = GridBagConstraints.LINE_START;
		optionsPanel.add(schemeBox, cellConstraints);
		JPanel buttonBar = ButtonBarFactory.createPanel(new Component[]{referencesButton, printButton, ButtonBarFactory.createCloseButton(this, "Close", true)}, new Component[]{optionsPanel});
		this.colorSchemeBox.addActionListener(new ColorSchemeListener(this, optionsPanel));
		super.add(buttonBar, "South");
		this.setVisible(true);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size;
		// If the packed dialog, once shown, is larger than the screen in either direction, it is
		// set to 100 pixels less than the screen each way, packed again and centred.
		if((size = this.getSize()).height > screenSize.height || size.width > screenSize.width) {
			super.setPreferredSize(new Dimension(screenSize.width - 100, screenSize.height - 100));
			super.pack();
			ButtonBarFactory.centerOnScreen((Component)this);
		}

	}

	/**
	 * A cyclic diagonal gradient over one 56-pixel tile, going from the colour plus 150 per
	 * channel to the colour minus 150, clamped to 0 to 255. For example, (255,170,0) runs from
	 * (255,255,150) to (105,20,0).
	 */
	private static GradientPaint gradientFor(Color color) {
		return new GradientPaint(0.0F, 0.0F, new Color(Math.min(color.getRed() + 150, 255), Math.min(color.getGreen() + 150, 255), Math.min(color.getBlue() + 150, 255)), 56.0F, 56.0F, new Color(Math.max(color.getRed() - 150, 0), Math.max(color.getGreen() - 150, 0), Math.max(color.getBlue() - 150, 0)), true);
	}

	final int getTemperature() {
		// The slider stores 0 to 6300, so results run from -273 to 6027; the starting value 273
		// gives 0.
		return this.temperatureSlider.getValue() - 273;
	}

	/**
	 * Clears the selection flag and the highlight on every tile, cell and legend button in both
	 * legends of the shared panel. It does not repaint.
	 */
	final void clearHighlights() {
		this.selectionActive = false;
		Iterator iterator = this.cells.iterator();

		JComponent cell;
		while(iterator.hasNext()) {
			if((cell = (JComponent)iterator.next()) instanceof ElementTile) {
				((ElementTile)cell).setHighlighted(false);
			} else if(cell instanceof ElementCell) {
				((ElementCell)cell).setHighlighted(false);
			}
		}

		iterator = tablePanel.categoryLegend.iterator();

		while(iterator.hasNext()) {
			PaletteButton button = (PaletteButton)iterator.next();
			button.highlighted = false;
		}

		iterator = tablePanel.stateLegend.iterator();

		while(iterator.hasNext()) {
			PaletteButton button = (PaletteButton)iterator.next();
			button.highlighted = false;
		}

	}

	/**
	 * Visits the 11x19 grid. A side is marked as an edge when the neighbour there is an
	 * ElementCell and this cell is not one, or when the side is off the grid and this cell is an
	 * ElementCell. Element cells draw borderWidth or twice it, and tiles and fillers draw
	 * borderWidth or 0, so element cells end up outlined. resize also fixes the size of the
	 * fillers.
	 */
	final void updateBorders(boolean resize) {
		for(int row = 0; row < 11; ++row) {
			for(int column = 0; column < 19; ++column) {
				int index;
				// Cells past the end of the list are skipped.
				if(this.cells.size() > (index = row * 19 + column) && this.cells.get(index) != null) {
					Point above = new Point(column, row - 1);
					Point left = new Point(column - 1, row);
					Point below = new Point(column, row + 1);
					Point right = new Point(column + 1, row);
					boolean bottomEdge = false;
					boolean rightEdge = false;
					boolean topEdge;
					// Neighbours are checked against the 19x11 grid limits; an off-grid side falls
					// to the else branch.
					if(GeomUtils.isBetween(above.x, 0, 18) && GeomUtils.isBetween(above.y, 0, 10)) {
						topEdge = this.cells.get(above.y * 19 + above.x) instanceof ElementCell && !(this.cells.get(index) instanceof ElementCell);
					} else {
						topEdge = this.cells.get(index) instanceof ElementCell;
					}

					boolean leftEdge;
					if(GeomUtils.isBetween(left.x, 0, 18) && GeomUtils.isBetween(left.y, 0, 10)) {
						leftEdge = this.cells.get(left.y * 19 + left.x) instanceof ElementCell && !(this.cells.get(index) instanceof ElementCell);
					} else {
						leftEdge = this.cells.get(index) instanceof ElementCell;
					}

					if(GeomUtils.isBetween(below.x, 0, 18) && GeomUtils.isBetween(below.y, 0, 10)) {
						bottomEdge = this.cells.get(below.y * 19 + below.x) instanceof ElementCell && !(this.cells.get(index) instanceof ElementCell);
					} else {
						// On the grid's bottom edge an element cell gets the thicker bottom only
						// with a black border.
						bottomEdge = this.cells.get(index) instanceof ElementCell && this.borderColor == Color.BLACK;
					}

					if(GeomUtils.isBetween(right.x, 0, 18) && GeomUtils.isBetween(right.y, 0, 10)) {
						rightEdge = this.cells.get(right.y * 19 + right.x) instanceof ElementCell && !(this.cells.get(index) instanceof ElementCell);
					} else {
						rightEdge = this.cells.get(index) instanceof ElementCell;
					}

					if(this.cells.get(index) instanceof ElementCell) {
						((JComponent)this.cells.get(index)).setBorder(BorderFactory.createMatteBorder(topEdge?2 * this.borderWidth:this.borderWidth, leftEdge?2 * this.borderWidth:this.borderWidth, bottomEdge?2 * this.borderWidth:this.borderWidth, rightEdge && this.blackBorderToggle != null && this.blackBorderToggle.isSelected()?2 * this.borderWidth:this.borderWidth, this.borderColor));
					} else if(this.cells.get(index) instanceof ElementTile) {
						((JComponent)this.cells.get(index)).setBorder(BorderFactory.createMatteBorder(topEdge?this.borderWidth:0, leftEdge?this.borderWidth:0, bottomEdge && this.borderColor == Color.BLACK?this.borderWidth:0, rightEdge?this.borderWidth:0, this.borderColor));
					} else {
						((JComponent)this.cells.get(index)).setBackground((Color)null);
						// The corner at index 0 is fixed at 20x20 and every other filler at 56x56,
						// so blank rows and gaps keep the grid's spacing.
						if(resize) {
							if(index == 0) {
								((JComponent)this.cells.get(index)).setPreferredSize(new Dimension(20, 20));
								((JComponent)this.cells.get(index)).setMaximumSize(new Dimension(20, 20));
								((JComponent)this.cells.get(index)).setMinimumSize(new Dimension(20, 20));
							} else {
								((JComponent)this.cells.get(index)).setPreferredSize(new Dimension(56, 56));
								((JComponent)this.cells.get(index)).setMaximumSize(new Dimension(56, 56));
								((JComponent)this.cells.get(index)).setMinimumSize(new Dimension(56, 56));
							}
						}

						((JComponent)this.cells.get(index)).setBorder(BorderFactory.createMatteBorder(topEdge?this.borderWidth:0, leftEdge?this.borderWidth:0, bottomEdge?this.borderWidth:0, rightEdge?this.borderWidth:0, this.borderColor));
					}
				}
			}
		}

	}

	/**
	 * Returns white for null and for any category not listed.
	 */
	public static Color getCategoryColor(ElementCategory category) {
		if(category == null) {
			return Color.WHITE;
		} else {
			switch(category) {
			case ALKALI_METAL:
				return new Color(221, 170, 204);
			case ALKALINE_EARTH_METAL:
				return new Color(255, 170, 0);
			case LANTHANIDE:
				return new Color(243, 243, 0);
			case ACTINIDE:
				return new Color(198, 255, 66);
			case TRANSITION_METAL:
				return new Color(255, 170, 136);
			case POST_TRANSITION_METAL:
				return new Color(136, 170, 255);
			case METALLOID:
				return new Color(17, 221, 187);
			case NONMETAL:
				return new Color(0, 238, 0);
			case NOBLE_GAS:
				return new Color(221, 153, 153);
			default:
				return Color.WHITE;
			}
		}
	}

	static {
		// Runs first in the static initialiser, before the composites, colours and group labels
		// are set.
		ElementRegistry.populate();
		// At 50% and 80% opacity.
		lightComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5F);
		darkComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.8F);
		cellBackground = new Color(232, 232, 232);
		// Each array holds 18 group labels; in romanGroups the last entry is empty.
		romanGroups = new String[]{"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "VIII", "VIII", "I", "II", "III", "IV", "V", "VI", "VII", ""};
		iupacGroups = new String[]{"IA", "IIA", "IIIB", "IVB", "VB", "VIB", "VIIB", "VIIIB", "VIIIB", "VIIIB", "IB", "IIB", "IIIA", "IVA", "VA", "VIA", "VIIA", "VIIIA"};
		casGroups = new String[]{"IA", "IIA", "IIIA", "IVA", "VA", "VIA", "VIIA", "VIII", "VIII", "VIII", "IB", "IIB", "IIIB", "IVB", "VB", "VIB", "VIIB", "0"};
	}
}
