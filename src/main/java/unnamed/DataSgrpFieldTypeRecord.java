package unnamed;

import java.util.StringTokenizer;

/**
 * Manages the reading and writing of DataSgrpFieldType records in the MDL file.
 */
public class DataSgrpFieldTypeRecord extends MdlRecord {

  public DataSgrpFieldTypeRecord() {
    super(0xFD, "DataSgrpFieldType", null, -1);
  }

  @Override
  public final void parseText(StringTokenizer st) {
    values.add(Integer.parseInt(st.nextToken()));
  }

  @Override
  public final void parseBinary(byte[] data, boolean big) {
    // Byte order is reversed before decoding when big is set, so the value reads as a signed
    // integer.
    if (big) {
      data = ByteUtils.reverseBytes(data);
    }
    values.add(ByteUtils.bytesToInt(data, true));
  }

}
