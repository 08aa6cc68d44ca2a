/*
 * Carries one fill colour under tag 0x59 as type 7, which the base writers emit as three bytes or
 * three numbers. An empty record writes black, so text output is "$Fill_RGB2Color: 0 0 0".
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * 
 * Manages the reading and writing of $Fill_RGB2Color records in the MDL file.
 * 
 */
public class FillRgbToColorRecord extends MdlRecord {

  public FillRgbToColorRecord() {
    super(0x59, "Fill_RGB2Color", Color.BLACK, 7);
  }

  public FillRgbToColorRecord(Color color) {
    this();
    addEntry(7, color);
  }

  @Override
  public final void parseText(StringTokenizer st) {
    // Three consecutive tokens give red, green and blue, each of which java.awt.Color requires to
    // lie in 0 to 255.
    values.add(new Color(Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken())));
  }

  @Override
  public final void parseBinary(byte[] data, boolean big) {
    // Each channel is a single byte, so reversing it for big has no effect.
    ArrayList elements = ByteUtils.splitBytes(data, new int[] { 1, 1, 1 });
    int red = ByteUtils.bytesToInt(big ? ByteUtils.reverseBytes((byte[])elements.get(0)) : (byte[])elements.get(0), false);
    int green = ByteUtils.bytesToInt(big ? ByteUtils.reverseBytes((byte[])elements.get(1)) : (byte[])elements.get(1), false);
    int blue = ByteUtils.bytesToInt(big ? ByteUtils.reverseBytes((byte[])elements.get(2)) : (byte[])elements.get(2), false);
    values.add(new Color(red, green, blue));
  }

}
