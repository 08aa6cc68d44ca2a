/*
 * Template list for .c3s files under mesh_bonds_resolution, with no built-in entries.
 */
package unnamed;

public final class C3sMeshBondsStyleLoader extends TemplateListBase {

	public C3sMeshBondsStyleLoader() {
		super(".c3s", "mesh_bonds_resolution");
	}

	@Override
	protected final void loadBuiltins() {
	}

}
