/*
 * Represents one atom of a drawing as both a chemical Atom and a paintable document object. The
 * constructor creates per-atom settings from DefaultRenderOptions and collects them in a children
 * list. An AtomLabel lays out the symbol, an optional ChargeLabel shows the charge, and a list of
 * LabelAttributes carries the attached marks. paint draws the atom in one of several ways (style
 * renderer, filled circle, text label, lone point or blank box) and may then join two bond ends
 * that meet here; paintGlow and paintOverlay add the glow, hover, selection, flag and debug
 * layers. Moves go through moveTo, which shifts anchors and group atoms by the same offset, and
 * copy11 rebuilds label, charge, attributes and group on a fresh atom.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.MultipleGradientPaint;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector2f;

public class DrawableAtom extends Atom implements DocumentModel
{
  /**
   * Holds options followed by every setting built in the constructor, in construction order;
   * getCollectors hands out this live list.
   */
  private ArrayList children;
  /**
   * The attached LabelAttributes (anchors and SymbolShape marks). getDrawableList, getAttributes
   * and getAnchors return this live list, while getDrawables returns a copy with the charge label
   * appended.
   */
  private BondList drawables;
  /**
   * Extra shapes gathered while painting (the map-index text box and the charge label box). paint
   * clears the list first, so getExtraBounds reflects only the most recent paint.
   */
  private ArrayList bounds;
  /**
   * Atoms that paintGlow joins to this one with hover-coloured lines; copy11 adds the same atom
   * references to the copy.
   */
  private ArrayList bondedAtoms;
  /**
   * When set, paintOverlay draws an error-coloured ring, and paint does not draw the lone point
   * for an unbonded atom.
   */
  private boolean flagged;
  /**
   * Makes isLabelVisible return true, unless one of the checks that come before it has already
   * decided.
   */
  private boolean forceLabel;
  /**
   * When set, paint clears bounds and draws nothing, and paintOverlay skips the tag overlay.
   */
  private boolean hidden;
  /**
   * Only stored and returned; nothing in this class draws it.
   */
  private double charge2;
  /**
   * Passed as the angle to the AtomLabel when it is built and again through setAngle; pivotY is
   * stored but not passed on.
   */
  private double pivotX;
  private double pivotY;
  // Bond orders that are skipped when joining two bond lines at an unlabelled atom
  private static final ArrayList specialBondTypes;
  /**
   * When true, isLabelVisible returns false and paint covers the atom with a white 14 by 14 box.
   */
  protected final BooleanSetting blank;
  /**
   * When true, paint draws the atom as a filled, outlined circle instead of a label, and
   * isLabelVisible returns false.
   */
  protected final BooleanSetting hydrogenHidden;
  protected final BooleanSetting chiral;
  protected final BooleanSetting terminal;
  protected final BooleanSetting attributedCarbonLabels;
  protected final BooleanSetting sideChain;
  /**
   * Starts at -1. The value 1 hides a "*" label, draws the three-line mark on a singly bonded atom
   * and makes isSimpleAtom true.
   */
  private int valenceCount;
  /**
   * Stays null until savePosition is first called.
   */
  private Point3f savedPosition;
  private DoublePreference textRotation;
  /**
   * Chooses the radius source for the circle in paint: 0 covalent, 1 van der Waals, 3 atomic; any
   * other value keeps radius.
   */
  protected final IntSetting colorMode;
  /**
   * Chooses the element colour in getDisplayColor; 0 keeps colorProp.
   */
  protected final IntSetting colorSource;
  /**
   * Read by isLabelVisible: -1 blocks the explicit-hydrogen carbon rule, 2 forces a label, and a
   * positive value labels an unbonded atom.
   */
  protected final IntSetting valence;
  protected final IntSetting flush;
  protected final ColorProperty colorProp;
  /**
   * Kept apart from symbol: the constructor sets it from the raw argument and afterwards only
   * setLabel changes it.
   */
  private String label;
  private FontChoice fontProp;
  /**
   * Fallback circle radius, used when the element table gives none for the current colorMode.
   */
  protected final FloatProperty radius;
  protected final FloatProperty outlineWidth;
  protected final FloatProperty alternateRadius;
  protected final FloatProperty radiusScale;
  /**
   * The AtomLabel that lays out and draws the symbol; applySymbol replaces it with a new one.
   */
  private AtomLabel ring;
  /**
   * A DrawableMolecule whose atoms move with this atom in moveTo and which copy11 duplicates;
   * getGroup returns the molecule instead.
   */
  private DrawableMolecule group;
  /**
   * The ChargeLabel; null at construction and whenever setCharge receives 0.
   */
  private ChargeLabel highlight;
  private boolean selected5;
  private boolean hovered;
  private boolean marked;
  private boolean glowing;
  
  static {
      (specialBondTypes = new ArrayList()).add(BondOrder.ZERO);
      DrawableAtom.specialBondTypes.add(BondOrder.BOLD_SINGLE);
      DrawableAtom.specialBondTypes.add(BondOrder.RECESSED);
      DrawableAtom.specialBondTypes.add(BondOrder.STEREO_WAVY);
      DrawableAtom.specialBondTypes.add(BondOrder.STEREO_ZIGZAG);
      DrawableAtom.specialBondTypes.add(BondOrder.RECESSED);
      DrawableAtom.specialBondTypes.add(BondOrder.DOUBLE);
      DrawableAtom.specialBondTypes.add(BondOrder.DOUBLE_RESONANCE);
      DrawableAtom.specialBondTypes.add(BondOrder.AMBIGUOUS_DOUBLE);
      DrawableAtom.specialBondTypes.add(BondOrder.BOLD_AND_THIN_DOUBLE);
      DrawableAtom.specialBondTypes.add(BondOrder.QUADRUPLE);
      DrawableAtom.specialBondTypes.add(BondOrder.SEXTUPLE);
  }
  
  /**
   * A carbon atom at the origin.
   */
  public DrawableAtom() {
    this(Element2.CARBON.getSymbol());
  }
  
  public DrawableAtom(final String symbol) {
    this(symbol, 0.0f, 0.0f);
  }
  
  public DrawableAtom(final float x, final float y) {
    this(Element2.CARBON.getSymbol(), x, y);
  }
  
  public DrawableAtom(final float x, final float y, final float z) {
    this(Element2.CARBON.getSymbol(), x, y, z);
  }
  
  public DrawableAtom(final String symbol, final float x, final float y) {
    this(symbol, x, y, 0.0f);
  }
  
  /**
   * A null or empty symbol becomes carbon for the Atom part. The label field and the AtomLabel
   * still receive the raw argument.
   */
  public DrawableAtom(final String symbol, final float x, final float y, final float z) {
    super(symbol != null && symbol.length() != 0 ? symbol : Element2.CARBON.getSymbol(), new Point3f(x, y, z));
    this.children = new ArrayList();
    this.drawables = new BondList(this);
    this.bounds = new ArrayList();
    this.bondedAtoms = new ArrayList();
    this.valenceCount = -1;
    // options goes first, then each setting as it is created, so getCollectors exposes all of them
    // in one list.
    this.children.add(this.options);
    this.children.add(this.blank = new BooleanSetting(false, "blank", "at2"));
    this.children.add(this.colorProp = DefaultRenderOptions.instance.colorAtomText.copy());
    this.children.add(this.fontProp = DefaultRenderOptions.instance.displayFont.copy());
    this.children.add(this.textRotation = new DoublePreference(0.0, "text_rotation", "at3"));
    this.children.add(this.hydrogenHidden = DefaultRenderOptions.instance.elementsDrawCircles.newProperty());
    this.children.add(this.colorMode = DefaultRenderOptions.instance.radiusConvention.createProperty());
    this.children.add(this.colorSource = DefaultRenderOptions.instance.elementColor.createProperty());
    this.children.add(this.valence = DefaultRenderOptions.instance.carbonsViewLabels.createProperty());
    this.children.add(this.radius = DefaultRenderOptions.instance.elementCircleConstantRadius.createProperty());
    this.children.add(this.outlineWidth = DefaultRenderOptions.instance.elementCircleBorderWidth.createProperty());
    this.children.add(this.alternateRadius = DefaultRenderOptions.instance.atomsLabelBuffer.createProperty());
    this.children.add(this.radiusScale = DefaultRenderOptions.instance.labelsVerticalAlignment.createProperty());
    this.children.add(this.chiral = DefaultRenderOptions.instance.atomsShowImplicitHydrogens.newProperty());
    this.children.add(this.terminal = DefaultRenderOptions.instance.atomsShowTerminalCarbonLabels1.newProperty());
    this.children.add(this.attributedCarbonLabels = DefaultRenderOptions.instance.atomsShowAttributedCarbonLabels.newProperty());
    this.children.add(this.flush = new IntSetting(0, "flush", "at4"));
    this.children.add(this.sideChain = DefaultRenderOptions.instance.renderImplicitHColorInheritHetero.newProperty());
    this.label = symbol;
    // pivotX is still 0 here, so the label starts unrotated.
    this.ring = new AtomLabel(this, symbol, null, this.getPosition2f(), this.pivotX);
  }
  
  /**
   * Builds a new atom at the same position, then copies document state, attribute duplicates, Atom
   * data, charge label, label text, group and valence data, in that order.
   */
  public final DrawableAtom copy11() {
    final DrawableAtom copy = new DrawableAtom(this.symbol, this.position.x, this.position.y, this.position.z);
    this.copyStateTo((DocumentModel)copy);
    for (final LabelAttribute orig : (Iterable<LabelAttribute>)this.drawables) {
      // For every attribute except "*ICL_SYMBOL", any same-named attribute already on the copy is
      // removed before the duplicate is added, which avoids doubles after copyStateTo.
      if (!"*ICL_SYMBOL".equals(orig.getName())) {
        copy.removeAttribute(orig.getName());
      }
      final LabelAttribute dup = orig.copy12();
      dup.setParent(copy);
      copy.drawables.add(dup);
    }
    copy.copyFrom((Atom)this);
    // setCharge creates the copy's charge label first; its charge, position and settings are then
    // taken from this atom's label.
    if (this.highlight != null) {
      copy.setCharge(this.charge);
      copy.highlight.setCharge(this.highlight.getCharge());
      copy.highlight.setPosition(this.highlight.position.x, this.highlight.position.y);
      this.highlight.copySettingsTo(copy.highlight);
    }
    // A label with aligned rich text is rebuilt through applySymbol with a copy of that text and
    // resetFormat false. Otherwise only the font is applied to the label the constructor built.
    if (this.ring.getAlignment() != null) {
      copy.applySymbol(this.symbol, this.ring.getAlignment().copy(), false);
    }
    else {
      final AtomLabel ring = copy.ring;
      ring.setFont(copy.fontProp.value);
    }
    if (this.group != null) {
      final DrawableMolecule dup2 = this.group.duplicate();
      copy.group = dup2;
    }
    if (this.drawingStyle != null) {
      copy.setDrawingStyle(this.drawingStyle.duplicate());
    }
    copy.valenceCount = this.valenceCount;
    // The copy shares the same neighbour atom references rather than duplicates.
    copy.bondedAtoms.addAll(this.bondedAtoms);
    return copy;
  }
  
  @Override
  public final void addAnchor(final String id, final String symbol) {
    // The new anchor starts at the atom's current x and y.
    this.drawables.add(new LabelAttribute(id, this.position.x, this.position.y, symbol, this));
  }
  
  @Override
  public final void paintGlow(final Graphics2D g) {
    if (this.glowing) {
      // The glow diameter is half a bond length, e.g. bondsLength 30 gives size 15 and radius 7.5.
      // The gradient focus sits 2 units up and left of the centre.
      final float size = DefaultRenderOptions.instance.bondsLength.value / 2.0f;
      final float r = size / 2.0f;
      g.setPaint(new RadialGradientPaint(new Point2D.Float(this.position.x, this.position.y), r, new Point2D.Float(this.position.x - 2.0f, this.position.y - 2.0f), new float[] { 0.0f, 0.7f }, new Color[] { DrawableObject.getTransparentColor(), Preferences.colorLassoedObjectBackground.value }, MultipleGradientPaint.CycleMethod.NO_CYCLE));
      g.fill(new Ellipse2D.Float(this.position.x - r, this.position.y - r, size, size));
    }
    if (this.highlight != null) {
      this.highlight.drawHighlight(g);
    }
    final Iterator i = this.drawables.iterator();
    while (i.hasNext()) {
      final LabelAttribute a = (LabelAttribute)i.next();
      a.drawHighlight(g);
    }
    if (this.hovered && !this.bondedAtoms.isEmpty()) {
      g.setColor(Preferences.colorHover.value);
      // Dividing by scaleRender keeps the hover lines one screen pixel wide at any zoom.
      g.setStroke(new BasicStroke(1.0f / (float)Preferences.scaleRender.value, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
      for (final DrawableAtom neighbour : (ArrayList<DrawableAtom>)this.bondedAtoms) {
        g.draw(new Line2D.Float(this.position.x, this.position.y, neighbour.position.x, neighbour.position.y));
      }
    }
  }
  
  @Override
  public final void paint(final Graphics2D g) {
    // Cleared before the hidden check, so a hidden atom reports no extra bounds.
    this.bounds.clear();
    if (this.hidden) {
      return;
    }
    // A drawing style replaces all other drawing, including the charge label and attributes.
    if (this.drawingStyle != null) {
      this.drawingStyle.getRenderer().draw(g);
      return;
    }
    // With no atom colour set, neither circle nor label is drawn, but the later layers still run.
    if (this.colorProp.value != null) {
      Color display = this.getDisplayColor();
      // When visible is set, the preview colour overrides the element colour; a null result falls
      // back to black.
      if (this.visible) {
        display = Preferences.colorPreview.value;
      }
      if (display == null) {
        display = Color.BLACK;
      }
      g.setColor(display);
      if (this.hydrogenHidden.value) {
        float r = this.radius.value;
        // For a known symbol, the radius comes from the table chosen by colorMode, scaled by
        // bondLengthScale(false). An entry that is missing, an unknown symbol, or any other mode
        // keeps radius.value.
        if (ElementTable.bySymbol.containsKey(this.symbol)) {
          switch (this.colorMode.value) {
            case 0:
              if (ElementTable.bySymbol.get(this.symbol).getRadii().getCovalentRadius().getEntry() != null) {
                r = (float)((Double)ElementTable.bySymbol.get(this.symbol).getRadii().getCovalentRadius().getEntry().getValue() * ChemUtils.bondLengthScale(false));
                break;
              }
              r = this.radius.value;
              break;
            case 1:
              if (ElementTable.bySymbol.get(this.symbol).getRadii().getVanDerWaals().getEntry() != null) {
                r = (float)((Double)ElementTable.bySymbol.get(this.symbol).getRadii().getVanDerWaals().getEntry().getValue() * ChemUtils.bondLengthScale(false));
                break;
              }
              r = this.radius.value;
              break;
            case 3:
              if (ElementTable.bySymbol.get(this.symbol).getRadii().getAtomic().getEntry() != null) {
                r = (float)((Double)ElementTable.bySymbol.get(this.symbol).getRadii().getAtomic().getEntry().getValue() * ChemUtils.bondLengthScale(false));
                break;
              }
              r = this.radius.value;
              break;
          }
        }
        // A radius of zero or less draws nothing. Otherwise the disc is filled in the display
        // colour and outlined in black at outlineWidth.
        if (r > 0.0f) {
          g.fill(new Ellipse2D.Float(this.position.x - r, this.position.y - r, r * 2.0f, r * 2.0f));
          g.setStroke(new BasicStroke(this.outlineWidth.value));
          g.setColor(Color.BLACK);
          g.draw(new Ellipse2D.Float(this.position.x - r, this.position.y - r, r * 2.0f, r * 2.0f));
        }
      }
      else if (this.isLabelVisible() && this.symbol.length() > 0) {
        AffineTransform transOld = null;
        // A label on an atom with one non-centred double-type bond is shifted by the bond's offset
        // along its normal, so it sits over the middle of the two lines.
        if (this.bonds.size() == 1) {
          final DrawableBond b = (DrawableBond)this.bonds.iterator().next();
          if (!b.getGeometry().centered && b.getGeometry().innerStartX != -1.0f && (b.getOrder() == BondOrder.DOUBLE || b.getOrder() == BondOrder.DOUBLE_RESONANCE || b.getOrder() == BondOrder.AMBIGUOUS_DOUBLE || b.getOrder() == BondOrder.RESONANCE)) {
            double bondRad = b.getGeometry().normalAngle;
            final Vector2f v = new Vector2f((float)Math.cos(bondRad), -(float)Math.sin(bondRad));
            // If the normal points more than 90 degrees away from the inner line, it is turned by
            // pi so the shift goes toward that line. For example, offset 2 with normalAngle 0 and
            // the inner line to the left gives offX -2.
            if (v.angle(new Vector2f(b.getGeometry().innerStartX - b.getGeometry().startX, b.getGeometry().innerStartY - b.getGeometry().startY)) > 1.5707963267948966) {
              bondRad += Math.PI;
            }
            final float offX = b.getGeometry().offset * (float)Math.cos(bondRad);
            final float offY = -b.getGeometry().offset * (float)Math.sin(bondRad);
            transOld = g.getTransform();
            g.translate(offX, offY);
          }
        }
        // The rotation is about the atom position. transOld is captured only once, so the reset at
        // the end undoes both the shift and the rotation.
        if (this.textRotation.value != 0.0) {
          if (transOld == null) {
            transOld = g.getTransform();
          }
          g.rotate(this.textRotation.value, this.position.x, this.position.y);
        }
        if (this.ring.getAlignment() == null) {
          this.ring.setColor(display);
          // Parts after the first take hydrogen's display colour. The symbol is briefly swapped to
          // hydrogen so getDisplayColor can be reused, then restored before anything else reads
          // it.
          if (!this.sideChain.value && !this.visible) {
            final String s = this.symbol;
            this.symbol = Element2.HYDROGEN.getSymbol();
            Color c = this.getDisplayColor();
            this.symbol = s;
            if (c == null) {
              c = Color.BLACK;
            }
            for (int j = 1; j < this.ring.getParts().size(); ++j) {
              ((TextLabel)this.ring.getParts().get(j)).getStyle().setColor(c);
            }
          }
        }
        this.ring.draw(g);
        // The map index is drawn in a reduced font to the left of the label's first box. Example:
        // label minY -10, label height 12, number height 6 and shift 0.5 give moreY = -10 + 6 - 6
        // = -10.
        if (this.mapIndex != -1) {
          final Rectangle2D text = (DefaultRenderOptions.instance.renderLabelBoundsStyle.value == 1) ? (Rectangle2D)this.ring.getBounds().get(0) : ((GeneralPath)this.ring.getOutlines().get(0)).getBounds2D();
          final String changed = Integer.toString(this.mapIndex);
          g.setFont(this.fontProp.value.deriveFont(this.fontProp.value.getSize() * (1.0f - DefaultRenderOptions.instance.superscriptSizeReduction.value)));
          final BoundsGraphics lo = new BoundsGraphics();
          lo.setFont(g.getFont());
          lo.drawString(changed, 0, 0);
          final Rectangle2D bounds = lo.getDrawnBounds();
          final float moreY = (float)(text.getMinY() + bounds.getHeight() - text.getHeight() * DefaultRenderOptions.instance.superscriptShift.value);
          final float moreX = (float)(text.getMinX() - DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value - bounds.getWidth());
          g.drawString(changed, moreX - (float)bounds.getMinX(), moreY);
          // The number's box is recorded in bounds so overlays and getExtraBounds can see it.
          this.bounds.add(new Rectangle2D.Float(moreX, (float)(moreY - bounds.getHeight()), (float)bounds.getWidth(), (float)bounds.getHeight()));
        }
        if (transOld != null) {
          g.setTransform(transOld);
        }
      }
    }
    // An unbonded atom with no label, flag, circle or mark is drawn as a point of carbonPointSize
    // centred on its position, so it stays visible.
    if (this.bonds.isEmpty() && !this.isLabelVisible() && !this.flagged && !this.hydrogenHidden.value && !this.marked) {
      final float size = DefaultRenderOptions.instance.carbonPointSize.value;
      final float half = size / 2.0f;
      final float posX = this.position.x - half;
      final float posY = this.position.y - half;
      g.setColor(DefaultRenderOptions.instance.colorPoint.value);
      g.fill(new Ellipse2D.Float(posX, posY, size, size));
    }
    // The white box hides whatever lies beneath it; it gets an outline in the atom colour only
    // when one is set.
    if (this.blank.value) {
      g.setColor(Color.WHITE);
      final Rectangle2D.Float box = new Rectangle2D.Float(this.position.x - 7.0f, this.position.y - 7.0f, 14.0f, 14.0f);
      g.fill(box);
      if (this.colorProp.value != null) {
        g.setStroke(new BasicStroke(1.0f));
        g.setColor(this.colorProp.value);
        g.draw(box);
      }
    }
    // Draws three 10-unit strokes through the atom at 90, 30 and -30 degrees: slope is pi/2 minus
    // k times pi/3 for k = 0, 1, 2, and each stroke runs 5 units to either side.
    if (this.valenceCount == 1 && this.bonds.size() == 1 && this.colorProp.value != null) {
      g.setStroke(new BasicStroke(1.0f));
      g.setColor(this.colorProp.value);
      for (int k = 0; k < 3; ++k) {
        final double slope = 1.5707963267948966 - 1.0471975511965976 * k;
        final float dx = (float)Math.cos(slope) * 5.0f;
        final float dy = (float)Math.sin(slope) * 5.0f;
        g.draw(new Line2D.Float(this.position.x + dx, this.position.y + dy, this.position.x - dx, this.position.y - dy));
      }
    }
    // Join the ends of two plain bonds that meet at an unlabelled atom
    if (DefaultRenderOptions.instance.bondsJoining.value && this.bonds.size() > 1 && !this.isLabelVisible() && !this.visible && !this.hydrogenHidden.value) {
      DrawableBond first = null;
      DrawableBond second = null;
      boolean merge = false;
      // A bond is joinable if it was drawn, or if it has an outer fill that starts here and is
      // either not special or one of just two bonds. The first two joinable bonds become the pair;
      // a third, or any non-joinable bond that is not special, sets merge, which blocks the simple
      // join.
      for (final Bond b2 : (Collection<Bond>)this.bonds) {
        final DrawableBond b3 = (DrawableBond)b2;
        if (b3.wasDrawn() || (b3.hasOuterFill() && this == b3.getGeometry().startNode && (!DrawableAtom.specialBondTypes.contains(b3.getOrder()) || this.bonds.size() == 2))) {
          if (first == null) {
            first = b3;
          }
          else if (second == null) {
            second = b3;
          }
          else {
            merge = true;
            break;
          }
        }
        else {
          if (DrawableAtom.specialBondTypes.contains(b3.getOrder())) {
            continue;
          }
          merge = true;
          break;
        }
      }
      // With more than two bonds, the bearings of the non-special bonds are sorted for
      // preferredAngle. When its second value exceeds pi, the join is retried with the two
      // joinable bonds whose directions lie closest to its first value.
      if (merge && this.bonds.size() > 2) {
        boolean mergeWithSpecial = true;
        int angleCount = 0;
        for (final Bond b4 : (Collection<Bond>)this.bonds) {
          if (!DrawableAtom.specialBondTypes.contains(b4.getOrder())) {
            ++angleCount;
          }
        }
        final double[] angles = new double[angleCount];
        int q = 0;
        final Point2f here = this.getPosition2f();
        for (final Bond b5 : (Collection<Bond>)this.bonds) {
          if (!DrawableAtom.specialBondTypes.contains(b5.getOrder())) {
            final Point2f there = b5.getOtherAtom(this).getPosition2f();
            angles[q++] = GeomUtils.bearing(here, there, 0.0, false);
          }
        }
        Arrays.sort(angles);
        final double[] preffered = AngleUtils.preferredAngle(angles);
        if (preffered[1] > Math.PI) {
          mergeWithSpecial = true;
          DrawableBond pair0 = null;
          DrawableBond pair2 = null;
          double pairDelta0 = Double.POSITIVE_INFINITY;
          double pairDelta2 = Double.POSITIVE_INFINITY;
          for (final Bond b7 : (Collection<Bond>)this.bonds) {
            final DrawableBond b8 = (DrawableBond)b7;
            // A non-joinable bond that is not special cancels the retry; non-joinable special
            // bonds are passed over.
            if (!b8.wasDrawn() && (!b8.hasOuterFill() || this != b8.getGeometry().startNode)) {
              if (!DrawableAtom.specialBondTypes.contains(b7.getOrder())) {
                mergeWithSpecial = false;
                break;
              }
              continue;
            }
            else {
              // The geometry angle points from start to end, so when this atom is the end it is
              // turned by pi and wrapped into 0..2pi. For example, 1.0 becomes 1.0 - pi + 2pi,
              // about 4.14.
              double angle = b8.getGeometry().angle;
              if (this == b8.getGeometry().endNode && (angle -= Math.PI) < 0.0) {
                angle += 6.283185307179586;
              }
              // The difference is folded into 0..pi. For example, preferred 0.2 against angle 6.0
              // gives -5.8, then 0.48.
              double delta = preffered[0] - angle;
              if (delta < 0.0) {
                delta += 6.283185307179586;
              }
              if (delta > Math.PI) {
                delta = 6.283185307179586 - delta;
              }
              // Keeps the two smallest differences: a new best moves the old best into second
              // place.
              if (delta < pairDelta0) {
                pair2 = pair0;
                pairDelta2 = pairDelta0;
                pair0 = b8;
                pairDelta0 = delta;
              }
              else {
                if (delta >= pairDelta2) {
                  continue;
                }
                pair2 = b8;
                pairDelta2 = delta;
              }
            }
          }
          // A successful retry replaces the pair from the first loop and clears merge.
          if (mergeWithSpecial && pair0 != null && pair2 != null) {
            merge = false;
            first = pair0;
            second = pair2;
          }
        }
      }
      if (!merge && first != null && second != null) {
        // The join is drawn only when both bonds use basic strokes and neither has line cap 1.
        if (first.getLineCap() != 1 && first.getStrokeStyle().equals(StrokeStyle.BASIC.toString()) && second.getLineCap() != 1 && second.getStrokeStyle().equals(StrokeStyle.BASIC.toString())) {
          final double bang1 = GeomUtils.bearing(this.getPosition2f(), first.getOtherAtom(this).getPosition2f(), 0.0, false);
          final double bang2 = GeomUtils.bearing(this.getPosition2f(), second.getOtherAtom(this).getPosition2f(), 0.0, false);
          // The end points lie half a unit from the atom along each bearing; y is subtracted
          // because the bearing is measured with y pointing up. Stroking a to atom to c2 with a
          // miter join fills the corner between the bond ends.
          final Point2f a = new Point2f(this.position.x + 0.5f * (float)Math.cos(bang1), this.position.y - 0.5f * (float)Math.sin(bang1));
          final Point2f c2 = new Point2f(this.position.x + 0.5f * (float)Math.cos(bang2), this.position.y - 0.5f * (float)Math.sin(bang2));
          // Bearings that are equal or opposite (mod pi, within about 0.001) need no corner and
          // are skipped.
          if (Math.abs(bang1 - bang2) % Math.PI > 0.0010000000474974513) {
            final GeneralPath track = new GeneralPath();
            track.moveTo(a.x, a.y);
            track.lineTo(this.position.x, this.position.y);
            track.lineTo(c2.x, c2.y);
            // Red is a debug view. Gradient bonds use the atom's display colour, so the corner
            // does not take one end of the gradient.
            if (Preferences.viewGenericBondMerges.value) {
              g.setColor(Color.RED);
            }
            else if (first.gradientPaint.value || first.linearGradient.value) {
              g.setColor(this.getDisplayColor());
            }
            else {
              g.setColor(first.getColor());
            }
            g.setStroke(new BasicStroke(first.getBondWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, DefaultRenderOptions.instance.renderMergeMiterLimit.value));
            Shape clip = null;
            boolean newClip = false;
            // Each bond's clip area is intersected into the current clip. The previous clip, or
            // null when there was none, is put back after drawing.
            if (first.geometry.clipArea != null || second.geometry.clipArea != null) {
              if (g.getClip() != null) {
                clip = g.getClip();
              }
              else {
                newClip = true;
              }
              if (first.geometry.clipArea != null) {
                g.clip(first.geometry.clipArea);
              }
              if (second.geometry.clipArea != null) {
                g.clip(second.geometry.clipArea);
              }
            }
            g.draw(track);
            if (newClip || clip != null) {
              g.setClip(clip);
            }
          }
        }
      }
    }
    // The charge label and then every attribute are drawn last, so they sit above the body and the
    // join; the label's box goes into bounds.
    if (this.highlight != null) {
      this.highlight.draw(g);
      this.bounds.add(this.highlight.getBoundingBox());
    }
    final Iterator z = this.drawables.iterator();
    while (z.hasNext()) {
      final LabelAttribute a2 = (LabelAttribute)z.next();
      a2.draw(g);
    }
  }
  
  /**
   * Starts from colorProp and replaces it with an element colour when colorSource is non-zero and
   * the symbol is in the table; a null element colour keeps colorProp. The result can be null when
   * colorProp is null.
   */
  public final Color getDisplayColor() {
    Color display = this.colorProp.value;
    if (this.colorSource.value != 0 && ElementTable.bySymbol.containsKey(this.symbol)) {
      final Element2 el = ElementTable.bySymbol.get(this.symbol);
      final ColorQuad cq = el.getColors();
      Color newDisplay = null;
      switch (this.colorSource.value) {
        case -1: {
          // The table is indexed by atomic number minus one, e.g. carbon (6) reads index 5.
          newDisplay = ElementColors.elementColors[el.getAtomicNumber() - 1];
          break;
        }
        case 1: {
          newDisplay = cq.getThird().getColor();
          break;
        }
        case 2: {
          newDisplay = cq.getSecond().getColor();
          break;
        }
        case 3: {
          newDisplay = cq.getFourth().getColor();
          break;
        }
        case 4: {
          newDisplay = cq.getFirst().getColor();
          break;
        }
      }
      if (newDisplay != null) {
        display = newDisplay;
      }
    }
    return display;
  }
  
  @Override
  public final void paintOverlay(final Graphics2D g) {
    g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    if (this.selected5 || this.hovered) {
      g.setStroke(new BasicStroke(1.2f / (float)Preferences.scaleRender.value));
      // Sizes are divided by scaleRender to stay constant on screen: a hover diameter of 12 at
      // scale 2 gives a 6-unit ring with dr 3. The selection ring uses optimizeZoneSize instead.
      final float ds = (float)(this.selected5 ? Preferences.optimizeZoneSize.value : Preferences.hoverDiameter.value) / (float)Preferences.scaleRender.value;
      final float dr = ds / 2.0f;
      g.setColor(this.selected5 ? Preferences.colorSelected.value : Preferences.colorHover.value);
      final float posX = this.position.x - dr;
      final float posY = this.position.y - dr;
      g.draw(new Ellipse2D.Float(posX, posY, ds, ds));
      final ArrayList list = this.getDrawables();
      if (!list.isEmpty()) {
        // Each attribute, including the charge label, gets a translucent dot half the hover
        // diameter across; this size is not divided by scale.
        final float far = Preferences.hoverDiameter.value / 2;
        g.setColor(GraphicsUtils.translucent(Preferences.colorHover.value, 128));
        for (final LabelAttribute anchor : (ArrayList<LabelAttribute>)list) {
          g.fill(new Ellipse2D.Float(anchor.position.x - far / 2.0f, anchor.position.y - far / 2.0f, far, far));
        }
      }
    }
    if (this.marked) {
      final float ds = Preferences.previewPointSize.value;
      final float dr = ds / 2.0f;
      final float posX = this.position.x - dr;
      final float posY = this.position.y - dr;
      g.setColor(Preferences.colorPreview.value);
      g.fill(new Ellipse2D.Float(posX, posY, ds, ds));
    }
    if (this.flagged) {
      g.setStroke(new BasicStroke(1.2f / (float)Preferences.scaleRender.value));
      // The flag ring is 4 units wider than the preview point before scaling, so it encloses a
      // mark drawn at the same spot.
      final float ds = (float)(Preferences.previewPointSize.value + 4) / (float)Preferences.scaleRender.value;
      final float dr = ds / 2.0f;
      final float posX = this.position.x - dr;
      final float posY = this.position.y - dr;
      g.setColor(Preferences.colorError.value);
      g.draw(new Ellipse2D.Float(posX, posY, ds, ds));
    }
    // Tags are outlined around the union of the label's boxes, or around an 8-pixel screen square
    // at the atom when no label shows.
    if (!this.hidden && !this.options.value && !this.tags.isEmpty()) {
      Rectangle2D textBounds;
      if (this.isLabelVisible()) {
        final ArrayList extra = this.ring.getBounds();
        textBounds = ((Rectangle2D)extra.get(0)).getBounds();
        for (int i = 1; i < extra.size(); ++i) {
          textBounds.add((Rectangle2D)extra.get(i));
        }
      }
      else {
        final float factor = 8.0f;
        final float str = factor / (float)Preferences.scaleRender.value;
        final float posX2 = this.position.x;
        final float half = str / 2.0f;
        final float x = posX2 - half;
        final float y = this.position.y - half;
        final float width = str;
        final float height = str;
        textBounds = new Rectangle2D.Float(x, y, width, height);
      }
      this.drawOverlay(g, textBounds);
    }
    g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
    // Debug view: label bounds, extra bounds, a 20-unit crosshair at the atom, and short ticks
    // showing the first part's x offset and ascent against the label box.
    if (Preferences.viewAtomDimensions.value && this.isLabelVisible()) {
      g.setStroke(new BasicStroke(0.5f / (float)Preferences.scaleRender.value));
      g.setColor(Color.RED);
      this.ring.drawBounds(g);
      for (final Shape s : (ArrayList<Shape>)this.bounds) {
        g.draw(s);
      }
      g.draw(new Line2D.Float(this.position.x, this.position.y - 10.0f, this.position.x, this.position.y + 10.0f));
      g.draw(new Line2D.Float(this.position.x - 10.0f, this.position.y, this.position.x + 10.0f, this.position.y));
      g.draw(new Line2D.Float(this.position.x - this.ring.getWidth() / 2.0f + ((TextLabel)this.ring.getParts().get(0)).getXOffset(), this.position.y + 2.0f, this.position.x - this.ring.getWidth() / 2.0f, this.position.y + 2.0f));
      g.draw(new Line2D.Float(this.position.x + 2.0f, this.position.y + this.ring.getHeight() / 2.0f + ((TextLabel)this.ring.getParts().get(0)).getAscent(), this.position.x + 2.0f, this.position.y + this.ring.getHeight() / 2.0f));
    }
    // The charge and attribute highlights are drawn again so they stay above the overlay layers.
    if (this.highlight != null) {
      this.highlight.drawHighlight(g);
    }
    final Iterator z = this.drawables.iterator();
    while (z.hasNext()) {
      final LabelAttribute a2 = (LabelAttribute)z.next();
      a2.drawHighlight(g);
    }
  }
  
  public final ChargeLabel getRing() {
    return this.highlight;
  }
  
  public final Color getColor() {
    return this.colorProp.value;
  }
  
  public final Font getFont() {
    return this.fontProp.value;
  }
  
  @Override
  public final Point3f getLocation2() {
    return this.position;
  }
  
  public final String getLabel() {
    return this.label;
  }
  
  public final double getCharge2() {
    return this.charge2;
  }
  
  public final boolean isBlank() {
    return this.blank.value;
  }
  
  public final boolean isFlagged() {
    return this.flagged;
  }
  
  /**
   * The first rule that matches decides. A style means true. Blank, a "*" with valenceCount 1, or
   * circle mode means false. Then forceLabel, a map index, carbon with explicit hydrogens, a
   * terminal single bond, attributed carbon with any drawable, an unbonded atom with positive
   * valence, valence 2, aligned text, or a non-carbon symbol means true. A plain carbon ends
   * false.
   */
  public final boolean isLabelVisible() {
    if (this.drawingStyle != null) {
      return true;
    }
    if (this.blank.value) {
      return false;
    }
    if (this.valenceCount == 1 && this.symbol.equals("*")) {
      return false;
    }
    if (this.hydrogenHidden.value) {
      return false;
    }
    if (this.forceLabel) {
      return true;
    }
    if (this.mapIndex != -1) {
      return true;
    }
    if (Element2.CARBON.getSymbol().equals(this.symbol) && this.explicitHydrogens >= 0 && this.valence.value != -1) {
      return true;
    }
    if (this.terminal.value && this.bonds.size() == 1) {
      return true;
    }
    // getDrawables includes the charge label, so a charged carbon counts here even with no
    // attributes.
    if (this.attributedCarbonLabels.value && !this.getDrawables().isEmpty()) {
      return true;
    }
    if (this.bonds.isEmpty() && this.valence.value > 0) {
      return true;
    }
    if (this.valence.value == 2) {
      return true;
    }
    if (this.ring != null && this.ring.getAlignment() != null) {
      return true;
    }
    if (!this.symbol.equals(Element2.CARBON.getSymbol())) {
      return true;
    }
    return false;
  }
  
  /**
   * Moves anchors with the atom because setPositionZ passes structure true.
   */
  public final void setPosition(final float x, final float y) {
    this.setPositionZ(x, y, this.position.z);
  }
  
  /**
   * Leaves the anchors where they are; group atoms still move.
   */
  public final void setPosition(final float x, final float y, final boolean updateFrame) {
    this.moveTo(x, y, this.position.z, false);
  }
  
  public final void setPositionZ(final float x, final float y, final float z) {
    this.moveTo(x, y, z, true);
  }
  
  // Moves the atom, optionally its anchors, and the atoms of its group by the same offset
  private void moveTo(final float x, final float y, final float z, final boolean structure) {
    // The offsets are taken before position changes and are applied to anchors and group atoms, so
    // they keep their places relative to the atom.
    final float dx = x - this.position.x;
    final float dy = y - this.position.y;
    final float dz = z - this.position.z;
    this.position.x = x;
    this.position.y = y;
    this.position.z = z;
    if (structure) {
      for (final LabelAttribute a : (ArrayList<LabelAttribute>)this.getDrawables()) {
        a.setPositionZ(a.position.x + dx, a.position.y + dy, a.position.z + dz);
      }
    }
    if (this.group != null) {
      // Group atoms move through their own moveTo with the same structure flag, so their anchors
      // and groups follow too.
      for (final DrawableAtom atom : this.group.getAtoms()) {
        atom.moveTo(atom.getLocation().x + dx, atom.getLocation().y + dy, atom.getLocation().z + dz, structure);
      }
    }
  }
  
  public final void savePosition() {
    // A new Point3f, so later moves do not change the snapshot.
    this.savedPosition = new Point3f(this.position.x, this.position.y, this.position.z);
  }
  
  public final Point3f getSavedPosition() {
    return this.savedPosition;
  }
  
  public final void setBlank(final boolean blank) {
    this.blank.value = blank;
  }
  
  @Override
  public final void setCharge(final float charge) {
    this.charge = charge;
    if (charge == 0.0f) {
      this.highlight = null;
    }
    else if (this.highlight == null) {
      this.highlight = new ChargeLabel(this.position.x, this.position.y, charge, this);
    }
    else {
      this.highlight.setCharge(charge);
    }
    if (this.molecule != null) {
      this.molecule.setDirty(true);
    }
  }
  
  /**
   * Updates both the setting and the current label, so the next paint uses the new colour.
   */
  public final void setColor(final Color color) {
    this.colorProp.value = color;
    this.ring.setColor(color);
  }
  
  public final void setFont(final Font fnt) {
    this.fontProp.value = fnt;
    this.ring.setFont(fnt);
  }
  
  /**
   * An empty symbol becomes carbon. resetFormat restores the default font and colour before the
   * label is rebuilt with frag, pivotX and the current position.
   */
  public final void applySymbol(String symbol, final RichText frag, final boolean resetFormat) {
    if (symbol == null || symbol.length() == 0) {
      symbol = Element2.CARBON.getSymbol();
    }
    this.symbol = symbol;
    if (resetFormat) {
      this.fontProp.value = DefaultRenderOptions.instance.displayFont.value;
      this.colorProp.value = DefaultRenderOptions.instance.colorAtomText.value;
    }
    this.ring = new AtomLabel(this, this.symbol, frag, this.getPosition2f(), this.pivotX);
    if (this.molecule != null) {
      this.molecule.setDirty(true);
    }
  }
  
  public final void setLabel(final String label) {
    this.label = label;
  }
  
  @Override
  public final void setSymbol(final String symbol) {
    this.applySymbol(symbol, null, false);
  }
  
  public final void setFlagged(final boolean flagged) {
    this.flagged = flagged;
  }
  
  /**
   * The new mark starts at the atom position. Type 0 marks count as radicals; types 1 and 4 count
   * as pi bonds.
   */
  public final SymbolShape addSideChain(final int type) {
    final SymbolShape rv = new SymbolShape(this.position.x, this.position.y, type, this);
    this.drawables.add(rv);
    return rv;
  }
  
  public final void setCharge2(final double charge2) {
    this.charge2 = charge2;
  }
  
  public final void setForceLabel(final boolean forceLabel) {
    this.forceLabel = forceLabel;
  }
  
  public final int getValenceState() {
    return this.valence.value;
  }
  
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append('D');
    final LabelAttribute id = this.getAttribute("*ICL_ATOM_ID");
    if (id != null) {
      sb.append('(');
      sb.append(id);
      sb.append(')');
    }
    sb.append(": ");
    sb.append(this.position);
    sb.append(' ');
    sb.append(super.toString());
    return sb.toString();
  }
  
  @Override
  public final String getName2() {
    return "Atom (Drawable)";
  }
  
  public final double getTextRotation() {
    return this.textRotation.value;
  }
  
  public final void setTextRotation(final double value) {
    this.textRotation.value = value;
  }
  
  public final void setHydrogenHidden(final boolean hidden) {
    this.hydrogenHidden.value = hidden;
  }
  
  public final boolean isHydrogenHidden() {
    return this.hydrogenHidden.value;
  }
  
  public final void setColorMode(final int value) {
    this.colorMode.value = value;
  }
  
  public final void setColorSource(final int value) {
    this.colorSource.value = value;
  }
  
  public final void setValence(final int value) {
    this.valence.value = value;
  }
  
  public final ArrayList getDrawables() {
    // A fresh list on each call, with the charge label last; adding to it does not change the
    // atom.
    final ArrayList rv = new ArrayList(this.drawables);
    if (this.highlight != null) {
      rv.add(this.highlight);
    }
    return rv;
  }
  
  public final void setRadius(final float radius) {
    this.radius.value = radius;
  }
  
  public final void setAlternateRadius(final float alternateRadius) {
    this.alternateRadius.value = alternateRadius;
  }
  
  public final DrawableMolecule getGroup() {
    return (DrawableMolecule)super.getMolecule();
  }
  
  public final AtomLabel getHighlight() {
    return this.ring;
  }
  
  public final float getOutlineWidth() {
    return this.radiusScale.value;
  }
  
  public final void setPivot(final double pivotX, final double pivotY) {
    // The label is turned again only when either value changed, and only pivotX is passed to it.
    final boolean changed = this.pivotX != pivotX || this.pivotY != pivotY;
    this.pivotX = pivotX;
    this.pivotY = pivotY;
    if (this.ring != null && changed) {
      this.ring.setAngle(pivotX);
    }
  }
  
  public final double getPivotX() {
    return this.pivotX;
  }
  
  public final double getPivotY() {
    return this.pivotY;
  }
  
  @Override
  public final ArrayList getDrawableList() {
    return this.drawables;
  }
  
  @Override
  public final ArrayList getCollectors() {
    return this.children;
  }
  
  @Override
  public final boolean isGlowing() {
    return this.glowing;
  }
  
  @Override
  public final boolean isSelected() {
    return this.selected5;
  }
  
  @Override
  public final void setHovered(final boolean value) {
    this.hovered = value;
  }
  
  @Override
  public final void setGlowing(final boolean glowing) {
    this.glowing = glowing;
  }
  
  public final void setMarked(final boolean marked) {
    this.marked = marked;
  }
  
  @Override
  public final void setSelected(final boolean value) {
    this.selected5 = value;
  }
  
  public final boolean isChiral() {
    return this.chiral.value;
  }
  
  public final boolean isTerminal() {
    return this.terminal.value;
  }
  
  public final void setTerminal(final boolean terminal) {
    this.terminal.value = terminal;
  }
  
  public final void setChiral(final boolean chiral) {
    this.chiral.value = chiral;
  }
  
  @Override
  public final void setHidden(final boolean hidden) {
    this.hidden = hidden;
  }
  
  public final int getFlush() {
    return this.flush.value;
  }
  
  public final void setFlush(final int flush) {
    // A changed flush value makes the label re-apply pivotX as its angle.
    if (this.flush.value != flush) {
      this.flush.value = flush;
      if (this.ring != null) {
        this.ring.setAngle(this.pivotX);
      }
    }
  }
  
  public final DrawableMolecule getGroupRef() {
    return this.group;
  }
  
  public final void setGroup(final DrawableMolecule group) {
    this.group = group;
  }
  
  @Override
  public final void setRadicalCount(final int count) {
    int change = count - this.getRadicalCount();
    if (change != 0) {
      if (change > 0) {
        for (int i = 0; i < change; ++i) {
          this.addSideChain(0);
        }
      }
      else {
        for (int i = this.drawables.size() - 1; i >= 0; --i) {
          final LabelAttribute a = (LabelAttribute)this.drawables.get(i);
          if (a instanceof SymbolShape && ((SymbolShape)a).getType() == 0) {
            this.drawables.remove(i);
            ++change;
          }
          if (change == 0) {
            break;
          }
        }
      }
    }
  }
  
  @Override
  public final int getRadicalCount() {
    int rv = 0;
    for (final LabelAttribute a : (Iterable<LabelAttribute>)this.drawables) {
      if (a instanceof SymbolShape && ((SymbolShape)a).getType() == 0) {
        ++rv;
      }
    }
    return rv;
  }
  
  @Override
  public final void setPiBondCount(final int count) {
    int change = count - this.getPiBondCount();
    if (change != 0) {
      if (change > 0) {
        for (int i = 0; i < change; ++i) {
          this.addSideChain(1);
        }
      }
      else {
        for (int i = this.drawables.size() - 1; i >= 0; --i) {
          final LabelAttribute a = (LabelAttribute)this.drawables.get(i);
          if (a instanceof SymbolShape && (((SymbolShape)a).getType() == 1 || ((SymbolShape)a).getType() == 4)) {
            this.drawables.remove(i);
            ++change;
          }
          if (change == 0) {
            break;
          }
        }
      }
    }
  }
  
  @Override
  public final int getPiBondCount() {
    int rv = 0;
    for (final LabelAttribute a : (Iterable<LabelAttribute>)this.drawables) {
      if (a instanceof SymbolShape) {
        final SymbolShape an = (SymbolShape)a;
        if (an.getType() != 1 && an.getType() != 4) {
          continue;
        }
        ++rv;
      }
    }
    return rv;
  }
  
  /**
   * A group, multi-part text that is not an element symbol, or a known abbreviation makes the
   * label not plain. An abbreviation that is also an element symbol stays plain unless
   * expandAmbiguousElementsAsAbbreviations is on.
   */
  public final boolean isPlainLabel() {
    if (this.group != null) {
      return false;
    }
    if (this.ring.getParts().isEmpty()) {
      return true;
    }
    if (this.ring.getParts().size() > 1 && !this.ring.isElementSymbol()) {
      return false;
    }
    final String orig = ((TextLabel)this.ring.getParts().get(0)).getText();
    if (AbbreviationEntry.isKnown(orig) && (Preferences.expandAmbiguousElementsAsAbbreviations.value || !ElementTable.bySymbol.containsKey(orig))) {
      return false;
    }
    return true;
  }
  
  /**
   * True for a group atom, for valenceCount 1, or for a label with no extra parts and no aligned
   * text.
   */
  public final boolean isSimpleAtom() {
    if (this.group != null) {
      return true;
    }
    if (this.valenceCount == 1) {
      return true;
    }
    if (this.ring.getExtraParts().isEmpty() && this.ring.getAlignment() == null) {
      return true;
    }
    return false;
  }
  
  public final ArrayList getUnhydrogenatedBonds() {
    // Skips hidden bonds; the capacity is sized for all bonds.
    final ArrayList rv = new ArrayList(this.getBonds().size());
    for (final Bond b2 : this.getBonds()) {
      final DrawableBond b3 = (DrawableBond)b2;
      if (!b3.isHidden()) {
        rv.add(b3);
      }
    }
    return rv;
  }
  
  public final ArrayList getExtraBounds() {
    return this.bounds;
  }
  
  public final int getValenceCount() {
    return this.valenceCount;
  }
  
  public final void setValenceCount(final int valenceCount) {
    this.valenceCount = valenceCount;
  }
  
  public final ArrayList getBondedAtoms() {
    return this.bondedAtoms;
  }
  
  @Override
  public final DrawableMolecule getMolecule() {
    return (DrawableMolecule)super.getMolecule();
  }
  
  @Override
  public final DrawableObject copy() {
    return this.copy11();
  }

  /**
   * The labels attached to the atom, kept with its drawables.
   */
  @Override
  public final ArrayList<LabelAttribute> getAttributes() {
    return this.getDrawableList();
  }
  
  public final ArrayList<LabelAttribute> getLabels() {
    return this.getAttributes();
  }
  
  /**
   * Takes the target position (not an offset), and carries the anchors along.
   */
  public final void moveBy(final float x, final float y) {
    this.setPosition(x, y);
  }
  
  /**
   * The molecule the atom belongs to.
   */
  public final DrawableMolecule getFragment() {
    return this.getMolecule();
  }
  
  public final DrawableMolecule selectRing() {
    return this.getMolecule();
  }

  /**
   * The gap kept between the atom's label and the bonds that end at it (the label buffer).
   */
  public final float getLabelMargin() {
    return this.alternateRadius.value;
  }

  /**
   * The bonds at the atom; the label turns and stacks its parts by them.
   */
  public final Collection getSideChains() {
    return this.getBonds();
  }

  /**
   * The labels attached to the atom, as the live list: the anchors that move and mirror with it.
   */
  public final ArrayList getAnchors() {
    return this.getDrawableList();
  }

  /**
   * The bearing (radians) in the middle of the widest gap between this atom's bonds, as the label
   * layout picks it; 0 for an atom without bonds.
   */
  public final double getOpenAngle() {
    final double[] angles = new double[this.bonds.size()];
    int i = 0;
    final Point2f here = this.getPosition2f();
    for (final Bond b : (Collection<Bond>)this.bonds) {
      angles[i++] = GeomUtils.bearing(here, b.getOtherAtom(this).getPosition2f(), 0.0, false);
    }
    Arrays.sort(angles);
    return AngleUtils.preferredAngle(angles)[0];
  }

  /** Shows or hides the atom's label (a hidden label leaves the atom blank). */
  public final void setLabelVisible(final boolean visible) {
    this.blank.value = !visible;
  }

  /**
   * The standard atomic weight of the atom's element, or 0 when the symbol names no element or
   * the element has no weight.
   */
  public final double getAtomicWeight() {
    final Element2 element = ElementRegistry.bySymbol.get(this.getSymbol());
    if (element == null || element.getAtomicMass() == null || element.getAtomicMass().getMeasure() == null) {
      return 0;
    }
    return ((Number)element.getAtomicMass().getMeasure().getValue()).doubleValue();
  }

  /**
   * The bearing of the atom from the centre of a rotation under way, set when the rotation starts
   * and advanced with each drag step.
   */
  private double startAngle;

  public final double getStartAngle() {
    return this.startAngle;
  }

  public final void setStartAngle(final double startAngle) {
    this.startAngle = startAngle;
  }

  /**
   * Sets the isotope by its difference from the rounded atomic weight, e.g. 1 on carbon gives 13.
   */
  public final void setMassDifference(final long difference) {
    // An unknown element has weight 0, so the difference itself becomes the mass number.
    this.setMassNumber((int)(Math.round(this.getAtomicWeight()) + difference));
  }
}
