package unnamed;

import java.util.StringTokenizer;

/**
 * Manages the reading and writing of $Fill_style records in the MDL file.
 *
 */
public class FillStyleRecord extends MdlRecord {

  public FillStyleRecord() {
    // Written as a single byte, defaulting to 0 when no value was added.
    super(9, "Fill_style", 0, 0);
  }

  public FillStyleRecord(int fillStyle) {
    this();
    addEntry(0, fillStyle);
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
