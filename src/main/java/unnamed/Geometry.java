package unnamed;

import java.util.HashMap;

/**
 * Represents coordination geometry shapes using inorganic chemistry nomenclature.
 */
public enum Geometry {

    //<editor-fold default-state="collapsed" desc="Elements">
    TETRAHEDRAL("TH", 4, 2),
    ALLENE_LIKE("AL", 4, 2),
    SQUARE_PLANAR("SP", 4, 3),
    TRIGONAL_BIPYRAMIDAL("TB", 5, 20),
    OCTAHEDRAL("OH", 6, 30);
    //</editor-fold>

    public static HashMap byCode;

    //<editor-fold defaultstate="collapsed" desc="Static constructor">
    static {
        byCode = new HashMap();
        for (Geometry geometry : values()) {
            // Codes must be unique, since a later entry with the same code would replace the
            // earlier one.
            byCode.put(geometry.code, geometry);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Members">
    private final String code;

    /**
     * Number of ligands used by a Geometry.
     */
    private final int ligandCount;
    private final int stereoisomerCount;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    Geometry(String s, int alpha, int beta) {
        code = s;
        ligandCount = alpha;
        stereoisomerCount = beta;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Methods">
    /**
     * Getter for the code.
     */
    public final String getCode() {
        return code;
    }

    public final int getStereoisomerCount() {
        return stereoisomerCount;
    }
    //</editor-fold>
}
