/*
 * Holds one name string under tag 0x40. It comes from the constructor, from one text token with
 * its quotes removed, or from binary data after the one-byte length prefix. An empty record writes
 * an empty quoted string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Manages the reading and writing of Name records in the MDL file.
 */
public class NameRecord extends MdlRecord {

  public NameRecord() {
    super(0x40, "Name", "", 3);
  }

  public NameRecord(String str) {
    this();
    addEntry(3, str);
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
