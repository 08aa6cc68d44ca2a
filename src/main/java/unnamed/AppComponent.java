/*
 * Abstract base that keeps the frame it belongs to, set once on construction.
 */
package unnamed;

public abstract class AppComponent {
		
	private AppFrame owner;
	
	public AppComponent(AppFrame owner) {
		this.owner = owner;
	}

}
