package unnamed;

/**
 * The product's registration state as the about box shows it. No registration state is held in
 * this tree, so the product counts as unregistered and the about box draws TM.
 */
public class Registration {
    /**
     * There is one shared instance, and the class holds no state.
     */
    public static final Registration current = new Registration();

    public boolean isRegistered() {
        return false;
    }
}
