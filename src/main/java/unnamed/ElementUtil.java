/*
 * Holds fixed naming tables for chemical elements and static helpers that turn an Element2
 * constant into name fragments: adjective stems ending in "a", anion names ending in "ide", names
 * ending in "io", and plain element names. Every table is filled once by the static initializer
 * before any helper can run, and the helpers only read them. Two key styles coexist: stemByElement
 * and elementPriority hold Element2 constants, while valences, ioStems, postTransitionElements and
 * ideElements hold symbol strings from getSymbol(). getPriorityElement ranks a chain's skeletal
 * elements by their position in elementPriority.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Every member is static, so the tables are shared by all callers and no instance is needed.
 */
public final class ElementUtil {
    /**
     * Keyed by Element2 constant, not by symbol. getAdjectiveStem and the fallbacks of
     * getAnionName and getIoName append a suffix to the stored stem. Because the map is raw, get
     * returns Object and callers cast to String.
     */
    public static final HashMap stemByElement
            = new HashMap();

    /**
     * Symbol strings in list order. Part of that order comes from HashSet iteration through the
     * addAll in the static block, not from the order of the add calls.
     */
    public static final ArrayList ideElements
            = new ArrayList();

    /**
     * Keyed by symbol string, so a lookup with an Element2 constant finds nothing. The raw type
     * lets such a call compile and return null. Some stems differ from stemByElement, for example
     * indium "indig" against "ind", and getIoName reads stemByElement rather than this map.
     */
    public static final HashMap ioStems =
            new HashMap();

    /**
     * Symbol to Integer: 3 for the boron group, 4 for the carbon group, 3 for the nitrogen group,
     * 2 for the oxygen group and 1 for the halogens. A symbol not listed returns null, so callers
     * must check before unboxing to int.
     */
    public static final HashMap valences =
            new HashMap();

    /**
     * Symbol strings for the boron group, the carbon group without carbon, and phosphorus through
     * bismuth. It must be filled before ideElements copies it in the static block.
     */
    public static final HashSet postTransitionElements =
            new HashSet();

    /**
     * Plain name stems of aromatic parent compounds, not element keys. Each one lacks the final
     * "e" of the full name, for example "benzen" for benzene.
     */
    public static final HashSet aromaticStems =
            new HashSet();

    /**
     * Element2 constants in ranking order, with fluorine at index 0. getPriorityIndex returns a
     * position in this list, and getPriorityElement picks the highest position among a chain's
     * elements.
     */
    public static final ArrayList elementPriority =
            new ArrayList();

    static {
        // One put per constant. A second put for the same key would replace the first value
        // silently, because HashMap keeps one value per key.
        stemByElement.put(Element2.ACTINIUM, "actin");
        stemByElement.put(Element2.ALUMINUM, "alumin");
        stemByElement.put(Element2.AMERICIUM, "americ");
        stemByElement.put(Element2.ANTIMONY, "stib");
        stemByElement.put(Element2.ARGON, "argon");
        stemByElement.put(Element2.ARSENIC, "ars");
        stemByElement.put(Element2.ASTATINE, "astat");
        stemByElement.put(Element2.BARIUM, "bar");
        stemByElement.put(Element2.BERKELIUM, "berkel");
        stemByElement.put(Element2.BERYLLIUM, "beryll");
        stemByElement.put(Element2.BISMUTH, "bism");
        stemByElement.put(Element2.BOHRIUM, "bohr");
        stemByElement.put(Element2.BORON, "bor");
        stemByElement.put(Element2.BROMINE, "brom");
        stemByElement.put(Element2.CADMIUM, "cadm");
        stemByElement.put(Element2.CESIUM, "caes");
        stemByElement.put(Element2.CALCIUM, "calc");
        stemByElement.put(Element2.CALIFORNIUM, "californ");
        stemByElement.put(Element2.CARBON, "carb");
        stemByElement.put(Element2.CERIUM, "cer");
        stemByElement.put(Element2.CHLORINE, "chlor");
        stemByElement.put(Element2.CHROMIUM, "chrom");
        stemByElement.put(Element2.COBALT, "cobalt");
        stemByElement.put(Element2.COPPER, "cupr");
        stemByElement.put(Element2.CURIUM, "cur");
        stemByElement.put(Element2.DARMSTADTIUM, "darmstadt");
        stemByElement.put(Element2.DUBNIUM, "dubn");
        stemByElement.put(Element2.DYSPROSIUM, "dyspros");
        stemByElement.put(Element2.EINSTEINIUM, "einstein");
        stemByElement.put(Element2.ERBIUM, "erb");
        stemByElement.put(Element2.EUROPIUM, "europ");
        stemByElement.put(Element2.FERMIUM, "ferm");
        stemByElement.put(Element2.FLUORINE, "fluor");
        stemByElement.put(Element2.FRANCIUM, "franc");
        stemByElement.put(Element2.GADOLINIUM, "gadolin");
        stemByElement.put(Element2.GALLIUM, "gall");
        stemByElement.put(Element2.GERMANIUM, "germ");
        stemByElement.put(Element2.GOLD, "aur");
        stemByElement.put(Element2.HAFNIUM, "hafn");
        stemByElement.put(Element2.HASSIUM, "hass");
        stemByElement.put(Element2.HELIUM, "hel");
        stemByElement.put(Element2.HOLMIUM, "holm");
        stemByElement.put(Element2.HYDROGEN, "");
        stemByElement.put(Element2.INDIUM, "ind");
        stemByElement.put(Element2.IODINE, "iod");
        stemByElement.put(Element2.IRIDIUM, "irid");
        stemByElement.put(Element2.IRON, "ferr");
        stemByElement.put(Element2.KRYPTON, "krypton");
        stemByElement.put(Element2.LANTHANUM, "lanthan");
        stemByElement.put(Element2.LAWRENCIUM, "lawrenc");
        stemByElement.put(Element2.LEAD, "plumb");
        stemByElement.put(Element2.LITHIUM, "lith");
        stemByElement.put(Element2.LUTETIUM, "lutet");
        stemByElement.put(Element2.MAGNESIUM, "magnes");
        stemByElement.put(Element2.MANGANESE, "mangan");
        stemByElement.put(Element2.MEITNERIUM, "meitner");
        stemByElement.put(Element2.MENDELEVIUM, "mendelev");
        stemByElement.put(Element2.MERCURY, "mercur");
        stemByElement.put(Element2.MOLYBDENUM, "molybd");
        stemByElement.put(Element2.NEODYMIUM, "neodym");
        stemByElement.put(Element2.NEON, "neon");
        stemByElement.put(Element2.NEPTUNIUM, "neptun");
        stemByElement.put(Element2.NICKEL, "nickel");
        stemByElement.put(Element2.NIOBIUM, "niob");
        // A stem need not resemble the element's name. "az" gives "aza" in getAdjectiveStem and
        // "azio" in getIoName, which is why getAnionName returns "nitride" for nitrogen before
        // reaching its stem fallback.
        stemByElement.put(Element2.NITROGEN, "az");
        stemByElement.put(Element2.NOBELIUM, "nobel");
        stemByElement.put(Element2.OSMIUM, "osm");
        stemByElement.put(Element2.OXYGEN, "ox");
        stemByElement.put(Element2.PALLADIUM, "pallad");
        stemByElement.put(Element2.PHOSPHORUS, "phosph");
        stemByElement.put(Element2.PLATINUM, "platin");
        stemByElement.put(Element2.PLUTONIUM, "pluton");
        stemByElement.put(Element2.POLONIUM, "polon");
        stemByElement.put(Element2.POTASSIUM, "potass");
        stemByElement.put(Element2.PRASEODYMIUM, "praseodym");
        stemByElement.put(Element2.PROMETHIUM, "prometh");
        stemByElement.put(Element2.PROTACTINIUM, "protactin");
        stemByElement.put(Element2.RADIUM, "rad");
        stemByElement.put(Element2.RADON, "radon");
        stemByElement.put(Element2.RHENIUM, "rhen");
        stemByElement.put(Element2.RHODIUM, "rhod");
        stemByElement.put(Element2.ROENTGENIUM, "roentgen");
        stemByElement.put(Element2.RUBIDIUM, "rubid");
        stemByElement.put(Element2.RUTHENIUM, "ruthen");
        stemByElement.put(Element2.RUTHERFORDIUM, "rutherford");
        stemByElement.put(Element2.SAMARIUM, "samar");
        stemByElement.put(Element2.SCANDIUM, "scand");
        stemByElement.put(Element2.SEABORGIUM, "seaborg");
        stemByElement.put(Element2.SELENIUM, "selen");
        stemByElement.put(Element2.SILICON, "sil");
        stemByElement.put(Element2.SILVER, "argent");
        stemByElement.put(Element2.SODIUM, "sod");
        stemByElement.put(Element2.STRONTIUM, "stront");
        stemByElement.put(Element2.SULFUR, "thi");
        stemByElement.put(Element2.TANTALUM, "tantal");
        stemByElement.put(Element2.TECHNETIUM, "technet");
        stemByElement.put(Element2.TELLURIUM, "tellur");
        stemByElement.put(Element2.TERBIUM, "terb");
        stemByElement.put(Element2.THALLIUM, "thall");
        stemByElement.put(Element2.THORIUM, "thor");
        stemByElement.put(Element2.THULIUM, "thul");
        stemByElement.put(Element2.TIN, "stann");
        stemByElement.put(Element2.TITANIUM, "titan");
        stemByElement.put(Element2.TUNGSTEN, "tungst");
        stemByElement.put(Element2.URANIUM, "uran");
        stemByElement.put(Element2.VANADIUM, "vanad");
        stemByElement.put(Element2.XENON, "xenon");
        stemByElement.put(Element2.YTTERBIUM, "ytterb");
        stemByElement.put(Element2.YTTRIUM, "yttr");
        stemByElement.put(Element2.ZINC, "zinc");
        stemByElement.put(Element2.ZIRCONIUM, "zircon");
        stemByElement.put(Element2.COPERNICIUM, "copernic");
        stemByElement.put(Element2.NIHONIUM, "nihon");
        stemByElement.put(Element2.FLEROVIUM, "flerov");
        stemByElement.put(Element2.MOSCOVIUM, "moscov");
        stemByElement.put(Element2.LIVERMORIUM, "livermor");
        stemByElement.put(Element2.TENNESSINE, "tenness");
        stemByElement.put(Element2.OGANESSON, "oganess");

        // Keys come from getSymbol(), so lookups in this table must use the symbol string and not
        // the enum constant.
        valences.put(Element2.BORON.getSymbol(), 3);
        valences.put(Element2.ALUMINUM.getSymbol(), 3);
        valences.put(Element2.GALLIUM.getSymbol(), 3);
        valences.put(Element2.INDIUM.getSymbol(), 3);
        valences.put(Element2.THALLIUM.getSymbol(), 3);
        valences.put(Element2.CARBON.getSymbol(), 4);
        valences.put(Element2.SILICON.getSymbol(), 4);
        valences.put(Element2.GERMANIUM.getSymbol(), 4);
        valences.put(Element2.TIN.getSymbol(), 4);
        valences.put(Element2.LEAD.getSymbol(), 4);
        valences.put(Element2.NITROGEN.getSymbol(), 3);
        valences.put(Element2.PHOSPHORUS.getSymbol(), 3);
        valences.put(Element2.ARSENIC.getSymbol(), 3);
        valences.put(Element2.ANTIMONY.getSymbol(), 3);
        valences.put(Element2.BISMUTH.getSymbol(), 3);
        valences.put(Element2.OXYGEN.getSymbol(), 2);
        valences.put(Element2.SULFUR.getSymbol(), 2);
        valences.put(Element2.SELENIUM.getSymbol(), 2);
        valences.put(Element2.TELLURIUM.getSymbol(), 2);
        valences.put(Element2.POLONIUM.getSymbol(), 2);
        valences.put(Element2.FLUORINE.getSymbol(), 1);
        valences.put(Element2.CHLORINE.getSymbol(), 1);
        valences.put(Element2.BROMINE.getSymbol(), 1);
        valences.put(Element2.IODINE.getSymbol(), 1);
        valences.put(Element2.ASTATINE.getSymbol(), 1);

        // Same symbols as valences except carbon. Several stems differ from stemByElement (oxygen
        // "oxid" against "ox", sulfur "sulf" against "thi", bismuth "bismuth" against "bism"), so
        // the two tables cannot replace each other.
        ioStems.put(Element2.BORON.getSymbol(), "bor");
        ioStems.put(Element2.ALUMINUM.getSymbol(), "alum");
        ioStems.put(Element2.GALLIUM.getSymbol(), "gall");
        ioStems.put(Element2.INDIUM.getSymbol(), "indig");
        ioStems.put(Element2.THALLIUM.getSymbol(), "thall");
        ioStems.put(Element2.SILICON.getSymbol(), "sil");
        ioStems.put(Element2.GERMANIUM.getSymbol(), "germ");
        ioStems.put(Element2.TIN.getSymbol(), "stann");
        ioStems.put(Element2.LEAD.getSymbol(), "plumb");
        ioStems.put(Element2.NITROGEN.getSymbol(), "az");
        ioStems.put(Element2.PHOSPHORUS.getSymbol(), "phosph");
        ioStems.put(Element2.ARSENIC.getSymbol(), "ars");
        ioStems.put(Element2.ANTIMONY.getSymbol(), "stib");
        ioStems.put(Element2.BISMUTH.getSymbol(), "bismuth");
        ioStems.put(Element2.OXYGEN.getSymbol(), "oxid");
        ioStems.put(Element2.SULFUR.getSymbol(), "sulf");
        ioStems.put(Element2.SELENIUM.getSymbol(), "sel");
        ioStems.put(Element2.TELLURIUM.getSymbol(), "tell");
        ioStems.put(Element2.POLONIUM.getSymbol(), "pol");
        ioStems.put(Element2.FLUORINE.getSymbol(), "fluor");
        ioStems.put(Element2.CHLORINE.getSymbol(), "chlor");
        ioStems.put(Element2.BROMINE.getSymbol(), "brom");
        ioStems.put(Element2.IODINE.getSymbol(), "iod");
        ioStems.put(Element2.ASTATINE.getSymbol(), "astat");
        
        // A set, so adding a symbol twice has no effect. Its iteration order does not follow these
        // calls.
        postTransitionElements.add(Element2.PHOSPHORUS.getSymbol());
        postTransitionElements.add(Element2.ARSENIC.getSymbol());
        postTransitionElements.add(Element2.ANTIMONY.getSymbol());
        postTransitionElements.add(Element2.BISMUTH.getSymbol());
        postTransitionElements.add(Element2.SILICON.getSymbol());
        postTransitionElements.add(Element2.GERMANIUM.getSymbol());
        postTransitionElements.add(Element2.TIN.getSymbol());
        postTransitionElements.add(Element2.LEAD.getSymbol());
        postTransitionElements.add(Element2.BORON.getSymbol());
        postTransitionElements.add(Element2.ALUMINUM.getSymbol());
        postTransitionElements.add(Element2.GALLIUM.getSymbol());
        postTransitionElements.add(Element2.INDIUM.getSymbol());
        postTransitionElements.add(Element2.THALLIUM.getSymbol());

        // Nitrogen is first, then the 13 set members in whatever order the HashSet yields, then
        // oxygen through astatine. If this block ran before the set was filled, addAll would copy
        // an empty set.
        ideElements.add(Element2.NITROGEN.getSymbol());
        ideElements.addAll(postTransitionElements);
        ideElements.add(Element2.OXYGEN.getSymbol());
        ideElements.add(Element2.SULFUR.getSymbol());
        ideElements.add(Element2.SELENIUM.getSymbol());
        ideElements.add(Element2.TELLURIUM.getSymbol());
        ideElements.add(Element2.POLONIUM.getSymbol());
        // Carbon is placed after the oxygen group and before the halogens; it is not part of
        // postTransitionElements.
        ideElements.add(Element2.CARBON.getSymbol());
        ideElements.add(Element2.FLUORINE.getSymbol());
        ideElements.add(Element2.CHLORINE.getSymbol());
        ideElements.add(Element2.BROMINE.getSymbol());
        ideElements.add(Element2.IODINE.getSymbol());
        ideElements.add(Element2.ASTATINE.getSymbol());
        
        // Stored without the trailing "e", so a check against this set must strip that letter
        // first.
        aromaticStems.add("benzen");
        aromaticStems.add("cumen");
        aromaticStems.add("cymen");
        aromaticStems.add("mesitylen");
        aromaticStems.add("styren");
        aromaticStems.add("toluen");
        aromaticStems.add("xylen");

        // Indices run from the halogens (fluorine 0 to tennessine 5) through the oxygen group (6
        // to 11), hydrogen (12), the nitrogen group (13 to 18), carbon group (19 to 24), boron
        // group, and then the d-block and f-block metals. Reordering entries changes every
        // getPriorityIndex result and every choice made by getPriorityElement.
        elementPriority.add(Element2.FLUORINE);
        elementPriority.add(Element2.CHLORINE);
        elementPriority.add(Element2.BROMINE);
        elementPriority.add(Element2.IODINE);
        elementPriority.add(Element2.ASTATINE);
        elementPriority.add(Element2.TENNESSINE);
        elementPriority.add(Element2.OXYGEN);
        elementPriority.add(Element2.SULFUR);
        elementPriority.add(Element2.SELENIUM);
        elementPriority.add(Element2.TELLURIUM);
        elementPriority.add(Element2.POLONIUM);
        elementPriority.add(Element2.LIVERMORIUM);
        // Hydrogen sits between polonium's group and nitrogen, at index 12, so it outranks every
        // halogen and oxygen-group element in getPriorityElement.
        elementPriority.add(Element2.HYDROGEN);
        elementPriority.add(Element2.NITROGEN);
        elementPriority.add(Element2.PHOSPHORUS);
        elementPriority.add(Element2.ARSENIC);
        elementPriority.add(Element2.ANTIMONY);
        elementPriority.add(Element2.BISMUTH);
        elementPriority.add(Element2.MOSCOVIUM);
        elementPriority.add(Element2.CARBON);
        elementPriority.add(Element2.SILICON);
        elementPriority.add(Element2.GERMANIUM);
        elementPriority.add(Element2.TIN);
        elementPriority.add(Element2.LEAD);
        elementPriority.add(Element2.FLEROVIUM);
        elementPriority.add(Element2.BORON);
        elementPriority.add(Element2.ALUMINUM);
        elementPriority.add(Element2.GALLIUM);
        elementPriority.add(Element2.INDIUM);
        elementPriority.add(Element2.THALLIUM);
        elementPriority.add(Element2.NIHONIUM);
        elementPriority.add(Element2.ZINC);
        elementPriority.add(Element2.CADMIUM);
        elementPriority.add(Element2.MERCURY);
        elementPriority.add(Element2.COPERNICIUM);
        elementPriority.add(Element2.COPPER);
        elementPriority.add(Element2.SILVER);
        elementPriority.add(Element2.GOLD);
        elementPriority.add(Element2.ROENTGENIUM);
        elementPriority.add(Element2.NICKEL);
        elementPriority.add(Element2.PALLADIUM);
        elementPriority.add(Element2.PLATINUM);
        elementPriority.add(Element2.DARMSTADTIUM);
        elementPriority.add(Element2.COBALT);
        elementPriority.add(Element2.RHODIUM);
        elementPriority.add(Element2.IRIDIUM);
        elementPriority.add(Element2.MEITNERIUM);
        elementPriority.add(Element2.IRON);
        elementPriority.add(Element2.RUTHENIUM);
        elementPriority.add(Element2.OSMIUM);
        elementPriority.add(Element2.HASSIUM);
        elementPriority.add(Element2.MANGANESE);
        elementPriority.add(Element2.TECHNETIUM);
        elementPriority.add(Element2.RHENIUM);
        elementPriority.add(Element2.BOHRIUM);
        elementPriority.add(Element2.CHROMIUM);
        elementPriority.add(Element2.MOLYBDENUM);
        elementPriority.add(Element2.TUNGSTEN);
        elementPriority.add(Element2.SEABORGIUM);
        elementPriority.add(Element2.VANADIUM);
        elementPriority.add(Element2.NIOBIUM);
        elementPriority.add(Element2.TANTALUM);
        elementPriority.add(Element2.DUBNIUM);
        elementPriority.add(Element2.TITANIUM);
        elementPriority.add(Element2.ZIRCONIUM);
        elementPriority.add(Element2.HAFNIUM);
        elementPriority.add(Element2.RUTHERFORDIUM);
        elementPriority.add(Element2.SCANDIUM);
        elementPriority.add(Element2.YTTRIUM);
        elementPriority.add(Element2.LANTHANUM);
        elementPriority.add(Element2.CERIUM);
        elementPriority.add(Element2.PRASEODYMIUM);
        elementPriority.add(Element2.NEODYMIUM);
        elementPriority.add(Element2.PROMETHIUM);
        elementPriority.add(Element2.SAMARIUM);
        elementPriority.add(Element2.EUROPIUM);
        elementPriority.add(Element2.GADOLINIUM);
        elementPriority.add(Element2.TERBIUM);
        elementPriority.add(Element2.DYSPROSIUM);
        elementPriority.add(Element2.HOLMIUM);
        elementPriority.add(Element2.ERBIUM);
        elementPriority.add(Element2.THULIUM);
        elementPriority.add(Element2.YTTERBIUM);
        elementPriority.add(Element2.LUTETIUM);
        elementPriority.add(Element2.ACTINIUM);
        elementPriority.add(Element2.THORIUM);
        elementPriority.add(Element2.PROTACTINIUM);
        elementPriority.add(Element2.URANIUM);
        elementPriority.add(Element2.NEPTUNIUM);
        elementPriority.add(Element2.PLUTONIUM);
        elementPriority.add(Element2.AMERICIUM);
        elementPriority.add(Element2.CURIUM);
        elementPriority.add(Element2.BERKELIUM);
        elementPriority.add(Element2.CALIFORNIUM);
        elementPriority.add(Element2.EINSTEINIUM);
        elementPriority.add(Element2.FERMIUM);
        elementPriority.add(Element2.MENDELEVIUM);
        elementPriority.add(Element2.NOBELIUM);
        elementPriority.add(Element2.LAWRENCIUM);
        // The alkaline earth and alkali metals, and then the noble gases, come after the
        // actinides. Oganesson is last, so any of these outranks every earlier entry in
        // getPriorityElement.
        elementPriority.add(Element2.BERYLLIUM);
        elementPriority.add(Element2.MAGNESIUM);
        elementPriority.add(Element2.CALCIUM);
        elementPriority.add(Element2.STRONTIUM);
        elementPriority.add(Element2.BARIUM);
        elementPriority.add(Element2.RADIUM);
        elementPriority.add(Element2.LITHIUM);
        elementPriority.add(Element2.SODIUM);
        elementPriority.add(Element2.POTASSIUM);
        elementPriority.add(Element2.RUBIDIUM);
        elementPriority.add(Element2.CESIUM);
        elementPriority.add(Element2.FRANCIUM);
        elementPriority.add(Element2.HELIUM);
        elementPriority.add(Element2.NEON);
        elementPriority.add(Element2.ARGON);
        elementPriority.add(Element2.KRYPTON);
        elementPriority.add(Element2.XENON);
        elementPriority.add(Element2.RADON);
        elementPriority.add(Element2.OGANESSON);
    }

    public static String getAdjectiveStem(final Element2 element) {
        // Appends "a" to the stored stem. Nitrogen "az" gives "aza", sulfur "thi" gives "thia" and
        // silicon "sil" gives "sila".
        return (String) stemByElement.get(element) + "a";
    }

    /**
     * Fixed names come first, then a rule based on the element's name, and finally the stem table.
     * The first step that applies decides the result.
     */
    public static String getAnionName(final Element2 element) {
        // Computed before the switch but used only by the suffix rules after it. A null element
        // fails here with a NullPointerException.
        final String stem = element.getName().toLowerCase();

        // Each case returns a fixed name in place of what the rules below would build. If the name
        // does not end in "um", antimony would get "stibide" from "stib" and sulfur "thiide" from
        // "thi". If germanium's name ends in "ium", the rule below would give "germanide" rather
        // than "germide".
        switch (element) {
            case ANTIMONY:
                return "antimonide";

            case ARSENIC:
                return "arsenide";

            case BISMUTH:
                return "bismuthide";

            case CESIUM:
                return "caeside";

            case GERMANIUM:
                return "germide";

            case HYDROGEN:
                return "hydride";

            case NITROGEN:
                return "nitride";

            case SILICON:
                // "silide" into "silicide".
                return "silicide";

            case SULFUR:
                return "sulfide";
        }

        // The "ium" test must come before the "um" test. Reversed, a name such as "sodium" would
        // lose only "um" and give "sodiide" instead of "sodide".
        if (stem.endsWith("ium")) {
            return stem.substring(0, stem.length() - 3) + "ide";
        } else if (stem.endsWith("um")) {
            // Names ending in "um" without the "i", such as "molybdenum", drop two letters and
            // give "molybdenide".
            return stem.substring(0, stem.length() - 2) + "ide";
        }

        // Names with neither ending use the stem table. Oxygen's "ox" gives "oxide", chlorine's
        // "chlor" gives "chloride" and carbon's "carb" gives "carbide".
        return (String) stemByElement.get(element) + "ide";
    }

    /**
     * Unlike getAnionName, there is no rule based on the element's name: either a fixed override
     * or the stemByElement entry plus "io". The ioStems map is not consulted.
     */
    public static String getIoName(final Element2 element) {
        // Each override replaces the stem form, which would otherwise be "stibio" for antimony,
        // "thiio" for sulfur, "phosphio" for phosphorus and "tungstio" for tungsten.
        switch (element) {
            case ANTIMONY:
                return "antimonio";

            case ARSENIC:
                return "arsenio";

            case BISMUTH:
                return "bismuthio";

            case GERMANIUM:
                return "germanio";

            case CESIUM:
                return "caesio";

            case SILICON:
                return "silicio";

            case SULFUR:
                return "sulfurio";

            case MOLYBDENUM:
                // A substituted stem "molybdio" overridden by a trivial
                // stem "molybdenio".
                return "molybdenio";

            case PHOSPHORUS:
                return "phosphorio";

            case TUNGSTEN:
                return "tungstenio";
        }

        // Iron's "ferr" gives "ferrio", copper's "cupr" gives "cuprio" and nitrogen's "az" gives
        // "azio".
        return (String) stemByElement.get(element) + "io";
    }

    /**
     * Two spellings are fixed; every other element returns its lower-cased getName() unchanged.
     */
    public static String getElementName(final Element2 element) {
        switch (element) {
            case ALUMINUM:
                return "aluminium";

            case CESIUM:
                return "caesium";
        }

        return element.getName().toLowerCase();
    }

    public static int getPriorityIndex(final Element2 element) {
        // indexOf gives the first position in elementPriority, or -1 for a constant not listed.
        // Fluorine gives 0, oxygen 6 and nitrogen 13.
        return elementPriority.indexOf(element);
    }
    
    /**
     * Returns the chain's skeletal (non-carbon) element that sits latest in elementPriority. For
     * oxygen and nitrogen the indices are 6 and 13, so nitrogen is returned.
     */
    public static Element2 getPriorityElement(final AtomChain chain)
            throws NomenclatureException {
        // Stays null, and is returned as null, when the chain yields no skeletal elements.
        Element2 barElement = null;
        // The barElement null test makes the first element win even if its index is -1. After
        // that, this running maximum decides.
        int index = Integer.MIN_VALUE;

        // The raw list is cast without a check. An item that is not an Element2 would throw
        // ClassCastException when the loop reaches it.
        for (Element2 element : (ArrayList<Element2>) chain.getSkeletalElements()) {
            // -1 for a constant missing from elementPriority. Such an element loses to any listed
            // one but can stand if it comes first and nothing later ranks higher.
            int priority = elementPriority.indexOf(element);

            // A strict comparison keeps the earlier of two equal indices, so repeated elements do
            // not change the result.
            if (barElement == null || priority > index) {
                // Keep the element with the highest priority index.
                barElement = element;
                index = priority;
            }
        }

        // For chlorine (index 1) and sulfur (index 7), sulfur is returned in either input order.
        return barElement;
    }

    // True for elements of carbon's group other than carbon itself.
    public static boolean isCarbonSymbol(final String symbol) {
        // The lookup yields null for a symbol the registry does not hold, which the return
        // statement below handles.
        final Element2 element =
                ElementRegistry.bySymbol.get(symbol);

        // Carbon is rejected first because it shares its own group and would otherwise pass the
        // group comparison below.
        if (element == Element2.CARBON) {
            return false;
        }

        // The null test runs before getGroup so an unknown symbol returns false instead of
        // throwing. "Si" passes, "N" fails because its group differs, and "C" was already
        // rejected.
        return element != null
                && element.getGroup() == Element2.CARBON.getGroup();
    }

    public static boolean isMetal(final Element2 element) {
        // A null element throws NullPointerException here.
        final ElementCategory category = element.getCategory();

        // Only these five categories count; any other category, for example HALOGEN, falls through
        // to false.
        if (category == ElementCategory.TRANSITION_METAL
                || category == ElementCategory.ALKALI_METAL
                || category == ElementCategory.ALKALINE_EARTH_METAL
                || category == ElementCategory.LANTHANIDE
                || category == ElementCategory.ACTINIDE) {
            return true;
        }

        return false;
    }

    /**
     * The usual charge of each element's monoatomic ion, by magnitude: the valences table.
     */
    public static final HashMap commonCharges = valences;

    /**
     * True for the halogens (F, Cl, Br, I, At); false for an unknown symbol.
     */
    public static boolean isHalogen(final String symbol) {
        final Element2 element = ElementRegistry.bySymbol.get(symbol);
        // The result follows the category stored on the Element2 constant, not a symbol list kept
        // in this class.
        return element != null && element.getCategory() == ElementCategory.HALOGEN;
    }
}
