package unnamed;

/**
 * 
 * Manages the reading of $Version records in the MDL file.
 * 
 */
public class VersionRecord extends MdlRecord {

  public VersionRecord() {
    // Default type 0 with a null default fails on write if the record has no value.
    super(4, "Version", null, 0);
  }

}
