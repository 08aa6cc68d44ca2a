package unnamed;

import java.util.StringTokenizer;

/**
 * 
 * Manages the reading and writing of $Model_Rotated records in the MDL file.
 * 
 */
public class ModelRotatedRecord extends MdlRecord {

  public ModelRotatedRecord() {
    // Written as one byte, defaulting to 0 when empty.
    super(0xE4, "Model_Rotated", 0, 0);
  }

  @Override
  public final void parseText(StringTokenizer st) {
    values.add(Integer.parseInt(st.nextToken()));
  }

  @Override
  public final void parseBinary(byte[] data, boolean big) {
    // Reverses the bytes for the big flag, then decodes as a signed integer.
    if (big) {
      data = ByteUtils.reverseBytes(data);
    }
    values.add(ByteUtils.bytesToInt(data, true));
  }

}
