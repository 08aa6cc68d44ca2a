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
     * Sized to the number of elements so the map need not grow while it is filled. It maps each
     * element's symbol to its Element, and only one entry is kept per symbol.
     */
    public static final HashMap bySymbol = new HashMap(Element.all().length);
    /**
     * The keys are Character values boxed from char, not one-letter Strings. A lookup with the
     * String "b" finds nothing; use the char 'b' instead.
     */
    public static final HashMap symbolsByLetter = new HashMap();
    /**
     * Maps each element's full name to its Element. The name must match what getName returns
     * exactly, since HashMap lookups are case-sensitive.
     */
    public static final HashMap byName = new HashMap(Element.all().length);
    
    /**
     * Set before any data is loaded, so a nested call to populate made during loading returns at
     * once and no value is added twice.
     */
    private static boolean initialized;
    
    public static Reference crcHandbook;
    public static Reference samsonovHandbook;
    public static Reference langeHandbook;
    /**
     * The source of the thermal expansion coefficients: the CRC handbook, under the name
     * ElementPropertyLoader uses.
     */
    public static Reference LITERATURE;
    
    /**
     * The references are built before populate runs because the density entries below attach
     * crcHandbook. If populate were called first, those entries would hold a null source.
     */
    static
    {
        // Default literature references.
        crcHandbook = new Reference(ReferenceType.HANDBOOK);
        
        crcHandbook.addEditor(new Author("David", "R", "Lide"));
        crcHandbook.setTitle("CRC Handbook of Chemistry and Physics");
        crcHandbook.setNote("85th Edition");
        crcHandbook.setVenue("CRC Press");
        crcHandbook.setPlace("Boca Raton");
        crcHandbook.setYear(2005);
        LITERATURE = crcHandbook;

        langeHandbook = new Reference(ReferenceType.HANDBOOK);
        
        langeHandbook.addEditor(new Author("J", "A", "Dean"));
        langeHandbook.setTitle("Lange's Handbook of Chemistry");
        langeHandbook.setNote("15th Edition");
        langeHandbook.setVenue("McGraw-Hill");
        langeHandbook.setPlace("Boca Raton");
        langeHandbook.setYear(1999);
        
        samsonovHandbook = new Reference(ReferenceType.HANDBOOK);
        
        samsonovHandbook.addEditor(new Author("G", "V", "Samsonov"));
        samsonovHandbook.setTitle("Handbook of the physicochemical properties of the elements");
        samsonovHandbook.setVenue("IFI-Plenum");
        samsonovHandbook.setPlace("New York");
        samsonovHandbook.setYear(1968);
        
        populate();
    }
    
    /**
     * Fills the lookup maps, the letter lists, positions, categories, alternative names and every
     * property table, once per class load. Later calls do nothing because of the initialized flag.
     * The steps run in the order written, so each loader sees whatever the steps before it have
     * already set on the elements.
     */
    public static void populate()
    {
        if (!initialized)
        {
            // Set first rather than last, so a call back into populate from any loader below skips
            // the whole body instead of starting it again.
            initialized = true;
            
            // One symbol list per first letter.
            for (char i = 'a'; i <= 'z'; i++)
            {
                // There are exactly 26 lists, keyed 'a' to 'z'. A symbol whose lowercased first
                // character falls outside that range gets no list, and the cast-and-add below
                // fails with a NullPointerException.
                symbolsByLetter.put(i, new ArrayList<String>());
            }
            
            for (final Element element : Element.all())
            {
                // If two elements share a symbol or a name, the later one in Element.all()
                // replaces the earlier one in that map.
                bySymbol.put(element.getSymbol(), element);
                byName.put(element.getName(), element);
                ((ArrayList<String>)symbolsByLetter.get(Character.toLowerCase(element.getSymbol().charAt(0)))).add(element.getSymbol());
            }
            
            // Put B and Br first in the 'b' list.
            final ArrayList<String> symbolsWithB = (ArrayList<String>)symbolsByLetter.get('b');
            // remove(Object) drops only the first match and does nothing if the symbol is absent,
            // so both symbols end up at the front either way. If a symbol is absent, it is added
            // even though no element supplied it.
            symbolsWithB.remove("B");
            symbolsWithB.remove("Br");
            // The inserts run in reverse: "Br" goes to index 0, then "B" pushes it to index 1. The
            // list then starts [B, Br, ...] and the rest keeps its order from Element.all().
            symbolsWithB.add(0, "Br");
            symbolsWithB.add(0, "B");
            
            // Put S first in the 's' list.
            final ArrayList<String> symbolsWithS = (ArrayList<String>)symbolsByLetter.get('s');
            // This is the same remove-then-insert step as for 'b', so the single-letter symbol
            // comes first in the 's' list.
            symbolsWithS.remove("S");
            symbolsWithS.add(0, "S");
            
            // Period and group; group -1 for the f-block elements.
            Element.HYDROGEN      .setPosition(1, 1);
            Element.HELIUM        .setPosition(1, 18);
            Element.LITHIUM       .setPosition(2, 1);
            Element.BERYLLIUM     .setPosition(2, 2);
            Element.BORON         .setPosition(2, 13);
            Element.CARBON        .setPosition(2, 14);
            Element.NITROGEN      .setPosition(2, 15);
            Element.OXYGEN        .setPosition(2, 16);
            Element.FLUORINE      .setPosition(2, 17);
            Element.NEON          .setPosition(2, 18);
            Element.SODIUM        .setPosition(3, 1);
            Element.MAGNESIUM     .setPosition(3, 2);
            Element.ALUMINUM      .setPosition(3, 13);
            Element.SILICON       .setPosition(3, 14);
            Element.PHOSPHORUS    .setPosition(3, 15);
            Element.SULFUR        .setPosition(3, 16);
            Element.CHLORINE      .setPosition(3, 17);
            Element.ARGON         .setPosition(3, 18);
            Element.POTASSIUM     .setPosition(4, 1);
            Element.CALCIUM       .setPosition(4, 2);
            Element.SCANDIUM      .setPosition(4, 3);
            Element.TITANIUM      .setPosition(4, 4);
            Element.VANADIUM      .setPosition(4, 5);
            Element.CHROMIUM      .setPosition(4, 6);
            Element.MANGANESE     .setPosition(4, 7);
            Element.IRON          .setPosition(4, 8);
            Element.COBALT        .setPosition(4, 9);
            Element.NICKEL        .setPosition(4, 10);
            Element.COPPER        .setPosition(4, 11);
            Element.ZINC          .setPosition(4, 12);
            Element.GALLIUM       .setPosition(4, 13);
            Element.GERMANIUM     .setPosition(4, 14);
            Element.ARSENIC       .setPosition(4, 15);
            Element.SELENIUM      .setPosition(4, 16);
            Element.BROMINE       .setPosition(4, 17);
            Element.KRYPTON       .setPosition(4, 18);
            Element.RUBIDIUM      .setPosition(5, 1);
            Element.STRONTIUM     .setPosition(5, 2);
            Element.YTTRIUM       .setPosition(5, 3);
            Element.ZIRCONIUM     .setPosition(5, 4);
            Element.NIOBIUM       .setPosition(5, 5);
            Element.MOLYBDENUM    .setPosition(5, 6);
            Element.TECHNETIUM    .setPosition(5, 7);
            Element.RUTHENIUM     .setPosition(5, 8);
            Element.RHODIUM       .setPosition(5, 9);
            Element.PALLADIUM     .setPosition(5, 10);
            Element.SILVER        .setPosition(5, 11);
            Element.CADMIUM       .setPosition(5, 12);
            Element.INDIUM        .setPosition(5, 13);
            Element.TIN           .setPosition(5, 14);
            Element.ANTIMONY      .setPosition(5, 15);
            Element.TELLURIUM     .setPosition(5, 16);
            Element.IODINE        .setPosition(5, 17);
            Element.XENON         .setPosition(5, 18);
            Element.CESIUM        .setPosition(6, 1);
            Element.BARIUM        .setPosition(6, 2);
            // Lanthanum to ytterbium take group -1. Lutetium, the last lanthanide, is placed in
            // group 3.
            Element.LANTHANUM     .setPosition(6, -1);
            Element.CERIUM        .setPosition(6, -1);
            Element.PRASEODYMIUM  .setPosition(6, -1);
            Element.NEODYMIUM     .setPosition(6, -1);
            Element.PROMETHIUM    .setPosition(6, -1);
            Element.SAMARIUM      .setPosition(6, -1);
            Element.EUROPIUM      .setPosition(6, -1);
            Element.GADOLINIUM    .setPosition(6, -1);
            Element.TERBIUM       .setPosition(6, -1);
            Element.DYSPROSIUM    .setPosition(6, -1);
            Element.HOLMIUM       .setPosition(6, -1);
            Element.ERBIUM        .setPosition(6, -1);
            Element.THULIUM       .setPosition(6, -1);
            Element.YTTERBIUM     .setPosition(6, -1);
            Element.LUTETIUM      .setPosition(6, 3);
            Element.HAFNIUM       .setPosition(6, 4);
            Element.TANTALUM      .setPosition(6, 5);
            Element.TUNGSTEN      .setPosition(6, 6);
            Element.RHENIUM       .setPosition(6, 7);
            Element.OSMIUM        .setPosition(6, 8);
            Element.IRIDIUM       .setPosition(6, 9);
            Element.PLATINUM      .setPosition(6, 10);
            Element.GOLD          .setPosition(6, 11);
            Element.MERCURY       .setPosition(6, 12);
            Element.THALLIUM      .setPosition(6, 13);
            Element.LEAD          .setPosition(6, 14);
            Element.BISMUTH       .setPosition(6, 15);
            Element.POLONIUM      .setPosition(6, 16);
            Element.ASTATINE      .setPosition(6, 17);
            Element.RADON         .setPosition(6, 18);
            Element.FRANCIUM      .setPosition(7, 1);
            Element.RADIUM        .setPosition(7, 2);
            // Actinium to nobelium take group -1. Lawrencium is placed in group 3, matching
            // lutetium in period 6.
            Element.ACTINIUM      .setPosition(7, -1);
            Element.THORIUM       .setPosition(7, -1);
            Element.PROTACTINIUM  .setPosition(7, -1);
            Element.URANIUM       .setPosition(7, -1);
            Element.NEPTUNIUM     .setPosition(7, -1);
            Element.PLUTONIUM     .setPosition(7, -1);
            Element.AMERICIUM     .setPosition(7, -1);
            Element.CURIUM        .setPosition(7, -1);
            Element.BERKELIUM     .setPosition(7, -1);
            Element.CALIFORNIUM   .setPosition(7, -1);
            Element.EINSTEINIUM   .setPosition(7, -1);
            Element.FERMIUM       .setPosition(7, -1);
            Element.MENDELEVIUM   .setPosition(7, -1);
            Element.NOBELIUM      .setPosition(7, -1);
            Element.LAWRENCIUM    .setPosition(7, 3);
            Element.RUTHERFORDIUM .setPosition(7, 4);
            Element.DUBNIUM       .setPosition(7, 5);
            Element.SEABORGIUM    .setPosition(7, 6);
            Element.BOHRIUM       .setPosition(7, 7);
            Element.HASSIUM       .setPosition(7, 8);
            Element.MEITNERIUM    .setPosition(7, 9);
            Element.DARMSTADTIUM  .setPosition(7, 10);
            Element.ROENTGENIUM   .setPosition(7, 11);
            Element.COPERNICIUM   .setPosition(7, 12);
            Element.NIHONIUM      .setPosition(7, 13);
            Element.FLEROVIUM     .setPosition(7, 14);
            Element.MOSCOVIUM     .setPosition(7, 15);
            Element.LIVERMORIUM   .setPosition(7, 16);
            Element.TENNESSINE    .setPosition(7, 17);
            Element.OGANESSON     .setPosition(7, 18);
            
            // The category is set apart from the position. Lutetium and lawrencium have group 3
            // above but LANTHANIDE and ACTINIDE here, so code must not infer one value from the
            // other.
            Element.HYDROGEN      .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.HELIUM        .setCategory(ElementCategory.NOBLE_GAS);
            Element.LITHIUM       .setCategory(ElementCategory.ALKALI_METAL);
            Element.BERYLLIUM     .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element.BORON         .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.CARBON        .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.NITROGEN      .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.OXYGEN        .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.FLUORINE      .setCategory(ElementCategory.HALOGEN);
            Element.NEON          .setCategory(ElementCategory.NOBLE_GAS);
            Element.SODIUM        .setCategory(ElementCategory.ALKALI_METAL);
            Element.MAGNESIUM     .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element.ALUMINUM      .setCategory(ElementCategory.OTHER_METAL);
            Element.SILICON       .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.PHOSPHORUS    .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.SULFUR        .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.CHLORINE      .setCategory(ElementCategory.HALOGEN);
            Element.ARGON         .setCategory(ElementCategory.NOBLE_GAS);
            Element.POTASSIUM     .setCategory(ElementCategory.ALKALI_METAL);
            Element.CALCIUM       .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element.SCANDIUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element.TITANIUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element.VANADIUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element.CHROMIUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element.MANGANESE     .setCategory(ElementCategory.TRANSITION_METAL);
            Element.IRON          .setCategory(ElementCategory.TRANSITION_METAL);
            Element.COBALT        .setCategory(ElementCategory.TRANSITION_METAL);
            Element.NICKEL        .setCategory(ElementCategory.TRANSITION_METAL);
            Element.COPPER        .setCategory(ElementCategory.TRANSITION_METAL);
            Element.ZINC          .setCategory(ElementCategory.TRANSITION_METAL);
            Element.GALLIUM       .setCategory(ElementCategory.OTHER_METAL);
            Element.GERMANIUM     .setCategory(ElementCategory.OTHER_METAL);
            Element.ARSENIC       .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.SELENIUM      .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.BROMINE       .setCategory(ElementCategory.HALOGEN);
            Element.KRYPTON       .setCategory(ElementCategory.NOBLE_GAS);
            Element.RUBIDIUM      .setCategory(ElementCategory.ALKALI_METAL);
            Element.STRONTIUM     .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element.YTTRIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.ZIRCONIUM     .setCategory(ElementCategory.TRANSITION_METAL);
            Element.NIOBIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.MOLYBDENUM    .setCategory(ElementCategory.TRANSITION_METAL);
            Element.TECHNETIUM    .setCategory(ElementCategory.TRANSITION_METAL);
            Element.RUTHENIUM     .setCategory(ElementCategory.TRANSITION_METAL);
            Element.RHODIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.PALLADIUM     .setCategory(ElementCategory.TRANSITION_METAL);
            Element.SILVER        .setCategory(ElementCategory.TRANSITION_METAL);
            Element.CADMIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.INDIUM        .setCategory(ElementCategory.OTHER_METAL);
            Element.TIN           .setCategory(ElementCategory.OTHER_METAL);
            Element.ANTIMONY      .setCategory(ElementCategory.OTHER_METAL);
            Element.TELLURIUM     .setCategory(ElementCategory.OTHER_NON_METAL);
            Element.IODINE        .setCategory(ElementCategory.HALOGEN);
            Element.XENON         .setCategory(ElementCategory.NOBLE_GAS);
            Element.CESIUM        .setCategory(ElementCategory.ALKALI_METAL);
            Element.BARIUM        .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element.LANTHANUM     .setCategory(ElementCategory.LANTHANIDE);
            Element.CERIUM        .setCategory(ElementCategory.LANTHANIDE);
            Element.PRASEODYMIUM  .setCategory(ElementCategory.LANTHANIDE);
            Element.NEODYMIUM     .setCategory(ElementCategory.LANTHANIDE);
            Element.PROMETHIUM    .setCategory(ElementCategory.LANTHANIDE);
            Element.SAMARIUM      .setCategory(ElementCategory.LANTHANIDE);
            Element.EUROPIUM      .setCategory(ElementCategory.LANTHANIDE);
            Element.GADOLINIUM    .setCategory(ElementCategory.LANTHANIDE);
            Element.TERBIUM       .setCategory(ElementCategory.LANTHANIDE);
            Element.DYSPROSIUM    .setCategory(ElementCategory.LANTHANIDE);
            Element.HOLMIUM       .setCategory(ElementCategory.LANTHANIDE);
            Element.ERBIUM        .setCategory(ElementCategory.LANTHANIDE);
            Element.THULIUM       .setCategory(ElementCategory.LANTHANIDE);
            Element.YTTERBIUM     .setCategory(ElementCategory.LANTHANIDE);
            Element.LUTETIUM      .setCategory(ElementCategory.LANTHANIDE);
            Element.HAFNIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.TANTALUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element.TUNGSTEN      .setCategory(ElementCategory.TRANSITION_METAL);
            Element.RHENIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.OSMIUM        .setCategory(ElementCategory.TRANSITION_METAL);
            Element.IRIDIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.PLATINUM      .setCategory(ElementCategory.TRANSITION_METAL);
            Element.GOLD          .setCategory(ElementCategory.TRANSITION_METAL);
            Element.MERCURY       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.THALLIUM      .setCategory(ElementCategory.OTHER_METAL);
            Element.LEAD          .setCategory(ElementCategory.OTHER_METAL);
            Element.BISMUTH       .setCategory(ElementCategory.OTHER_METAL);
            Element.POLONIUM      .setCategory(ElementCategory.OTHER_METAL);
            Element.ASTATINE      .setCategory(ElementCategory.HALOGEN);
            Element.RADON         .setCategory(ElementCategory.NOBLE_GAS);
            Element.FRANCIUM      .setCategory(ElementCategory.ALKALI_METAL);
            Element.RADIUM        .setCategory(ElementCategory.ALKALINE_EARTH_METAL);
            Element.ACTINIUM      .setCategory(ElementCategory.ACTINIDE);
            Element.THORIUM       .setCategory(ElementCategory.ACTINIDE);
            Element.PROTACTINIUM  .setCategory(ElementCategory.ACTINIDE);
            Element.URANIUM       .setCategory(ElementCategory.ACTINIDE);
            Element.NEPTUNIUM     .setCategory(ElementCategory.ACTINIDE);
            Element.PLUTONIUM     .setCategory(ElementCategory.ACTINIDE);
            Element.AMERICIUM     .setCategory(ElementCategory.ACTINIDE);
            Element.CURIUM        .setCategory(ElementCategory.ACTINIDE);
            Element.BERKELIUM     .setCategory(ElementCategory.ACTINIDE);
            Element.CALIFORNIUM   .setCategory(ElementCategory.ACTINIDE);
            Element.EINSTEINIUM   .setCategory(ElementCategory.ACTINIDE);
            Element.FERMIUM       .setCategory(ElementCategory.ACTINIDE);
            Element.MENDELEVIUM   .setCategory(ElementCategory.ACTINIDE);
            Element.NOBELIUM      .setCategory(ElementCategory.ACTINIDE);
            Element.LAWRENCIUM    .setCategory(ElementCategory.ACTINIDE);
            Element.RUTHERFORDIUM .setCategory(ElementCategory.TRANSITION_METAL);
            Element.DUBNIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.SEABORGIUM    .setCategory(ElementCategory.TRANSITION_METAL);
            Element.BOHRIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.HASSIUM       .setCategory(ElementCategory.TRANSITION_METAL);
            Element.MEITNERIUM    .setCategory(ElementCategory.TRANSITION_METAL);
            Element.DARMSTADTIUM  .setCategory(ElementCategory.TRANSITION_METAL);
            Element.ROENTGENIUM   .setCategory(ElementCategory.TRANSITION_METAL);
            Element.COPERNICIUM   .setCategory(ElementCategory.TRANSITION_METAL);
            Element.NIHONIUM      .setCategory(ElementCategory.OTHER_METAL);
            Element.FLEROVIUM     .setCategory(ElementCategory.OTHER_METAL);
            Element.MOSCOVIUM     .setCategory(ElementCategory.OTHER_METAL);
            Element.LIVERMORIUM   .setCategory(ElementCategory.OTHER_METAL);
            // No category for tennessine.
            Element.TENNESSINE    .setCategory((ElementCategory) null);
            Element.OGANESSON     .setCategory(ElementCategory.NOBLE_GAS);
            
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
            
            // The property loaders run only after the symbol and name maps, positions and
            // categories are filled. They run in this fixed order, so a loader that adds to the
            // same list as an earlier one appends after it.
            OxidationStates.populate();
            
            AtomicWeights.populateWeights();
            
            BaseElementSetup.populate();
            
            CorderoRadii.addRadii();

            PyykkoRadii.addPicoRadii();
            
            AtomicRadii.loadAtomicRadii();
            
            SecondaryElementSetup.populate();

            ShannonIonicRadii.populate();
            
            IonicRadii.populateIonicRadii();

            IonicRadii2.loadRadii();
            
            PaulingScaleData.populatePaulingScale();

            MullikenScaleData.populateMullikenScale();
            
            ElectronegativityTable.addElectronegativities();
            
            ElectronNegativities.loadElectronegativities();
            
            // Densities in g/cm^3; gases and liquids have none here.
            final Unit<?> gramPerCubicCentimeter = SI.GRAM.divide(SI.CENTIMETER.pow(3));
            
            // Every element gets exactly one entry here. Where no value is given, both the measure
            // and the reference are null, so readers of densities() must check for null before
            // converting.
            Element.HYDROGEN      .densities().add(new MeasureSetting(null, null));
            Element.HELIUM        .densities().add(new MeasureSetting(null, null));
            Element.LITHIUM       .densities().add(new MeasureSetting(Measure.valueOf(0.534, gramPerCubicCentimeter), crcHandbook));
            Element.BERYLLIUM     .densities().add(new MeasureSetting(Measure.valueOf(1.85, gramPerCubicCentimeter), crcHandbook));
            Element.BORON         .densities().add(new MeasureSetting(Measure.valueOf(2.34, gramPerCubicCentimeter), crcHandbook));
            Element.CARBON        .densities().add(new MeasureSetting(Measure.valueOf(3.513, gramPerCubicCentimeter), crcHandbook));
            Element.NITROGEN      .densities().add(new MeasureSetting(null, null));
            Element.OXYGEN        .densities().add(new MeasureSetting(null, null));
            Element.FLUORINE      .densities().add(new MeasureSetting(null, null));
            Element.NEON          .densities().add(new MeasureSetting(null, null));
            Element.SODIUM        .densities().add(new MeasureSetting(Measure.valueOf(0.97, gramPerCubicCentimeter), crcHandbook));
            Element.MAGNESIUM     .densities().add(new MeasureSetting(Measure.valueOf(1.74, gramPerCubicCentimeter), crcHandbook));
            Element.ALUMINUM      .densities().add(new MeasureSetting(Measure.valueOf(2.7,  gramPerCubicCentimeter), crcHandbook));
            Element.SILICON       .densities().add(new MeasureSetting(Measure.valueOf(2.329, gramPerCubicCentimeter), crcHandbook));
            Element.PHOSPHORUS    .densities().add(new MeasureSetting(Measure.valueOf(2.69,  gramPerCubicCentimeter), crcHandbook));
            Element.SULFUR        .densities().add(new MeasureSetting(Measure.valueOf(2.07,  gramPerCubicCentimeter), crcHandbook));
            Element.CHLORINE      .densities().add(new MeasureSetting(null, null));
            Element.ARGON         .densities().add(new MeasureSetting(null, null));
            Element.POTASSIUM     .densities().add(new MeasureSetting(Measure.valueOf(0.89, gramPerCubicCentimeter), crcHandbook));
            Element.CALCIUM       .densities().add(new MeasureSetting(Measure.valueOf(1.54, gramPerCubicCentimeter), crcHandbook));
            Element.SCANDIUM      .densities().add(new MeasureSetting(Measure.valueOf(2.99, gramPerCubicCentimeter), crcHandbook));
            Element.TITANIUM      .densities().add(new MeasureSetting(Measure.valueOf(4.506, gramPerCubicCentimeter), crcHandbook));
            Element.VANADIUM      .densities().add(new MeasureSetting(Measure.valueOf(6.0, gramPerCubicCentimeter), crcHandbook));
            Element.CHROMIUM      .densities().add(new MeasureSetting(Measure.valueOf(7.15, gramPerCubicCentimeter), crcHandbook));
            Element.MANGANESE     .densities().add(new MeasureSetting(Measure.valueOf(7.3, gramPerCubicCentimeter), crcHandbook));
            Element.IRON          .densities().add(new MeasureSetting(Measure.valueOf(7.87, gramPerCubicCentimeter), crcHandbook));
            Element.COBALT        .densities().add(new MeasureSetting(Measure.valueOf(8.86, gramPerCubicCentimeter), crcHandbook));
            Element.NICKEL        .densities().add(new MeasureSetting(Measure.valueOf(8.9, gramPerCubicCentimeter), crcHandbook));
            Element.COPPER        .densities().add(new MeasureSetting(Measure.valueOf(8.96, gramPerCubicCentimeter), crcHandbook));
            Element.ZINC          .densities().add(new MeasureSetting(Measure.valueOf(7.14, gramPerCubicCentimeter), crcHandbook));
            Element.GALLIUM       .densities().add(new MeasureSetting(Measure.valueOf(5.91, gramPerCubicCentimeter), crcHandbook));
            Element.GERMANIUM     .densities().add(new MeasureSetting(Measure.valueOf(5.3234, gramPerCubicCentimeter), crcHandbook));
            Element.ARSENIC       .densities().add(new MeasureSetting(Measure.valueOf(5.75, gramPerCubicCentimeter), crcHandbook));
            Element.SELENIUM      .densities().add(new MeasureSetting(Measure.valueOf(4.28, gramPerCubicCentimeter), crcHandbook));
            Element.BROMINE       .densities().add(new MeasureSetting(null, null));
            Element.KRYPTON       .densities().add(new MeasureSetting(null, null));
            Element.RUBIDIUM      .densities().add(new MeasureSetting(Measure.valueOf(1.53, gramPerCubicCentimeter), crcHandbook));
            Element.STRONTIUM     .densities().add(new MeasureSetting(Measure.valueOf(2.64, gramPerCubicCentimeter), crcHandbook));
            Element.YTTRIUM       .densities().add(new MeasureSetting(Measure.valueOf(4.47, gramPerCubicCentimeter), crcHandbook));
            Element.ZIRCONIUM     .densities().add(new MeasureSetting(Measure.valueOf(6.52, gramPerCubicCentimeter), crcHandbook));
            Element.NIOBIUM       .densities().add(new MeasureSetting(Measure.valueOf(8.57, gramPerCubicCentimeter), crcHandbook));
            Element.MOLYBDENUM    .densities().add(new MeasureSetting(Measure.valueOf(10.2, gramPerCubicCentimeter), crcHandbook));
            Element.TECHNETIUM    .densities().add(new MeasureSetting(Measure.valueOf(11.0, gramPerCubicCentimeter), crcHandbook));
            Element.RUTHENIUM     .densities().add(new MeasureSetting(Measure.valueOf(12.1, gramPerCubicCentimeter), crcHandbook));
            Element.RHODIUM       .densities().add(new MeasureSetting(Measure.valueOf(12.4, gramPerCubicCentimeter), crcHandbook));
            Element.PALLADIUM     .densities().add(new MeasureSetting(Measure.valueOf(12.0, gramPerCubicCentimeter), crcHandbook));
            Element.SILVER        .densities().add(new MeasureSetting(Measure.valueOf(10.5, gramPerCubicCentimeter), crcHandbook));
            Element.CADMIUM       .densities().add(new MeasureSetting(Measure.valueOf(8.69, gramPerCubicCentimeter), crcHandbook));
            Element.INDIUM        .densities().add(new MeasureSetting(Measure.valueOf(7.31, gramPerCubicCentimeter), crcHandbook));
            Element.TIN           .densities().add(new MeasureSetting(Measure.valueOf(5.769, gramPerCubicCentimeter), crcHandbook));
            Element.ANTIMONY      .densities().add(new MeasureSetting(Measure.valueOf(6.68, gramPerCubicCentimeter), crcHandbook));
            Element.TELLURIUM     .densities().add(new MeasureSetting(Measure.valueOf(6.24, gramPerCubicCentimeter), crcHandbook));
            Element.IODINE        .densities().add(new MeasureSetting(Measure.valueOf(4.933, gramPerCubicCentimeter), crcHandbook));
            Element.XENON         .densities().add(new MeasureSetting(null, null));
            Element.CESIUM        .densities().add(new MeasureSetting(Measure.valueOf(1.93, gramPerCubicCentimeter), crcHandbook));
            Element.BARIUM        .densities().add(new MeasureSetting(Measure.valueOf(3.62, gramPerCubicCentimeter), crcHandbook));
            Element.LANTHANUM     .densities().add(new MeasureSetting(Measure.valueOf(6.15, gramPerCubicCentimeter), crcHandbook));
            Element.CERIUM        .densities().add(new MeasureSetting(Measure.valueOf(6.77, gramPerCubicCentimeter), crcHandbook));
            Element.PRASEODYMIUM  .densities().add(new MeasureSetting(Measure.valueOf(6.77, gramPerCubicCentimeter), crcHandbook));
            Element.NEODYMIUM     .densities().add(new MeasureSetting(Measure.valueOf(7.01, gramPerCubicCentimeter), crcHandbook));
            Element.PROMETHIUM    .densities().add(new MeasureSetting(Measure.valueOf(7.26, gramPerCubicCentimeter), crcHandbook));
            Element.SAMARIUM      .densities().add(new MeasureSetting(Measure.valueOf(7.52, gramPerCubicCentimeter), crcHandbook));
            Element.EUROPIUM      .densities().add(new MeasureSetting(Measure.valueOf(5.24, gramPerCubicCentimeter), crcHandbook));
            Element.GADOLINIUM    .densities().add(new MeasureSetting(Measure.valueOf(7.90, gramPerCubicCentimeter), crcHandbook));
            Element.TERBIUM       .densities().add(new MeasureSetting(Measure.valueOf(8.23, gramPerCubicCentimeter), crcHandbook));
            Element.DYSPROSIUM    .densities().add(new MeasureSetting(Measure.valueOf(8.55, gramPerCubicCentimeter), crcHandbook));
            Element.HOLMIUM       .densities().add(new MeasureSetting(Measure.valueOf(8.80, gramPerCubicCentimeter), crcHandbook));
            Element.ERBIUM        .densities().add(new MeasureSetting(Measure.valueOf(9.07, gramPerCubicCentimeter), crcHandbook));
            Element.THULIUM       .densities().add(new MeasureSetting(Measure.valueOf(9.32, gramPerCubicCentimeter), crcHandbook));
            Element.YTTERBIUM     .densities().add(new MeasureSetting(Measure.valueOf(6.90, gramPerCubicCentimeter), crcHandbook));
            Element.LUTETIUM      .densities().add(new MeasureSetting(Measure.valueOf(9.84, gramPerCubicCentimeter), crcHandbook));
            Element.HAFNIUM       .densities().add(new MeasureSetting(Measure.valueOf(13.3, gramPerCubicCentimeter), crcHandbook));
            Element.TANTALUM      .densities().add(new MeasureSetting(Measure.valueOf(16.4, gramPerCubicCentimeter), crcHandbook));
            Element.TUNGSTEN      .densities().add(new MeasureSetting(Measure.valueOf(19.3, gramPerCubicCentimeter), crcHandbook));
            Element.RHENIUM       .densities().add(new MeasureSetting(Measure.valueOf(20.8, gramPerCubicCentimeter), crcHandbook));
            Element.OSMIUM        .densities().add(new MeasureSetting(Measure.valueOf(22.59, gramPerCubicCentimeter), crcHandbook));
            Element.IRIDIUM       .densities().add(new MeasureSetting(Measure.valueOf(22.5, gramPerCubicCentimeter), crcHandbook));
            Element.PLATINUM      .densities().add(new MeasureSetting(Measure.valueOf(21.5, gramPerCubicCentimeter), crcHandbook));
            Element.GOLD          .densities().add(new MeasureSetting(Measure.valueOf(19.3, gramPerCubicCentimeter), crcHandbook));
            Element.MERCURY       .densities().add(new MeasureSetting(null, null));
            Element.THALLIUM      .densities().add(new MeasureSetting(Measure.valueOf(11.8, gramPerCubicCentimeter), crcHandbook));
            Element.LEAD          .densities().add(new MeasureSetting(Measure.valueOf(11.3, gramPerCubicCentimeter), crcHandbook));
            Element.BISMUTH       .densities().add(new MeasureSetting(Measure.valueOf(9.79, gramPerCubicCentimeter), crcHandbook));
            Element.POLONIUM      .densities().add(new MeasureSetting(Measure.valueOf(9.2, gramPerCubicCentimeter), crcHandbook)); 
            Element.ASTATINE      .densities().add(new MeasureSetting(null, null));
            Element.RADON         .densities().add(new MeasureSetting(null, null));
            Element.FRANCIUM      .densities().add(new MeasureSetting(null, null));
            Element.RADIUM        .densities().add(new MeasureSetting(Measure.valueOf(5.0, gramPerCubicCentimeter), crcHandbook));
            Element.ACTINIUM      .densities().add(new MeasureSetting(Measure.valueOf(10.0, gramPerCubicCentimeter), crcHandbook));
            Element.THORIUM       .densities().add(new MeasureSetting(Measure.valueOf(11.7, gramPerCubicCentimeter), crcHandbook));
            Element.PROTACTINIUM  .densities().add(new MeasureSetting(Measure.valueOf(15.4, gramPerCubicCentimeter), crcHandbook));
            Element.URANIUM       .densities().add(new MeasureSetting(Measure.valueOf(19.1, gramPerCubicCentimeter), crcHandbook));
            Element.NEPTUNIUM     .densities().add(new MeasureSetting(Measure.valueOf(20.2, gramPerCubicCentimeter), crcHandbook));
            Element.PLUTONIUM     .densities().add(new MeasureSetting(Measure.valueOf(19.7, gramPerCubicCentimeter), crcHandbook));
            Element.AMERICIUM     .densities().add(new MeasureSetting(Measure.valueOf(12.0, gramPerCubicCentimeter), crcHandbook));
            Element.CURIUM        .densities().add(new MeasureSetting(Measure.valueOf(13.51, gramPerCubicCentimeter), crcHandbook));
            Element.BERKELIUM     .densities().add(new MeasureSetting(Measure.valueOf(13.25, gramPerCubicCentimeter), crcHandbook));
            Element.CALIFORNIUM   .densities().add(new MeasureSetting(Measure.valueOf(15.1, gramPerCubicCentimeter), crcHandbook));
            Element.EINSTEINIUM   .densities().add(new MeasureSetting(null, null));
            Element.FERMIUM       .densities().add(new MeasureSetting(null, null));
            Element.MENDELEVIUM   .densities().add(new MeasureSetting(null, null));
            Element.NOBELIUM      .densities().add(new MeasureSetting(null, null));
            Element.LAWRENCIUM    .densities().add(new MeasureSetting(null, null));
            Element.RUTHERFORDIUM .densities().add(new MeasureSetting(null, null));
            Element.DUBNIUM       .densities().add(new MeasureSetting(null, null));
            Element.SEABORGIUM    .densities().add(new MeasureSetting(null, null));
            Element.BOHRIUM       .densities().add(new MeasureSetting(null, null));
            Element.HASSIUM       .densities().add(new MeasureSetting(null, null));
            Element.MEITNERIUM    .densities().add(new MeasureSetting(null, null));
            Element.DARMSTADTIUM  .densities().add(new MeasureSetting(null, null));
            Element.ROENTGENIUM   .densities().add(new MeasureSetting(null, null));
            Element.COPERNICIUM   .densities().add(new MeasureSetting(null, null));
            Element.NIHONIUM      .densities().add(new MeasureSetting(null, null));
            Element.FLEROVIUM     .densities().add(new MeasureSetting(null, null));
            Element.MOSCOVIUM     .densities().add(new MeasureSetting(null, null));
            Element.LIVERMORIUM   .densities().add(new MeasureSetting(null, null));
            Element.TENNESSINE    .densities().add(new MeasureSetting(null, null));
            Element.OGANESSON     .densities().add(new MeasureSetting(null, null));
            
            // Mass fractions and the later tables are added after the densities, so any
            // per-element lists they share keep the densities entry first.
            ElementMassFractions.populate();
            
            ElementGasDensities.loadGasDensities();
            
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
            
            // The general property loader runs after all the specific tables above.
            ElementPropertyLoader.loadElementProperties();
            
            // Discovery citations and table setup run after every numeric property is in place.
            ElementCitations.registerDiscoveries();
            ElementTables.initElements();
            
            ElectronAffinityData.loadElectronAffinities();
            // The colour schemes are assigned one after another. If two of them write the same
            // property, the one called later decides the final value.
            CpkColors.assignCpkColors();
            JmolColors.assignJmolColors();
            JmolElementColors.assignJmolColors();
            PyMolElementColors.assignPymolColors();
            // Runs last, after all other data, colours included, has been set.
            FinalElementData.populate();
        }
    }
}
