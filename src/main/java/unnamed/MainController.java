/*
 * An AppComponent that also keeps its owning AppContext in a field.
 */
package unnamed;

public final class MainController extends AppComponent {

	private final AppContext owner;

	public MainController(final AppContext owner) {
		super(owner);
		this.owner = owner;
	}
}
