/*
 * Draws an atom's charge as a number and a sign centred on the label position, with an optional
 * circle around the sign. formatCharge builds the text stored in the label at construction. draw
 * measures the digit and the sign separately and places them so the pair is centred. The circle
 * flag and the stroke width are per-label copies of the defaults, kept in subItems with the
 * inherited settings.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public final class ChargeLabel extends LabelAttribute {

  /**
   * A negative charge uses an en dash or a hyphen, any other charge uses a plus. A magnitude above
   * 1 adds its integer part before or after the sign as fliptophead says, for example -2 gives
   * "2–" with enDash on and flip off, and 2.7 gives "2+" because the cast truncates. A magnitude
   * in (0, 1] gives the sign alone, and 0 or NaN gives "0".
   */
  public static String formatCharge(double charge, boolean fliptophead, boolean enDash, boolean autoformat) {
    boolean neg = charge < 0;
    String dash = neg ? (enDash ? "\u2013" : "-") : "+";
    if (neg) {
      charge = -charge;
    }
    StringBuilder label = new StringBuilder();
    if (charge > 1) {
      if (fliptophead) {
        label.append(dash);
        label.append((int) Math.abs(charge));
      } else {
        label.append((int) Math.abs(charge));
        label.append(dash);
      }
    } else if (charge > 0) {
      label.append(dash);
    }
    if (label.length() == 0) {
      return "0";
    }
    return label.toString();
  }

  protected final BooleanSetting circled;

  protected final FloatProperty strokeWidth;

  private float charge;

  public ChargeLabel() {
    this(0f, 0f, 0f, null);
  }

  public ChargeLabel(float x, float y, float c, DrawableAtom a) {
    // The stored text is built with the number before the sign and an en dash for negatives.
    super("*ICL_CHARGE", x, y, formatCharge(c, false, true, false), a);
    this.charge = c;
    subItems.add(circled = DefaultRenderOptions.instance.chargesDrawCircles.copy());
    subItems.add(strokeWidth = DefaultRenderOptions.instance.renderChargeCircleLinewidth.copy());
  }

  /**
   * The copy has no atom. Index, properties, auto-positioning and settings are copied onto it
   * afterwards.
   */
  private ChargeLabel copyCharge() {
    ChargeLabel result = new ChargeLabel(position.x, position.y, charge, null);
    result.setIndex(index);
    result.getProperties().putAll(properties);
    result.setAutoPositioned(isAutoPositioned());
    copySettingsTo(result);
    return result;
  }

  @Override
  public final void draw(Graphics2D g) {
    g.setFont(getScaledFont());

    // The magnitude is rounded here, so 2.7 draws as "3". A digit of "1" is left out and only the
    // sign is drawn.
    String charge = Integer.toString(Math.round(Math.abs(this.charge)));
    String sign = this.charge < 0 ? "\u2013" : "+";

    BoundsGraphics gb = new BoundsGraphics();
    Rectangle2D bbcharge = new Rectangle2D.Float(0, 0, 0, 0);
    // This is the gap between digit and sign: 1, or 3 when circled to leave room for the ring. It
    // is 0 when no digit is drawn.
    float bwidth = 1 + (circled.value ? 2 : 0);
    if (!"1".equals(charge)) {
      gb.setFont(g.getFont());
      gb.drawString(charge, 0, 0);
      bbcharge = gb.getDrawnBounds();
    } else {
      bwidth = 0;
    }
    gb.reset();
    gb.setFont(g.getFont());
    gb.drawString(sign, 0, 0);
    Rectangle2D bbsign = gb.getDrawnBounds();
    if (visible) {
      g.setColor(Preferences.colorPreview.value);
    } else {
      g.setColor(colorProp.value);
    }
    // w is half the combined width. The digit starts at x - w and the sign ends at x + w, so the
    // pair is centred on the position, and each part is centred vertically on its own bounds.
    float w = (float) (bbcharge.getWidth() + bbsign.getWidth() + bwidth) / 2f;
    if (!"1".equals(charge)) {
      g.drawString(charge, position.x - (float) bbcharge.getMinX() - w, position.y + (float) (bbcharge.getHeight() / 2d - bbcharge.getMaxY()));
    }
    g.drawString(sign, position.x + w - (float) (bbsign.getWidth() + bbsign.getMinX()), position.y + (float) (bbsign.getHeight() / 2d - bbsign.getMaxY()));
    if (circled.value) {
      gb.reset();
      gb.setFont(g.getFont());
      gb.drawString("+", 0, 0);
      Rectangle2D bbplus = gb.getDrawnBounds();
      g.setStroke(new BasicStroke(this.strokeWidth.value));
      // The ring diameter comes from the larger side of a measured "+", plus 2, plus any stroke
      // beyond 1. The ring is centred on the sign's horizontal midpoint.
      float diam = (float) Math.max(bbplus.getWidth(), bbplus.getHeight()) + 2 + (strokeWidth.value - 1);
      g.draw(new Ellipse2D.Float(position.x + w - (float) bbsign.getWidth() / 2f - diam / 2f, position.y - diam / 2f, diam, diam));
    }
  }

  /**
   * Non-localizable human-readable representation of this object's kind.
   */
  @Override
  public final String getName2() {
    return "Charge";
  }

  public final float getCharge() {
    return charge;
  }

  public final void setCharge(float charge) {
    this.charge = charge;
  }

  public final void setCircled(boolean circled) {
    this.circled.value = circled;
  }

  @Override
  public final LabelAttribute copy12() {
    return copyCharge();
  }

  @Override
  public final DrawableObject copy() {
    return copyCharge();
  }

}
