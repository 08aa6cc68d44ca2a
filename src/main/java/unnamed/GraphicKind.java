package unnamed;

/**
 * The kinds of objects that tools and documents make, in 2D and in 3D.
 */
public enum GraphicKind
{
	ANGLE_3D,
	ATOM_MAPPING,
	BEZIER,
	DISTANCE_3D,
	DOCUMENT,
	ELLIPTICAL_ARC,
	HIGHLIGHT,
	ISOSURFACE_3D,
	LABEL,
	PATH,
	REPEAT_UNIT,
	SCENE_3D,
	SPECTRUM,
	SURFACE_ATOMIC_3D,
	SYMMETRY,
	TLC,
	TORSION_3D,
	UNIT_CELL_3D
}
