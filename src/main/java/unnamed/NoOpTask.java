/*
 * A change action whose apply and revert do nothing and whose description says so.
 */
package unnamed;

public class NoOpTask extends ChangeAction {
    public NoOpTask(AppFrame frame) {
        super(frame);
    }

    @Override
    public final void apply() {
    }

    @Override
    public final void revert() {
    }

    @Override
    public String describe() {
        return "There is nothing to perform";
    }

}
