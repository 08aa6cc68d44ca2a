/*
 * Takes a one-time snapshot of the OpenGL driver's strings, limits, extension flags and GLProfile
 * availability from a live GL2 context; every field is final. The constructor must run where the
 * GL2 can be queried, as SceneCanvas.init does. printInfo dumps the snapshot to standard output,
 * and the two accessors expose the version checks SceneCanvas uses to choose between an error and
 * a warning.
 */
package unnamed;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLProfile;

public final class GlCapabilities {
    private final String vendor;
    private final String renderer;
    private final String version;
    private final String extensions;
    private final String defaultProfile;
    private final String minProfile;
    private final String maxProfile;
    private final int maxTextureSize;
    private final boolean supportsGl2;
    private final boolean supportsGl3;
    private final boolean supportsGl4;
    private final boolean supportsGl21;
    private final boolean supportsColorBufferFloat;
    private final boolean supportsDepthTexture;

    /**
     * The fields come from two sources. glGetString, glGetIntegerv and isExtensionAvailable query
     * the given context. The GLProfile calls are static and describe what the platform offers, not
     * this particular context.
     */
    public GlCapabilities(final GL2 gl2) {
        // The four string queries are stored exactly as the driver returns them, and printInfo
        // prints whatever was stored.
        this.vendor = gl2.glGetString(7936);
        this.renderer = gl2.glGetString(7937);
        this.version = gl2.glGetString(7938);
        this.extensions = gl2.glGetString(7939);
        this.defaultProfile = GLProfile.getDefault().getName();
        this.minProfile = GLProfile.getMinimum(true).getName();
        this.maxProfile = GLProfile.getMaxProgrammable(true).getName();
        this.supportsGl2 = GLProfile.isAvailable("GL2");
        this.supportsGl3 = GLProfile.isAvailable("GL3");
        this.supportsGl4 = GLProfile.isAvailable("GL4");
        // glGetIntegerv writes into the array starting at offset 0, so the single result lands in
        // array[0].
        final int[] array = new int[1];
        gl2.glGetIntegerv(3379, array, 0);
        this.maxTextureSize = array[0];
        this.supportsGl21 = gl2.isExtensionAvailable("GL_VERSION_2_1");
        this.supportsColorBufferFloat = gl2.isExtensionAvailable("GL_ARB_color_buffer_float");
        this.supportsDepthTexture = gl2.isExtensionAvailable("GL_ARB_depth_texture");
    }

    /**
     * Writes one labelled line per value in a fixed order, with booleans printed as true or false.
     */
    public final void printInfo() {
        System.out.println("OpenGL Vendor: " + this.vendor);
        System.out.println("OpenGL Renderer: " + this.renderer);
        System.out.println("OpenGL Version: " + this.version);
        System.out.println("OpenGL Extensions: " + this.extensions);
        System.out.println("OpenGL Max Texture Size: " + this.maxTextureSize);
        System.out.println("Supports OpenGL 2: " + this.supportsGl2);
        System.out.println("Supports OpenGL 2.1: " + this.supportsGl21);
        System.out.println("Supports OpenGL 3: " + this.supportsGl3);
        System.out.println("Supports OpenGL 4: " + this.supportsGl4);
        System.out.println("Default Profile: " + this.defaultProfile);
        System.out.println("Minimum Profile: " + this.minProfile);
        System.out.println("Maximum Profile: " + this.maxProfile);
    }

    /**
     * SceneCanvas.init shows an error dialog and stops when this is false.
     */
    public final boolean isGl2Supported() {
        return this.supportsGl2;
    }

    /**
     * Checked only after GL2 support passes; when false, SceneCanvas.init shows a warning instead
     * of an error.
     */
    public final boolean isGl21Supported() {
        return this.supportsGl21;
    }
}
