package unnamed;

/**
 * The SMILES export that online structure searches take: compact leaves out the title and the
 * metadata, so that only the structure is written.
 */
final class ChemExportFormat extends IsomericSmilesWriter
{
  public final void setCompact(boolean compact)
  {
    setIncludeTitle(!compact);
    setIncludeMetadata(!compact);
  }
}
