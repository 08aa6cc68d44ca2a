/*
 * Builds a fixed catalog of laboratory clipart entries sorted into eleven public static lists, one
 * per equipment group. The lists start empty when the class loads and grow only through populate.
 * Each call there constructs one ClipartTile and hands it the target list. The new object is never
 * kept in a local, so a list fills only through what the constructor does with that argument.
 * Callers must run populate before reading any list. The order of the calls fixes each entry's
 * index within its list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Every member is static and no constructor is declared, so Java supplies a public no-argument
 * one, but an instance carries no state of its own and all data lives in the shared fields.
 */
public final class LabEquipmentCatalog {

    /**
     * Each field is final only as a reference. The list object cannot be swapped, but any code can
     * add, remove or clear its contents because the lists are public and handed out directly. The
     * raw ArrayList type makes elements come back as Object, so readers must cast and the compiler
     * checks nothing about what is added. ArrayList has no synchronization, so a thread reading
     * while populate runs on another thread has no guarantee of seeing the filled contents without
     * its own coordination. populate passes this list to 20 constructor calls.
     */
    public static final ArrayList flasks            = new ArrayList<>();
    /**
     * populate passes this list to 22 constructor calls, running from beakers and ice baths
     * through pipets, syringes and the thermometer to the sediment cone.
     */
    public static final ArrayList measuringVessels  = new ArrayList<>();
    /**
     * populate passes this list to 38 constructor calls. Besides condensers it receives columns,
     * the Soxhlet pieces, the retort, gas-washing and drying items, and solid_reagent_adapter.
     */
    public static final ArrayList condensers        = new ArrayList<>();
    /**
     * populate passes this list to 44 constructor calls, the third-longest group after handTools
     * and hazardSigns.
     */
    public static final ArrayList adapters          = new ArrayList<>();
    /**
     * populate passes this list to 18 constructor calls, covering connectors, clamps, stoppers,
     * connection tubes and two items whose identifiers say adapter.
     */
    public static final ArrayList joints            = new ArrayList<>();
    /**
     * populate passes this list to 33 constructor calls, mixing bottles, tubes, racks, dishes,
     * crucibles, the mortar and the pestle.
     */
    public static final ArrayList containers        = new ArrayList<>();
    /**
     * populate passes this list to 16 constructor calls, the shortest glassware group apart from
     * joints and safetyEquipment.
     */
    public static final ArrayList funnels           = new ArrayList<>();
    /**
     * populate passes this list to 60 constructor calls, the most of any list.
     */
    public static final ArrayList handTools         = new ArrayList<>();
    /**
     * populate passes this list to 15 constructor calls, the fewest of any list.
     */
    public static final ArrayList safetyEquipment   = new ArrayList<>();
    /**
     * populate passes this list to 33 constructor calls, the same count as containers, covering
     * burners, scales, mixers, instruments and large fixtures.
     */
    public static final ArrayList apparatus         = new ArrayList<>();
    /**
     * populate passes this list to 48 constructor calls, and its block is the last one populate
     * runs.
     */
    public static final ArrayList hazardSigns       = new ArrayList<>();

    // Each tile registers itself in the list passed to its constructor.
    public static void populate() {
        // The calls run strictly top to bottom, and ArrayList keeps insertion order. So if each
        // constructor appends its tile once, erlenmeyer_flask lands at flasks index 0,
        // round_bottom_long_neck_flask at index 12 and cylindrical_reaction_flask at index 19.
        // Nothing here clears the lists or records that populate already ran. A second call
        // constructs all 347 tiles again and, under that same appending, doubles every list. Every
        // call passes the same first string, so that argument never separates one group from
        // another.
        new ClipartTile("glasswares", "erlenmeyer_flask", "Erlenmeyer Flask", flasks);
        new ClipartTile("glasswares", "filter_flask", "Filter Flask", flasks);
        new ClipartTile("glasswares", "fernback_flask", "Fernback Flask", flasks);
        new ClipartTile("glasswares", "trypsinizing_flask", "Trypsinizing Flask", flasks);
        new ClipartTile("glasswares", "iodine_flask", "Iodine Flask", flasks);
        new ClipartTile("glasswares", "flat_bottom_flask", "Flat Bottom Flask", flasks);
        new ClipartTile("glasswares", "round_bottom_flask", "Round Bottom Flask", flasks);
        new ClipartTile("glasswares", "recovery_flask", "Recovery Flask", flasks);
        new ClipartTile("glasswares", "pear_shaped_flask", "Pear Shaped Flask", flasks);
        new ClipartTile("glasswares", "schlenk_flask", "Schlenk Flask", flasks);
        new ClipartTile("glasswares", "pycnometer", "Pycnometer", flasks);
        new ClipartTile("glasswares", "volumetric_flask", "Volumetric Flask", flasks);
        // Identifier and label are independent arguments. Here the identifier describes a
        // long-necked round bottom flask while the label reads Kjeldahl Flask, so a search on one
        // string will not find the other.
        new ClipartTile("glasswares", "round_bottom_long_neck_flask", "Kjeldahl Flask", flasks);
        new ClipartTile("glasswares", "two_neck_round_bottom_flask", "Two Neck Round Bottom Flask", flasks);
        new ClipartTile("glasswares", "three_neck_round_bottom_flask", "Three Neck Round Bottom Flask", flasks);
        new ClipartTile("glasswares", "morton_flask", "Morton Flask", flasks);
        new ClipartTile("glasswares", "spinner_flask", "Spinner Flask", flasks);
        new ClipartTile("glasswares", "kuderna_danish_flask", "Kuderna Danish Flask", flasks);
        // A tube is placed in flasks here. Only the list argument decides the group, never the
        // wording of the identifier.
        new ClipartTile("glasswares", "kuderna_danish_tube", "Kuderna Danish Tube", flasks);
        new ClipartTile("glasswares", "cylindrical_reaction_flask", "Cylindrical Flask", flasks);

        // A new group starts here with its own indices: beaker becomes measuringVessels index 0
        // and thermometer index 17, counting one per call from this point.
        new ClipartTile("glasswares", "beaker", "Beaker", measuringVessels);
        new ClipartTile("glasswares", "ice_bath_small", "Ice Bath (Small)", measuringVessels);
        new ClipartTile("glasswares", "ice_bath_large", "Ice Bath (Large)", measuringVessels);
        new ClipartTile("glasswares", "fleaker", "Fleaker", measuringVessels);
        new ClipartTile("glasswares", "conical_measure", "Conical Measure", measuringVessels);
        new ClipartTile("glasswares", "graduated_cylinder", "Graduated Cylinder", measuringVessels);
        new ClipartTile("glasswares", "graduated_cylinder_with_female_adapter", "Graduated Cylinder with Female Adapter", measuringVessels);
        new ClipartTile("glasswares", "buret", "Buret", measuringVessels);
        new ClipartTile("glasswares", "pastuer_pipet", "Pasteur Pipet", measuringVessels);
        new ClipartTile("glasswares", "pipet_filler", "Pipet Filler", measuringVessels);
        new ClipartTile("glasswares", "pipet_bulb", "Pipet Bulb", measuringVessels);
        new ClipartTile("glasswares", "volumetric_pipet", "Volumetric Pipet", measuringVessels);
        new ClipartTile("glasswares", "adjustable_micro_pipet", "Adjustable Micropipet", measuringVessels);
        // The three syringe identifiers name lengths (long, medium, short) while their labels name
        // fill levels (Full, Half, Empty). A change to one side of this pairing does not carry
        // over to the other, so both strings need editing together.
        new ClipartTile("glasswares", "syringe_long", "Syringe (Full)", measuringVessels);
        new ClipartTile("glasswares", "syringe_medium", "Syringe (Half)", measuringVessels);
        new ClipartTile("glasswares", "syringe_short", "Syringe (Empty)", measuringVessels);
        new ClipartTile("glasswares", "syringe_with_balloon", "Syringe with Balloon", measuringVessels);
        new ClipartTile("glasswares", "thermometer", "Thermometer", measuringVessels);
        new ClipartTile("glasswares", "viscometer", "Viscometer", measuringVessels);
        new ClipartTile("glasswares", "eudiometer", "Eudiometer", measuringVessels);
        new ClipartTile("glasswares", "fermentation_tube", "Fermentation Tube", measuringVessels);
        new ClipartTile("glasswares", "imhoff_sedimen_cone", "Imhoff Sediment Cone", measuringVessels);

        // The condensers group opens with air_condenser at index 0. It keeps taking non-condenser
        // entries all the way to fritted_cylinder at index 37, so its contents are broader than
        // the field name suggests.
        new ClipartTile("glasswares", "air_condenser", "Air Condenser", condensers);
        new ClipartTile("glasswares", "air_condenser_with_female_adapter", "Air Condenser (with female adapter)", condensers);
        new ClipartTile("glasswares", "dry_ice_condenser", "Dry Ice Condenser", condensers);
        new ClipartTile("glasswares", "dewar_condenser", "Dewar Condenser", condensers);
        new ClipartTile("glasswares", "triple_jacket_condenser", "Triple Jacket Condenser", condensers);
        new ClipartTile("glasswares", "friedrich_condenser", "Friedrichs Condenser", condensers);
        new ClipartTile("glasswares", "hopkins_condenser", "Hopkins Condenser", condensers);
        new ClipartTile("glasswares", "coiled_reflux_condenser", "Coiled Reflux Condenser", condensers);
        new ClipartTile("glasswares", "dimroth_condenser", "Dimroth Condenser", condensers);
        new ClipartTile("glasswares", "allihn_condenser", "Allihn Condenser", condensers);
        new ClipartTile("glasswares", "allihn_kronbitter_condenser", "Allihn Kronbitter Condenser", condensers);
        new ClipartTile("glasswares", "hartzler_condenser", "Hartzler Condenser", condensers);
        new ClipartTile("glasswares", "davies_condenser", "Davies Condenser", condensers);
        new ClipartTile("glasswares", "graham_condenser", "Graham Condenser", condensers);
        new ClipartTile("glasswares", "liebig_condenser", "Liebig Condenser", condensers);
        new ClipartTile("glasswares", "west_condenser", "West Condenser", condensers);
        new ClipartTile("glasswares", "solvent_recovery_condenser", "Solvent Recovery Condenser", condensers);
        new ClipartTile("glasswares", "short_condenser", "Short Condenser", condensers);
        new ClipartTile("glasswares", "cold_finger_condenser", "Cold Finger Condenser", condensers);
        new ClipartTile("glasswares", "oldershaw_column", "Oldershaw Column", condensers);
        new ClipartTile("glasswares", "vigreux_column", "Vigreux Column", condensers);
        new ClipartTile("glasswares", "snyder_column", "Snyder Column", condensers);
        new ClipartTile("glasswares", "dufton_column", "Dufton Column", condensers);
        new ClipartTile("glasswares", "hempel_column", "Hempel Column", condensers);
        // Three consecutive entries share the Gravity Column label stem and differ only by a
        // parenthesised suffix: gravity_column at condensers index 24, chromatography_column at 25
        // and gravity_column_reservoir at 26. The middle one's label names neither word of its
        // identifier.
        new ClipartTile("glasswares", "gravity_column", "Gravity Column", condensers);
        new ClipartTile("glasswares", "chromatography_column", "Gravity Column (with silica gel)", condensers);
        new ClipartTile("glasswares", "gravity_column_reservoir", "Gravity Column (with reservoir)", condensers);
        // The Soxhlet extractor is split into two separate entries, top and bottom, placed next to
        // each other at condensers indices 27 and 28. Reordering either line separates them.
        new ClipartTile("glasswares", "soxhlet_extractor_top", "Soxhlet Extractor (Top)", condensers);
        new ClipartTile("glasswares", "soxhlet_extractor_bottom", "Soxhlet Extractor (Bottom)", condensers);
        new ClipartTile("glasswares", "retort", "Retort", condensers);
        // This identifier contains the word adapter, yet the entry goes to condensers rather than
        // adapters, because placement follows the list argument alone.
        new ClipartTile("glasswares", "solid_reagent_adapter", "Solid Reagent Adapter", condensers);
        new ClipartTile("glasswares", "gas_washing_bottle", "Gas Washing Bottle", condensers);
        new ClipartTile("glasswares", "gas_washing_apparatus", "Gas Washing Apparatus", condensers);
        new ClipartTile("glasswares", "gas_adapter", "Gas Adapter", condensers);
        new ClipartTile("glasswares", "gas_adapter_with_spurging_bulb", "Gas Adapter with Sparging Bulb", condensers);
        new ClipartTile("glasswares", "gas_drying_tower", "Gas Drying Tower", condensers);
        new ClipartTile("glasswares", "adsorption_column", "Adsorption Column", condensers);
        new ClipartTile("glasswares", "fritted_cylinder", "Fritted Cylinder", condensers);

        // The adapters group runs from vacuum_adapter at index 0 to gas_manifold at index 43.
        // Several identifiers spell the word adaptor while their labels spell Adapter, and both
        // strings are passed exactly as written.
        new ClipartTile("glasswares", "vacuum_adapter", "Vacuum Adapter", adapters);
        new ClipartTile("glasswares", "triple_adapter", "Triple Adapter", adapters);
        // The label reads Claisen Adapter although the identifier says dual_parallel_adapter. The
        // next entry's identifier does contain claisen, so the two are related only through their
        // labels.
        new ClipartTile("glasswares", "dual_parallel_adapter", "Claisen Adapter", adapters);
        new ClipartTile("glasswares", "claisen_distilling_adapter", "Claisen Distilling Adapter", adapters);
        new ClipartTile("glasswares", "distilling_adapter", "Distilling Adapter", adapters);
        new ClipartTile("glasswares", "distilling_head", "Distilling Head", adapters);
        new ClipartTile("glasswares", "distilling_head_short_path", "Distilling Head (short path)", adapters);
        new ClipartTile("glasswares", "distilling_head_short_path_with_vigreux", "Distilling Head (short path Vigreux)", adapters);
        new ClipartTile("glasswares", "distilling_receiver", "Distilling Receiver", adapters);
        new ClipartTile("glasswares", "additive_adapter", "Additive Adapter", adapters);
        new ClipartTile("glasswares", "dual_angle_adaptor", "Dual Angle Adapter", adapters);
        // Four three-way variants follow in a row. The first identifier carries no direction words
        // while its label says Down Male, and the other three spell direction and gender out in
        // both strings.
        new ClipartTile("glasswares", "three_way_adapter", "Three Way Adapter (Down Male)", adapters);
        new ClipartTile("glasswares", "three_way_adapter_pointing_up_male", "Three Way Adapter (Up Male)", adapters);
        new ClipartTile("glasswares", "three_way_adapter_pointing_down_female", "Three Way Adapter (Down Female)", adapters);
        new ClipartTile("glasswares", "three_way_adapter_pointing_up_female", "Three Way Adapter (Up Female)", adapters);
        new ClipartTile("glasswares", "parallel_three_way_adapter", "Parallel Three Way Adapter", adapters);
        // Male and female U-shaped adapters are separate entries at adjacent indices 16 and 17,
        // told apart only by their suffixes.
        new ClipartTile("glasswares", "u_shaped_adapter_male", "U Shaped Adapter (Male)", adapters);
        new ClipartTile("glasswares", "u_shaped_adapter_female", "U Shaped Adapter (Female)", adapters);
        new ClipartTile("glasswares", "angle_adapter_with_delivery_tube", "Angle Adapter with Delivery Tube", adapters);
        new ClipartTile("glasswares", "swan_neck_adaptor", "Swan Neck Adapter", adapters);
        new ClipartTile("glasswares", "adapter_with_t_connection", "Adapter with T-Connection", adapters);
        new ClipartTile("glasswares", "straight_cone_adapter", "Straight Cone Adapter", adapters);
        new ClipartTile("glasswares", "angled_cone_adapter", "Angled Cone Adapter", adapters);
        new ClipartTile("glasswares", "adapter_with_stop_cock", "Adapter with Stop Cock", adapters);
        new ClipartTile("glasswares", "expansion_adaptor", "Expansion Adapter", adapters);
        new ClipartTile("glasswares", "receiver_adaptor_straight_delivery", "Straight Delivery Receiver Adapter", adapters);
        new ClipartTile("glasswares", "receiver_adapter", "Receiver Adapter", adapters);
        new ClipartTile("glasswares", "receiver_adaptor_bent_with_vacuum", "Receiver Adapter Bent with Vacuum", adapters);
        new ClipartTile("glasswares", "receiver_adapter_plain_bend", "Plain Bend Receiver Adapter", adapters);
        new ClipartTile("glasswares", "receiving_adapter_pig_type", "Receiving Adapter (Pig Type)", adapters);
        new ClipartTile("glasswares", "reduction_adaptor", "Reduction Adapter", adapters);
        new ClipartTile("glasswares", "sloping_recovery_bend", "Sloping Recovery Bend", adapters);
        new ClipartTile("glasswares", "vertical_recovery_bend", "Vertical Recovery Bend", adapters);
        new ClipartTile("glasswares", "vacuum_distilling_adapter", "Vacuum Distilling Adapter", adapters);
        new ClipartTile("glasswares", "drying_tube_straight", "Drying Tube", adapters);
        new ClipartTile("glasswares", "drying_tube_bent", "Drying Tube (Bent)", adapters);
        new ClipartTile("glasswares", "climb_guard", "Climb Guard", adapters);
        new ClipartTile("glasswares", "splash_guard", "Splash Guard", adapters);
        new ClipartTile("glasswares", "trap", "Trap", adapters);
        new ClipartTile("glasswares", "thermometer_well", "Thermometer Well", adapters);
        new ClipartTile("glasswares", "mini_gas_bubbler", "Mini Gas Bubbler", adapters);
        new ClipartTile("glasswares", "gas_sampling_tube", "Gas Sampling Tube", adapters);
        new ClipartTile("glasswares", "vacuum_manifold", "Vacuum Manifold", adapters);
        new ClipartTile("glasswares", "gas_manifold", "Gas Manifold", adapters);

        // The joints group also receives offset_adapter and thermometer_adapter, which go here and
        // not into adapters. It covers connection tubes named by letter shape, T, U, W and Y, at
        // indices 14 to 17.
        new ClipartTile("glasswares", "double_cone_joint", "Double Cone Joint", joints);
        new ClipartTile("glasswares", "double_socket_joint", "Double Socket Joint", joints);
        new ClipartTile("glasswares", "extension", "Extension", joints);
        new ClipartTile("glasswares", "offset_adapter", "Offset Adapter", joints);
        new ClipartTile("glasswares", "female_connector", "Female Connector", joints);
        new ClipartTile("glasswares", "male_connector", "Male Connector", joints);
        new ClipartTile("glasswares", "joint", "Joint", joints);
        new ClipartTile("glasswares", "keck_clamp", "Keck Clamp", joints);
        new ClipartTile("glasswares", "pinch_clamp", "Pinch Clamp", joints);
        // Three stopper entries sit together. The plain identifier stopper is labelled Pennyhead
        // while the two rubber ones carry Rubber in the label.
        new ClipartTile("glasswares", "stopper", "Stopper (Pennyhead)", joints);
        new ClipartTile("glasswares", "stopper_solid", "Stopper (Rubber)", joints);
        new ClipartTile("glasswares", "stopper_with_hole", "Stopper (Rubber with Hole)", joints);
        new ClipartTile("glasswares", "thermometer_adapter", "Thermometer Adapter", joints);
        new ClipartTile("glasswares", "cotton_seal", "Cotton Seal", joints);
        new ClipartTile("glasswares", "t_shaped_connection_tube", "T-shaped Connection Tube", joints);
        new ClipartTile("glasswares", "u_shaped_connection_tube", "U-shaped Connection Tube", joints);
        new ClipartTile("glasswares", "w_shaped_connection_tube", "W-shaped Connection Tube", joints);
        new ClipartTile("glasswares", "y_shaped_connection_tube", "Y-shaped Connection Tube", joints);

        // The containers group starts with jug at index 0. It holds reagent bottles in clear and
        // amber, each in three sizes, as six consecutive entries at indices 5 to 10, clear before
        // amber and small to large.
        new ClipartTile("glasswares", "jug", "Jug", containers);
        new ClipartTile("glasswares", "dewar_flask", "Dewar Flask", containers);
        new ClipartTile("glasswares", "soap_dispenser", "Soap Dispenser", containers);
        new ClipartTile("glasswares", "wash_bottle", "Wash Bottle", containers);
        new ClipartTile("glasswares", "clear_wash_bottle", "Clear Wash Bottle", containers);
        new ClipartTile("glasswares", "reagent_bottle_small_clear", "Reagent Bottle (Clear, Small)", containers);
        new ClipartTile("glasswares", "reagent_bottle_medium_clear", "Reagent Bottle (Clear, Medium)", containers);
        new ClipartTile("glasswares", "reagent_bottle_large_clear", "Reagent Bottle (Clear, Large)", containers);
        new ClipartTile("glasswares", "reagent_bottle_small_amber", "Reagent Bottle (Amber, Small)", containers);
        new ClipartTile("glasswares", "reagent_bottle_medium_amber", "Reagent Bottle (Amber, Medium)", containers);
        new ClipartTile("glasswares", "reagent_bottle_large_amber", "Reagent Bottle (Amber, Large)", containers);
        new ClipartTile("glasswares", "centrifuge_tube", "Centrifuge Tube", containers);
        new ClipartTile("glasswares", "vial", "Vial", containers);
        new ClipartTile("glasswares", "round_glass_bottle", "Round Glass Bottle", containers);
        new ClipartTile("glasswares", "weathering_tube", "Weathering Tube", containers);
        // The rack and holder join containers even though they hold tubes rather than contents.
        // Group membership is whatever list is passed.
        new ClipartTile("glasswares", "test_tube_rack", "Test Tube Rack", containers);
        new ClipartTile("glasswares", "test_tube_holder", "Test Tube Holder", containers);
        new ClipartTile("glasswares", "test_tube", "Test Tube", containers);
        new ClipartTile("glasswares", "thiele_tube", "Thiele Tube", containers);
        new ClipartTile("glasswares", "thiele_dennis_tube", "Thiele-Dennis Tube", containers);
        new ClipartTile("glasswares", "nmr_tube", "NMR Tube", containers);
        new ClipartTile("glasswares", "tlc_developing_tank", "TLC Developing Tank", containers);
        new ClipartTile("glasswares", "dessicator", "Desiccator", containers);
        new ClipartTile("glasswares", "mortar", "Mortar", containers);
        new ClipartTile("glasswares", "pestle", "Pestle", containers);
        new ClipartTile("glasswares", "capsule_porcelain", "Porcelain Capsule", containers);
        new ClipartTile("glasswares", "petri_dish", "Petri Dish", containers);
        new ClipartTile("glasswares", "crystallizing_dish", "Crystallizing Dish", containers);
        // Plain and filtering crucibles have unrelated labels, Crucible (Plain) and Gooch
        // Crucible, so only the identifiers show that the two are paired.
        new ClipartTile("glasswares", "crucible", "Crucible (Plain)", containers);
        new ClipartTile("glasswares", "crucible_with_filter", "Gooch Crucible", containers);
        new ClipartTile("glasswares", "evaporating_dish", "Evaporating Dish", containers);
        new ClipartTile("glasswares", "watch_glass", "Watch Glass", containers);
        new ClipartTile("glasswares", "microtiter_plate", "Microtiter Plate", containers);

        // The funnels group begins with filter_disk at index 0 and ends with synthesis_vessel at
        // index 15, neither named as a funnel. Büchner and Hirsch each come in ceramic and glass
        // entries at indices 1 to 4.
        new ClipartTile("glasswares", "filter_disk", "Filter Disk", funnels);
        // The label contains a non-ASCII character (ü), so the source must be compiled with an
        // encoding that reads it correctly, such as UTF-8, or the label string will differ.
        new ClipartTile("glasswares", "funnel_buchner_ceramic", "Büchner Funnel (Ceramic)", funnels);
        new ClipartTile("glasswares", "funnel_buchner_glass", "Büchner Funnel (Glass)", funnels);
        new ClipartTile("glasswares", "funnel_hirsch_ceramic", "Hirsch Funnel (Ceramic)", funnels);
        new ClipartTile("glasswares", "funnel_hirsch_glass", "Hirsch Funnel (Glass)", funnels);
        new ClipartTile("glasswares", "funnel_long", "Funnel (Long)", funnels);
        new ClipartTile("glasswares", "funnel_med", "Funnel (Medium)", funnels);
        new ClipartTile("glasswares", "funnel_short", "Funnel (Short)", funnels);
        new ClipartTile("glasswares", "angled_powder_funnel", "Angled Powder Funnel", funnels);
        new ClipartTile("glasswares", "offset_funnel", "Offset Funnel", funnels);
        new ClipartTile("glasswares", "thistle_tube", "Thistle Tube", funnels);
        new ClipartTile("glasswares", "addition_funnel", "Addition Funnel", funnels);
        new ClipartTile("glasswares", "dropping_funnel", "Dropping Funnel", funnels);
        new ClipartTile("glasswares", "separatory_funnel_large", "Separatory Funnel (Large)", funnels);
        new ClipartTile("glasswares", "separatory_funnel_small", "Separatory Funnel (Small)", funnels);
        new ClipartTile("glasswares", "synthesis_vessel", "Synthesis Vessel", funnels);

        // The handTools group is the largest, with indices 0 to 59. It runs from brushes, filter
        // paper and matches through clamps, rings, stands, tripods, jacks, taps, column packing,
        // springs and gas cylinders to writing items, in the order written.
        new ClipartTile("glasswares", "brush", "Brush", handTools);
        new ClipartTile("glasswares", "filter_paper_stack", "Filter Paper (Stack)", handTools);
        new ClipartTile("glasswares", "filter_paper_individual", "Filter Paper", handTools);
        new ClipartTile("glasswares", "filter_paper_fluted", "Filter Paper (Fluted)", handTools);
        new ClipartTile("glasswares", "eye_dropper_empty", "Eye Dropper (Empty)", handTools);
        new ClipartTile("glasswares", "eye_dropper_full", "Eye Dropper (Full)", handTools);
        // Match entries cover the book and three match states, unlit, lit straight and lit at an
        // angle, each a separate tile in consecutive positions.
        new ClipartTile("glasswares", "matchbook", "Match Book", handTools);
        new ClipartTile("glasswares", "match_unlit", "Match (Unlit)", handTools);
        new ClipartTile("glasswares", "match_lit", "Match (Lit Straight)", handTools);
        new ClipartTile("glasswares", "match_lit_angle", "Match (Lit Angle)", handTools);
        new ClipartTile("glasswares", "scoopula", "Scoopula", handTools);
        new ClipartTile("glasswares", "spatula", "Spatula", handTools);
        new ClipartTile("glasswares", "file", "File", handTools);
        new ClipartTile("glasswares", "forceps", "Forceps", handTools);
        new ClipartTile("glasswares", "tongs", "Tongs", handTools);
        new ClipartTile("glasswares", "stir_rod", "Stir Rod", handTools);
        // Stir bar identifiers say large, medium and small while the labels say Long, Medium and
        // Short. The teardrop variant follows them as a fourth entry.
        new ClipartTile("glasswares", "stir_bar_rod_large", "Stir Bar (Long)", handTools);
        new ClipartTile("glasswares", "stir_bar_rod_medium", "Stir Bar (Medium)", handTools);
        new ClipartTile("glasswares", "stir_bar_rod_small", "Stir Bar (Short)", handTools);
        new ClipartTile("glasswares", "stir_bar_teardrop", "Stir Bar (Teardrop)", handTools);
        new ClipartTile("glasswares", "triangle_porcelain_crucible", "Triangle Porcelain Crucible", handTools);
        new ClipartTile("glasswares", "triangle_crucible_top_view", "Triangle Porcelain Crucible (Top)", handTools);
        new ClipartTile("glasswares", "wire_mesh_front_view", "Wire Mesh", handTools);
        new ClipartTile("glasswares", "wire_mesh_top_view", "Wire Mesh (Top)", handTools);
        // The three buret-clamp identifiers name orientation as at_an_angle, facing_forward and
        // horizontal, while the labels drop the word buret and say Angle, Forward and Side.
        new ClipartTile("glasswares", "buret_clamp_at_an_angle", "Clamp (Angle)", handTools);
        new ClipartTile("glasswares", "buret_clamp_facing_forward", "Clamp (Forward)", handTools);
        new ClipartTile("glasswares", "buret_clamp_horizontal", "Clamp (Side)", handTools);
        // Support rings use the same label pattern as the clamps above. Note that the identifier
        // word vertical maps to the label Forward and horizontal maps to Side.
        new ClipartTile("glasswares", "support_ring_angle", "Support Ring (Angle)", handTools);
        new ClipartTile("glasswares", "support_ring_vertical", "Support Ring (Forward)", handTools);
        new ClipartTile("glasswares", "support_ring_horizontal", "Support Ring (Side)", handTools);
        new ClipartTile("glasswares", "dual_buret_clamp", "Dual Buret Clamp", handTools);
        new ClipartTile("glasswares", "stand", "Stand", handTools);
        // Tripod variants are numbered in their labels: the identifier without a suffix gets 1 and
        // the one ending in _alternate gets 2, for both tall and short.
        new ClipartTile("glasswares", "tripod_tall", "Tripod (Tall 1)", handTools);
        new ClipartTile("glasswares", "tripod_tall_alternate", "Tripod (Tall 2)", handTools);
        new ClipartTile("glasswares", "tripod_short", "Tripod (Short 1)", handTools);
        new ClipartTile("glasswares", "tripod_short_alternate", "Tripod (Short 2)", handTools);
        new ClipartTile("glasswares", "laboratory_jack_down", "Jack (down)", handTools);
        new ClipartTile("glasswares", "laboratory_jack_up", "Jack (up)", handTools);
        // Tap labels come from identifiers that do not all say tap. The dual_nozzle and
        // four_nozzle entries are labelled as 2-way and 4-way taps, while nozzle_switch keeps its
        // own wording.
        new ClipartTile("glasswares", "tap_straight", "Tap (Straight)", handTools);
        new ClipartTile("glasswares", "tap_bending_down", "Tap (Bent)", handTools);
        new ClipartTile("glasswares", "dual_nozzle_opposite_sides", "Tap (2 way opposite)", handTools);
        new ClipartTile("glasswares", "dual_nozzle_same_side", "Tap (2 way same)", handTools);
        new ClipartTile("glasswares", "four_nozzle", "Tap (4 way)", handTools);
        new ClipartTile("glasswares", "nozzle_switch", "Nozzle Switch", handTools);
        new ClipartTile("glasswares", "bell_jar", "Bell Jar", handTools);
        new ClipartTile("glasswares", "pall_ring", "Pall Ring", handTools);
        // Packing rings and saddles form a run of seven entries. The ring labels spell out hole
        // count and size, and the saddle labels give size in lowercase parentheses.
        new ClipartTile("glasswares", "rasching_ring_single_small", "Rasching Ring (single hole, small)", handTools);
        new ClipartTile("glasswares", "rasching_ring_single_large", "Rasching Ring (single hole, large)", handTools);
        new ClipartTile("glasswares", "rasching_ring_mult_small", "Rasching Ring (multiple holes, small)", handTools);
        new ClipartTile("glasswares", "rasching_ring_mult_large", "Rasching Ring (multiple holes, large)", handTools);
        new ClipartTile("glasswares", "berl_saddle_small", "Berl Saddle (small)", handTools);
        new ClipartTile("glasswares", "berl_saddle_med", "Berl Saddle (medium)", handTools);
        new ClipartTile("glasswares", "berl_saddle_large", "Berl Saddle (large)", handTools);
        new ClipartTile("glasswares", "spring_closed", "Spring (compressed)", handTools);
        new ClipartTile("glasswares", "spring_stretched", "Spring (expanded)", handTools);
        new ClipartTile("glasswares", "gas_cylinder_gauge", "Gas Cylinder Gauge", handTools);
        new ClipartTile("glasswares", "gas_cylinder", "Gas Cylinder", handTools);
        new ClipartTile("glasswares", "composition_book", "Notebook", handTools);
        new ClipartTile("glasswares", "pen", "Pen", handTools);
        new ClipartTile("glasswares", "pencil", "Pencil", handTools);

        // The safetyEquipment group opens here with glasses at index 0 and ends with lab_coat at
        // index 14. It takes the same first argument string as every other call.
        new ClipartTile("glasswares", "glasses", "Safety Glasses", safetyEquipment);
        new ClipartTile("glasswares", "goggles", "Safety Goggles", safetyEquipment);
        new ClipartTile("glasswares", "gloves", "Gloves", safetyEquipment);
        new ClipartTile("glasswares", "disposable_glove_box", "Disposable Glove Box", safetyEquipment);
        new ClipartTile("glasswares", "ear_protection", "Ear Protection", safetyEquipment);
        new ClipartTile("glasswares", "face_shield", "Face Shield", safetyEquipment);
        new ClipartTile("glasswares", "respirator", "Respirator", safetyEquipment);
        new ClipartTile("glasswares", "respirator_with_shield", "Respirator with Shield", safetyEquipment);
        new ClipartTile("glasswares", "fire_extinguisher", "Fire Extinguisher", safetyEquipment);
        new ClipartTile("glasswares", "fire_blanket", "Fire Blanket", safetyEquipment);
        new ClipartTile("glasswares", "eye_wash_station", "Eye Wash Station", safetyEquipment);
        new ClipartTile("glasswares", "eye_wash_bottle", "Eye Wash Bottle", safetyEquipment);
        new ClipartTile("glasswares", "emergency_shower", "Emergency Shower", safetyEquipment);
        new ClipartTile("glasswares", "apron", "Apron", safetyEquipment);
        new ClipartTile("glasswares", "lab_coat", "Lab Coat", safetyEquipment);

        // The apparatus group starts with lighter at index 0. Each burner comes as an off entry
        // immediately followed by its on entry: Bunsen at indices 1 and 2, Meker Fisher at 3 and
        // 4, Teclu at 5 and 6.
        new ClipartTile("glasswares", "lighter", "Lighter", apparatus);
        new ClipartTile("glasswares", "bunsen_burner_off", "Bunsen Burner (Off)", apparatus);
        new ClipartTile("glasswares", "bunsen_burner_on", "Bunsen Burner (On)", apparatus);
        new ClipartTile("glasswares", "meker_fisher_burner_off", "Meker Fisher Burner (Off)", apparatus);
        new ClipartTile("glasswares", "meker_fisher_burner_on", "Meker Fisher Burner (On)", apparatus);
        new ClipartTile("glasswares", "teclu_burner_off", "Teclu Burner (Off)", apparatus);
        new ClipartTile("glasswares", "teclu_burner_on", "Teclu Burner (On)", apparatus);
        // The balanced scale and its tipped form are adjacent entries, and the tipped one is
        // labelled Unbalanced Scale.
        new ClipartTile("glasswares", "scale", "Scale", apparatus);
        new ClipartTile("glasswares", "scale_tipped", "Unbalanced Scale", apparatus);
        new ClipartTile("glasswares", "heating_mantle", "Heating Mantle", apparatus);
        new ClipartTile("glasswares", "sand_bath", "Sand Bath", apparatus);
        new ClipartTile("glasswares", "rotary_evaporator", "Rotary Evaporator", apparatus);
        new ClipartTile("glasswares", "oven", "Oven", apparatus);
        // Digital scale labels read Digit Scale, and the label strings are stored exactly as
        // written, so any lookup by label must use that text.
        new ClipartTile("glasswares", "digital_scale", "Digit Scale", apparatus);
        new ClipartTile("glasswares", "digital_scale_with_hood", "Digit Scale with Hood", apparatus);
        new ClipartTile("glasswares", "ph_meter", "pH Meter", apparatus);
        new ClipartTile("glasswares", "hot_plate", "Hot Plate and Stirrer", apparatus);
        new ClipartTile("glasswares", "centrifuge", "Centrifuge", apparatus);
        new ClipartTile("glasswares", "static_mixer", "Static Mixer", apparatus);
        new ClipartTile("glasswares", "vortex_mixer", "Vortex Mixer", apparatus);
        new ClipartTile("glasswares", "mechanical_stirrer", "Mechanical Stirrer", apparatus);
        new ClipartTile("glasswares", "vacuum_pump", "Vacuum Pump", apparatus);
        new ClipartTile("glasswares", "kugelrohr", "Kugelrohr Aparatus", apparatus);
        new ClipartTile("glasswares", "microscope", "Microscope", apparatus);
        new ClipartTile("glasswares", "microscope_stereo", "Stereo Microscope", apparatus);
        new ClipartTile("glasswares", "microscope_slide", "Microscope Slide", apparatus);
        // New and old computer entries are a pair distinguished only by suffix and parenthesised
        // label, at apparatus indices 26 and 27.
        new ClipartTile("glasswares", "computer_new", "Computer (New)", apparatus);
        new ClipartTile("glasswares", "computer_old", "Computer (Old)", apparatus);
        new ClipartTile("glasswares", "ir_spectrometer", "IR Spectrometer", apparatus);
        new ClipartTile("glasswares", "gas_chromatograph", "Gas Chromato -graph", apparatus);
        new ClipartTile("glasswares", "nmr_spectrometer", "NMR Spectrometer", apparatus);
        new ClipartTile("glasswares", "glove_box", "Glove Box", apparatus);
        new ClipartTile("glasswares", "fume_hood", "Fume Hood", apparatus);

        // The hazardSigns group is the final block, so its last call ends populate. Its indices
        // run from poisonous_substance at 0 to danger_of_entrapment_to_hands at 47.
        new ClipartTile("glasswares", "poisonous_substance", "Poisonous Substance", hazardSigns);
        new ClipartTile("glasswares", "flammable", "Flammable", hazardSigns);
        new ClipartTile("glasswares", "oxidizers", "Oxidizers", hazardSigns);
        new ClipartTile("glasswares", "corrosive_to_skin", "Corrosive to Skin", hazardSigns);
        new ClipartTile("glasswares", "corrosive_to_metal", "Corrosive to Metal", hazardSigns);
        new ClipartTile("glasswares", "environmental_toxicity", "Environmental Toxicity", hazardSigns);
        new ClipartTile("glasswares", "general_warning", "General Warning", hazardSigns);
        new ClipartTile("glasswares", "general_irritant", "General Irritant", hazardSigns);
        new ClipartTile("glasswares", "danger_explosive", "Danger Explosive", hazardSigns);
        new ClipartTile("glasswares", "toxic_or_carcinogen", "Toxic or Carcinogen", hazardSigns);
        new ClipartTile("glasswares", "pressurized_gasses", "Pressurized Gasses", hazardSigns);
        new ClipartTile("glasswares", "radioactive", "Radioactive", hazardSigns);
        // Several labels here reword their identifiers: protective_clothing becomes Protective
        // Clothing Required and animal_control becomes Animal Safety. Label text cannot be derived
        // from the identifier.
        new ClipartTile("glasswares", "protective_clothing", "Protective Clothing Required", hazardSigns);
        new ClipartTile("glasswares", "animal_control", "Animal Safety", hazardSigns);
        new ClipartTile("glasswares", "electrical_hazzard", "Electrical Hazard", hazardSigns);
        new ClipartTile("glasswares", "sharp_object", "Sharp Object Hazard", hazardSigns);
        new ClipartTile("glasswares", "open_flame_alert", "Open Flame Alert", hazardSigns);
        new ClipartTile("glasswares", "hazzardous_plants", "Dangerous Plant", hazardSigns);
        new ClipartTile("glasswares", "use_eye_protection", "Eye Protection Required", hazardSigns);
        new ClipartTile("glasswares", "thermal_safety", "Thermal Safety", hazardSigns);
        new ClipartTile("glasswares", "biological_hazzard", "Biological Hazard", hazardSigns);
        new ClipartTile("glasswares", "dangerous_fumes", "Fume Safety", hazardSigns);
        new ClipartTile("glasswares", "chemical_safety", "Chemical Safety", hazardSigns);
        new ClipartTile("glasswares", "disposal_alert", "Disposal Alert", hazardSigns);
        new ClipartTile("glasswares", "strong_magnetic_field", "Strong Magnetic Field", hazardSigns);
        new ClipartTile("glasswares", "low_temperature", "Low Temperature", hazardSigns);
        new ClipartTile("glasswares", "optical_radiation", "Optical Radiation", hazardSigns);
        new ClipartTile("glasswares", "laser_radiation", "Laser Radiation", hazardSigns);
        new ClipartTile("glasswares", "danger_falling_objects", "Danger Falling Objects", hazardSigns);
        new ClipartTile("glasswares", "electricity", "Electricity", hazardSigns);
        new ClipartTile("glasswares", "cutting_hazzard", "Cutting Hazard", hazardSigns);
        new ClipartTile("glasswares", "slippery_floor", "Slippery Floor", hazardSigns);
        new ClipartTile("glasswares", "watch_your_step", "Watch Your Step", hazardSigns);
        new ClipartTile("glasswares", "rotating_blade", "Rotating Blade", hazardSigns);
        new ClipartTile("glasswares", "non_iodizing_radiation", "Non-iodizing Radiation", hazardSigns);
        new ClipartTile("glasswares", "high_temperature", "High Temperature", hazardSigns);
        // The numbered labels Danger to Hands (1) and Danger to Hands(2) come from the strings
        // themselves. The two entries sit at hazardSigns indices 36 and 47, not side by side, so
        // the numbering does not follow position.
        new ClipartTile("glasswares", "danger_to_hands", "Danger to Hands (1)", hazardSigns);
        new ClipartTile("glasswares", "danger_of_entrapment", "Danger of Entrapment", hazardSigns);
        new ClipartTile("glasswares", "battery_hazzard", "Battery Hazard", hazardSigns);
        new ClipartTile("glasswares", "hot_surface", "Hot Surface", hazardSigns);
        new ClipartTile("glasswares", "rotating_parts", "Rotating Parts", hazardSigns);
        new ClipartTile("glasswares", "danger_of_suffocation", "Danger of Suffocation", hazardSigns);
        new ClipartTile("glasswares", "glass_hazzard", "Glass Hazard", hazardSigns);
        new ClipartTile("glasswares", "danger_of_death", "Danger of Death", hazardSigns);
        new ClipartTile("glasswares", "forklift_trucks", "Forklift Trucks", hazardSigns);
        new ClipartTile("glasswares", "high_voltage", "High Voltage", hazardSigns);
        new ClipartTile("glasswares", "danger_overhead_crane", "Danger Overhead Crane", hazardSigns);
        // This is the last call in populate. Its label numbers it 2 while its identifier extends
        // danger_of_entrapment, an entry placed eleven calls earlier under a different label.
        new ClipartTile("glasswares", "danger_of_entrapment_to_hands", "Danger to Hands(2)", hazardSigns);
    }
}
