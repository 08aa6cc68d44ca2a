/*
 * Records a style change so that it can be undone and redone. The constructor snapshots the styles
 * as XML, and capture must be called after the edit to snapshot the new state. apply and revert
 * then load one snapshot or the other back into the same OptionSet and refresh the document or
 * scene. An edit built from a Workspace acts on DefaultRenderOptions.instance, and one built from
 * a context acts on RenderSettings.DEFAULT.
 */
package unnamed;

public final class StyleEdit extends ChangeAction {

    public StyleEdit(Workspace w) {
        super(w);
        styles = DefaultRenderOptions.instance;
        initialState = StyleIo.buildStylesXml(styles, null, null);
    }

    public StyleEdit(AppContext context) {
        super(context);
        styles = RenderSettings.DEFAULT;
        initialState = StyleIo.buildStylesXml(styles, null, null);
    }

    private final OptionSet styles;

    /**
     * The 3D scene the styles belong to, when it is one.
     */
    private final AppContext arrowTargetB = appContext;

    private final String initialState;

    private String savedState;

    /**
     * apply loads savedState, so this must run before apply is first used.
     */
    public final void capture() {
        savedState = StyleIo.buildStylesXml(styles, null, null);
    }

    @Override
    public final void apply() {
        StyleIo.loadStyles(styles, savedState);
        if (arrowTarget != null) {
            arrowTarget.getDocumentIO().refresh();
        }
        if (arrowTargetB != null) {
            refreshScene();
        }
    }

    @Override
    public final String describe() {
        // The scene check comes first, so an edit that has both targets is described as a scene
        // change.
        if (arrowTargetB != null) {
            return "Changed scene styles";
        }
        if (arrowTarget != null) {
            return "Changed document styles";
        }
        return "Changed styles";
    }

    @Override
    public final void revert() {
        StyleIo.loadStyles(styles, initialState);
        if (arrowTarget != null) {
            arrowTarget.getDocumentIO().refresh();
        }
        if (arrowTargetB != null) {
            refreshScene();
        }
    }

    private void refreshScene() {
        arrowTargetB.getViewManager().refresh();
        throw null;
    }
}
