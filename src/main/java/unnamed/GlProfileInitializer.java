/*
 * The static block calls GLProfile.initSingleton() once, when the class is first initialized and
 * before any instance is built.
 */
package unnamed;

import com.jogamp.opengl.GLProfile;

public final class GlProfileInitializer extends ProgramFrame {
    public GlProfileInitializer(AppFrame program) {
        super(program);
    }

    static {
        GLProfile.initSingleton();
    }
}
