package unnamed;

/**
 * 
 * Manages the reading of $Fill_color records in the MDL file. 
 * 
 */
public class FillColorRecord extends MdlRecord {

  public FillColorRecord() {
    // Default type 9 suppresses the default entry on write.
    super(0xA, "Fill_color", null, 0x9);
  }

}
