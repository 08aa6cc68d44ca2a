/*
 * Lays out and draws the text label of an atom, a query group or a free rich-text string as a list
 * of TextLabel parts placed around an origin point. A constructor or rebuild fills the parts,
 * either as one element symbol or from LabelParser, and layout gives each part a position by
 * splitting the parts into lines, choosing a stacking direction and handling stacked sub- and
 * superscripts. Before drawing or measuring, refreshStyle compares cached copies of render option
 * values with the current ones and lays out again when any differ. draw, drawWithText and
 * computeOutlines all place a part at the origin from computeOrigin plus the part's position.
 * layout ends by calling computeOutlines, so the bound and outline lists follow every new layout.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

import javax.vecmath.Point2f;

/**
 * layout writes each part's position in place, and the lists returned by getParts, getTokens,
 * getExtraParts, getBounds and getOutlines are the live fields, so editing them changes this label
 * directly.
 */
public final class AtomLabel {
	/**
	 * These fields hold copies of DefaultRenderOptions and Preferences values taken at
	 * construction. refreshStyle compares each one with the current option and, on a difference,
	 * stores the new value and schedules a layout. Each field pairs with the option assigned to it
	 * in the constructors, for example subscriptShift with superscriptShift.
	 */
	private float charSpacing;
	private float lineSpacing;

	private float chargeScale;
	
	private float subscriptShift;
	
	private float bondScale;
	private float subscriptScale;	
	private boolean compact;

	private boolean explicitHydrogens;
	/**
	 * Cached renderTextAtomSubtokenAlignment value. layout reads it to decide whether the first
	 * line shifts so that a single character of the first part sits on the origin; 0 turns that
	 * shift off.
	 */
	private int hydrogenPlacement;

	/**
	 * Parts in stored order, as a raw ArrayList of TextLabel. layout may place them in another
	 * order for leftward labels but never reorders this list. getHeight and drawWithText read
	 * index 0, so they need at least one part.
	 */
	private final ArrayList parts = new ArrayList();
	/**
	 * Filled only by computeOutlines: one drawn rectangle per non-blank part, and one closed
	 * polygon per part that also returned outline points. Neither list is index-aligned with parts
	 * when a part is blank or has no outline.
	 */
	private final ArrayList partBounds = new ArrayList();
	private final ArrayList partOutlines = new ArrayList();
	/**
	 * Tokens that LabelParser reports besides the parts. isSimple treats a non-empty list as not
	 * simple, and rebuild clears and refills this list.
	 */
	private final ArrayList extraParts = new ArrayList();

	private final String text;
	/**
	 * Rich-text settings, or null. Its getIndex value selects line alignment: layout centres later
	 * lines for 1, right-aligns them for 2 and adds no alignment for 0. Its runs supply the style
	 * in the single-symbol path of rebuild, and a non-null value also forces a downward layout.
	 */
	private final RichText alignment;
	
	private final LabelParser parser;
	
	private final DrawableAtom atom;
	
	/**
	 * One shared hydrogen-symbol label. Each time the count changes, addHydrogenCount restyles
	 * this same object and appends it again rather than creating a new one.
	 */
	private final TextLabel hydrogenPart;
	
	/**
	 * Anchor point the label is placed around. The constructors keep the caller's Point2f object
	 * rather than a copy.
	 */
	private Point2f origin;
	/**
	 * A LabelDirection constant. computeDirection proposes it and layout may replace it with DOWN,
	 * so it holds the direction the last layout actually used.
	 */
	private int direction;
	
	/**
	 * Set by rebuild when the label is one plain element symbol with no alignment and no group.
	 * Once true, refreshStyle keeps the hydrogen parts in step with the atom; nothing in this
	 * class sets it back to false.
	 */
	private boolean isElementSymbol;
	
	/**
	 * Query label: the text comes from DescriptorCodec, there is no atom, and it is always
	 * stacked downward with compact line spacing.
	 */
	public AtomLabel(final QueryGroup model, final Point2f location) {
		// The option values are cached first because refreshStyle detects option changes only by
		// comparing against these copies.
		this.charSpacing = DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
		this.lineSpacing = DefaultRenderOptions.instance.labelsTextVerticalBuffer.value;
		this.chargeScale = DefaultRenderOptions.instance.superscriptSizeReduction.value;
		this.subscriptShift = DefaultRenderOptions.instance.superscriptShift.value;
		this.bondScale = DefaultRenderOptions.instance.subscriptSizeReduction.value;
		this.subscriptScale = DefaultRenderOptions.instance.subscriptShift.value;	
		this.compact = DefaultRenderOptions.instance.renderAtomTextMinimizeLineSpacing.value;
		this.explicitHydrogens = Preferences.fractionalMetrics2.value;
		this.hydrogenPlacement = DefaultRenderOptions.instance.renderTextAtomSubtokenAlignment.value;
		this.hydrogenPart = new TextLabel(Element2.HYDROGEN.getSymbol(), false, false, true);
		
		this.origin = new Point2f();
		this.direction = LabelDirection.RIGHT;
		
		this.atom = null;
		this.parser = new LabelParser();
		
		new DescriptorCodec();
		final String svgText = DescriptorCodec.format(model);
		this.text = svgText;
		this.alignment = new RichText();
		// Index 1 centres every later line on the first in layout, and it makes computeOrigin
		// centre the first line on the location.
		this.alignment.setIndex(1);
		
		this.origin = location;
		this.direction = LabelDirection.DOWN;
		this.compact = true;
		
		int index;
		// The text up to the first '(' becomes the main part, and the rest, parenthesis included,
		// becomes a second part. Text without '(' stays one part.
		if ((index = svgText.indexOf('(')) != -1) {
			final TextLabel mainPart = new TextLabel(svgText.substring(0, index));
			this.parts.add(mainPart);
			
			final TextLabel subpart = new TextLabel(svgText.substring(index));
			this.parts.add(subpart);
			
			// One newline on the second part makes layout break the label there, so the
			// parenthesised text gets its own line.
			subpart.setNewlines(1);
		}
		else {
			final TextLabel mainPart2 = new TextLabel(svgText);
			this.parts.add(mainPart2);
		}
		
		// The main part takes the query font's family and size, in black and bold. The second part
		// copies the family and colour but is two points smaller, not bold, and italic; a 12-point
		// query font gives a 10-point second part.
		final CharacterStyle mainStyle = ((TextLabel)this.parts.get(0)).getStyle();
		mainStyle.setFontFamily(DefaultRenderOptions.instance.queryFont.value.getFamily());
		mainStyle.setFontSize(DefaultRenderOptions.instance.queryFont.value.getSize());
		mainStyle.setColor(Color.BLACK);
		mainStyle.setBold(true);
		mainStyle.setItalic(false);
		
		if (this.parts.size() > 1) {
			final CharacterStyle subStyle = ((TextLabel)this.parts.get(1)).getStyle();
			subStyle.setFontFamily(mainStyle.getFontFamily());
			subStyle.setFontSize(mainStyle.getFontSize() - 2);
			subStyle.setColor(mainStyle.getColor());
			subStyle.setBold(false);
			subStyle.setItalic(true);
		}
		
		// Each part measures itself first, because the label layout reads part sizes, ascents and
		// descents.
		for (final Object obj : this.parts) {
			((TextLabel)obj).layout();
		}
		
		this.layout();
	}
	
	/**
	 * Label for a rich-text string with no atom. It starts RIGHT and non-compact. refreshStyle
	 * tracks the compact option only when there is an atom, so this label stays non-compact, and
	 * layout still turns it DOWN when alignment is non-null.
	 */
	public AtomLabel(final String svgText, final RichText alignment, final MarkedPoint2f point) {
		this.charSpacing = DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
		this.lineSpacing = DefaultRenderOptions.instance.labelsTextVerticalBuffer.value;
		this.chargeScale = DefaultRenderOptions.instance.superscriptSizeReduction.value;
		this.subscriptShift = DefaultRenderOptions.instance.superscriptShift.value;
		this.bondScale = DefaultRenderOptions.instance.subscriptSizeReduction.value;
		this.subscriptScale = DefaultRenderOptions.instance.subscriptShift.value;	
		this.compact = DefaultRenderOptions.instance.renderAtomTextMinimizeLineSpacing.value;
		this.explicitHydrogens = Preferences.fractionalMetrics2.value;
		this.hydrogenPlacement = DefaultRenderOptions.instance.renderTextAtomSubtokenAlignment.value;
		this.hydrogenPart = new TextLabel(Element2.HYDROGEN.getSymbol(), false, false, true);
		
		this.origin = new Point2f();
		this.direction = LabelDirection.RIGHT;
		
		this.atom = null;
		this.parser = new LabelParser();
		this.text = svgText;
		this.alignment = alignment;
		
		this.origin = point;
		this.direction = LabelDirection.RIGHT;
		this.compact = false;
		
		this.rebuild();
		this.layout();
	}
	
	/**
	 * Label bound to an atom. The direction comes from the pivot angle before the parts exist.
	 * rebuild then fills the parts and lays them out on its parsing and element-symbol paths; no
	 * separate layout call follows here.
	 */
	public AtomLabel(final DrawableAtom myAtom, final String svgText, final RichText alignment, final Point2f location, final double pivot) {
		this.charSpacing = DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
		this.lineSpacing = DefaultRenderOptions.instance.labelsTextVerticalBuffer.value;
		this.chargeScale = DefaultRenderOptions.instance.superscriptSizeReduction.value;
		this.subscriptShift = DefaultRenderOptions.instance.superscriptShift.value;
		this.bondScale = DefaultRenderOptions.instance.subscriptSizeReduction.value;
		this.subscriptScale = DefaultRenderOptions.instance.subscriptShift.value;	
		this.compact = DefaultRenderOptions.instance.renderAtomTextMinimizeLineSpacing.value;
		this.explicitHydrogens = Preferences.fractionalMetrics2.value;
		this.hydrogenPlacement = DefaultRenderOptions.instance.renderTextAtomSubtokenAlignment.value;
		this.hydrogenPart = new TextLabel(Element2.HYDROGEN.getSymbol(), false, false, true);
		
		this.origin = new Point2f();
		this.direction = LabelDirection.RIGHT;
		
		this.atom = myAtom;
		this.parser = new LabelParser();
		this.text = svgText;
		this.alignment = alignment;
		
		this.origin = location;
		this.direction = this.computeDirection(pivot);
		
		this.rebuild();
	}
	
	/**
	 * Rebuilds parts and extraParts from the text, the alignment and the atom. A registered
	 * element symbol for a standalone atom becomes one part, and anything else goes through
	 * LabelParser. Parts styled from the atom font are measured again, and a result that is a
	 * single element symbol also gets hydrogen parts.
	 */
	public final void rebuild() {
		this.parts.clear();
		this.extraParts.clear();
		
		// An atom that belongs to a group never takes the single-symbol path and never gets
		// hydrogen parts.
		final boolean partOfGroup = this.atom != null && this.atom.getGroupRef() != null;
		// The single-symbol path needs an atom, text that is a key of ElementRegistry.bySymbol,
		// and either no alignment or an alignment with one run, whose style is then used.
		if (this.atom != null && ElementRegistry.bySymbol.containsKey(this.text) && (this.alignment == null || this.alignment.getRuns().size() == 1) && !partOfGroup) {
			if (this.alignment == null) {
				this.parts.add(new TextLabel(this.text));
			}
			else {
				this.parts.add(new TextLabel(this.text, (CharacterStyle)this.alignment.getRuns().get(0)));
			}
			
			// With no alignment, the atom's font sets the family and size. Bold and italic are
			// only ever switched on here, never off.
			if (this.atom != null && this.alignment == null) {
				final TextLabel first = (TextLabel)this.parts.get(0);
				final CharacterStyle style = first.getStyle();
				style.setFontFamily(this.atom.getFont().getFamily());
				style.setFontSize(this.atom.getFont().getSize());
				if (this.atom.getFont().isBold()) {
					style.setBold(true);
				}
				if (this.atom.getFont().isItalic()) {
					style.setItalic(true);
				}
				first.layout();
			}
		}
		else {
			// try-with-resources closes the InputSource. readInput parses without alignment, and
			// wrapLines parses with it.
			try (final InputSource source = new InputSource(this.text)) {
				if (this.alignment == null) {
					this.parser.readInput(source);
				}
				else {
					this.parser.wrapLines(source, this.alignment);
				}
			}
			catch (Exception ex2) {
				ex2.printStackTrace();
			}
			
			this.parts.addAll(this.parser.getTokens());
			this.extraParts.addAll(this.parser.getExtraTokens());
			
			// Only unaligned atom labels take the atom font here; aligned labels keep their parsed
			// styles.
			if (this.atom != null && this.alignment == null) {
				for (final Object obj : this.parts) {
					final TextLabel part = (TextLabel)obj;
					final CharacterStyle style2 = part.getStyle();
					style2.setFontFamily(this.atom.getFont().getFamily());
					style2.setFontSize(this.atom.getFont().getSize());
					if (this.atom.getFont().isBold()) {
						style2.setBold(true);
					}
					if (this.atom.getFont().isItalic()) {
						style2.setItalic(true);
					}
					part.layout();
				}
			}
			
			this.layout();
		}
		
		// This check runs after either path, so a parsed label that turns out to be one element
		// symbol also gets hydrogen parts. addHydrogenCount changes the parts, which is why layout
		// runs a second time.
		if (this.parts.size() == 1 && ElementRegistry.bySymbol.containsKey(((TextLabel)this.parts.get(0)).getText()) && this.alignment == null && !partOfGroup) {
			this.isElementSymbol = true;
			this.addHydrogenCount();
			this.layout();
		}
	}
	
	/**
	 * Shows the atom's implicit hydrogen count after the symbol: nothing for zero or when the atom
	 * is not chiral, H alone for one, and H followed by a numeric part for two or more. It acts
	 * only on element-symbol labels, and refreshStyle calls it again whenever the shown count no
	 * longer matches.
	 */
	private void addHydrogenCount() {
		if (this.isElementSymbol) {
			final int hydrogens = this.atom.getImplicitHydrogens();
			
			if (this.parts.size() > 1) {
				// Every part after the symbol is removed from the end backward so earlier indices
				// stay valid. This also clears the hydrogen parts left by an earlier call.
				for (int index = this.parts.size() - 1; index > 0; --index) {
					this.parts.remove(index);
				}
			}
			
			if (hydrogens > 0 && this.atom.isChiral()) {
				final Font font = this.atom.getFont();
				
				this.hydrogenPart.getStyle().setFontFamily(font.getFamily());
				this.hydrogenPart.getStyle().setFontSize(font.getSize());
				int fontStyle = font.getStyle();
				// Font.getStyle packs ITALIC as 2 and BOLD as 1. A value of 3 sets italic, leaves
				// 1, and then sets bold; a value of 1 sets bold only.
				if (fontStyle >= 2) {
					this.hydrogenPart.getStyle().setItalic(true);
					fontStyle -= 2;
				}
				if (fontStyle > 0) {
					this.hydrogenPart.getStyle().setBold(true);
				}
				
				this.hydrogenPart.layout();
				this.parts.add(this.hydrogenPart);
				
				// The count label is built new each time from the number. A count of 3 gives the
				// parts symbol, H, 3, and refreshStyle reads that count back by parsing the third
				// part.
				if (hydrogens > 1) {
					final TextLabel hydrogenPartNumber = new TextLabel(Integer.toString(hydrogens), false, true, false);
					hydrogenPartNumber.getStyle().setFontFamily(font.getFamily());
					hydrogenPartNumber.getStyle().setFontSize(font.getSize());
					int fontStyleNumber = font.getStyle();
					if (fontStyleNumber >= 2) {
						hydrogenPartNumber.getStyle().setItalic(true);
						fontStyleNumber -= 2;
					}
					if (fontStyleNumber > 0) {
						hydrogenPartNumber.getStyle().setBold(true);
					}
					hydrogenPartNumber.layout();
					this.parts.add(hydrogenPartNumber);
				}
				
				// Hydrogens change the label's shape, so the direction is recomputed from the
				// atom's own pivotX.
				this.direction = this.computeDirection(this.atom.getPivotX());
			}
		}
	}
	
	/**
	 * Draws the last computed bounds. An option value of 0 draws outline polygons, 1 draws
	 * rectangles, and any other value draws nothing.
	 */
	public final void drawBounds(final Graphics2D g) {
		switch (DefaultRenderOptions.instance.renderLabelBoundsStyle.value) {
			case 0: {
				for (final Object obj : this.partOutlines) {
					g.draw((Shape)obj);
				}
				break;
			}
			case 1: {
				for (final Object obj2 : this.partBounds) {
					g.draw((Rectangle2D)obj2);
				}
				break;
			}
		}
	}
	
	/**
	 * Returns the live list that computeOutlines refills; the list is not index-aligned with
	 * parts.
	 */
	public final ArrayList getBounds() {
		return this.partBounds;
	}
	
	public final ArrayList getOutlines() {
		return this.partOutlines;
	}
	
	/**
	 * Measures each non-blank part by drawing it into a BoundsGraphics at the same coordinates
	 * draw uses. It keeps the drawn rectangle and, when the part supplies outline points, a closed
	 * polygon through them. For an atom whose label is hidden it returns at once and leaves the
	 * previous lists untouched.
	 */
	public final void computeOutlines() {
		if (this.atom != null) {
			if (!this.atom.isLabelVisible()) {
				return;
			}
		}
		this.partBounds.clear();
		this.partOutlines.clear();
		
		// Options are brought up to date first so the bounds match what draw would render now.
		this.refreshStyle();
		
		final Point2f realOrigin = this.computeOrigin();
		
		final BoundsGraphics g = new BoundsGraphics();
		
		for (final Object obj : this.parts) {
			final TextLabel part = (TextLabel)obj;
			// Parts that are empty or contain only spaces are skipped and get no bounds entry.
			if (part.getText().replace(" ", "").length() > 0) {
				g.reset();
				final float adj = (this.atom == null) ? 0.0f : this.atom.getOutlineWidth();
				// x is the origin plus the part position minus its xOffset. y is the origin, less
				// the atom's outline width, plus the position minus the baseline. draw and
				// drawWithText use the same formula, so a change here must be made in all three.
				part.draw(g, realOrigin.x + part.getPosition().x - part.getXOffset(), realOrigin.y - adj + part.getPosition().y - part.getBaseline());
				final Rectangle2D bounds = g.getDrawnBounds();
				if (bounds != null) {
					this.partBounds.add(g.getDrawnBounds());
					final ArrayList outline = part.getOutlinePoints(g, realOrigin.x + part.getPosition().x - part.getXOffset(), realOrigin.y - adj + part.getPosition().y - part.getBaseline());
					// Outline points are joined in order into one closed polygon. The first point
					// starts the path, so a non-null list needs at least one point.
					if (outline != null) {
						final GeneralPath path = new GeneralPath();
						path.moveTo(((Point2f)outline.get(0)).x, ((Point2f)outline.get(0)).y);
						for (int index = 1; index < outline.size(); ++index) {
							final Point2f p = (Point2f)outline.get(index);
							path.lineTo(p.x, p.y);
						}
						path.closePath();
						this.partOutlines.add(path);
					}
				}
			}
		}
	}
	
	/**
	 * Draws every part, blank ones included, at the same coordinates that computeOutlines
	 * measured.
	 */
	public final void draw(final Graphics2D g) {	
		this.refreshStyle();
		
		final Point2f realOrigin = this.computeOrigin();
		final float adj = (this.atom == null) ? 0.0f : this.atom.getOutlineWidth();
		
		for (final Object obj : this.parts) {
			final TextLabel part = (TextLabel)obj;
			part.draw(g, realOrigin.x + part.getPosition().x - part.getXOffset(), realOrigin.y - adj + part.getPosition().y - part.getBaseline());
		}
	}
	
	/**
	 * Draws the given text once in place of the label, in the first part's style and at that
	 * part's position. The other parts are not drawn, and the label needs at least one part.
	 */
	public final void drawWithText(final Graphics2D g, final String text) {
		this.refreshStyle();
		
		final Point2f realOrigin = this.computeOrigin();
		final float adj = (this.atom == null) ? 0.0f : this.atom.getOutlineWidth();

		final TextLabel firstPart = (TextLabel)this.parts.get(0);
		final TextLabel newToken = new TextLabel(text, firstPart.getStyle());
		
		newToken.draw(g, realOrigin.x + firstPart.getPosition().x - firstPart.getXOffset(), realOrigin.y - adj + firstPart.getPosition().y - firstPart.getBaseline());
	}
	
	/**
	 * Returns the origin shifted so the label sits around the location: down by half the descent
	 * of a reference part, and left by part of the first line's width depending on alignment. The
	 * stored origin is copied, not changed; an empty label returns it unshifted.
	 */
	private Point2f computeOrigin() {
		final Point2f result = new Point2f(this.origin.x, this.origin.y);
		if (this.parts.isEmpty()) {
			return result;
		}
		TextLabel ref;
		// With an alignment other than index 2, the last part is the vertical reference; otherwise
		// the first part is.
		if (this.alignment != null && this.alignment.getIndex() != 2) {
			ref = (TextLabel)this.parts.get(this.parts.size() - 1);
		}
		else {
			ref = (TextLabel)this.parts.get(0);
		}
		
		// prefer the first part that is neither subscript nor superscript, if any
		if (ref.getStyle().isSubscript() || ref.getStyle().isSuperscript()) {
			for (final Object obj2 : this.parts) {
				final TextLabel part2 = (TextLabel)obj2;
				if (!part2.getStyle().isSubscript() && !part2.getStyle().isSuperscript()) {
					ref = part2;
					break;
				}
			}
		}
		
		result.y += ref.getDescent() / 2.0f;
		
		if (this.alignment != null) {
			final ArrayList ll = this.getLeadingParts();
			switch (this.alignment.getIndex()) {
				case 0: {
					result.x -= ((TextLabel)ll.get(0)).getSize().getWidth() / 2.0;
					break;
				}
				case 1: {
					result.x -= measureWidth(ll) / 2.0f;
					break;
				}
				case 2: {
					result.x -= measureWidth(ll);
					final TextLabel lastL = (TextLabel)ll.get(ll.size() - 1);
					result.x += lastL.getSize().getWidth() / 2.0;
					break;
				}
			}
		}
		else {
			// Without alignment, the first part is centred on the location, and the hydrogen shift
			// in layout builds on this.
			result.x -= ((TextLabel)this.parts.get(0)).getSize().getWidth() / 2.0;
		}
		
		return result;
	}

	/**
	 * Returns the parts before the first part that has a newline count, that is, the first line.
	 * When no part starts a new line, it returns the parts field itself, not a copy.
	 */
	private ArrayList getLeadingParts() {
		int index;
		int length;
		for (index = -1, length = 0; length < this.parts.size(); ++length) {
			final TextLabel part = (TextLabel)this.parts.get(length);
			if (part.getNewlines() > 0) {
				index = length;
				break;
			}
		}
		if (index == -1) {
			return this.parts;
		}
		final ArrayList list = new ArrayList(index);
		for (int i = 0; i < index; ++i) {
			list.add((TextLabel)this.parts.get(i));
		}
		return list;
	}
	
	/**
	 * Brings the cached option values up to date and lays out again once if any changed. Parts
	 * whose metrics depend on a changed option are measured again first: subscripts for the
	 * subscript size option, superscripts for the superscript size option, and every part for the
	 * fractionalMetrics2 preference. It runs at the start of every draw and every outline pass.
	 */
	private void refreshStyle() {
		boolean needsLayout = false;
		
		if (this.charSpacing != DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value) {
			this.charSpacing = DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
			needsLayout = true;
		}
		if (this.lineSpacing != DefaultRenderOptions.instance.labelsTextVerticalBuffer.value) {
			this.lineSpacing = DefaultRenderOptions.instance.labelsTextVerticalBuffer.value;
			needsLayout = true;
		}
		
		if (this.bondScale != DefaultRenderOptions.instance.subscriptSizeReduction.value) {
			this.bondScale = DefaultRenderOptions.instance.subscriptSizeReduction.value;
			for (final Object obj : this.parts) {
				final TextLabel part = (TextLabel)obj;
				if (part.getStyle().isSubscript()) {
					part.layout();
				}
			}
			needsLayout = true;
		}
		if (this.subscriptScale != DefaultRenderOptions.instance.subscriptShift.value) {
			this.subscriptScale = DefaultRenderOptions.instance.subscriptShift.value;
			needsLayout = true;
		}
		
		if (this.chargeScale != DefaultRenderOptions.instance.superscriptSizeReduction.value) {
			this.chargeScale = DefaultRenderOptions.instance.superscriptSizeReduction.value;
			for (final Object obj : this.parts) {
				final TextLabel part = (TextLabel)obj;
				if (part.getStyle().isSuperscript()) {
					part.layout();
				}
			}
			needsLayout = true;
		}
		if (this.subscriptShift != DefaultRenderOptions.instance.superscriptShift.value) {
			this.subscriptShift = DefaultRenderOptions.instance.superscriptShift.value;
			needsLayout = true;
		}
		
		// Labels without an atom keep the compact setting their constructor chose.
		if (this.atom != null && this.compact != DefaultRenderOptions.instance.renderAtomTextMinimizeLineSpacing.value) {
			this.compact = DefaultRenderOptions.instance.renderAtomTextMinimizeLineSpacing.value;
			needsLayout = true;
		}
		
		if (this.explicitHydrogens != Preferences.fractionalMetrics2.value) {
			this.explicitHydrogens = Preferences.fractionalMetrics2.value;
			for (final Object obj3 : this.parts) {
				((TextLabel)obj3).layout();
			}
			needsLayout = true;
		}
		
		// The shown count is read from the part count: three parts parse the third part's text,
		// two parts mean one hydrogen, one part means none. The expected count is the atom's
		// implicit count, or zero when the atom is not chiral. An atom with 2 implicit hydrogens
		// shown as symbol and H gives 2 against 1, so the parts are rebuilt.
		if (this.isElementSymbol) {
			final int countLabels = this.parts.size();
			int hydrogens = 0;
			if (countLabels == 3) {
				hydrogens = Integer.parseInt(((TextLabel)this.parts.get(2)).getText());
			}
			else if (countLabels == 2) {
				hydrogens = 1;
			}
			
			int computedHydrogens = this.atom.getImplicitHydrogens();
			if (!this.atom.isChiral()) {
				computedHydrogens = 0;
			}
			if (computedHydrogens != hydrogens) {
				this.addHydrogenCount();
				needsLayout = true;
			}
		}
		
		// Hydrogen placement matters only for plain atom labels, so only those lay out again when
		// the option changes.
		if (this.alignment == null && this.atom != null && this.hydrogenPlacement != DefaultRenderOptions.instance.renderTextAtomSubtokenAlignment.value) {
			this.hydrogenPlacement = DefaultRenderOptions.instance.renderTextAtomSubtokenAlignment.value;
			needsLayout = true;
		}
		
		if (needsLayout) {
			this.layout();
		}
	}
	
	/**
	 * Sum of the part widths plus one horizontal buffer per part, the trailing one included.
	 * Unlike measureWidth, it ignores stacking and line breaks; parts 10 and 6 wide with a buffer
	 * of 2 give 20.
	 */
	public final float getWidth() {
		float width = 0.0f;
		for (final Object obj : this.parts) {
			final TextLabel part = (TextLabel)obj;
			width += part.getSize().getWidth();
			width += DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
		}
		return width;
	}
	
	/**
	 * Height of the first part only; an empty label throws from the list access.
	 */
	public final float getHeight() {
		final TextLabel p0 = (TextLabel)this.parts.get(0);
		return (float)p0.getSize().getHeight();
	}
	
	/**
	 * Copies the coordinates into the stored origin point. That point is the Point2f passed to the
	 * constructor, so the caller's point changes too.
	 */
	public final void setOrigin(final Point2f origin) {
		this.origin.set(origin);
	}
	
	/**
	 * Chooses the direction in which the label grows from its atom. An atom flush of 1 to 4 gives
	 * UP, RIGHT, DOWN or LEFT, and other values fall through. It reads the atom throughout, so it
	 * needs a non-null atom.
	 */
	private int computeDirection(final double pivot) {
		if (this.atom.getFlush() != 0) {
			switch (this.atom.getFlush()) {
				case 1: {
					return LabelDirection.UP;
				}
				case 2: {
					return LabelDirection.RIGHT;
				}
				case 3: {
					return LabelDirection.DOWN;
				}
				case 4: {
					return LabelDirection.LEFT;
				}
			}
		}
		
		int result = LabelDirection.RIGHT;
		// With no side chains the pivot is ignored. A neutral halogen, oxygen or sulfur, or an
		// oxygen with charge +1, reads leftward; everything else reads rightward.
		if (this.atom.getSideChains().isEmpty()) {
			final Element2 element = ElementRegistry.bySymbol.get(this.atom.getSymbol());
			if (element != null) {
				if (this.atom.getCharge() == 0.0f && (element.getCategory() == ElementCategory.HALOGEN || element == Element2.OXYGEN || element == Element2.SULFUR)) {
					result = LabelDirection.LEFT;
				}
				else if (this.atom.getCharge() == 1.0f && element == Element2.OXYGEN) {
					result = LabelDirection.LEFT;
				}
			}
		}
		else {
			// Otherwise the pivot angle, adjusted by any text rotation and normalised, decides the
			// direction.
			double degrees = pivot;
			
			if (this.atom.getTextRotation() != 0.0) {
				degrees = GeomUtils.normalizeAngle(degrees + this.atom.getTextRotation(), false, false);
			}
			
			// When token stacking is on and applies (the lone-and-terminal option is set, or there
			// are two or more side chains), the circle is split into quarter turns. Angles between
			// π/4 and 3π/4 give UP, 3π/4 to 5π/4 give LEFT, 5π/4 to 7π/4 give DOWN, and the rest
			// give RIGHT. The LEFT band uses isBetween; the others use isBetweenExclusive.
			if (DefaultRenderOptions.instance.atomTokenStacking.value != 0 && (DefaultRenderOptions.instance.renderLabelStackingLoneAndTerminal.value || this.atom.getSideChains().size() >= 2)) {
				if (GeomUtils.isBetweenExclusive(degrees, 0.7853981633974483, 2.356194490192345)) {
					result = LabelDirection.UP;
				}
				else if (GeomUtils.isBetween(degrees, 2.356194490192345, 3.9269908169872414)) {
					result = LabelDirection.LEFT;
				}
				else if (GeomUtils.isBetweenExclusive(degrees, 3.9269908169872414, 5.497787143782138)) {
					result = LabelDirection.DOWN;
				}
			}
			else if (GeomUtils.isBetweenExclusive(degrees, 1.658062789394613, 4.625122517784973)) {
				result = LabelDirection.LEFT;
			}
		}
		
		return result;
	}

	/**
	 * Recomputes the direction from a new pivot angle and lays the label out again; like
	 * computeDirection, it needs an atom.
	 */
	public final void setAngle(final double angle) {
		this.direction = this.computeDirection(angle);
		this.layout();
	}
	
	/**
	 * Gives every part a position. It splits the parts into lines and measures each line's ascent
	 * and descent. It then steps each later line up or down or continues it sideways, and applies
	 * alignment and the optional hydrogen shift to the first line. Finally it places the parts
	 * left to right, or right to left for LEFT, with stacked sub- and superscripts and baseline
	 * offsets.
	 */
	public final void layout() {
		boolean useAlign = false;
		for (final Object obj : this.parts) {
			final TextLabel part = (TextLabel)obj;
			if (part.getNewlines() > 0) {
				useAlign = true;
				break;
			}
		}
		
		// Aligned labels, and multi-line labels facing left or right, are forced to stack
		// downward. Multi-line labels facing up or down keep their direction.
		if (this.alignment != null || (useAlign && (this.direction == LabelDirection.LEFT || this.direction == LabelDirection.RIGHT))) {
			this.direction = LabelDirection.DOWN;
		}
		
		ArrayList renderParts = this.parts;
		// Two parts whose second part is not charged stay in stored order and advance left to
		// right, even when facing LEFT.
		final boolean fauxCharge = this.parts.size() == 2 && !((TextLabel)this.parts.get(1)).isCharged();
		if (this.direction == LabelDirection.LEFT && !fauxCharge) {
			renderParts = this.reorderParts();
		}
		
		final ArrayList lines = new ArrayList();
		ArrayList line = new ArrayList();
		
		int linesCount = 0;
		float initialBuffer = 0.0f;
		boolean initialParts = true;
		for (final Object obj2 : renderParts) {
			final TextLabel part2 = (TextLabel)obj2;
			// A new line starts before a part that carries newlines. For labels without explicit
			// newlines, it also starts before a charged part when stacking mode 1 has not broken a
			// line yet, when stacking mode 2 is on, or when the atom has a flush. The first part
			// never breaks, because the line is still empty.
			if (!line.isEmpty() && (part2.getNewlines() > 0 || (!useAlign && part2.isCharged() && ((DefaultRenderOptions.instance.atomTokenStacking.value == 1 && linesCount == 0) || DefaultRenderOptions.instance.atomTokenStacking.value == 2 || (this.atom != null && this.atom.getFlush() != 0))))) {
				++linesCount;
				lines.add(line);
				line = new ArrayList();
			}
			
			// Leading parts of the first line that have a parent or are sub- or superscripts add
			// their widths, with buffers between them, to initialBuffer. The first plain part
			// without a parent ends this.
			if (!initialParts || !lines.isEmpty() || (part2.getParent() == null && !part2.getStyle().isSubscript() && !part2.getStyle().isSuperscript())) {
				initialParts = false;
			}
			else {
				if (initialBuffer != 0.0f) {
					initialBuffer += DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
				}
				initialBuffer += part2.getSize().getWidth();
			}
			
			line.add(part2);
		}
		
		// The buffer is subtracted for every direction except LEFT, which pulls the leading parts
		// left of x 0. One 6-wide non-background subscript before the symbol sits at -6, and the
		// symbol sits at the buffer width.
		if (this.direction != LabelDirection.LEFT) {
			initialBuffer = -initialBuffer;
		}
		
		if (!line.isEmpty()) {
			lines.add(line);
		}
		float yDelta = 0.0f;
		float previousDepth = 0.0f;
		float previousX = 0.0f;
		float anchor = -1.0f;
		float previousHeight = 0.0f;
		ArrayList previousLine = null;
		
		float maxH = 0.0f;
		// In non-compact mode every line step uses the tallest line's descent plus ascent. A
		// subscript raises a line's height to the first part's descent times subscriptShift when
		// that is larger.
		if (!this.compact) {
			for (final Object obj : lines) {
				final ArrayList currentLine = (ArrayList)obj;
				float depth = 0.0f;
				float height = 0.0f;
				for (final Object obj4 : currentLine) {
					final TextLabel part = (TextLabel)obj4;
					depth = Math.max(depth, part.getDescent());
					height = Math.max(height, part.getAscent());
					
					if (part.getStyle().isSubscript()) {
						height = Math.max(height, ((TextLabel)currentLine.get(0)).getDescent() * DefaultRenderOptions.instance.subscriptShift.value);
					}
				}
				
				maxH = Math.max(maxH, depth + height);
			}
		}
		
		for (final Object obj : lines) {
			final ArrayList currentLine = (ArrayList)obj;
			
			float x = 0.0f;
			float depth = 0.0f;
			float height = 0.0f;
			for (final Object obj4 : currentLine) {
				final TextLabel part = (TextLabel)obj4;
				depth = Math.max(depth, part.getDescent());
				height = Math.max(height, part.getAscent());
				
				if (part.getStyle().isSubscript()) {
					height = Math.max(height, ((TextLabel)currentLine.get(0)).getDescent() * DefaultRenderOptions.instance.subscriptShift.value);
				}
			}
			
			// Each later line moves from the previous one. Case 1 steps up (y decreases) and case
			// 2 steps down, both returning x to the first part's position; cases 3 and 4 continue
			// at the previous line's end x.
			if (currentLine != lines.get(0)) {
				// the direction cases are numbered in the order of the direction switch
				switch (DirectionSwitchMap.caseIndex[this.direction - 1]) {
					case 1: {
						yDelta -= DefaultRenderOptions.instance.labelsTextVerticalBuffer.value;
						
						// A compact upward step is the buffer plus the previous line's depth plus
						// this line's height. When the previous line is the first line, its depth
						// is replaced by its first part's descent; a buffer of 2, a descent of 3
						// and a height of 10 lower y by 15.
						if (this.compact) {
							yDelta -= previousDepth;
							if (previousLine == lines.get(0)) {
								yDelta += previousDepth - ((TextLabel)previousLine.get(0)).getDescent();
							}
							yDelta -= height;
						}
						else {
							yDelta -= maxH;
						}
						x = ((TextLabel)this.parts.get(0)).getPosition().x;
						break;
					}
					case 2: {
						yDelta += DefaultRenderOptions.instance.labelsTextVerticalBuffer.value;
						
						// A compact downward step is the buffer plus this line's first-part
						// descent plus the previous line's height. A buffer of 2, a descent of 3
						// and a previous height of 10 raise y by 15.
						if (this.compact) {
							yDelta += ((TextLabel)currentLine.get(0)).getDescent();
							yDelta += previousHeight;
						}
						else {
							yDelta += maxH;
						}
						x = ((TextLabel)this.parts.get(0)).getPosition().x;
						break;
					}
					case 3:
					case 4: {
						x = previousX;
						break;
					}
				}
				
				if (this.alignment != null) {
					if (anchor == -1.0f) {
						anchor = previousX - DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
					}
					final float lineWidth = measureWidth(currentLine);
					switch (this.alignment.getIndex()) {
						case 1: {
							x = anchor / 2.0f - lineWidth / 2.0f;
							break;
						}
						case 2: {
							x = anchor - lineWidth;
							break;
						}
					}
				}
			}
			
			// Hydrogen shift for the first line of a plain atom label with side chains, applied
			// only when the first part has more than one character. Placement 1 shifts when there
			// is exactly one side chain. Placement 2 also shifts when pivotY exceeds a full turn
			// divided by the side-chain count, plus one degree. Placement 3 always shifts.
			if (this.alignment == null && this.atom != null && !this.atom.getSideChains().isEmpty() && previousLine == null && this.hydrogenPlacement != 0) {
				final TextLabel part3 = (TextLabel)this.parts.get(0);
				boolean hydrogenShifting = false;
				
				if (part3.getText().length() > 1) {
					switch (this.hydrogenPlacement) {
						case 1: {
							if (this.atom.getSideChains().size() == 1) {
								hydrogenShifting = true;
							}
							break;
						}
						case 2: {
							if (this.atom.getSideChains().size() == 1) {
								hydrogenShifting = true;
							}
							else if (this.atom.getPivotY() > 6.283185307179586 / this.atom.getSideChains().size() + 0.017453292519943295) {
								hydrogenShifting = true;
							}
							// Placement 2 never shifts an atom that has three side chains and a
							// pivotY within one degree of π.
							if (this.atom.getSideChains().size() == 3 && Math.abs(this.atom.getPivotY() - Math.PI) < 0.017453292519943295) {
								hydrogenShifting = false;
							}
							break;
						}
						case 3: {
							hydrogenShifting = true;
							break;
						}
					}
				}
				// Together with computeOrigin centring the first part, this puts the centre of the
				// first character on the location, or of the last character in case 4. A first
				// part 30 wide with a first character 10 wide moves right by 10, so its left edge
				// lands 5 left of the location.
				if (hydrogenShifting) {
					switch (DirectionSwitchMap.caseIndex[this.direction - 1]) {
						case 1:
						case 2:
						case 3: {
							x += part3.getSize().getWidth() / 2.0 - part3.getFirstCharSize().getWidth() / 2.0;
							break;
						}
						case 4: {
							x += part3.getLastCharSize().getWidth() / 2.0 - part3.getSize().getWidth() / 2.0;
							break;
						}
					}
				}
			}
			
			boolean superscriptSeen = false;
			float pushLeft = 0.0f;
			float pushRight = 0.0f;
			
			boolean seenLabel = false;
			for (int iter = 0; iter < currentLine.size(); ++iter) {
				// seenLabel skips the entry that follows a first part whose integer part was
				// already placed beside it in the LEFT branch below.
				if (seenLabel) {
					seenLabel = false;
				}
				else {
					final TextLabel part4 = (TextLabel)currentLine.get(iter);
					// stacked sub- and superscripts share one horizontal slot
					final boolean nonTerminalLabel = part4.getStyle().isBackground() && (part4.getStyle().isSubscript() || part4.getStyle().isSuperscript());
					
					float labelL = 0.0f;
					// Facing LEFT, each part after the first rendered one moves left by its width
					// plus a buffer before it is placed, so the label grows leftward from the
					// symbol.
					if (this.direction == LabelDirection.LEFT && part4 != renderParts.get(0) && !fauxCharge) {
						x -= part4.getSize().getWidth();
						x -= DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
					}
					else if (this.parts.size() == 2 && lines.size() == 2 && currentLine == lines.get(1) && (this.direction == LabelDirection.UP || this.direction == LabelDirection.DOWN) && this.alignment == null && ((TextLabel)this.parts.get(0)).getPosition().x == 0.0f) {
						x += (((TextLabel)this.parts.get(0)).getSize().getWidth() - part4.getSize().getWidth()) / 2.0;
					}
					else if (nonTerminalLabel) {
						if (part4.getStyle().isSubscript()) {
							labelL = pushLeft;
							pushLeft += part4.getSize().getWidth() + DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
						}
						else if (part4.getStyle().isSuperscript()) {
							labelL = pushRight;
							pushRight += part4.getSize().getWidth() + DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
						}
					}
					
					// The first plain part after such stacks advances x by the wider stack. If
					// both stacks are non-empty and no plain part came earlier on the line, the
					// narrower stack's parts move right by the width difference so both stacks end
					// together; stacks of 10 and 6 move the superscripts right by 4.
					if (!nonTerminalLabel && (pushLeft != 0.0f || pushRight != 0.0f)) {
						x += Math.max(pushLeft, pushRight);
						if (!superscriptSeen && pushLeft != 0.0f && pushRight != 0.0f) {
							final float leftDelta = Math.abs(pushLeft - pushRight);
							for (final Object obj5 : currentLine) {
								final TextLabel part5 = (TextLabel)obj5;
								if (part5 == part4) {
									break;
								}
								if (pushLeft > pushRight) {
									if (!part5.getStyle().isSuperscript()) {
										continue;
									}
									part5.getPosition().x += leftDelta;
								}
								else {
									if (!part5.getStyle().isSubscript()) {
										continue;
									}
									part5.getPosition().x += leftDelta;
								}
							}
						}
						pushLeft = (pushRight = 0.0f);
					}
					
					if (!nonTerminalLabel) {
						superscriptSeen = true;
					}
					
					// Subscripts drop by their height times subscriptShift, and superscripts rise
					// by their height times one minus superscriptShift. A height of 10 with a
					// shift of 0.3 gives 3 down or 7 up.
					float effectiveY = yDelta;
					if (part4.getStyle().isSubscript()) {
						effectiveY += part4.getHeight() * DefaultRenderOptions.instance.subscriptShift.value;
					}
					else if (part4.getStyle().isSuperscript()) {
						effectiveY -= part4.getHeight() * (1.0f - DefaultRenderOptions.instance.superscriptShift.value);
					}
					
					part4.getPosition().set(x + labelL + initialBuffer, effectiveY);
					
					if (this.direction == LabelDirection.LEFT) {
						if (part4 == this.parts.get(0)) {
							// Facing LEFT, when the mass number is not -1, x moves left by that
							// number's width in the atom font reduced by superscriptSizeReduction,
							// plus a buffer. The next part then starts from that gap.
							if (this.atom != null && this.atom.getMassNumber() != -1) {
								final String index = Integer.toString(this.atom.getMassNumber());
								final BoundsGraphics g = new BoundsGraphics();
								g.setFont(this.atom.getFont().deriveFont(this.atom.getFont().getSize() * (1.0f - DefaultRenderOptions.instance.superscriptSizeReduction.value)));
								
								g.drawString(index, 0, 0);
								x -= g.getDrawnBounds().getWidth() + DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
							}
							if (this.parts.size() > 1) {
								final CharClass keyHelper = Helpers.keyHelper;
								// A second stored part made only of digits, with an optional
								// leading minus, is placed right of the first part with the same
								// baseline offsets, and seenLabel then skips the next entry of the
								// line.
								if (((TextLabel)this.parts.get(1)).getText().matches("^[-]{0,1}[0-9]+$")) {
									final TextLabel partDelta = (TextLabel)this.parts.get(1);
									effectiveY = yDelta;
									if (partDelta.getStyle().isSubscript()) {
										effectiveY += partDelta.getHeight() * DefaultRenderOptions.instance.subscriptShift.value;
									}
									else if (partDelta.getStyle().isSuperscript()) {
										effectiveY -= partDelta.getHeight() * (1.0f - DefaultRenderOptions.instance.superscriptShift.value);
									}
									
									partDelta.getPosition().set(x + (float)part4.getSize().getWidth() + DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value, effectiveY);
									seenLabel = true;
								}
							}
						}
					}
					// Rightward placement, and the two-part LEFT case, advance x after each plain
					// part by its width plus a buffer.
					if (this.direction != LabelDirection.LEFT || fauxCharge) {
						if (!nonTerminalLabel) {
							x += part4.getSize().getWidth() + DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
						}
					}
				}
			}
			
			// Stacks that end the line still count toward the x from which the next line may
			// continue.
			if (pushLeft != 0.0f || pushRight != 0.0f) {
				x += Math.max(pushLeft, pushRight);
			}
			
			previousLine = currentLine;
			previousDepth = depth;
			previousHeight = height;
			previousX = x;
		}
		
		this.computeOutlines();
	}
	
	/**
	 * Width of a line as layout advances it: each plain part adds its width and a buffer, each run
	 * of background sub- and superscripts adds the wider of its two stacks, and the trailing
	 * buffer is removed. Parts 10 and 6 wide with a buffer of 2 give 18; an empty list gives minus
	 * one buffer.
	 */
	private static float measureWidth(final ArrayList part) {
		float width2 = 0.0f;
		float pushLeft2 = 0.0f;
		float pushRight2 = 0.0f;
		
		for (final Object obj : part) {
			final TextLabel subpart = (TextLabel)obj;
			final boolean nonTerminalLabel = subpart.getStyle().isBackground() && (subpart.getStyle().isSubscript() || subpart.getStyle().isSuperscript());
			
			if (nonTerminalLabel) {
				if (subpart.getStyle().isSubscript()) {
					pushLeft2 += subpart.getSize().getWidth() + DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
				}
				else if (subpart.getStyle().isSuperscript()) {
					pushRight2 += subpart.getSize().getWidth() + DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
				}
			}
			else {
				if (pushLeft2 != 0.0f || pushRight2 != 0.0f) {
					width2 += Math.max(pushLeft2, pushRight2);
					pushRight2 = (pushLeft2 = 0.0f);
				}
				
				width2 += subpart.getSize().getWidth() + DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
			}
		}
		
		if (pushLeft2 != 0.0f || pushRight2 != 0.0f) {
			width2 += Math.max(pushLeft2, pushRight2);
		}
		
		width2 -= DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value;
		
		return width2;
	}

	/**
	 * Part order for LEFT labels, with each part replaced by its parent when it has one. From the
	 * third part on, a subscript, or a superscript that is not the last part, is inserted before
	 * the previous entry (or before that entry's parent), so leftward placement draws it to the
	 * right of that entry. Parts C, H and a subscript 3 become C, 3, H, which is drawn as H3C.
	 */
	private ArrayList reorderParts() {
		final ArrayList reorderedParts = new ArrayList(this.parts.size());
		TextLabel first = (TextLabel)this.parts.get(0);
		if (first.getParent() != null) {
			first = first.getParent();
		}
		reorderedParts.add(first);
		for (int index = 1; index < this.parts.size(); ++index) {
			TextLabel subPart2 = (TextLabel)this.parts.get(index);
			if (subPart2.getParent() != null) {
				subPart2 = subPart2.getParent();
			}
			if ((subPart2.getStyle().isSubscript() || (subPart2.getStyle().isSuperscript() && this.parts.size() > 2 && index != this.parts.size() - 1)) && index > 1) {
				int pos = reorderedParts.size() - 1;
				final TextLabel last = ((TextLabel)reorderedParts.get(reorderedParts.size() - 1)).getParent();
				if (last != null && reorderedParts.contains(last)) {
					pos = reorderedParts.indexOf(last);
				}
				reorderedParts.add(pos, subPart2);
			}
			else {
				reorderedParts.add(subPart2);
			}
		}
		return reorderedParts;
	}

	/**
	 * Text of the label read right to left by groups. Working back from the last part, each sub-
	 * or superscript is gathered with the parts before it down to a plain one. Each group keeps
	 * its inner order and the groups are appended last first, so parts C, H and a subscript 3 give
	 * H3C.
	 */
	public final String getPlainText() {
		final ArrayList reorderedParts = new ArrayList(this.parts.size());
		for (int index = this.parts.size() - 1; index >= 0; --index) {
			TextLabel current = (TextLabel)this.parts.get(index);
			if (current.getParent() != null) {
				current = current.getParent();
			}
			final ArrayList stack = new ArrayList();
			stack.add(current);
			while ((current.getStyle().isSubscript() || current.getStyle().isSuperscript()) && index > 0) {
				current = (TextLabel)this.parts.get(--index);
				stack.add(current);
			}
			Collections.reverse(stack);
			reorderedParts.addAll(stack);
		}
		final StringBuilder sb = new StringBuilder();
		for (final Object obj : reorderedParts) {
			final TextLabel part = (TextLabel)obj;
			sb.append(part.getText());
		}
		return sb.toString();
	}
	
	public final ArrayList getParts() {
		return this.parts;
	}

	/**
	 * The parts, which callers that parse labels call tokens.
	 */
	public final ArrayList getTokens() {
		return this.parts;
	}
	
	public final ArrayList getExtraParts() {
		return this.extraParts;
	}

	/**
	 * Applies the font's family and size to every part and switches italic and bold on or off from
	 * Font.getStyle (2 is italic, 1 is bold). It measures each part again and then lays out the
	 * label. Hydrogen parts that addHydrogenCount adds later take the atom font instead.
	 */
	public final void setFont(final Font font) {
		for (final Object obj : this.parts) {
			final TextLabel part = (TextLabel)obj;
			part.getStyle().setFontFamily(font.getFamily());
			part.getStyle().setFontSize(font.getSize());
			int fontStyle = font.getStyle();
			if (fontStyle >= 2) {
				part.getStyle().setItalic(true);
				fontStyle -= 2;
			}
			else {
				part.getStyle().setItalic(false);
			}
			if (fontStyle > 0) {
				part.getStyle().setBold(true);
			}
			else {
				part.getStyle().setBold(false);
			}
			part.layout();
		}
		this.layout();
	}
	
	/**
	 * A colour change alters no metrics, so no layout follows; it applies only to the parts
	 * present now.
	 */
	public final void setColor(final Color color) {
		for (final Object obj : this.parts) {
			final TextLabel part = (TextLabel)obj;
			part.getStyle().setColor(color);
		}
	}
	
	/**
	 * getAlignment, getRichText and getStyle all return the same RichText, or null.
	 */
	public final RichText getAlignment() {
		return this.alignment;
	}

	/**
	 * The rich text style of the label (the alignment), or null for a plain label.
	 */
	public final RichText getRichText() {
		return this.alignment;
	}

	public final RichText getStyle() {
		return this.alignment;
	}
	
	/**
	 * The direction after the last layout, which may be DOWN even when computeDirection chose
	 * another.
	 */
	public final int getDirectionCode() {
		return this.direction;
	}
	
	public final boolean isElementSymbol() {
		return this.isElementSymbol;
	}
	
	/**
	 * Builds an HTML string with one font element per part, carrying the part's family and hex
	 * colour. The part text is wrapped in b, i, s, u, sup and sub elements as its style sets them.
	 * Tags open in that order and close in reverse, so a bold subscript opens b then sub and
	 * closes sub then b.
	 */
	public final String toHtml() {
		final StringBuilder html = new StringBuilder();
		html.append("<html>");
		for (final Object obj : this.parts) {
			final TextLabel part = (TextLabel)obj;
			final CharacterStyle style = part.getStyle();
			final ArrayList decorations = new ArrayList();
			html.append("<font ");
			html.append("face=\"");
			// Family names that contain a space are wrapped in single quotes inside the
			// double-quoted face attribute.
			if (style.getFontFamily().contains(" ")) {
				html.append("'");
			}
			html.append(style.getFontFamily());
			if (style.getFontFamily().contains(" ")) {
				html.append("'");
			}
			html.append("\" color=\"");
			html.append(new CssColor(style.getColor()).toHex());
			html.append("\">");
			if (style.isBold()) {
				decorations.add("b");
			}
			if (style.isItalic()) {
				decorations.add("i");
			}
			if (style.isStrikeThrough()) {
				decorations.add("s");
			}
			if (style.isUnderline()) {
				decorations.add("u");
			}
			if (style.isSuperscript()) {
				decorations.add("sup");
			}
			if (style.isSubscript()) {
				decorations.add("sub");
			}
			for (final Object decoration : decorations) {
				html.append('<');
				html.append((String)decoration);
				html.append('>');
			}
			html.append(GreekLetter.toHtml(part.getText()));
			for (int index = decorations.size() - 1; index >= 0; --index) {
				html.append("</");
				html.append((String)decorations.get(index));
				html.append('>');
			}
			html.append("</font>");
		}
		html.append("</html>");
		return html.toString();
	}

	/**
	 * The text given at construction, unchanged by parsing or by hydrogen parts.
	 */
	public final String getText() {
		return this.text;
	}

	/** The problems the label parser found in the text, errors before warnings. */
	public final ArrayList<Problem> getProblems() {
		return (ArrayList<Problem>) this.parser.sortItems();
	}

	/** The first problem the label parser found (errors before warnings), or null when it parsed cleanly. */
	public final Problem getError() {
		final ArrayList<Problem> problems = this.getProblems();
		return problems.isEmpty() ? null : problems.get(0);
	}

	/** No unrecognised parts and no rich-text alignment, as DrawableAtom.isSimpleAtom reads a label. */
	public final boolean isSimple() {
		return this.extraParts.isEmpty() && this.alignment == null;
	}
}
