package unnamed;

/**
 * 
 * Manages the reading of 'End of Sketch' records in the MDL file.
 * 
 */
public class EndSketchRecord extends MdlRecord {

  public EndSketchRecord() {
    // Default type 9 means writers add no default entry when empty.
    super(0x14, "Endsketch", null, 0x9);
  }

}
