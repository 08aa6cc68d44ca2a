/*
 * Declares static defaults for scale, mode, seed and an enabled flag.
 */
package unnamed;

public abstract class DefaultSettings {
    
    protected static float scale = 1.0f;
    private static int mode = 1;
    private static long seed = 98372465l;
    private static boolean enabled = true;
    
    

}
