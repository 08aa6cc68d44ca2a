package unnamed;

/**
 * Describes a kind of reflection eigensymmetry axis.
 *
 * @see unnamed.Reflection
 *
 **/

public enum ReflectionKind {

    /**
     * Represents an ambiguous kind.
     *
     **/

    AMBIGUOUS(""),

    /**
     * Represents a horizontal kind.
     *
     **/

    HORIZONTAL("h"),

    /**
     * Represents a vertical kind.
     *
     **/

    VERTICAL("v"),

    /**
     * Represents a diagonal kind.
     *
     **/

    DIAGONAL("d");

    /**
     * Returns an array containing all the members of the enumeration.
     * A cloned copy of <code>values()</code>.
     *
     * @return an array cloned copy of the members of the enumeration.
     *
     **/

    public static ReflectionKind[] copyValues() {

        // values() returns a fresh array each call; cloning it again gives callers an array they
        // may modify without affecting any other caller.
        return (values().clone());

    }

    /**
     * The reflection kind code.
     *
     **/

    private final String code;

    /**
     * Constructs a reflection kind.
     *
     * @param c the reflection kind code.
     *
     **/

    ReflectionKind(String c) {

        // AMBIGUOUS carries the empty code, so code-based output adds no suffix for an
        // undetermined kind.
        code = c;

    }

    /**
     * Returns the reflection kind code.
     *
     * @return the reflection kind code.
     *
     **/

    public final String getCode() {

        return (code);

    }

	// ReflectionKind
}
