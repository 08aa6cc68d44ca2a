package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Manages the reading and writing of NostructLabel records in the MDL file.
 */
public class NostructLabelRecord extends MdlRecord {

  public NostructLabelRecord() {
    // The default is an empty string, so the length field reads 3.
    super(0xCB, "Nostruct_label", "", 3);
  }

  @Override
  public final void parseText(StringTokenizer st) {
    values.add(st.nextToken().replace("\"", ""));
  }

  @Override
  public final void parseBinary(byte[] data, boolean big) {
    // Drops the one-byte length prefix; the rest is the label text.
    ArrayList elements = ByteUtils.splitBytes(data, new int[] { 1, data.length - 1 });
    values.add(new String((byte[])elements.get(elements.size() - 1)));
  }

}
