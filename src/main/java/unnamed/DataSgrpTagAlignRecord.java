package unnamed;

import java.util.StringTokenizer;

/**
 * Manages the reading and writing of DataSgrpTagAlign records in the MDL file.
 */
public class DataSgrpTagAlignRecord extends MdlRecord {

  public DataSgrpTagAlignRecord() {
    // The default written when empty is the one-byte value 1.
    super(0xFF, "DataSgrpTagAlign", 1, 0);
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
