/*
 * Reads four crop slices, left, top, right and bottom, each stored as a whole number of tenths,
 * and keeps them as floats in the shared values list. Text and binary parsing append the same four
 * values in the same order, without type codes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Manages the reading and writing of CropCoordsRecord records in the MDL file.
 */
public class CropCoordsRecord extends MdlRecord {

  public CropCoordsRecord() {
    super(14, "Crop_coords", null, -1);
  }

  @Override
  public final void parseText(StringTokenizer st) {
    // Each token counts tenths, so 125 becomes 12.5.
    values.add((float)(Integer.parseInt(st.nextToken()) / 10.0)); /** leftSlice **/
    values.add((float)(Integer.parseInt(st.nextToken()) / 10.0)); /** topSlice **/
    values.add((float)(Integer.parseInt(st.nextToken()) / 10.0)); /** rightSlice **/
    values.add((float)(Integer.parseInt(st.nextToken()) / 10.0)); /** bottomSlice **/
  }

  @Override
  public final void parseBinary(byte[] data, boolean big) {
    // The data is four two-byte fields, all decoded with the same flag. With big set, each pair is
    // reversed first, so both byte orders give the same numbers.
    ArrayList elements = ByteUtils.splitBytes(data, new int[] { 2, 2, 2, 2 });
    // A field holding 250 gives 25.0.
    float leftSlice = (float)(ByteUtils.bytesToInt(big ? ByteUtils.reverseBytes((byte[])elements.get(0)) : (byte[])elements.get(0), true) / 10.0);
    values.add(leftSlice);
    float topSlice = (float)(ByteUtils.bytesToInt(big ? ByteUtils.reverseBytes((byte[])elements.get(1)) : (byte[])elements.get(1), true) / 10.0);
    values.add(topSlice);
    float rightSlice = (float)(ByteUtils.bytesToInt(big ? ByteUtils.reverseBytes((byte[])elements.get(2)) : (byte[])elements.get(2), true) / 10.0);
    values.add(rightSlice);
    float bottomSlice = (float)(ByteUtils.bytesToInt(big ? ByteUtils.reverseBytes((byte[])elements.get(3)) : (byte[])elements.get(3), true) / 10.0);
    values.add(bottomSlice);
  }

}
