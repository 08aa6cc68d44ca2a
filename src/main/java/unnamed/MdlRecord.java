/*
 * Base for every record. It keeps a tag, a name, a default, and two lists of type codes and
 * values, and writes them in binary or text form. Subclasses fill values through parseText or
 * parseBinary, or through addEntry, which also adds a type code. Except for tag 3, the writers
 * pair each type code with the value at the same index. An empty record gets its default, unless
 * the default type is 9, which means no default.
 */
package unnamed;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

/**
 * A parent class for all MDL file record information. New records can be created by extending this class if necessary.
 *
 */
public class MdlRecord {

  private final int tag;
  private final String name;
  /**
   * Subclass parsers append to this list directly.
   */
  protected final ArrayList values;
  /**
   * The type code says how the value at the same index is written: 0 one byte, 1 two bytes, 2
   * float bits, 3 length-prefixed string, 4 Point, 5 Rectangle, 6 Point2f, 7 Color, 8 raw bytes.
   */
  private final ArrayList typeCodes;
  private final Object defaultValue;
  private final int defaultType;
  private final boolean hasPrefix, hasColon;

  public MdlRecord(int tag, String name, boolean hasPrefix, boolean hasColon, Object defaultValue, int defaultType) {
    this.tag = tag;
    this.name = name;
    this.hasPrefix = true;
    this.hasColon = hasColon;
    typeCodes = new ArrayList();
    values = new ArrayList();
    this.defaultValue = defaultValue;
    this.defaultType = defaultType;
  }

  public MdlRecord(int tag, String name, Object defaultValue, int defaultType) {
    // This form writes both the $ prefix and the colon after the name.
    this(tag, name, true, true, defaultValue, defaultType);
  }

  /**
   * Adds the code and the value together, so the two lists stay aligned for the writers.
   */
  protected final void addEntry(int typeCode, Object entry) {
    typeCodes.add(typeCode);
    values.add(entry);
  }

  /**
   * OutputStream.write keeps only the low eight bits of each shifted value. With big set the least
   * significant byte goes first, otherwise the most significant, so 0x1234 in two bytes writes 34
   * 12 or 12 34.
   */
  private static void writeInt(BufferedOutputStream out, int value, int bytes, boolean big) throws IOException {
    if (big) {
      for (int i = 0; i < bytes; i++) {
        out.write(value >>> (i * 8));
      }
    }
    else {
      for (int i = bytes - 1; i >= 0; i--) {
        out.write(value >>> (i * 8));
      }
    }
  }

  public final void writeBinary(BufferedOutputStream out, boolean big) throws IOException {
    // The default is appended to the record itself, so later writes see it as a real entry.
    if (values.isEmpty() && defaultType != 9) {
      addEntry(defaultType, defaultValue);
    }
    // Tags above 0xFF are capped to 0xFF, and the offset above 0xFE follows when the tag
    // exceeds 0xFE.
    int shortByte = Math.min(tag, 0xFF);
    int longByte = tag - 0xFE;
    writeInt(out, shortByte, 1, big);
    // For tag 0x100 this writes FF and then 02.
    if (longByte > 0) {
      writeInt(out, longByte, 1, big);
    }
    // Tag 3 writes a fixed length of 3 and then lets the GraphicPrimitive held as the first value
    // write its own body.
    if (tag == 0x3) {
      writeInt(out, 3, 2, big);
      ((GraphicPrimitive)values.get(0)).writeBinary(out, big);
    }
    else {
      // The length counts its own two bytes plus every entry. One colour entry gives 5, and the
      // string "ab" also gives 5: 2 for the length, 1 for the length byte and 2 for the
      // characters.
      int totalBytes = 2;
      for (int k = 0; k < typeCodes.size(); k++) {
        switch ((int)typeCodes.get(k)) {
        case 0:
          totalBytes++;
          break;
        case 1:
          totalBytes += 2;
          break;
        case 2:
          totalBytes += 4;
          break;
        case 3:
          totalBytes += ((String)values.get(k)).getBytes().length + 1;
          break;
        case 4:
          totalBytes += 4;
          break;
        case 5:
          totalBytes += 8;
          break;
        case 6:
          totalBytes += 8;
          break;
        case 7:
          totalBytes += 3;
          break;
        case 8:
          totalBytes += ((byte[])values.get(k)).length;
          break;
        }
      }
      writeInt(out, totalBytes, 2, big);
      for (int i = 0; i < typeCodes.size(); i++) {
        int typeCode = (int)typeCodes.get(i);
        Object data = values.get(i);
        switch (typeCode) {
        case 0:
          // A Pair writes its first element in binary form and its second in text form.
          if (data instanceof Pair) {
            writeInt(out, (int)((Pair)data).getFirst(), 1, big);
          }
          else {
            writeInt(out, (int)data, 1, big);
          }
          break;
        case 1:
          writeInt(out, (int)data, 2, big);
          break;
        case 2:
          // Floats are written as their raw IEEE 754 bits.
          writeInt(out, Float.floatToIntBits((Float)data), 4, big);
          break;
        case 3:
          // The length byte holds the encoded byte count of the string.
          writeInt(out, ((String)data).getBytes().length, 1, big);
          out.write(((String)data).getBytes());
          break;
        case 4:
          Point thisPoint = (Point)data;
          // In little order, a PolyPoints point is written y first.
          if (!big && this instanceof PolyPoints) {
            writeInt(out, thisPoint.y, 2, big);
            writeInt(out, thisPoint.x, 2, big);
          }
          else {
            writeInt(out, thisPoint.x, 2, big);
            writeInt(out, thisPoint.y, 2, big);
          }
          break;
        case 5:
          Rectangle thisRect = (Rectangle)data;
          writeInt(out, thisRect.x, 2, big);
          writeInt(out, thisRect.y, 2, big);
          // Rectangles are stored by their corners, so x 10 with width 5 writes 10 and then 15.
          writeInt(out, thisRect.x + thisRect.width, 2, big);
          writeInt(out, thisRect.y + thisRect.height, 2, big);
          break;
        case 6:
          Point2f thisPoint2f = (Point2f)data;
          writeInt(out, Float.floatToIntBits(thisPoint2f.x), 4, big);
          writeInt(out, Float.floatToIntBits(thisPoint2f.y), 4, big);
          break;
        case 7:
          Color thisColor = (Color)data;
          writeInt(out, thisColor.getRed(), 1, big);
          writeInt(out, thisColor.getGreen(), 1, big);
          writeInt(out, thisColor.getBlue(), 1, big);
          break;
        case 8:
          out.write((byte[])data);
          break;
        }
      }
    }
  }

  public final void writeText(BufferedWriter out) throws IOException {
    // PolyPoints leaves its first entry out of text output without removing it from the record.
    ArrayList textCodes = typeCodes;
    ArrayList textValues = values;
    if (this instanceof PolyPoints && !values.isEmpty()) {
      textCodes = new ArrayList(typeCodes.subList(1, typeCodes.size()));
      textValues = new ArrayList(values.subList(1, values.size()));
    }
    // Outside PolyPoints these are the record's own lists, so a default added here stays in the
    // record.
    if (textValues.isEmpty() && defaultType != 9) {
      textCodes.add(defaultType);
      textValues.add(defaultValue);
    }
    if (hasPrefix) {
      out.append('$');
    }
    out.append(name);
    if (hasColon) {
      out.append(':');
    }
    // For an empty fill colour record the result is "$Fill_RGB2Color: 0 0 0 " followed by a
    // newline.
    out.append(' ');
    // Tag 3 text comes wholly from the GraphicPrimitive, and this method adds no newline for it.
    if (tag == 0x3) {
      ((GraphicPrimitive)textValues.get(0)).writeText(out);
    }
    else {
      for (int i = 0; i < textCodes.size(); i++) {
        int typeCode = (int)textCodes.get(i);
        Object data = textValues.get(i);
        switch (typeCode) {
        case 0:
          if (data instanceof Pair) {
            out.append((String)((Pair)data).getSecond() + " ");
          }
          else {
            out.append(data.toString() + " ");
          }
          break;
        case 1:
          out.append(data.toString() + " ");
          break;
        case 2:
          out.append(data.toString() + " ");
          break;
        case 3:
          // Strings are written quoted, and the subclass parsers strip the quotes again.
          out.append('\"' + data.toString() + "\" ");
          break;
        case 4:
          Point thisPoint = (Point)data;
          out.append(thisPoint.x + " " + thisPoint.y + " ");
          break;
        case 5:
          Rectangle thisRect = (Rectangle)data;
          out.append(thisRect.x + " " + thisRect.y + " " + (thisRect.x + thisRect.width) + " " + (thisRect.y + thisRect.height) + " ");
          break;
        case 6:
          Point2f thisPoint2f = (Point2f)data;
          out.append(thisPoint2f.x + " " + thisPoint2f.y + " ");
          break;
        case 7:
          Color thisColor = (Color)data;
          out.append(thisColor.getRed() + " " + thisColor.getGreen() + " " + thisColor.getBlue() + " ");
          break;
        case 8:
          out.append(new String((byte[])data) + " ");
          break;
        }
      }
      out.append('\n');
    }
  }

  /**
   * Converts to tenths with rounding, so 12.34 gives 123.
   */
  public static int roundTimesTen(double value) {
    return (int)Math.round(value * 10.0);
  }

  /**
   * Returns a new integer Point in tenths. Otherwise it scales the given Point2f by ten in place
   * and returns that same object, which changes the caller's point.
   */
  public static Object convertPoint(Point2f point, boolean toInteger) {
    if (toInteger) {
      return new Point(roundTimesTen(point.x), roundTimesTen(point.y));
    }
    else {
      point.x *= 10;
      point.y *= 10;
      return point;
    }
  }

  public final int getTag() {
    return tag;
  }

  public final String getTypeName() {
    return name;
  }

  public void parseText(StringTokenizer st) {}

  public void parseBinary(byte[] data, boolean big) {}

  /**
   * Returns the record's own list, not a copy.
   */
  public final ArrayList getValues() {
    return values;
  }

}
