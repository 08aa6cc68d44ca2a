package unnamed;

import java.util.StringTokenizer;

/**
 * 
 * Manages the reading and writing of $Is_A_Model records in the MDL file.
 * 
 */
public class IsAModelRecord extends MdlRecord {

  public IsAModelRecord() {
    // Written as one byte, defaulting to 0 when no value was added.
    super(0x5C, "Is_A_Model", 0, 0);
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
