/*
 * Azoxy functional group given two charge-placement SMARTS alternatives, with only a prefix name.
 */
package unnamed;

public final class AzoxyGroup extends FunctionalGroup { 
	public AzoxyGroup() { 
		super(new String[] {"[NH0X3v4+](-[OX1-])=[NH0X2v3]", "[NH0X3v4+](=[OX1])-[NH0X2v3-]"}, "azoxy", null, null);
	}
}
