/*
 * Translates between java.awt.Font and a stored font description: a family name, a size in tenths
 * of a point, and a style code where 1 is bold and 2 is italic. The Font constructor records these
 * as types 3, 1 and 0. Both parsers rebuild a Font from the same three parts.
 */
package unnamed;

import java.awt.Font;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Manages the reading and writing of $Font records in the MDL file.
 *
 */
public class FontRecord extends MdlRecord {

  public FontRecord() {
    super(0xB, "Font", null, -1);
  }

  public FontRecord(Font font) {
    this();
    addEntry(3, font.getFamily());
    // Size is kept in tenths, so a 12-point font stores 120.
    addEntry(1, roundTimesTen(font.getSize()));
    int fontStyle = 0;
    // Bold is checked first, so a bold-italic font is stored as 1.
    if (font.isBold()) {
      fontStyle = 1;
    }
    else if (font.isItalic()) {
      fontStyle = 2;
    }
    addEntry(0, fontStyle);
  }

  @Override
  public final void parseText(StringTokenizer st) {
    StringBuilder sb = new StringBuilder(st.nextToken());
    // A quoted family with spaces spans several tokens, which are rejoined until one ends in a
    // quote.
    while (sb.charAt(sb.length() - 1) != '"') {
      sb.append(' ').append(st.nextToken());
    }
    String name = sb.toString().replace("\"", "");
    // Tenths are truncated here: 125 gives 12.
    int size = (int)(float)(Integer.parseInt(st.nextToken()) / 10.0);
    int style = 0;
    switch (Integer.parseInt(st.nextToken())) {
    case 1:
      style = 1;
      break;
    case 2:
      style = 2;
      break;
    }
    values.add(new Font(name, style, size));
  }

  @Override
  public final void parseBinary(byte[] data, boolean big) {
    // The layout is a length byte, the name, a two-byte size and a one-byte style, so the name
    // takes all but four bytes.
    ArrayList elements = ByteUtils.splitBytes(data, new int[] { 1, data.length - 4, 2, 1 });
    String name = new String((byte[])elements.get(1));
    int size = Math.round((float)(ByteUtils.bytesToInt(big ? ByteUtils.reverseBytes((byte[])elements.get(2)) : (byte[])elements.get(2), true) / 10.0));
    int style = 0;
    switch (ByteUtils.bytesToInt((byte[])elements.get(3), true)) {
    case 1:
      style = 1;
      break;
    case 2:
      style = 2;
      break;
    }
    values.add(new Font(name, style, size));
  }

}
