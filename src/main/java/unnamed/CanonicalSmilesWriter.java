package unnamed;

/**
 * SMILES in the canonical form of SmilesWriter: the atoms keep their order through layout, ring
 * bonds are labelled with the number of the atom they close to, and every branch after the first
 * is bracketed and numbered with its atom; SmilesWriter switches on these by the type.
 */
public final class CanonicalSmilesWriter extends IsomericSmilesWriter
{
}
