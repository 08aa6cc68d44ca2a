/*
 * Holds a text label drawn at a position, optionally tied to a parent object. Colour, font and
 * style are per-label copies of the render defaults, kept in subItems together with the inherited
 * options. When the parent is a DrawableBond, an offset from the parent's anchor is kept.
 * setPosition and updateOffset write that offset, and draw reads it back to move the label with
 * the bond. draw centres the text on the position, and drawHighlight draws a ring around it when
 * it is highlighted or selected.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public class LabelAttribute extends OtherItem implements DocumentModel {

  protected final ColorProperty colorProp;

  private FontChoice fontProp;

  protected final BooleanSetting styleProp;

  /**
   * Holds the label's settings objects and is returned by both getChildren and getCollectors.
   */
  protected final ArrayList subItems = new ArrayList();

  private ArrayList extraItems = new ArrayList();

  private boolean highlighted, selected6, hovered;

  // absolute position
  protected final Point3f position = new Point3f();

  /**
   * The parent object.
   */
  protected DocumentModel parent;

  /**
   * The offset vector, relative to a parent bond.
   */
  private Point2f offset;

  private String text;

  private boolean autoPositioned = true;

  private double angle;

  private boolean locked;

  public LabelAttribute(String name, float gx, float gy, String text, DocumentModel parent) {
    this.name = name;
    this.text = text;
    this.parent = parent;
    subItems.add(options);
    subItems.add(colorProp = DefaultRenderOptions.instance.colorAttributeText.copy());
    // Only subclasses get black text in place of a gray default. A plain LabelAttribute keeps
    // gray.
    if (getClass() != LabelAttribute.class && DefaultRenderOptions.instance.colorAttributeText.value.equals(Color.GRAY)) {
      colorProp.value = Color.BLACK;
    }
    subItems.add(fontProp = DefaultRenderOptions.instance.displayFont.copy());
    subItems.add(styleProp = DefaultRenderOptions.instance.stereochemistryUseItalicsAndParenthesis.copy());
    position.set(gx, gy, 0f);
    // The offset exists from here only if the parent is a bond at construction. Otherwise it stays
    // null until setParent is given a bond.
    if (parent instanceof DrawableBond) {
      Point3f anchor = parent.getAnchor();
      this.offset = new Point2f(gx - anchor.x, gy - anchor.y);
    }
  }

  public LabelAttribute() {
    this("", 0f, 0f, "", null);
  }

  public LabelAttribute copy12() {
    // The copy has no parent, but when this label's parent is a bond the offset is still copied so
    // it can be reattached.
    LabelAttribute result = new LabelAttribute(name, position.x, position.y, text, null);
    result.setIndex(index);
    result.getProperties().putAll(properties);
    result.autoPositioned = autoPositioned;
    copySettingsTo(result);
    if (parent instanceof DrawableBond) {
      result.offset = new Point2f(offset);
    }
    return result;
  }

  /* (non-Javadoc)
   * @see unnamed.DrawableObject#draw(java.awt.Graphics2D)
   */
  @Override
  public void draw(Graphics2D g) {
    LabelAttribute other = this;
    // If the parent bond's anchor has moved, the position is rebuilt from the stored offset. For
    // example, with offset (5,0) and the anchor moved from (10,10) to (20,10), the label moves
    // from (15,10) to (25,10).
    if (other.parent instanceof DrawableBond) {
      Point3f anchor = other.parent.getAnchor();
      if (other.offset.x != other.position.x - anchor.x || other.offset.y != other.position.y - anchor.y) {
        other.position.x = anchor.x + other.offset.x;
        other.position.y = anchor.y + other.offset.y;
      }
    }

    if (text != null) {
      // A null colour means nothing is drawn at all.
      if (colorProp.value == null) {
        return;
      }
      Font font = getScaledFont();
      String text = this.text;
      // CIP stereo labels with the style setting on are drawn in parentheses and italics. When
      // axial R/S is preferred, the axial minus and plus labels become Ra and Sa first.
      if ("*ICL_CIP_STEREOCHEMISTRY".equals(name) && Chirality.bySymbol.containsKey(text) && styleProp.value) {
        StringBuilder textBuilder = new StringBuilder();
        if (Preferences.stereochemistryUseRsForAxial.value) {
          if (text.equals(Chirality.AXIAL_CIP_MINUS.getLabel())) {
            text = "Ra";
          } else if (text.equals(Chirality.AXIAL_CIP_PLUS.getLabel())) {
            text = "Sa";
          }
        }
        text = textBuilder.append('(').append(text).append(')').toString();
        font = font.deriveFont(Font.ITALIC);
      }
      g.setFont(font);
      BoundsGraphics gb = new BoundsGraphics();
      gb.setFont(font);
      gb.drawString(text, 0, 0);
      Rectangle2D bounds = gb.getDrawnBounds();
      if (bounds != null) {
        if (visible) {
          g.setColor(Preferences.colorPreview.value);
        } else {
          g.setColor(colorProp.value);
        }
        // Subtracting width/2 + minX and adding height/2 - maxY puts the centre of the measured
        // text bounds on the position.
        g.drawString(text, position.x - (float) (bounds.getWidth() / 2d + bounds.getMinX()), position.y + (float) (bounds.getHeight() / 2d - bounds.getMaxY()));
      }
    }
  }

  protected final Font getScaledFont() {
    // The size is scaled by one minus the reduction: a 12-point font with a reduction of 0.25
    // draws at 9 points.
    return fontProp.value.deriveFont(fontProp.value.getSize() * (1f - DefaultRenderOptions.instance.attributeFontSizeReduction.value));
  }

  public final DocumentModel getParent() {
    return parent;
  }

  public final void setParent(DocumentModel parent) {
    this.parent = parent;
    // An offset is created only when none exists, and it is then computed from the current
    // position so the label does not jump.
    if (parent instanceof DrawableBond && offset == null) {
      offset = new Point2f();
      updateOffset();
    }
  }

  public void setPosition(float x, float y) {
    position.x = x;
    position.y = y;
    // Keeps the offset in step with direct moves. It relies on the offset existing, which the
    // constructor or setParent ensures for bond parents.
    if (parent instanceof DrawableBond) {
      Point3f anchor = parent.getAnchor();
      offset.x = x - anchor.x;
      offset.y = y - anchor.y;
    }
  }

  public final void setPositionZ(float x, float y, float z) {
    position.z = z;
    setPosition(x, y);
  }

  public final void setText(String text) {
    this.text = text;
  }

  @Override
  public final void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    result.append(getName2());
    result.append(" ");
    result.append(text);
    return result.toString();
  }

  public final void updateOffset() {
    if (parent instanceof DrawableBond) {
      Point3f anchor = parent.getAnchor();
      offset.x = position.x - anchor.x;
      offset.y = position.y - anchor.y;
    }
  }

  /* (non-Javadoc)
   * @see unnamed.DrawableObject#drawOverlay(java.awt.Graphics2D)
   */
  @Override
  public final void drawOverlay(Graphics2D g2) {}

  /* (non-Javadoc)
   * @see unnamed.DrawableObject#getName2()
   */
  @Override
  public String getName2() {
    return "Attribute";
  }

  public final Point2f getPosition2f() {
    // Returns a new point, unlike getPosition and getPos, which return the live position that
    // callers can change.
    return new Point2f(position.x, position.y);
  }

  @Override
  public final Point3f getPosition() {
    return position;
  }

  @Override
  public final Point3f getAnchor() {
    return null;
  }

  public final Point3f getPos() {
    return position;
  }

  public final String getText() {
    return text;
  }

  public final Color getColor() {
    return colorProp.value;
  }

  public final Font getFont() {
    return fontProp.value;
  }

  public final void setColor(Color color) {
    this.colorProp.value = color;
  }

  public final void setFont2(Font font) {
    this.fontProp.value = font;
  }

  @Override
  public final ArrayList getExtras() {
    return extraItems;
  }

  @Override
  public final ArrayList getChildren() {
    return subItems;
  }

  @Override
  public final ArrayList getCollectors() {
    return subItems;
  }

  @Override
  public final boolean isHovered() {
    return hovered;
  }

  @Override
  public final void drawHighlight(Graphics2D g2) {
    if (this.highlighted || this.selected6) {
      // The stroke width and the diameter are divided by the render scale, so the ring keeps the
      // same size on screen. For example, a hover diameter of 20 at scale 2 gives 10 model units.
      g2.setStroke(new BasicStroke(1.2f / (float) Preferences.scaleRender.value));
      float diam = ((float) Preferences.hoverDiameter.value / (float) Preferences.scaleRender.value);
      float xL = position.x - diam / 2f;
      float yL = position.y - diam / 2f;
      // A highlighted label uses the selected colour, and one that is only selected uses the hover
      // colour.
      g2.setColor(this.highlighted ? Preferences.colorSelected.value : Preferences.colorHover.value);
      g2.draw(new Ellipse2D.Float(xL, yL, diam, diam));
      g2.setColor(GraphicsUtils.translucent(Preferences.colorHover.value, 128));
      // When there is a parent, the anchor of the parent is filled as a translucent disc.
      if (parent != null) {
        Point3f anchor = parent.getAnchor();
        g2.fill(new Ellipse2D.Float(anchor.x - diam / 2f, anchor.y - diam / 2f, diam, diam));
      }
    }
  }

  @Override
  public final void setSelected6(boolean selected6) {
    this.selected6 = selected6;
  }

  @Override
  public final void setHovered(boolean hovered) {
    this.hovered = hovered;
  }

  @Override
  public final void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  @Override
  public final void notifyChange(String key, String value) {}

  public final double getAngle() {
    return angle;
  }

  public final void setAngle(double angle) {
    this.angle = angle;
  }

  public final boolean isAutoPositioned() {
    return autoPositioned;
  }

  public final void setAutoPositioned(boolean autoPositioned) {
    this.autoPositioned = autoPositioned;
  }

  @Override
  public final void setLocked(boolean locked) {
    this.locked = locked;
  }

  @Override
  public DrawableObject copy() {
    return copy12();
  }

  /**
   * Gives the other label this label's settings (as copyStateTo).
   */
  public final void copySettingsTo(LabelAttribute other) {
    copyStateTo(other);
  }

  /**
   * The area the label covers, measured by drawing it; null when nothing is drawn.
   */
  public final Rectangle2D getBounds() {
    return getBoundingBox();
  }

  /** The name this attribute is filed under, as getName. */
  public final String getAttributeName() {
    return getName();
  }

  public final void setFont(Font font) {
    fontProp.value = font;
  }

  /** The font setting of the label, for the label format panel. */
  public final FontChoice getFontProp() {
    return fontProp;
  }
}
