package unnamed;

import java.util.StringTokenizer;

/**
 * 
 * Manages the reading and writing of $Mol_type records in the MDL file.
 * 
 */
public class MolTypeRecord extends MdlRecord {

  public MolTypeRecord() {
    // One-byte value with a default of 0 when empty.
    super(0x3B, "Mol_type", 0, 0);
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
