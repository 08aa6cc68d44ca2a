/*
 * A resource subtype that holds one long value, fixed at construction.
 */
package unnamed;

final class PointerHandle extends NativeResource {
    PointerHandle(long datum1) {
        this.datum1 = datum1;
    }

    private final long datum1;
}
