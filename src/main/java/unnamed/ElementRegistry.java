/*
 * Builds a shared table of chemical-element data once, when the class is first initialized, and
 * keeps it in public static maps and in the mutable Element2 constants themselves. The static
 * initializer creates three handbook Reference objects and then calls populate, which does all
 * further work behind a one-time flag. populate indexes each Element2.all() entry by symbol, by
 * name and by atomic number, groups symbols under their lowercase first letter, sets period,
 * group, category and one density entry on the named Element2 constants, and then runs a long
 * fixed sequence of static loaders for the remaining properties. The maps are declared above the
 * static block, so they already exist when populate fills them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.measure.Measure;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Registry of the chemical elements: lookup maps by symbol and by name,
 * symbol lists by first letter, and the loading of element property data.
 */
public final class ElementRegistry
{
    /**
     * Keyed by the symbol string exactly as getSymbol returns it, so lookups are case-sensitive:
     * "fe" will not find the entry stored under "Fe". The capacity is the element count because
     * each element adds one key here; if two elements shared a symbol, the later put would
     * overwrite the earlier one.
     */
    public static final HashMap<String, Element2> bySymbol = new HashMap<String, Element2>(Element2.all().length);
    /**
     * Raw map from a boxed Character, 'a' through 'z', to an ArrayList of symbol strings that
     * begin with that letter in either case. Being raw, it hands back Object, so callers must cast
     * each value, and they must look up with a Character: a String key such as "b" never equals
     * the Character 'b', so get would return null.
     */
    public static final HashMap symbolsByLetter = new HashMap();
    /**
     * Maps each element's full name, and its atomic number, to its Element. The name must match what getName returns
     * exactly, since HashMap lookups are case-sensitive.
     */
    public static final HashMap<Object, Element2> byName = new HashMap<Object, Element2>(2 * Element2.all().length);
    
    /**
     * Guard for the body of populate; it is set before any loading and never cleared, so the body
     * runs at most once while the class is loaded, and a second or re-entrant call returns at
     * once.
     */
    private static boolean initialized;
    
    /**
     * Assigned in the static block before populate runs; each valued density entry is constructed
     * with the object this field holds at that moment, so reassigning the field later does not
     * change what was passed to those entries.
     */
    public static Reference crcHandbook;
    /**
     * Public and not final like the other references; each of the three is a distinct Reference
     * object built by its own setter sequence.
     */
    public static Reference samsonovHandbook;
    public static Reference langeHandbook;
    /**
     * The source of the thermal expansion coefficients: the CRC handbook, under the name
     * ElementPropertyLoader uses.
     */
    public static Reference LITERATURE;
    
    /**
     * Runs once, when the JVM initializes the class, under the JVM's class-initialization lock, so
     * other threads that first touch this class wait until populate has returned. The three maps
     * are declared earlier in the source, so their initializers have already run; moved below this
     * block, they would still be null here and populate would throw NullPointerException.
     */
    static
    {
        // Default literature references.
        crcHandbook = new Reference(ReferenceType.HANDBOOK);
        
        // addEditor appends to the reference's editors, so a handbook can carry several; each
        // handbook here gets exactly one.
        crcHandbook.addEditor(new Author("David", "R", "Lide"));
        crcHandbook.setTitle("CRC Handbook of Chemistry and Physics");
        // The edition is kept as free text in the note rather than as a number.
        crcHandbook.setNote("85th Edition");
        // Venue holds the publisher and place holds the city, both as plain strings.
        crcHandbook.setVenue("CRC Press");
        crcHandbook.setPlace("Boca Raton");
        crcHandbook.setYear(2005);
        // LITERATURE names the same object as crcHandbook, not a copy, so a setter called through
        // either field changes what both fields see.
        LITERATURE = crcHandbook;

        // A new Reference, separate from crcHandbook, so setters called on one never reach the
        // other.
        langeHandbook = new Reference(ReferenceType.HANDBOOK);
        
        langeHandbook.addEditor(new Author("J", "A", "Dean"));
        langeHandbook.setTitle("Lange's Handbook of Chemistry");
        langeHandbook.setNote("15th Edition");
        langeHandbook.setVenue("McGraw-Hill");
        langeHandbook.setPlace("Boca Raton");
        langeHandbook.setYear(1999);
        
        // Built without setNote, unlike the two handbooks above, so its note stays at whatever a
        // fresh Reference holds.
        samsonovHandbook = new Reference(ReferenceType.HANDBOOK);
        
        samsonovHandbook.addEditor(new Author("G", "V", "Samsonov"));
        samsonovHandbook.setTitle("Handbook of the physicochemical properties of the elements");
        samsonovHandbook.setVenue("IFI-Plenum");
        samsonovHandbook.setPlace("New York");
        samsonovHandbook.setYear(1968);
        
        // Called only after the references exist, because every valued density entry built in
        // populate is given crcHandbook when it is created; calling populate before the
        // assignments would pass null as the reference to all of them.
        populate();
    }
    
    /**
     * Public, but the static block has already called it by the time any outside caller can, so
     * outside calls find the flag set and do nothing. The body runs in a fixed order: lookup maps
     * first, then positions, categories and densities on the named constants, then the loaders, so
     * any loader that looks elements up through these maps finds them filled.
     */
    public static void populate()
    {
        // On the first pass the check sees the default false; after that every call skips the
        // whole body.
        if (!initialized)
        {
            // Raised before any work, not after, so a loader that calls populate while the body is
            // still running returns straight away instead of starting the whole sequence again.
            initialized = true;
            
            // One symbol list per first letter.
            for (char i = 'a'; i <= 'z'; i++)
            {
                // The char counter is autoboxed to a Character key, the same type that
                // Character.toLowerCase yields for the lookups in the next loop; the loop stops
                // after 'z', leaving 26 empty lists before any symbol is added.
                symbolsByLetter.put(i, new ArrayList<String>());
            }
            
            // Lists fill in the order Element2.all() yields elements, and the reordering below
            // moves only B, Br and S. Each symbol's first character must lowercase to a letter
            // from 'a' to 'z'; otherwise the per-letter get returns null and the add throws
            // NullPointerException, which during the static block fails class initialization.
            for (final Element2 element : Element2.all())
            {
                // put overwrites, so with a duplicate symbol the element later in Element2.all()
                // wins.
                bySymbol.put(element.getSymbol(), element);
                // The following line stores the atomic number in this same map; names are String
                // keys and atomic numbers are boxed numbers, so the two kinds never collide, which
                // is why the map was sized at twice the element count. A lookup by number must use
                // the same boxed type that getAtomicNumber yields, because, for example, an
                // Integer never equals a Long of the same value.
                byName.put(element.getName(), element);
                // The file formats that give atoms by atomic number look them up here too.
                byName.put(element.getAtomicNumber(), element);
                ((ArrayList<String>)symbolsByLetter.get(Character.toLowerCase(element.getSymbol().charAt(0)))).add(element.getSymbol());
            }
            
            // Put B and Br first in the 'b' list.
            final ArrayList<String> symbolsWithB = (ArrayList<String>)symbolsByLetter.get('b');
            // remove(Object) drops only the first equal string and does nothing when it is absent,
            // so this works wherever B and Br stood. Example: [Be, B, Ba, Br] becomes [Be, Ba],
            // and the two inserts then give [B, Br, Be, Ba], so any in-order scan of the list
            // meets B, then Br, before the rest.
            symbolsWithB.remove("B");
            symbolsWithB.remove("Br");
            // Br goes in at index 0 before B, so B, inserted at 0 afterwards, ends up ahead of it;
            // swapping the two inserts would yield [Br, B, ...]. The inserts run even if a symbol
            // was never removed, which would then add a symbol no element supplied.
            symbolsWithB.add(0, "Br");
            symbolsWithB.add(0, "B");
            
            // Put S first in the 's' list.
            final ArrayList<String> symbolsWithS = (ArrayList<String>)symbolsByLetter.get('s');
            symbolsWithS.remove("S");
            // Same move for the 's' list: S ends at index 0, ahead of every two-letter S symbol;
            // all other letter lists keep the Element2.all() order.
            symbolsWithS.add(0, "S");
            
            // Period and group; group -1 for the f-block elements.
            Element2.HYDROGEN      .setPosition(1, 1);
            // Arguments are period then group, with groups counted 1 to 18 across the table:
            // helium is (1, 18), not (1, 2).
            Element2.HELIUM        .setPosition(1, 18);
            Element2.LITHIUM       .setPosition(2, 1);
            Element2.BERYLLIUM     .setPosition(2, 2);
            Element2.BORON         .setPosition(2, 13);
            Element2.CARBON        .setPosition(2, 14);
            Element2.NITROGEN      .setPosition(2, 15);
            Element2.OXYGEN        .setPosition(2, 16);
            Element2.FLUORINE      .setPosition(2, 17);
            Element2.NEON          .setPosition(2, 18);
            Element2.SODIUM        .setPosition(3, 1);
            Element2.MAGNESIUM     .setPosition(3, 2);
            Element2.ALUMINUM      .setPosition(3, 13);
            Element2.SILICON       .setPosition(3, 14);
            Element2.PHOSPHORUS    .setPosition(3, 15);
            Element2.SULFUR        .setPosition(3, 16);
            Element2.CHLORINE      .setPosition(3, 17);
            Element2.ARGON         .setPosition(3, 18);
            Element2.POTASSIUM     .setPosition(4, 1);
            Element2.CALCIUM       .setPosition(4, 2);
            Element2.SCANDIUM      .setPosition(4, 3);
            Element2.TITANIUM      .setPosition(4, 4);
            Element2.VANADIUM      .setPosition(4, 5);
            Element2.CHROMIUM      .setPosition(4, 6);
            Element2.MANGANESE     .setPosition(4, 7);
            Element2.IRON          .setPosition(4, 8);
            Element2.COBALT        .setPosition(4, 9);
            Element2.NICKEL        .setPosition(4, 10);
            Element2.COPPER        .setPosition(4, 11);
            Element2.ZINC          .setPosition(4, 12);
            Element2.GALLIUM       .setPosition(4, 13);
            Element2.GERMANIUM     .setPosition(4, 14);
            Element2.ARSENIC       .setPosition(4, 15);
            Element2.SELENIUM      .setPosition(4, 16);
            Element2.BROMINE       .setPosition(4, 17);
            Element2.KRYPTON       .setPosition(4, 18);
            Element2.RUBIDIUM      .setPosition(5, 1);
            Element2.STRONTIUM     .setPosition(5, 2);
            Element2.YTTRIUM       .setPosition(5, 3);
            Element2.ZIRCONIUM     .setPosition(5, 4);
            Element2.NIOBIUM       .setPosition(5, 5);
            Element2.MOLYBDENUM    .setPosition(5, 6);
            Element2.TECHNETIUM    .setPosition(5, 7);
            Element2.RUTHENIUM     .setPosition(5, 8);
            Element2.RHODIUM       .setPosition(5, 9);
            Element2.PALLADIUM     .setPosition(5, 10);
            Element2.SILVER        .setPosition(5, 11);
            Element2.CADMIUM       .setPosition(5, 12);
            Element2.INDIUM        .setPosition(5, 13);
            Element2.TIN           .setPosition(5, 14);
            Element2.ANTIMONY      .setPosition(5, 15);
            Element2.TELLURIUM     .setPosition(5, 16);
            Element2.IODINE        .setPosition(5, 17);
            Element2.XENON         .setPosition(5, 18);
            Element2.CESIUM        .setPosition(6, 1);
            Element2.BARIUM        .setPosition(6, 2);
            // Lanthanum through ytterbium all get (6, -1), fourteen elements with one identical
            // position, so position alone cannot tell them apart or order them.
            Element2.LANTHANUM     .setPosition(6, -1);
            Element2.CERIUM        .setPosition(6, -1);
            Element2.PRASEODYMIUM  .setPosition(6, -1);
            Element2.NEODYMIUM     .setPosition(6, -1);
            Element2.PROMETHIUM    .setPosition(6, -1);
            Element2.SAMARIUM      .setPosition(6, -1);
            Element2.EUROPIUM      .setPosition(6, -1);
            Element2.GADOLINIUM    .setPosition(6, -1);
            Element2.TERBIUM       .setPosition(6, -1);
            Element2.DYSPROSIUM    .setPosition(6, -1);
            Element2.HOLMIUM       .setPosition(6, -1);
            Element2.ERBIUM        .setPosition(6, -1);
            Element2.THULIUM       .setPosition(6, -1);
            Element2.YTTERBIUM     .setPosition(6, -1);
            // Lutetium gets group 3 while its category below is LANTHANIDE, so group -1 and the
            // LANTHANIDE category pick different sets: fifteen elements carry the category,
            // fourteen period-6 elements carry group -1.
            Element2.LUTETIUM      .setPosition(6, 3);
            Element2.HAFNIUM       .setPosition(6, 4);
            Element2.TANTALUM      .setPosition(6, 5);
            Element2.TUNGSTEN      .setPosition(6, 6);
            Element2.RHENIUM       .setPosition(6, 7);
            Element2.OSMIUM        .setPosition(6, 8);
            Element2.IRIDIUM       .setPosition(6, 9);
            Element2.PLATINUM      .setPosition(6, 10);
            Element2.GOLD          .setPosition(6, 11);
            Element2.MERCURY       .setPosition(6, 12);
            Element2.THALLIUM      .setPosition(6, 13);
            Element2.LEAD          .setPosition(6, 14);
            Element2.BISMUTH       .setPosition(6, 15);
            Element2.POLONIUM      .setPosition(6, 16);
            Element2.ASTATINE      .setPosition(6, 17);
            Element2.RADON         .setPosition(6, 18);
            Element2.FRANCIUM      .setPosition(7, 1);
            Element2.RADIUM        .setPosition(7, 2);
            // Actinium through nobelium repeat the same pattern in period 7: fourteen elements at
            // (7, -1).
            Element2.ACTINIUM      .setPosition(7, -1);
            Element2.THORIUM       .setPosition(7, -1);
            Element2.PROTACTINIUM  .setPosition(7, -1);
            Element2.URANIUM       .setPosition(7, -1);
            Element2.NEPTUNIUM     .setPosition(7, -1);
            Element2.PLUTONIUM     .setPosition(7, -1);
            Element2.AMERICIUM     .setPosition(7, -1);
            Element2.CURIUM        .setPosition(7, -1);
            Element2.BERKELIUM     .setPosition(7, -1);
            Element2.CALIFORNIUM   .setPosition(7, -1);
            Element2.EINSTEINIUM   .setPosition(7, -1);
            Element2.FERMIUM       .setPosition(7, -1);
            Element2.MENDELEVIUM   .setPosition(7, -1);
            Element2.NOBELIUM      .setPosition(7, -1);
            // Lawrencium mirrors lutetium: group 3 here, ACTINIDE below, so the ACTINIDE category
            // covers fifteen elements against fourteen at group -1.
            Element2.LAWRENCIUM    .setPosition(7, 3);
            Element2.RUTHERFORDIUM .setPosition(7, 4);
            Element2.DUBNIUM       .setPosition(7, 5);
            Element2.SEABORGIUM    .setPosition(7, 6);
            Element2.BOHRIUM       .setPosition(7, 7);
            Element2.HASSIUM       .setPosition(7, 8);
            Element2.MEITNERIUM    .setPosition(7, 9);
            Element2.DARMSTADTIUM  .setPosition(7, 10);
            Element2.ROENTGENIUM   .setPosition(7, 11);
            Element2.COPERNICIUM   .setPosition(7, 12);
            Element2.NIHONIUM      .setPosition(7, 13);
            Element2.FLEROVIUM     .setPosition(7, 14);
            Element2.MOSCOVIUM     .setPosition(7, 15);
            Element2.LIVERMORIUM   .setPosition(7, 16);
            Element2.TENNESSINE    .setPosition(7, 17);
            Element2.OGANESSON     .setPosition(7, 18);
            
            // Category is set separately from position and is not derived from it: hydrogen and
            // the alkali metals share group 1, yet hydrogen gets OTHER_NON_METAL here and lithium
            // gets ALKALI_METAL.
            Element2.HYDROGEN      .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.HELIUM        .setCategory(ElementCategory.NOBLE_GAS);
            Element2.LITHIUM       .setCategory(ElementCategory.ALKALI_METAL);
            Element2.BERYLLIUM     .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element2.BORON         .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.CARBON        .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.NITROGEN      .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.OXYGEN        .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.FLUORINE      .setCategory(ElementCategory.HALOGEN);
            Element2.NEON          .setCategory(ElementCategory.NOBLE_GAS);
            Element2.SODIUM        .setCategory(ElementCategory.ALKALI_METAL);
            Element2.MAGNESIUM     .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element2.ALUMINUM      .setCategory(ElementCategory.OTHER_METAL);
            Element2.SILICON       .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.PHOSPHORUS    .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.SULFUR        .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.CHLORINE      .setCategory(ElementCategory.HALOGEN);
            Element2.ARGON         .setCategory(ElementCategory.NOBLE_GAS);
            Element2.POTASSIUM     .setCategory(ElementCategory.ALKALI_METAL);
            Element2.CALCIUM       .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element2.SCANDIUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.TITANIUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.VANADIUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.CHROMIUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.MANGANESE     .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.IRON          .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.COBALT        .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.NICKEL        .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.COPPER        .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.ZINC          .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.GALLIUM       .setCategory(ElementCategory.OTHER_METAL);
            Element2.GERMANIUM     .setCategory(ElementCategory.OTHER_METAL);
            // Arsenic, selenium and tellurium are OTHER_NON_METAL while germanium and antimony are
            // OTHER_METAL, so the line between these two categories follows the individual calls
            // here, not the group numbers.
            Element2.ARSENIC       .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.SELENIUM      .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.BROMINE       .setCategory(ElementCategory.HALOGEN);
            Element2.KRYPTON       .setCategory(ElementCategory.NOBLE_GAS);
            Element2.RUBIDIUM      .setCategory(ElementCategory.ALKALI_METAL);
            Element2.STRONTIUM     .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element2.YTTRIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.ZIRCONIUM     .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.NIOBIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.MOLYBDENUM    .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.TECHNETIUM    .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.RUTHENIUM     .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.RHODIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.PALLADIUM     .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.SILVER        .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.CADMIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.INDIUM        .setCategory(ElementCategory.OTHER_METAL);
            Element2.TIN           .setCategory(ElementCategory.OTHER_METAL);
            Element2.ANTIMONY      .setCategory(ElementCategory.OTHER_METAL);
            Element2.TELLURIUM     .setCategory(ElementCategory.OTHER_NON_METAL);
            Element2.IODINE        .setCategory(ElementCategory.HALOGEN);
            Element2.XENON         .setCategory(ElementCategory.NOBLE_GAS);
            Element2.CESIUM        .setCategory(ElementCategory.ALKALI_METAL);
            Element2.BARIUM        .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element2.LANTHANUM     .setCategory(ElementCategory.LANTHANIDE);
            Element2.CERIUM        .setCategory(ElementCategory.LANTHANIDE);
            Element2.PRASEODYMIUM  .setCategory(ElementCategory.LANTHANIDE);
            Element2.NEODYMIUM     .setCategory(ElementCategory.LANTHANIDE);
            Element2.PROMETHIUM    .setCategory(ElementCategory.LANTHANIDE);
            Element2.SAMARIUM      .setCategory(ElementCategory.LANTHANIDE);
            Element2.EUROPIUM      .setCategory(ElementCategory.LANTHANIDE);
            Element2.GADOLINIUM    .setCategory(ElementCategory.LANTHANIDE);
            Element2.TERBIUM       .setCategory(ElementCategory.LANTHANIDE);
            Element2.DYSPROSIUM    .setCategory(ElementCategory.LANTHANIDE);
            Element2.HOLMIUM       .setCategory(ElementCategory.LANTHANIDE);
            Element2.ERBIUM        .setCategory(ElementCategory.LANTHANIDE);
            Element2.THULIUM       .setCategory(ElementCategory.LANTHANIDE);
            Element2.YTTERBIUM     .setCategory(ElementCategory.LANTHANIDE);
            Element2.LUTETIUM      .setCategory(ElementCategory.LANTHANIDE);
            Element2.HAFNIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.TANTALUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.TUNGSTEN      .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.RHENIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.OSMIUM        .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.IRIDIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.PLATINUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.GOLD          .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.MERCURY       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.THALLIUM      .setCategory(ElementCategory.OTHER_METAL);
            Element2.LEAD          .setCategory(ElementCategory.OTHER_METAL);
            Element2.BISMUTH       .setCategory(ElementCategory.OTHER_METAL);
            Element2.POLONIUM      .setCategory(ElementCategory.OTHER_METAL);
            Element2.ASTATINE      .setCategory(ElementCategory.HALOGEN);
            Element2.RADON         .setCategory(ElementCategory.NOBLE_GAS);
            Element2.FRANCIUM      .setCategory(ElementCategory.ALKALI_METAL);
            Element2.RADIUM        .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element2.ACTINIUM      .setCategory(ElementCategory.ACTINIDE);
            Element2.THORIUM       .setCategory(ElementCategory.ACTINIDE);
            Element2.PROTACTINIUM  .setCategory(ElementCategory.ACTINIDE);
            Element2.URANIUM       .setCategory(ElementCategory.ACTINIDE);
            Element2.NEPTUNIUM     .setCategory(ElementCategory.ACTINIDE);
            Element2.PLUTONIUM     .setCategory(ElementCategory.ACTINIDE);
            Element2.AMERICIUM     .setCategory(ElementCategory.ACTINIDE);
            Element2.CURIUM        .setCategory(ElementCategory.ACTINIDE);
            Element2.BERKELIUM     .setCategory(ElementCategory.ACTINIDE);
            Element2.CALIFORNIUM   .setCategory(ElementCategory.ACTINIDE);
            Element2.EINSTEINIUM   .setCategory(ElementCategory.ACTINIDE);
            Element2.FERMIUM       .setCategory(ElementCategory.ACTINIDE);
            Element2.MENDELEVIUM   .setCategory(ElementCategory.ACTINIDE);
            Element2.NOBELIUM      .setCategory(ElementCategory.ACTINIDE);
            Element2.LAWRENCIUM    .setCategory(ElementCategory.ACTINIDE);
            // From rutherfordium on, each element takes the category of the period-6 element in
            // its group, with tennessine the only exception: hafnium and rutherfordium are both
            // TRANSITION_METAL, and lead and flerovium are both OTHER_METAL.
            Element2.RUTHERFORDIUM .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.DUBNIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.SEABORGIUM    .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.BOHRIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.HASSIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.MEITNERIUM    .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.DARMSTADTIUM  .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.ROENTGENIUM   .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.COPERNICIUM   .setCategory(ElementCategory.TRANSITION_METAL);
            Element2.NIHONIUM      .setCategory(ElementCategory.OTHER_METAL);
            Element2.FLEROVIUM     .setCategory(ElementCategory.OTHER_METAL);
            Element2.MOSCOVIUM     .setCategory(ElementCategory.OTHER_METAL);
            Element2.LIVERMORIUM   .setCategory(ElementCategory.OTHER_METAL);
            // No category for tennessine.
            Element2.TENNESSINE    .setCategory((ElementCategory) null);
            // Oganesson is NOBLE_GAS like every other group-18 element, whereas tennessine, set
            // just above, keeps a null category, so code that reads categories back must handle
            // null for it.
            Element2.OGANESSON     .setCategory(ElementCategory.NOBLE_GAS);
            
            // Traditional names of antimony, copper, gold, iron, lead, mercury,
            // potassium, silver, sodium, tin and tungsten.
            new AlternativeName("stibium", "text/plain", Nomenclature.inorganicNomenclature2005);
            new AlternativeName("cuprum", "text/plain", Nomenclature.inorganicNomenclature2005);
            new AlternativeName("aurum", "text/plain", Nomenclature.inorganicNomenclature2005);
            new AlternativeName("ferrum", "text/plain", Nomenclature.inorganicNomenclature2005);
            new AlternativeName("plumbum", "text/plain", Nomenclature.inorganicNomenclature2005);
            new AlternativeName("hydrargyrum", "text/plain", Nomenclature.inorganicNomenclature2005);
            new AlternativeName("kalium", "text/plain", Nomenclature.inorganicNomenclature2005);
            new AlternativeName("argentum", "text/plain", Nomenclature.inorganicNomenclature2005);
            new AlternativeName("natrium", "text/plain", Nomenclature.inorganicNomenclature2005);
            new AlternativeName("stannum", "text/plain", Nomenclature.inorganicNomenclature2005);
            new AlternativeName("wolfram", "text/plain", Nomenclature.inorganicNomenclature2005);
            
            // These static loaders start only after the maps, positions and categories above are
            // in place, and they sit behind the guard, so each runs at most once; no return value
            // from any of them is used here.
            OxidationStates.populate();
            
            AtomicWeights.populateWeights();
            
            // Several radius tables are loaded in turn, each by its own class, all after the
            // atomic weights and before the ionization energies.
            ElementSetupRadii.populate();
            
            CorderoRadii.addRadii();

            PyykkoRadii.addPicoRadii();
            
            AtomicRadii.loadAtomicRadii();
            
            IonizationEnergies.registerIonizationEnergies();

            ShannonIonicRadii.populate();
            
            IonicRadii.populateIonicRadii();

            WhittakerMuntusIonicRadii.loadRadii();
            
            PaulingScaleData.populatePaulingScale();

            MullikenScaleData.populateMullikenScale();
            
            ElectronegativityTable.addElectronegativities();
            
            ElectronegativityData.loadElectronegativities();
            
            // Densities in g/cm^3; gases and liquids have none here.
            final Unit<?> gramPerCubicCentimeter = SI.GRAM.divide(SI.CENTIMETER.pow(3));
            
            // Every named element gets one densities() entry from this block, even with no value:
            // such entries hold a null measure and a null reference, so readers of densities()
            // must check both. Entries are appended, not replaced, so running this block a second
            // time would give each element two entries, which the guard prevents.
            Element2.HYDROGEN      .densities().add(new MeasureSetting(null, null));
            Element2.HELIUM        .densities().add(new MeasureSetting(null, null));
            // The unit built above is the gram divided by the cube of the centimetre, so a Measure
            // in it can be converted through the units library: lithium's 0.534 g/cm^3 is 534
            // kg/m^3, since one gram is 1e-3 kg and one cubic centimetre is 1e-6 m^3, giving 0.534
            // × 1e-3 / 1e-6.
            Element2.LITHIUM       .densities().add(new MeasureSetting(Measure.valueOf(0.534, gramPerCubicCentimeter), crcHandbook));
            Element2.BERYLLIUM     .densities().add(new MeasureSetting(Measure.valueOf(1.85, gramPerCubicCentimeter), crcHandbook));
            Element2.BORON         .densities().add(new MeasureSetting(Measure.valueOf(2.34, gramPerCubicCentimeter), crcHandbook));
            Element2.CARBON        .densities().add(new MeasureSetting(Measure.valueOf(3.513, gramPerCubicCentimeter), crcHandbook));
            Element2.NITROGEN      .densities().add(new MeasureSetting(null, null));
            Element2.OXYGEN        .densities().add(new MeasureSetting(null, null));
            Element2.FLUORINE      .densities().add(new MeasureSetting(null, null));
            Element2.NEON          .densities().add(new MeasureSetting(null, null));
            Element2.SODIUM        .densities().add(new MeasureSetting(Measure.valueOf(0.97, gramPerCubicCentimeter), crcHandbook));
            Element2.MAGNESIUM     .densities().add(new MeasureSetting(Measure.valueOf(1.74, gramPerCubicCentimeter), crcHandbook));
            Element2.ALUMINUM      .densities().add(new MeasureSetting(Measure.valueOf(2.7,  gramPerCubicCentimeter), crcHandbook));
            Element2.SILICON       .densities().add(new MeasureSetting(Measure.valueOf(2.329, gramPerCubicCentimeter), crcHandbook));
            Element2.PHOSPHORUS    .densities().add(new MeasureSetting(Measure.valueOf(2.69,  gramPerCubicCentimeter), crcHandbook));
            Element2.SULFUR        .densities().add(new MeasureSetting(Measure.valueOf(2.07,  gramPerCubicCentimeter), crcHandbook));
            Element2.CHLORINE      .densities().add(new MeasureSetting(null, null));
            Element2.ARGON         .densities().add(new MeasureSetting(null, null));
            Element2.POTASSIUM     .densities().add(new MeasureSetting(Measure.valueOf(0.89, gramPerCubicCentimeter), crcHandbook));
            Element2.CALCIUM       .densities().add(new MeasureSetting(Measure.valueOf(1.54, gramPerCubicCentimeter), crcHandbook));
            Element2.SCANDIUM      .densities().add(new MeasureSetting(Measure.valueOf(2.99, gramPerCubicCentimeter), crcHandbook));
            Element2.TITANIUM      .densities().add(new MeasureSetting(Measure.valueOf(4.506, gramPerCubicCentimeter), crcHandbook));
            Element2.VANADIUM      .densities().add(new MeasureSetting(Measure.valueOf(6.0, gramPerCubicCentimeter), crcHandbook));
            Element2.CHROMIUM      .densities().add(new MeasureSetting(Measure.valueOf(7.15, gramPerCubicCentimeter), crcHandbook));
            Element2.MANGANESE     .densities().add(new MeasureSetting(Measure.valueOf(7.3, gramPerCubicCentimeter), crcHandbook));
            Element2.IRON          .densities().add(new MeasureSetting(Measure.valueOf(7.87, gramPerCubicCentimeter), crcHandbook));
            Element2.COBALT        .densities().add(new MeasureSetting(Measure.valueOf(8.86, gramPerCubicCentimeter), crcHandbook));
            Element2.NICKEL        .densities().add(new MeasureSetting(Measure.valueOf(8.9, gramPerCubicCentimeter), crcHandbook));
            Element2.COPPER        .densities().add(new MeasureSetting(Measure.valueOf(8.96, gramPerCubicCentimeter), crcHandbook));
            Element2.ZINC          .densities().add(new MeasureSetting(Measure.valueOf(7.14, gramPerCubicCentimeter), crcHandbook));
            Element2.GALLIUM       .densities().add(new MeasureSetting(Measure.valueOf(5.91, gramPerCubicCentimeter), crcHandbook));
            Element2.GERMANIUM     .densities().add(new MeasureSetting(Measure.valueOf(5.3234, gramPerCubicCentimeter), crcHandbook));
            Element2.ARSENIC       .densities().add(new MeasureSetting(Measure.valueOf(5.75, gramPerCubicCentimeter), crcHandbook));
            Element2.SELENIUM      .densities().add(new MeasureSetting(Measure.valueOf(4.28, gramPerCubicCentimeter), crcHandbook));
            Element2.BROMINE       .densities().add(new MeasureSetting(null, null));
            Element2.KRYPTON       .densities().add(new MeasureSetting(null, null));
            Element2.RUBIDIUM      .densities().add(new MeasureSetting(Measure.valueOf(1.53, gramPerCubicCentimeter), crcHandbook));
            Element2.STRONTIUM     .densities().add(new MeasureSetting(Measure.valueOf(2.64, gramPerCubicCentimeter), crcHandbook));
            Element2.YTTRIUM       .densities().add(new MeasureSetting(Measure.valueOf(4.47, gramPerCubicCentimeter), crcHandbook));
            Element2.ZIRCONIUM     .densities().add(new MeasureSetting(Measure.valueOf(6.52, gramPerCubicCentimeter), crcHandbook));
            Element2.NIOBIUM       .densities().add(new MeasureSetting(Measure.valueOf(8.57, gramPerCubicCentimeter), crcHandbook));
            Element2.MOLYBDENUM    .densities().add(new MeasureSetting(Measure.valueOf(10.2, gramPerCubicCentimeter), crcHandbook));
            Element2.TECHNETIUM    .densities().add(new MeasureSetting(Measure.valueOf(11.0, gramPerCubicCentimeter), crcHandbook));
            Element2.RUTHENIUM     .densities().add(new MeasureSetting(Measure.valueOf(12.1, gramPerCubicCentimeter), crcHandbook));
            Element2.RHODIUM       .densities().add(new MeasureSetting(Measure.valueOf(12.4, gramPerCubicCentimeter), crcHandbook));
            Element2.PALLADIUM     .densities().add(new MeasureSetting(Measure.valueOf(12.0, gramPerCubicCentimeter), crcHandbook));
            Element2.SILVER        .densities().add(new MeasureSetting(Measure.valueOf(10.5, gramPerCubicCentimeter), crcHandbook));
            Element2.CADMIUM       .densities().add(new MeasureSetting(Measure.valueOf(8.69, gramPerCubicCentimeter), crcHandbook));
            Element2.INDIUM        .densities().add(new MeasureSetting(Measure.valueOf(7.31, gramPerCubicCentimeter), crcHandbook));
            Element2.TIN           .densities().add(new MeasureSetting(Measure.valueOf(5.769, gramPerCubicCentimeter), crcHandbook));
            Element2.ANTIMONY      .densities().add(new MeasureSetting(Measure.valueOf(6.68, gramPerCubicCentimeter), crcHandbook));
            Element2.TELLURIUM     .densities().add(new MeasureSetting(Measure.valueOf(6.24, gramPerCubicCentimeter), crcHandbook));
            Element2.IODINE        .densities().add(new MeasureSetting(Measure.valueOf(4.933, gramPerCubicCentimeter), crcHandbook));
            Element2.XENON         .densities().add(new MeasureSetting(null, null));
            Element2.CESIUM        .densities().add(new MeasureSetting(Measure.valueOf(1.93, gramPerCubicCentimeter), crcHandbook));
            Element2.BARIUM        .densities().add(new MeasureSetting(Measure.valueOf(3.62, gramPerCubicCentimeter), crcHandbook));
            Element2.LANTHANUM     .densities().add(new MeasureSetting(Measure.valueOf(6.15, gramPerCubicCentimeter), crcHandbook));
            Element2.CERIUM        .densities().add(new MeasureSetting(Measure.valueOf(6.77, gramPerCubicCentimeter), crcHandbook));
            Element2.PRASEODYMIUM  .densities().add(new MeasureSetting(Measure.valueOf(6.77, gramPerCubicCentimeter), crcHandbook));
            Element2.NEODYMIUM     .densities().add(new MeasureSetting(Measure.valueOf(7.01, gramPerCubicCentimeter), crcHandbook));
            Element2.PROMETHIUM    .densities().add(new MeasureSetting(Measure.valueOf(7.26, gramPerCubicCentimeter), crcHandbook));
            Element2.SAMARIUM      .densities().add(new MeasureSetting(Measure.valueOf(7.52, gramPerCubicCentimeter), crcHandbook));
            Element2.EUROPIUM      .densities().add(new MeasureSetting(Measure.valueOf(5.24, gramPerCubicCentimeter), crcHandbook));
            Element2.GADOLINIUM    .densities().add(new MeasureSetting(Measure.valueOf(7.90, gramPerCubicCentimeter), crcHandbook));
            Element2.TERBIUM       .densities().add(new MeasureSetting(Measure.valueOf(8.23, gramPerCubicCentimeter), crcHandbook));
            Element2.DYSPROSIUM    .densities().add(new MeasureSetting(Measure.valueOf(8.55, gramPerCubicCentimeter), crcHandbook));
            Element2.HOLMIUM       .densities().add(new MeasureSetting(Measure.valueOf(8.80, gramPerCubicCentimeter), crcHandbook));
            Element2.ERBIUM        .densities().add(new MeasureSetting(Measure.valueOf(9.07, gramPerCubicCentimeter), crcHandbook));
            Element2.THULIUM       .densities().add(new MeasureSetting(Measure.valueOf(9.32, gramPerCubicCentimeter), crcHandbook));
            Element2.YTTERBIUM     .densities().add(new MeasureSetting(Measure.valueOf(6.90, gramPerCubicCentimeter), crcHandbook));
            Element2.LUTETIUM      .densities().add(new MeasureSetting(Measure.valueOf(9.84, gramPerCubicCentimeter), crcHandbook));
            Element2.HAFNIUM       .densities().add(new MeasureSetting(Measure.valueOf(13.3, gramPerCubicCentimeter), crcHandbook));
            Element2.TANTALUM      .densities().add(new MeasureSetting(Measure.valueOf(16.4, gramPerCubicCentimeter), crcHandbook));
            Element2.TUNGSTEN      .densities().add(new MeasureSetting(Measure.valueOf(19.3, gramPerCubicCentimeter), crcHandbook));
            Element2.RHENIUM       .densities().add(new MeasureSetting(Measure.valueOf(20.8, gramPerCubicCentimeter), crcHandbook));
            Element2.OSMIUM        .densities().add(new MeasureSetting(Measure.valueOf(22.59, gramPerCubicCentimeter), crcHandbook));
            Element2.IRIDIUM       .densities().add(new MeasureSetting(Measure.valueOf(22.5, gramPerCubicCentimeter), crcHandbook));
            Element2.PLATINUM      .densities().add(new MeasureSetting(Measure.valueOf(21.5, gramPerCubicCentimeter), crcHandbook));
            Element2.GOLD          .densities().add(new MeasureSetting(Measure.valueOf(19.3, gramPerCubicCentimeter), crcHandbook));
            // Mercury is the only transition metal through period 6 that is left with the null
            // pair.
            Element2.MERCURY       .densities().add(new MeasureSetting(null, null));
            Element2.THALLIUM      .densities().add(new MeasureSetting(Measure.valueOf(11.8, gramPerCubicCentimeter), crcHandbook));
            Element2.LEAD          .densities().add(new MeasureSetting(Measure.valueOf(11.3, gramPerCubicCentimeter), crcHandbook));
            Element2.BISMUTH       .densities().add(new MeasureSetting(Measure.valueOf(9.79, gramPerCubicCentimeter), crcHandbook));
            Element2.POLONIUM      .densities().add(new MeasureSetting(Measure.valueOf(9.2, gramPerCubicCentimeter), crcHandbook)); 
            Element2.ASTATINE      .densities().add(new MeasureSetting(null, null));
            Element2.RADON         .densities().add(new MeasureSetting(null, null));
            // Francium, astatine and radon also get the null pair, so a null entry does not mean a
            // gas or a liquid; radium, next, has a value again.
            Element2.FRANCIUM      .densities().add(new MeasureSetting(null, null));
            Element2.RADIUM        .densities().add(new MeasureSetting(Measure.valueOf(5.0, gramPerCubicCentimeter), crcHandbook));
            Element2.ACTINIUM      .densities().add(new MeasureSetting(Measure.valueOf(10.0, gramPerCubicCentimeter), crcHandbook));
            Element2.THORIUM       .densities().add(new MeasureSetting(Measure.valueOf(11.7, gramPerCubicCentimeter), crcHandbook));
            Element2.PROTACTINIUM  .densities().add(new MeasureSetting(Measure.valueOf(15.4, gramPerCubicCentimeter), crcHandbook));
            Element2.URANIUM       .densities().add(new MeasureSetting(Measure.valueOf(19.1, gramPerCubicCentimeter), crcHandbook));
            Element2.NEPTUNIUM     .densities().add(new MeasureSetting(Measure.valueOf(20.2, gramPerCubicCentimeter), crcHandbook));
            Element2.PLUTONIUM     .densities().add(new MeasureSetting(Measure.valueOf(19.7, gramPerCubicCentimeter), crcHandbook));
            Element2.AMERICIUM     .densities().add(new MeasureSetting(Measure.valueOf(12.0, gramPerCubicCentimeter), crcHandbook));
            Element2.CURIUM        .densities().add(new MeasureSetting(Measure.valueOf(13.51, gramPerCubicCentimeter), crcHandbook));
            Element2.BERKELIUM     .densities().add(new MeasureSetting(Measure.valueOf(13.25, gramPerCubicCentimeter), crcHandbook));
            Element2.CALIFORNIUM   .densities().add(new MeasureSetting(Measure.valueOf(15.1, gramPerCubicCentimeter), crcHandbook));
            // From einsteinium to the end, every entry is the null pair; californium, at 15.1, is
            // the last element given a value.
            Element2.EINSTEINIUM   .densities().add(new MeasureSetting(null, null));
            Element2.FERMIUM       .densities().add(new MeasureSetting(null, null));
            Element2.MENDELEVIUM   .densities().add(new MeasureSetting(null, null));
            Element2.NOBELIUM      .densities().add(new MeasureSetting(null, null));
            Element2.LAWRENCIUM    .densities().add(new MeasureSetting(null, null));
            Element2.RUTHERFORDIUM .densities().add(new MeasureSetting(null, null));
            Element2.DUBNIUM       .densities().add(new MeasureSetting(null, null));
            Element2.SEABORGIUM    .densities().add(new MeasureSetting(null, null));
            Element2.BOHRIUM       .densities().add(new MeasureSetting(null, null));
            Element2.HASSIUM       .densities().add(new MeasureSetting(null, null));
            Element2.MEITNERIUM    .densities().add(new MeasureSetting(null, null));
            Element2.DARMSTADTIUM  .densities().add(new MeasureSetting(null, null));
            Element2.ROENTGENIUM   .densities().add(new MeasureSetting(null, null));
            Element2.COPERNICIUM   .densities().add(new MeasureSetting(null, null));
            Element2.NIHONIUM      .densities().add(new MeasureSetting(null, null));
            Element2.FLEROVIUM     .densities().add(new MeasureSetting(null, null));
            Element2.MOSCOVIUM     .densities().add(new MeasureSetting(null, null));
            Element2.LIVERMORIUM   .densities().add(new MeasureSetting(null, null));
            Element2.TENNESSINE    .densities().add(new MeasureSetting(null, null));
            Element2.OGANESSON     .densities().add(new MeasureSetting(null, null));
            
            // These loaders run after every named element has its entry from the block above; the
            // density loaders among them are called later, so any entries they append to
            // densities() come after that one.
            ElementMassFractions.populateMassFractions();
            
            ElementGasDensities.loadGasDensities();
            
            ElementSolidDensities.loadSolidDensities();
            
            ElementMeltingPoints.loadMeltingPoints();
            
            MeltingPointTable.populate();
            
            FusionEnthalpyData.loadFusionEnthalpies();
            
            VaporizationEnthalpyData.loadVaporizationEnthalpies();
            
            HeatCapacityTable.populateHeatCapacities();
            
            UnitlessElementData.populateUnitless();
            
            PressureElementData.populatePressure();
            
            StrengthTable.addStrengths();
            
            ElementAbundances.populate();
            
            ElementConcentrations.populateConcentrations();

            ThermalConductivityTable.populateThermalConductivities();
            
            // Called after all the per-property tables above, so any value they set that it reads
            // is already in place.
            ElementPropertyLoader.loadElementProperties();
            
            ElementCitations.registerDiscoveries();
            // Citations and table setup run after every numeric property has been loaded.
            ElementTables.initElements();
            
            ElectronAffinityData.loadElectronAffinities();
            // Four colour schemes are assigned one after another, each by its own class; two of
            // them share the method name assignJmolColors but belong to different classes, so both
            // run.
            CpkColors.assignCpkColors();
            JmolColors.assignJmolColors();
            JmolElementColors.assignJmolColors();
            PyMolElementColors.assignPymolColors();
            // The last call in populate; once it returns on the first run from the static block,
            // class initialization finishes, and the JVM makes every write made so far visible to
            // threads that then access this class.
            FinalElementData.populate();
        }
    }
}
