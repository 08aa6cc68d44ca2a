package unnamed;

import com.jogamp.opengl.GLProfile;

public final class GlProfileInitializer extends ProgramFrame {
    static {
        GLProfile.initSingleton();
    }
}
