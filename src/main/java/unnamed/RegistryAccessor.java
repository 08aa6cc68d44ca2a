package unnamed;

/** Marker interface for registry accessors. */
interface RegistryAccessor {
}
