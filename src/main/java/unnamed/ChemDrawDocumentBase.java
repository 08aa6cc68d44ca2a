/*
 * Shared base for a chemistry document format that builds and reads lookup tables. These are an
 * indexed color list, a map from integer ids to font-family names, an id-to-atom map, and the page
 * size with a grid scale. initTables gathers every distinct color and font family from molecules
 * and drawables, and it tags arrowheads with a stroke-width property that removeStrokeWidths later
 * deletes. normalizeAtoms tidies loaded data: it resolves placeholder bond ends through atomMap,
 * strips sign, hydrogen and map-number text from labels, adds hidden bonds, and sorts drawables by
 * stored z-order. applyTo then pushes the page settings and size into a workspace.
 */
package unnamed;

import gui.twod.OleDocument;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public abstract class ChemDrawDocumentBase extends BaseDocument {

  /**
   * A color's position in this list is its id; getColor falls back to black for any index outside
   * the list.
   */
  protected ArrayList colors;
  /**
   * Integer id to family name; initTables assigns ids counting up from 21.
   */
  protected HashMap fontFamilies;
  /**
   * Integer id to DrawableAtom, read by normalizeAtoms to resolve bond ends and attached-atom
   * lists.
   */
  protected HashMap atomMap;
  protected Dimension pageSize;
  /**
   * Grid counts set by setScale; both start at 1, and applyTo splits the page only when either one
   * is above 1.
   */
  protected int scaleX;
  protected int scaleY;
  private BooleanSetting pagingEnabled;
  private BooleanSetting autoSizeEnabled;
  private BooleanSetting removeUnlabeledAtoms;

  public ChemDrawDocumentBase(final FileFormat format) {
    super(format);
    this.scaleX = 1;
    this.scaleY = 1;
    this.pagingEnabled = Preferences.filesChemdrawIgnoreMultipage.copy();
    this.autoSizeEnabled = Preferences.filesChemdrawBreakupGroups.copy();
    this.removeUnlabeledAtoms = Preferences.filesChemdrawDiscardLoneInvisible.copy();
  }

  @Override
  protected final void clearAll() {
    super.clearAll();
    this.colors = null;
    this.fontFamilies = null;
    this.atomMap = null;
    this.pageSize = null;
  }

  /**
   * Always returns 120 bytes, which is 60 two-byte values. When the flag is on, the values are 6
   * fixed shorts, 6 page measurements, 1 orientation value, 2 more measurements, 9 zeros, 2 fixed
   * values and 34 zeros (6+6+1+2+9+2+34 = 60); otherwise all 120 bytes are zero.
   */
  public final byte[] sortItems() {
    ByteBuffer buffer = ByteBuffer.allocate(120);
    if (PlatformFlags.enabled) {
      buffer.putShort((short) 3);
      buffer.putShort((short) 0);
      buffer.putShort((short) 600);
      buffer.putShort((short) 600);
      buffer.putShort((short) 0);
      buffer.putShort((short) 0);
      // Page height minus the top and bottom margins, converted by toPoints and packed into two
      // bytes.
      buffer.put(ByteUtils.intToBytes(toPoints(this.page.pageHeight.value - this.page.marginTop.value - this.page.marginBottom.value), 2));
      buffer.put(ByteUtils.intToBytes(toPoints(this.page.pageWidth.value - this.page.marginLeft.value - this.page.marginRight.value), 2));
      buffer.put(ByteUtils.intToBytes(toPoints(-this.page.marginTop.value), 2));
      buffer.put(ByteUtils.intToBytes(toPoints(-this.page.marginLeft.value), 2));
      buffer.put(ByteUtils.intToBytes(toPoints(this.page.pageHeight.value - this.page.marginBottom.value), 2));
      buffer.put(ByteUtils.intToBytes(toPoints(this.page.pageWidth.value - this.page.marginRight.value), 2));
      // One of two codes, picked by whether the page is wider than it is tall.
      buffer.putShort((short) (this.page.pageWidth.value > this.page.pageHeight.value ? 869 : 871));
      buffer.put(ByteUtils.intToBytes(toPoints(this.page.pageHeight.value - this.page.marginTop.value - this.page.marginBottom.value), 2));
      buffer.put(ByteUtils.intToBytes(toPoints(this.page.pageWidth.value - this.page.marginLeft.value - this.page.marginRight.value), 2));
      for (int i = 0; i < 9; ++i) {
        buffer.putShort((short) 0);
      }
      buffer.putShort((short) 100);
      buffer.putShort((short) 100);
      for (int i = 0; i < 34; ++i) {
        buffer.putShort((short) 0);
      }
    } else {
      for (int i = 0; i < 60; ++i) {
        buffer.putShort((short) 0);
      }
    }
    return buffer.array();
  }

  /**
   * Scales by 600/72 and rounds; for example 72 becomes 600 and 36 becomes 300.
   */
  private static int toPoints(final int inches) {
    return Math.round(inches * 600.0F / 72.0F);
  }

  @Override
  public final void applyTo(final Workspace workspace) {
    if (this.page != null) {
      // The page settings become the shared defaults before the workspace is resized.
      DefaultRenderOptions.instance.copyValuesFrom(this.page);
    }
    workspace.getDocumentIO().clear();
    if (this.pageSize != null) {
      // With paging off and a grid larger than one cell, the document view becomes a grid and
      // pageSize shrinks to one cell; for example 1200x800 with scaleX 2 and scaleY 1 gives
      // 600x800. pageSize is changed in place here and below.
      if (!this.pagingEnabled.value && (this.scaleX > 1 || this.scaleY > 1)) {
        final OleDocument ole;
        (ole = (OleDocument) workspace.getViewerContext().getDocumentView().getDocument()).setGridSize(this.scaleY, this.scaleX);
        final Dimension size;
        (size = this.pageSize).width /= this.scaleX;
        size.height /= this.scaleY;
      }
      this.pageSize.width += this.page.marginLeft.value + this.page.marginRight.value;
      this.pageSize.height += this.page.marginTop.value + this.page.marginBottom.value;
      workspace.getViewerContext().getCanvas().setSize(this.pageSize.width, this.pageSize.height, true, true);
      final Rectangle2D bounds;
      // Realigns everything only when the content bounds lie entirely to the right of the page or
      // entirely below it.
      if ((bounds = BoundsUtil.unionBounds(this.getPages(), this.reactions, false)) != null && ((
          bounds.getMinX() > this.pageSize.width && bounds.getMaxX() > this.pageSize.width) || (bounds.getMinY() > this.pageSize.height
              && bounds.getMaxY() > this.pageSize.height))) {
        workspace.getControls().align(true, this.pages, this.reactions, Orientation.BOTH);
      }
    }
  }

  /**
   * Black, white, background and bond colors always take ids 0 to 3, even if they repeat. After
   * them come the atom-text and text colors if they are new, then each new color in the order met.
   * Display and caption families always take ids 21 and 22, even if they share a family; for
   * example, with both set to the same family, the first other family gets 23.
   */
  protected final void initTables() {
    this.colors = new ArrayList();
    this.colors.add(Color.BLACK);
    this.colors.add(Color.WHITE);
    this.colors.add(this.page.colorBackground.value);
    this.colors.add(this.page.colorBond.value);
    if (!this.colors.contains(this.page.colorAtomText.value)) {
      this.colors.add(this.page.colorAtomText.value);
    }
    if (!this.colors.contains(this.page.colorText.value)) {
      this.colors.add(this.page.colorText.value);
    }
    this.fontFamilies = new HashMap();
    int fontId = 21;
    this.fontFamilies.put(fontId++, this.page.displayFont.value.getFamily());
    this.fontFamilies.put(fontId++, this.page.captionFont.value.getFamily());
    for (final DrawableMolecule molecule : (List<DrawableMolecule>) this.pages) {
      for (final DrawableAtom atom : (List<DrawableAtom>) molecule.getAtoms()) {
        if (!this.colors.contains(atom.getColor())) {
          this.colors.add(atom.getColor());
        }
        if (!this.fontFamilies.containsValue(atom.getFont().getFamily())) {
          this.fontFamilies.put(fontId++, atom.getFont().getFamily());
        }
        for (final LabelAttribute label : (List<LabelAttribute>) atom.getLabels()) {
          if (!this.colors.contains(label.getColor())) {
            this.colors.add(label.getColor());
          }
          if (this.fontFamilies.containsValue(label.getFont().getFamily())) {
            continue;
          }
          this.fontFamilies.put(fontId++, label.getFont().getFamily());
        }
        // Run colors may be null and are skipped; run families are added whenever they are not
        // already a value.
        if (atom.getHighlight() != null && atom.getHighlight().getRichText() != null) {
          for (final CharacterStyle run : (List<CharacterStyle>) atom.getHighlight().getRichText().getRuns()) {
            if (run.getColor() != null && !this.colors.contains(run.getColor())) {
              this.colors.add(run.getColor());
            }
            if (this.fontFamilies.containsValue(run.getFontFamily())) {
              continue;
            }
            this.fontFamilies.put(fontId++, run.getFontFamily());
          }
        }
      }
      for (final DrawableBond bond : (List<DrawableBond>) molecule.getBonds()) {
        if (!this.colors.contains(bond.getColor())) {
          this.colors.add(bond.getColor());
        }
        for (final LabelAttribute label : (List<LabelAttribute>) bond.getChildren()) {
          if (!this.colors.contains(label.getColor())) {
            this.colors.add(label.getColor());
          }
          if (this.fontFamilies.containsValue(label.getFont().getFamily())) {
            continue;
          }
          this.fontFamilies.put(fontId++, label.getFont().getFamily());
        }
      }
    }
    for (final Item drawable : (List<Item>) this.reactions) {
      if (drawable.getBorderColor() != null && !this.colors.contains(drawable.getBorderColor())) {
        this.colors.add(drawable.getBorderColor());
      }
      if (drawable.getFillColor() != null && !this.colors.contains(drawable.getFillColor())) {
        this.colors.add(drawable.getFillColor());
      }
      if (drawable.getTextColor() != null && !this.colors.contains(drawable.getTextColor())) {
        this.colors.add(drawable.getTextColor());
      }
      if (!this.fontFamilies.containsValue(drawable.getDisplayFont().getFamily())) {
        this.fontFamilies.put(fontId++, drawable.getDisplayFont().getFamily());
      }
      if (drawable instanceof DrawableLabel) {
        final DrawableLabel label2;
        if ((label2 = (DrawableLabel) drawable).getTextLayout() != null) {
          for (final CharacterStyle run2 : (List<CharacterStyle>) label2.getTextLayout().getRichText().getRuns()) {
            if (run2.getColor() != null && !this.colors.contains(run2.getColor())) {
              this.colors.add(run2.getColor());
            }
            if (this.fontFamilies.containsValue(run2.getFontFamily())) {
              continue;
            }
            this.fontFamilies.put(fontId++, run2.getFontFamily());
          }
        }
      }
      // Each arrowhead gets the drawable's stroke width as a string under this key;
      // removeStrokeWidths deletes the same key from the same arrowheads.
      if (drawable instanceof ArrowEnds) {
        final ArrowEnds arrows;
        if ((arrows = (ArrowEnds) drawable).getEndArrow() != null) {
          arrows.getEndArrow().getProperties().put("chemdraw_arrowable_stroke_width", Float.toString(drawable.getStrokeWidth()));
        }
        if (arrows.getStartArrow() == null) {
          continue;
        }
        arrows.getStartArrow().getProperties().put("chemdraw_arrowable_stroke_width", Float.toString(drawable.getStrokeWidth()));
      }
    }
  }

  protected final void initDefaults() {
    this.page = new DefaultRenderOptions();
    this.page.renderTextAtomSubtokenAlignment.value = 2;
    this.page.atomsShowTerminalCarbonLabels1.value = false;
    this.page.carbonsViewLabels.value = 0;
    this.page.atomsShowImplicitHydrogens.value = true;
  }

  protected final void removeStrokeWidths() {
    for (final Item drawable : (List<Item>) this.reactions) {
      if (drawable instanceof ArrowEnds) {
        final ArrowEnds arrows;
        if ((arrows = (ArrowEnds) drawable).getEndArrow() != null) {
          arrows.getEndArrow().getProperties().remove("chemdraw_arrowable_stroke_width");
        }
        if (arrows.getStartArrow() == null) {
          continue;
        }
        arrows.getStartArrow().getProperties().remove("chemdraw_arrowable_stroke_width");
      }
    }
  }

  @Override
  public final void handleEvent(final AppFrame appFrame, final FormPanel form) {}

  /**
   * Out-of-range ids, negative ones included, give black instead of throwing.
   */
  public final Color getColor(final int index) {
    if (index >= 0 && index < this.colors.size()) {
      return (Color) this.colors.get(index);
    }
    return Color.BLACK;
  }

  public final ArrayList getColors() {
    return this.colors;
  }

  public final void setColors(final ArrayList colors) {
    this.colors = colors;
  }

  public final HashMap getAtomMap() {
    return this.atomMap;
  }

  public final HashMap getFontFamilies() {
    return this.fontFamilies;
  }

  public final void setFontFamilies(final HashMap fontFamilies) {
    this.fontFamilies = fontFamilies;
  }

  /**
   * Only the first call takes effect until clearAll resets pageSize to null.
   */
  public final void setPageSize(final Dimension dimensions) {
    if (this.pageSize == null) {
      this.pageSize = dimensions;
    }
  }

  /**
   * Takes y before x, the same order applyTo passes to setGridSize.
   */
  public final void setScale(final int y, final int x) {
    this.scaleY = y;
    this.scaleX = x;
  }

  /**
   * Here molecules holds DrawableAtom objects, bonds holds DrawableBond objects, and reactions
   * holds the other drawable Items.
   */
  protected final void normalizeAtoms() {
    for (final DrawableBond bond : (List<DrawableBond>) this.bonds) {
      // A bond end carrying this key is replaced by the atomMap entry for its stored id; a
      // non-numeric id throws NumberFormatException, and a missing id leaves the bond with a null
      // atom.
      if (bond.getStart().getProperties().containsKey("chemdraw_nullAtom_id")) {
        final int i;
        final DrawableAtom atom = (DrawableAtom) this.atomMap.get(i = Integer.parseInt((String) bond.getStart().getProperties().get("chemdraw_nullAtom_id")));
        bond.setAtom1(atom);
      }
      if (!bond.getEnd().getProperties().containsKey("chemdraw_nullAtom_id")) {
        continue;
      }
      final int i;
      final DrawableAtom atom = (DrawableAtom) this.atomMap.get(i = Integer.parseInt((String) bond.getEnd().getProperties().get("chemdraw_nullAtom_id")));
      bond.setAtom2(atom);
    }
    if (this.removeUnlabeledAtoms.value) {
      // Walks backwards so that removing an entry does not shift atoms not yet visited.
      for (int i = this.molecules.size() - 1; i >= 0; --i) {
        final DrawableAtom atom;
        if ((atom = (DrawableAtom) this.molecules.get(i)).getProperties().containsKey("chemdraw_warning")) {
          final String s;
          switch (s = (String) atom.getProperties().get("chemdraw_warning")) {
            // Only an atom whose warning text matches exactly is dropped.
            case "This unlabeled atom is connected to no bonds, and may appear to be invisible.": {
              this.molecules.remove(i);
              continue;
            }
          }
        }
      }
    }
    for (final DrawableAtom atom2 : (List<DrawableAtom>) this.molecules) {
      final String symbol;
      // A trailing sign is removed only from labels longer than one character; for example "N+"
      // becomes "N", while a lone "+" is kept.
      if ((symbol = atom2.getSymbol()).length() > 1 && (symbol.endsWith("+") || symbol.endsWith("-"))) {
        atom2.setSymbol(symbol.substring(0, symbol.length() - 1));
      }
      for (final DrawableBond bond2 : (List<DrawableBond>) this.bonds) {
        bond2.refreshGeometry();
      }
      // The suffix is "H" for one hydrogen, "H" plus the count for more, and none for zero; for
      // example "NH2" with 2 becomes "N". The count is cleared to -1 first. It is put back only if
      // the implicit count then differs. Otherwise a label reduced to carbon gets its full text
      // back, so "CH3" stays "CH3".
      if (atom2.getExplicitHydrogens() != -1) {
        final int explicitHydrogens = atom2.getExplicitHydrogens();
        atom2.setExplicitHydrogens(-1);
        final String label = atom2.getSymbol();
        final String suffix = (explicitHydrogens == 0) ? null : ("H" + ((explicitHydrogens < 2) ? "" : Integer.valueOf(explicitHydrogens)));
        if (label.length() > 1 && suffix != null && label.endsWith(suffix)) {
          atom2.setSymbol(label.substring(0, label.length() - suffix.length()));
        }
        if (atom2.getImplicitHydrogens() != explicitHydrogens) {
          atom2.setExplicitHydrogens(explicitHydrogens);
        } else if (atom2.getSymbol().equals(Element2.CARBON.getSymbol()) && !label.equals(Element2.CARBON.getSymbol())) {
          atom2.setSymbol(label);
        }
      }
      // A map number written at the front of the label is removed, for example "5N" with map 5
      // becomes "N". The switch tests the label as it was before this removal.
      if (atom2.getMapIndex() != -1) {
        final String label;
        final String maps = Integer.toString(atom2.getMapIndex());
        if ((label = atom2.getSymbol()).startsWith(maps)) {
          atom2.setSymbol(label.substring(maps.length()));
        }
        switch (label) {
          case "D": {
            if (atom2.getMapIndex() == 2) {
              atom2.setMapIndex(-1);
            }
            break;
          }
          case "T": {
            if (atom2.getMapIndex() == 3) {
              atom2.setMapIndex(-1);
            }
            break;
          }
        }
      }
      // Only atoms whose getValenceCount is exactly 1 go on to read the attached-atom list.
      if (atom2.getValenceCount() != 1) {
        continue;
      }
      final String attached = (String) atom2.getProperties().remove("ICXML_TMP_ATOM_LIST");
      // Each whitespace-separated token is parsed as an id and its atomMap entry is added to the
      // atom's bonded atoms.
      for (final StringTokenizer st = new StringTokenizer(attached); st.hasMoreTokens(); atom2.getBondedAtoms().add((DrawableAtom) this.atomMap.get(Integer.valueOf(st.nextToken())))) {}
      if (atom2.getBondedAtoms().isEmpty()) {
        continue;
      }
      final DrawableBond bond3;
      (bond3 = new DrawableBond((DrawableAtom) atom2.getBondedAtoms().get(0), atom2, BondOrder.ZERO)).setHidden(true);
      this.bonds.add(bond3);
    }
    // Drawables, and the children of each group, are sorted ascending by stored z-order; items
    // without one sort as -1.
    final ZOrderComparator compare = new ZOrderComparator();
    Collections.sort(this.reactions, compare);
    for (final Item drawable : (List<Item>) this.reactions) {
      if (drawable instanceof GroupShape) {
        Collections.sort(((GroupShape) drawable).getChildren(), compare);
      }
    }
  }

  public final boolean isPagingEnabled() {
    return this.pagingEnabled.value;
  }

  public final boolean isAutoSizeEnabled() {
    return this.autoSizeEnabled.value;
  }
}
