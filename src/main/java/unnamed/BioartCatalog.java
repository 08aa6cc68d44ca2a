/*
 * Builds the clipart tiles for the bioart picker and sorts them into eight static lists by topic.
 * populate makes one ClipartTile per entry. That tile's constructor does the work: it renders the
 * icon from materials/bioart/<name>.svg, wraps the label and adds the tile both to the list passed
 * in and to the tile class's shared list of all tiles. Nothing else is stored here, so the lists
 * stay empty until populate runs, and each list keeps the order of the calls below.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Catalog of bioart clipart tiles, grouped by topic.
 */
public final class BioartCatalog {

	/** Animals */
	protected static final ArrayList animals = new ArrayList();

	/** Cell types */
	protected static final ArrayList cellTypes = new ArrayList();

	/** Tissues */
	protected static final ArrayList tissues = new ArrayList();

	/** Cell parts */
	protected static final ArrayList cellParts = new ArrayList();

	/** Organs */
	protected static final ArrayList organs = new ArrayList();

	/** Molecules */
	protected static final ArrayList molecules = new ArrayList();

	/** Microbes */
	protected static final ArrayList microbes = new ArrayList();

	/** Astronomy */
	protected static final ArrayList astronomy = new ArrayList();

	/** Populates catalog */
	public static void populate() {
		// Each object made by new is not kept here, because its constructor appends it to the list
		// given as the last argument. Every call loads and renders an SVG through
		// ArtDialog.iconLoader, so that loader must be set before populate runs or the first call
		// throws a NullPointerException. Calling populate a second time adds a second tile for
		// every entry, both to these lists and to the shared list of all tiles, since nothing
		// checks for an existing one.
		new ClipartTile("bioart", "beagle", "Dog", animals);
		// Worked example: group "bioart" and name "cat" give the resource path
		// materials/bioart/cat.svg, and the one-token label "Cat" becomes a single label line.
		new ClipartTile("bioart", "cat", "Cat", animals);
		new ClipartTile("bioart", "gorilla", "Gorilla", animals);
		new ClipartTile("bioart", "guinea_pig", "Guinea Pig", animals);
		new ClipartTile("bioart", "hamster", "Hamster", animals);
		new ClipartTile("bioart", "monkey", "Monkey", animals);
		new ClipartTile("bioart", "mouse", "Mouse", animals);
		new ClipartTile("bioart", "pig", "Pig", animals);
		new ClipartTile("bioart", "rabbit", "Rabbit", animals);
		new ClipartTile("bioart", "sheep", "Sheep", animals);

		// Multi-word labels are split on whitespace and packed greedily. For "Ear cross section"
		// the tokens are Ear, cross and section, and each word joins the current line only if the
		// joined text measures under 80 in the size 12 font; otherwise it starts a new line.
		new ClipartTile("bioart", "ear_cross_section", "Ear cross section",
				tissues);
		new ClipartTile("bioart", "eye_cross_section", "Eye cross section",
				tissues);
		new ClipartTile("bioart", "sinus_cross_section", "Sinus cross section",
				tissues);
		new ClipartTile("bioart", "heart_cross_section", "Heart cross section",
				tissues);
		new ClipartTile("bioart", "kidney_cross_section",
				"Kidney cross section", tissues);
		new ClipartTile("bioart", "skin_cross_section", "Skin cross section",
				tissues);
		// Only the second argument reaches the resource path, while the third is the text shown on
		// hover. The two need not match and can be changed separately.
		new ClipartTile("bioart", "lympth_node_cross_section",
				"Lymph node cross section", tissues);

		// Molecule tiles start here. Within each block the line order is the order of the tiles in
		// that list, so moving a line reorders the list.
		new ClipartTile("bioart", "phospholipid_bilayer", "Lipid Bilayer",
				molecules);
		new ClipartTile("bioart", "ligand_1", "Ligand 1", molecules);
		new ClipartTile("bioart", "ligand_2", "Ligand 2", molecules);
		new ClipartTile("bioart", "ligand_3", "Ligand 3", molecules);
		new ClipartTile("bioart", "ligand_4", "Ligand 4", molecules);
		new ClipartTile("bioart", "ion_1", "Ion 1", molecules);
		new ClipartTile("bioart", "ion_2", "Ion 2", molecules);
		new ClipartTile("bioart", "ion_3", "Ion 3", molecules);
		new ClipartTile("bioart", "ion_4", "Ion 4", molecules);
		new ClipartTile("bioart", "transmembrane_receptor",
				"Membrane receptor", molecules);
		// Parentheses are plain characters to the tokenizer, so "Transporter (Open)" yields the
		// tokens Transporter and (Open). They share one line only if their joined width measures
		// under 80.
		new ClipartTile("bioart", "transporter_open", "Transporter (Open)",
				molecules);
		new ClipartTile("bioart", "transporter_closed", "Transporter (Closed)",
				molecules);
		new ClipartTile("bioart", "deactivated_receptor",
				"Deactivated dimeric receptor", molecules);
		new ClipartTile("bioart", "dimerized_receptor",
				"Activated dimeric receptor", molecules);
		new ClipartTile("bioart", "g_protein_couples",
				"Deactivated G protein coupled receptor", molecules);
		new ClipartTile("bioart", "g_protein_couples_receptor_activated",
				"Activated G protein coupled receptor", molecules);
		new ClipartTile("bioart", "deactivated_g_protein", "Deactivated G protein", molecules);
		new ClipartTile("bioart", "alpha_sub_unit",
				"G protein alpha subunit", molecules);
		// The name is pasted into the path unchanged, so this entry loads
		// materials/bioart/beta_&_gamma_subunit.svg with the ampersand as written. The constructor
		// applies no escaping.
		new ClipartTile("bioart", "beta_&_gamma_subunit",
				"G protein betta and gamma subunit", molecules);

		// Cell-type tiles. Pairs such as epithelial_cell and epithelial_cells below are separate
		// resources with separate tiles, and only the names have to differ for their paths to
		// differ.
		new ClipartTile("bioart", "red_blood_cell", "Erythrocyte", cellTypes);
		new ClipartTile("bioart", "t_cell", "T cell", cellTypes);
		new ClipartTile("bioart", "b_cell", "B cell", cellTypes);
		new ClipartTile("bioart", "plasma_cell", "Plasma cell", cellTypes);
		new ClipartTile("bioart", "denditric_cell", "Dendritic cell", cellTypes);
		new ClipartTile("bioart", "basophil", "Basophil", cellTypes);
		new ClipartTile("bioart", "eosinophil", "Eosinophil", cellTypes);
		new ClipartTile("bioart", "neutrophil", "Neutrophil", cellTypes);
		new ClipartTile("bioart", "mast_cell", "Mast cell", cellTypes);
		new ClipartTile("bioart", "natural_killer_cell", "Natural killer cell",
				cellTypes);
		new ClipartTile("bioart", "macrophage", "Macrophage", cellTypes);
		new ClipartTile("bioart", "epithelial_cell", "Epithelial cell",
				cellTypes);
		new ClipartTile("bioart", "epithelial_cells", "Epithelial tissue",
				cellTypes);
		new ClipartTile("bioart", "endothelial_cell", "Endothelial cell",
				cellTypes);
		new ClipartTile("bioart", "endothelial_cells", "Endothelial tissue",
				cellTypes);
		new ClipartTile("bioart", "fibroblast", "fibroblast", cellTypes);
		new ClipartTile("bioart", "liver_cell", "Liver lobule", cellTypes);
		new ClipartTile("bioart", "adipocyte", "Adipocyte", cellTypes);
		new ClipartTile("bioart", "osteoblast_bone_building_cell",
				"Osteoblast", cellTypes);
		new ClipartTile("bioart", "osteoclasts_bone_digestion", "Osteoclast",
				cellTypes);
		new ClipartTile("bioart", "osteocyte_mature_bone_cell", "Osteocyte",
				cellTypes);
		new ClipartTile("bioart", "osteogenic_stem_cell", "Osteogenic stem cell",
				cellTypes);
		new ClipartTile("bioart", "neuron", "Neuron", cellTypes);
		new ClipartTile("bioart", "cardiac_muscle_cells",
				"Cardiac muscle tissue", cellTypes);
		new ClipartTile("bioart", "skelital_muscle_cells",
				"Skeletal muscle tissue", cellTypes);
		new ClipartTile("bioart", "smooth_muscle_cell", "Smooth muscle cell",
				cellTypes);
		new ClipartTile("bioart", "smooth_muscle_cells",
				"Smooth muscle tissue", cellTypes);
		new ClipartTile("bioart", "stem_cell", "Stem Cell", cellTypes);
		new ClipartTile("bioart", "blastocyst", "Blastocyst", cellTypes);
		new ClipartTile("bioart", "ovum", "Ovum", cellTypes);
		new ClipartTile("bioart", "ovum_cross_section", "Ovum (Cross Section)",
				cellTypes);
		new ClipartTile("bioart", "sperm", "Sperm", cellTypes);
		new ClipartTile("bioart", "sperm_cross_section",
				"Sperm (Cross Section)", cellTypes);
		new ClipartTile("bioart", "apoptotic", "Apoptotic cell", cellTypes);

		// Cell-part tiles. The three nucleus entries use different names (nucleus_large,
		// nucleus_small, small_nucleus), and the label, not the name, decides what each shows on
		// hover.
		new ClipartTile("bioart", "animal_cell_blank", "Cell (Animal)",
				cellParts);
		new ClipartTile("bioart", "plant_cell_blank", "Cell (Plant)", cellParts);
		new ClipartTile("bioart", "amoeba_blank", "Cell (Amoeba)", cellParts);
		new ClipartTile("bioart", "protozoa_blank_01", "Cell (Protozoa 1)",
				cellParts);
		new ClipartTile("bioart", "protozoa_blank_02", "Cell (Protozoa 2)",
				cellParts);
		new ClipartTile("bioart", "protozoa_blank_03", "Cell (Protozoa 3)",
				cellParts);
		new ClipartTile("bioart", "protozoa_blank_04", "Cell (Protozoa 4)",
				cellParts);
		new ClipartTile("bioart", "nucleus_large", "Nucleus (Large)", cellParts);
		new ClipartTile("bioart", "nucleus_small", "Nucleus (Medium)", cellParts);
		new ClipartTile("bioart", "small_nucleus", "Nucleus (Small)", cellParts);
		new ClipartTile("bioart", "rough_endoplasmic_reticulum_large",
				"Rough endoplasmic reticulum", cellParts);
		new ClipartTile("bioart", "smooth_endoplasmic_reticulum",
				"Smooth endoplasmic reticulum", cellParts);
		new ClipartTile("bioart", "ribosome", "Ribosome", cellParts);
		new ClipartTile("bioart", "rhibosome_dot", "Ribosome (dot)", cellParts);
		new ClipartTile("bioart", "mitochondria", "Mitochondria", cellParts);
		new ClipartTile("bioart", "gogi_apparatus", "Golgi Apparatus", cellParts);
		new ClipartTile("bioart", "peroxisome_empty", "Peroxisome", cellParts);
		new ClipartTile("bioart", "peroxisome_with_crystal",
				"Peroxisome with crystalline core", cellParts);
		new ClipartTile("bioart", "centrosome", "Centrosome", cellParts);
		new ClipartTile("bioart", "lysosome", "Lysosome", cellParts);
		new ClipartTile("bioart", "cytoskeletal_filament",
				"Cytoskeletal Filament", cellParts);
		new ClipartTile("bioart", "amyloplast", "Amyloplast", cellParts);
		new ClipartTile("bioart", "chloroplast", "Chloroplast", cellParts);
		new ClipartTile("bioart", "druse_crystal", "Druse Crystal", cellParts);
		new ClipartTile("bioart", "raphide_crystal", "Raphide Crystal",
				cellParts);
		new ClipartTile("bioart", "large_vaccuole", "Vacuole (Large)", cellParts);
		new ClipartTile("bioart", "medium_vaccuole", "Vacuole (Medium)", cellParts);
		new ClipartTile("bioart", "small_vaccuole", "Vacuole (Small)", cellParts);
		new ClipartTile("bioart", "tiny_vaccuole", "Vacuole (Tiny)", cellParts);
		new ClipartTile("bioart", "macronucleus", "Macronucleus", cellParts);
		new ClipartTile("bioart", "micronucleus", "Micronucleus", cellParts);
		new ClipartTile("bioart",
				"contractile_vacuole_empty_radiating_canals",
				"Full contractile vacuole empty radiating canals", cellParts);
		new ClipartTile("bioart",
				"contractile_vacuole_with_radiating_canals",
				"Full contractile vacuole with radiating canals", cellParts);
		new ClipartTile("bioart", "empty_contractile_vacuole",
				"Empty contractile vacuole", cellParts);
		new ClipartTile("bioart", "contractile_vacuole_03",
				"Full contractile vacuole", cellParts);
		new ClipartTile("bioart", "food_vaccuole_cross_section",
				"Food vacuole cross section", cellParts);
		new ClipartTile("bioart", "intermediate_filaments",
				"Intermediate filaments (enlarged)", cellParts);
		new ClipartTile("bioart", "microfilaments",
				"Microfilament (enlarged)", cellParts);
		new ClipartTile("bioart", "microtubules",
				"Microtubules (enlarged)", cellParts);
		new ClipartTile("bioart", "rhibosome_close_up_view",
				"Ribosome (enlarged)", cellParts);
		// The labels number the chromosome pairs 1 to 4, while the names reuse 1 and 2 with a
		// large or small prefix. The path comes only from the name, so each of the four still
		// loads a different file.
		new ClipartTile("bioart", "large_chromosome_1", "Chromosome Pair 1",
				cellParts);
		new ClipartTile("bioart", "large_chromosome_2", "Chromosome Pair 2",
				cellParts);
		new ClipartTile("bioart", "small_chromosome_1", "Chromosome Pair 3",
				cellParts);
		new ClipartTile("bioart", "small_chromosome_2", "Chromosome Pair 4",
				cellParts);
		new ClipartTile("bioart", "gene_transcription", "Gene transcription",
				cellParts);
		new ClipartTile("bioart", "double_helix_dna", "DNA Segment",
				cellParts);
		new ClipartTile("bioart", "single_stranded_helix",
				"DNA Segment Single Strand", cellParts);
		new ClipartTile("bioart", "antibodies", "Antibody",
				cellParts);
		new ClipartTile("bioart", "cyclodextrin", "Cyclodextrin",
				cellParts);
		new ClipartTile("bioart", "micro_tubule_end_view",
				"Microtubule (End)", cellParts);
		new ClipartTile("bioart", "micro_tubule_side_view",
				"Microtubule (Side)", cellParts);

		// Microbe tiles. The label need not echo the name: bacteriophage is shown as Virus 2.
		new ClipartTile("bioart", "virus", "Virus 1", microbes);
		new ClipartTile("bioart", "virus_cross_section", "Virus cross section",
				microbes);
		new ClipartTile("bioart", "bacteriophage", "Virus 2", microbes);
		new ClipartTile("bioart", "coccabacillus", "Coccobacillus", microbes);
		new ClipartTile("bioart", "coccus", "Coccus", microbes);
		new ClipartTile("bioart", "spirillum", "Spirillum", microbes);
		new ClipartTile("bioart", "spirochete", "Spirochete", microbes);
		new ClipartTile("bioart", "vibrio", "Vibrio", microbes);

		// Organ tiles. The two silhouettes are added first, so they head the organs list.
		new ClipartTile("bioart", "man_blank", "Male Silhouette", organs);
		new ClipartTile("bioart", "woman_blank", "Female Silhouette", organs);
		new ClipartTile("bioart", "brain", "Brain", organs);
		new ClipartTile("bioart", "ear", "Ear", organs);
		new ClipartTile("bioart", "nose", "Nose", organs);
		new ClipartTile("bioart", "mouth", "Mouth", organs);
		new ClipartTile("bioart", "thyroid_gland", "Thyroid Gland", organs);
		new ClipartTile("bioart", "esophagus", "Trachea", organs);
		// Tokens are split on whitespace only, so "Tracheo- bronchial Tree" yields Tracheo-,
		// bronchial and Tree, and the hyphenated word is never broken inside.
		new ClipartTile("bioart", "trachaea", "Tracheo- bronchial Tree", organs);
		new ClipartTile("bioart", "heart", "Heart", organs);
		new ClipartTile("bioart", "lungs", "Lungs", organs);
		new ClipartTile("bioart", "stomach", "Stomach", organs);
		new ClipartTile("bioart", "liver", "Liver", organs);
		new ClipartTile("bioart", "gall_bladder", "Gall Bladder", organs);
		new ClipartTile("bioart", "pancreas", "Pancreas", organs);
		new ClipartTile("bioart", "kidneys", "Kidneys", organs);
		new ClipartTile("bioart", "adrenal_glands", "Adrenal Glands", organs);
		new ClipartTile("bioart", "spleen", "Spleen", organs);
		new ClipartTile("bioart", "small_intestine", "Small Intestine", organs);
		new ClipartTile("bioart", "large_intestine", "Large Intestine", organs);
		new ClipartTile("bioart", "veriform_appendix", "Veriform Appendix",
				organs);
		new ClipartTile("bioart", "bladder", "Bladder", organs);
		new ClipartTile("bioart", "male_reproductive_system", "Testes", organs);
		new ClipartTile("bioart", "uterus", "Uterus", organs);

		// Astronomy tiles still pass the group "bioart", so their files are read from
		// materials/bioart/ like the rest. Releasing the mouse on one also sets the clipart tool's
		// bioart flag to true, because mouseReleased tests the group string, not the list.
		new ClipartTile("bioart", "sun_sample", "Sun", astronomy);
		new ClipartTile("bioart", "mercury_planet", "Mercury", astronomy);
		new ClipartTile("bioart", "venus_planet", "Venus", astronomy);
		new ClipartTile("bioart", "earth_americas", "Earth (Americas)",
				astronomy);
		new ClipartTile("bioart", "earth_asia_australia",
				"Earth (Asia and Australia)", astronomy);
		new ClipartTile("bioart", "earth_europe_africa",
				"Earth (Europe and Africa)", astronomy);
		new ClipartTile("bioart", "earth_moon", "Moon (Earth)", astronomy);
		new ClipartTile("bioart", "mars_planet", "Mars", astronomy);
		new ClipartTile("bioart", "jupiter_planet", "Jupiter", astronomy);
		new ClipartTile("bioart", "jupiter_moon_callisto", "Callisto (Jupiter)",
				astronomy);
		new ClipartTile("bioart", "jupiter_moon_europa", "Europa (Jupiter)",
				astronomy);
		new ClipartTile("bioart", "jupiter_moon_io", "Io (Jupiter)", astronomy);
		new ClipartTile("bioart", "saturn_planet", "Saturn", astronomy);
		new ClipartTile("bioart", "saturn_moon_titan", "Titan (Saturn)",
				astronomy);
		new ClipartTile("bioart", "uranus_planet", "Uranus", astronomy);
		new ClipartTile("bioart", "uranus_moon_umbrielle",
				"Umbrielle (Uranus)", astronomy);
		new ClipartTile("bioart", "neptune_planet", "Neptune", astronomy);
		new ClipartTile("bioart", "neptune_moon_triton", "Triton (Neptune)",
				astronomy);
		new ClipartTile("bioart", "pluto_planet", "Pluto", astronomy);
		new ClipartTile("bioart", "space_shuttle", "Space Shuttle", astronomy);
		new ClipartTile("bioart", "space_station",
				"International Space Station", astronomy);
		new ClipartTile("bioart", "generic_satellite", "Satellite", astronomy);
		new ClipartTile("bioart", "hubbel_telescope",
				"Hubble Space Telescope", astronomy);
		new ClipartTile("bioart", "voyager", "Voyager", astronomy);
		new ClipartTile("bioart", "asteroid", "Asteroid", astronomy);
		new ClipartTile("bioart", "comet", "Comet", astronomy);
		new ClipartTile("bioart", "spiral_galaxy", "Galaxy (Spiral)", astronomy);
		new ClipartTile("bioart", "polar_ring_galaxy", "Galaxy (Polar Ring)",
				astronomy);
		new ClipartTile("bioart", "quasar", "Quasar", astronomy);
		// Every label here must be non-blank. The tile constructor takes the first token without a
		// check, and StringTokenizer.nextToken throws NoSuchElementException when there is none.
		new ClipartTile("bioart", "black_hole", "Black Hole", astronomy);
	}
}
