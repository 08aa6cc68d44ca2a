package unnamed;

/**
 * One face of a triangle mesh, as the indices of its three vertices.
 */
public final class Triangle {
    /**
     * Indices into the mesh's vertex list; nothing checks that they are distinct or in range.
     */
    private final int first;
    private final int second;
    private final int third;

    public Triangle(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final int firstVertex() {
        return this.first;
    }

    public final int secondVertex() {
        return this.second;
    }

    public final int thirdVertex() {
        return this.third;
    }

    /**
     * True when any corner is that vertex, whatever its position.
     */
    public final boolean hasVertex(int index) {
        return this.first == index || this.second == index || this.third == index;
    }
}
