/*
 * Matches atoms whose element is in a fixed set of metals; matches ignores the priority, and
 * non-atoms never match.
 */
package unnamed;

import java.util.HashSet;

public final class MetalFilter extends QueryTerm {
   /**
    * Holds Element2 constants and is filled once in the static block; an atom is tested through
    * the element looked up from its symbol.
    */
   private static final HashSet metalSet;

   public MetalFilter() {
      this.inverted = true;
   }

   @Override
   public final boolean matches(final DrawableObject obj) {
      if (!(obj instanceof Atom)) {
         return false;
      }
      // An unknown symbol gives null from the table, and the set holds no null, so such atoms
      // don't match.
      return metalSet.contains(ElementTable.bySymbol.get(((Atom) obj).getSymbol()));
   }

   @Override
   public final int defaultPriority() {
      return 0;
   }

   @Override
   public final String toString() {
      return "#M";
   }

   static {
      // Covers the alkali and alkaline-earth metals, every element from scandium to zinc, yttrium
      // to cadmium, hafnium to mercury and rutherfordium to copernicium, all lanthanides and
      // actinides, and aluminium, gallium, indium, tin, thallium, lead, bismuth, polonium,
      // nihonium, flerovium, moscovium and livermorium. Elements not listed, such as germanium,
      // antimony or tennessine, don't match.
      metalSet = new HashSet();
      metalSet.add(Element2.LITHIUM);
      metalSet.add(Element2.BERYLLIUM);
      metalSet.add(Element2.SODIUM);
      metalSet.add(Element2.MAGNESIUM);
      metalSet.add(Element2.ALUMINUM);
      metalSet.add(Element2.POTASSIUM);
      metalSet.add(Element2.CALCIUM);
      metalSet.add(Element2.SCANDIUM);
      metalSet.add(Element2.TITANIUM);
      metalSet.add(Element2.VANADIUM);
      metalSet.add(Element2.CHROMIUM);
      metalSet.add(Element2.MANGANESE);
      metalSet.add(Element2.IRON);
      metalSet.add(Element2.COBALT);
      metalSet.add(Element2.NICKEL);
      metalSet.add(Element2.COPPER);
      metalSet.add(Element2.ZINC);
      metalSet.add(Element2.GALLIUM);
      metalSet.add(Element2.RUBIDIUM);
      metalSet.add(Element2.STRONTIUM);
      metalSet.add(Element2.YTTRIUM);
      metalSet.add(Element2.ZIRCONIUM);
      metalSet.add(Element2.NIOBIUM);
      metalSet.add(Element2.MOLYBDENUM);
      metalSet.add(Element2.TECHNETIUM);
      metalSet.add(Element2.RUTHENIUM);
      metalSet.add(Element2.RHODIUM);
      metalSet.add(Element2.PALLADIUM);
      metalSet.add(Element2.SILVER);
      metalSet.add(Element2.CADMIUM);
      metalSet.add(Element2.INDIUM);
      metalSet.add(Element2.TIN);
      metalSet.add(Element2.CESIUM);
      metalSet.add(Element2.BARIUM);
      metalSet.add(Element2.LANTHANUM);
      metalSet.add(Element2.CERIUM);
      metalSet.add(Element2.PRASEODYMIUM);
      metalSet.add(Element2.NEODYMIUM);
      metalSet.add(Element2.PROMETHIUM);
      metalSet.add(Element2.SAMARIUM);
      metalSet.add(Element2.EUROPIUM);
      metalSet.add(Element2.GADOLINIUM);
      metalSet.add(Element2.TERBIUM);
      metalSet.add(Element2.DYSPROSIUM);
      metalSet.add(Element2.HOLMIUM);
      metalSet.add(Element2.ERBIUM);
      metalSet.add(Element2.THULIUM);
      metalSet.add(Element2.YTTERBIUM);
      metalSet.add(Element2.LUTETIUM);
      metalSet.add(Element2.HAFNIUM);
      metalSet.add(Element2.TANTALUM);
      metalSet.add(Element2.TUNGSTEN);
      metalSet.add(Element2.RHENIUM);
      metalSet.add(Element2.OSMIUM);
      metalSet.add(Element2.IRIDIUM);
      metalSet.add(Element2.PLATINUM);
      metalSet.add(Element2.GOLD);
      metalSet.add(Element2.MERCURY);
      metalSet.add(Element2.THALLIUM);
      metalSet.add(Element2.LEAD);
      metalSet.add(Element2.BISMUTH);
      metalSet.add(Element2.POLONIUM);
      metalSet.add(Element2.FRANCIUM);
      metalSet.add(Element2.RADIUM);
      metalSet.add(Element2.ACTINIUM);
      metalSet.add(Element2.THORIUM);
      metalSet.add(Element2.PROTACTINIUM);
      metalSet.add(Element2.URANIUM);
      metalSet.add(Element2.NEPTUNIUM);
      metalSet.add(Element2.PLUTONIUM);
      metalSet.add(Element2.AMERICIUM);
      metalSet.add(Element2.CURIUM);
      metalSet.add(Element2.BERKELIUM);
      metalSet.add(Element2.CALIFORNIUM);
      metalSet.add(Element2.EINSTEINIUM);
      metalSet.add(Element2.FERMIUM);
      metalSet.add(Element2.MENDELEVIUM);
      metalSet.add(Element2.NOBELIUM);
      metalSet.add(Element2.LAWRENCIUM);
      metalSet.add(Element2.RUTHERFORDIUM);
      metalSet.add(Element2.DUBNIUM);
      metalSet.add(Element2.SEABORGIUM);
      metalSet.add(Element2.BOHRIUM);
      metalSet.add(Element2.HASSIUM);
      metalSet.add(Element2.MEITNERIUM);
      metalSet.add(Element2.DARMSTADTIUM);
      metalSet.add(Element2.ROENTGENIUM);
      metalSet.add(Element2.COPERNICIUM);
      metalSet.add(Element2.NIHONIUM);
      metalSet.add(Element2.FLEROVIUM);
      metalSet.add(Element2.MOSCOVIUM);
      metalSet.add(Element2.LIVERMORIUM);
   }
}
