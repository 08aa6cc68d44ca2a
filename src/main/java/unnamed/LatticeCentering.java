package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.vecmath.Vector3f;

public enum LatticeCentering {
    P('P'),
    A('A', new Vector3f(0.0f, 0.5f, 0.5f)),
    B('B', new Vector3f(0.5f, 0.0f, 0.5f)),
    C('C', new Vector3f(0.5f, 0.5f, 0.0f)),
    I('I', new Vector3f(0.5f, 0.5f, 0.5f)),
    R('R', new Vector3f(0.6666667f, 0.33333334f, 0.33333334f), new Vector3f(0.33333334f, 0.6666667f, 0.6666667f)),
    S('S', new Vector3f(0.33333334f, 0.33333334f, 0.6666667f), new Vector3f(0.6666667f, 0.6666667f, 0.33333334f)),
    T('T', new Vector3f(0.33333334f, 0.6666667f, 0.33333334f), new Vector3f(0.6666667f, 0.33333334f, 0.6666667f)),
    F('F', new Vector3f(0.0f, 0.5f, 0.5f), new Vector3f(0.5f, 0.0f, 0.5f), new Vector3f(0.5f, 0.5f, 0.0f));

    public static final HashMap<Character, LatticeCentering> bySymbol;
    private final char symbol;
    private final ArrayList vectors = new ArrayList();

    static {
        // Filled in a static block because enum constants are constructed before static fields are
        // set, so constructors cannot reach the map; values() is complete here.
        bySymbol = new HashMap();
        LatticeCentering[] all;
        int count = (all = LatticeCentering.values()).length;
        for (int i = 0; i < count; ++i) {
            LatticeCentering centering = all[i];
            LatticeCentering.bySymbol.put(centering.symbol, centering);
        }
    }

    private LatticeCentering(char symbol, Vector3f... axes) {
        this.symbol = symbol;
        Collections.addAll(this.vectors, axes);
    }

    /**
     * Returns the live list, so changes to it alter the shared constant.
     */
    public final ArrayList<Vector3f> getVectors() {
        return this.vectors;
    }
}
