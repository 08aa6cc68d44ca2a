package unnamed;

/**
 * This class is the representation of the PubChem compound properties that a search reads; each
 * name is the property's name in the query and the result.
 *
 * @see PubChemService
 */

public enum ChemProperty {
    Title,
    MolecularFormula,
    MolecularWeight
}
