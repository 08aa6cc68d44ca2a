/*
 * Holds one comment string under tag 0x41. The string comes from the constructor, from one text
 * token, or from binary data. An empty record falls back to an empty string of type 3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Manages the reading and writing of Comments/Remarks records in the MDL file.
 */
public class CommentsRecord extends MdlRecord {

  public CommentsRecord() {
    super(0x41, "Comments", "", 3);
  }

  public CommentsRecord(String str) {
    this();
    addEntry(3, str);
  }

  @Override
  public final void parseText(StringTokenizer st) {
    values.add(st.nextToken().replace("\"", ""));
  }

  @Override
  public final void parseBinary(byte[] data, boolean big) {
    // The first byte is the length prefix, so only the bytes after it become the string.
    ArrayList elements = ByteUtils.splitBytes(data, new int[] { 1, data.length - 1 });
    values.add(new String((byte[])elements.get(elements.size() - 1)));
  }

}
