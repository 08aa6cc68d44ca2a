package unnamed;

/**
 * The representation of substance pusher connectivity switching as an undoable {@link ChangeAction}.
 * 
 */
public final class PusherConnectivityAction extends ChangeAction {

  /**
   * The pusher arrow whose connectivity is changed.
   */
  private final ElectronPusherArrow circuit;

  /**
   * The source of the pusher before the change.
   */
  private final DrawableObject oldFirstPin;

  /**
   * The target of the pusher before the change.
   */
  private final DrawableObject oldSecondPin;

  /**
   * The source of the pusher after the change.
   */
  private final DrawableObject newFirstPin;

  /**
   * The target of the pusher after the change.
   */
  private final DrawableObject newSecondPin;

  /**
   * The intermediate state of the pusher before the change.
   */
  private final Atom oldState;

  /**
   * The intermediate state of the pusher after the change.
   */
  private Atom newState;

  /**
   * Construct a new undoable action to represent the change in connectivity of an {@link ElectronPusherArrow}.
   *
   * @param workspace the owner.
   * @param circuit
   *          the {@link ElectronPusherArrow} to change the connectivity of.
   */
  public PusherConnectivityAction(final Workspace workspace, final ElectronPusherArrow circuit,
                                  final DrawableObject newFirstPin, final DrawableObject newSecondPin, final Atom newState) {
    // The old source, target and intermediate state are captured here, at construction, so revert
    // restores the state from before apply ran; building the action after the pusher has already
    // been changed would record the new state as the old one.
    super(workspace);
    this.circuit = circuit;
    if (circuit == null) {
      oldFirstPin = null;
      oldSecondPin = null;
      oldState = null;
    } else {
      oldFirstPin = circuit.getSource();
      oldSecondPin = circuit.getTarget();
      oldState = circuit.getIntermediate();
    }

    this.newFirstPin = newFirstPin;
    this.newSecondPin = newSecondPin;
    this.newState = newState;
  }

  @Override
  public final void apply() {
    // A null pusher makes apply and revert do nothing, and the old values all stay null.
    if (circuit != null) {
      circuit.setSource(newFirstPin);
      circuit.setTarget(newSecondPin);
      circuit.setIntermediate(newState);
    }
  }

  @Override
  public final String describe() {
    // Compares by identity: a change counts as a flip only when the new source is exactly the old
    // target and the new target exactly the old source.
    if (oldFirstPin == newSecondPin && oldSecondPin == newFirstPin) {
      return "Flipped pusher";
    } else {
      return "Changed pusher connectivity";
    }
  }

  @Override
  public final void revert() {
    if (circuit != null) {
      circuit.setSource(oldFirstPin);
      circuit.setTarget(oldSecondPin);
      circuit.setIntermediate(oldState);
    }
  }

  /**
   * Sets the intermediate state to the specified state.
   */
  public final void setState(Atom state) {
    // Only the state applied by later calls to apply changes; the captured old state is untouched.
    newState = state;
  }

}
