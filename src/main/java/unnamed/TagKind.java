package unnamed;

/** The kind of a {@link TaggedValue}: what sort of value the tag carries. No kinds are used yet. */
enum TagKind
{
}
