/*
 * Keeps the field-name string of tag 0xFC. Quotes are stripped from a text token, and the one-byte
 * length prefix is skipped in binary data. An empty record writes its tag and a length of 2 with
 * no body, because type -1 matches no writer case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Manages the reading and writing of DataSgrpFieldName records in the MDL file.
 */
public class DataSgrpFieldNameRecord extends MdlRecord {

  public DataSgrpFieldNameRecord() {
    super(0xFC, "DataSgrpFieldName", null, -1);
  }

  @Override
  public final void parseText(StringTokenizer st) {
    values.add(st.nextToken().replace("\"", ""));
  }

  @Override
  public final void parseBinary(byte[] data, boolean big) {
    ArrayList elements = ByteUtils.splitBytes(data, new int[] { 1, data.length - 1 });
    values.add(new String((byte[])elements.get(elements.size() - 1)));
  }

}
