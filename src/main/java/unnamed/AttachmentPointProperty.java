package unnamed;

/**
 * Record 60, the attachment point record that sits between Mol_type and SGroupAtchPt. It defines
 * no parsers of its own, like the other attachment point records.
 */
public class AttachmentPointProperty extends MdlRecord {
	public AttachmentPointProperty() {
		// 0x3C is 60, the record number; the null gives it no parsers of its own.
		super(0x3C, "Atom_atchpt", null, 9);
	}
}
