package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Manages the reading and writing of DataSgrpUnits records in the MDL file.
 */
public class DataSgrpUnitsRecord extends MdlRecord {

  public DataSgrpUnitsRecord() {
    super(0xFE, "DataSgrpUnits", null, -1);
  }

  @Override
  public final void parseText(StringTokenizer st) {
    values.add(st.nextToken().replace("\"", ""));
  }

  @Override
  public final void parseBinary(byte[] data, boolean big) {
    // Drops the one-byte length prefix; the remaining bytes are the units string.
    ArrayList elements = ByteUtils.splitBytes(data, new int[] { 1, data.length - 1 });
    values.add(new String((byte[])elements.get(elements.size() - 1)));
  }

}
