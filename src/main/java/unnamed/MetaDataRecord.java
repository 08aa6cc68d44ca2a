package unnamed;

/**
 * 
 * Manages the reading of $MetaData records in the MDL file.
 * 
 */
public class MetaDataRecord extends MdlRecord {

  public MetaDataRecord() {
    // Default type 9 means no default entry is added when empty.
    super(0x3A, "MetaData", null, 0x9);
  }

}
