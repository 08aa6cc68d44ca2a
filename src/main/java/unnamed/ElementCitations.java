/*
 * Builds a fixed set of bibliographic Reference objects once, in the static initializer, and then
 * uses them to attach a discovery year and a supporting citation to each Element2 constant named
 * in registerDiscoveries. The references live in static fields that are assigned one after another
 * when the class is initialized. A call to registerDiscoveries triggers that initialization before
 * its body runs, so the fields it reads are already populated. Each registerDiscoveries line pairs
 * one element with a new Discovery built from a year and one of these references. All elements but
 * one share the website reference, and the remaining one cites a journal article.
 */
package unnamed;

import java.time.Month;

/**
 * Citations attributing historical discoveries of the chemical elements,
 * used when registering element discovery years and their attributions.
 */
public final class ElementCitations {
    
    /**
     * Website listing who discovered each element (Gagnon, 2009).
     */
    public static Reference discoveryWebsite;
    
    /**
     * Synthesis of element Z=117 (Oganessian et al., 2010).
     */
    public static Reference oganessonPaper;
    
    /**
     * Discovery of the elements with Z >= 113 (Barber et al., 2011).
     */
    public static Reference elements113Paper;
    
    /**
     * Elements Z=113, 115, and 117 discovery report (Karol et al., 2016).
     */
    public static Reference elements113To117Report;
    
    /**
     * Element Z=118 discovery report (Karol et al., 2016).
     */
    public static Reference element118Report;
    
    static {
        // Each Reference is created with only its ReferenceType and then filled in field by field
        // through setters. The website reference comes first and is the one handed to every
        // Discovery in registerDiscoveries except the TENNESSINE entry.
        discoveryWebsite = new Reference(ReferenceType.WEBSITE);
        // Author is built from two name strings here; the three-string form used for the journal
        // articles below puts a middle initial between the first and last strings.
        discoveryWebsite.addAuthor(new Author("Steve", "Gagnon"));
        // The title is split over two string literals joined with +, and the space after "element"
        // ends the first literal, so the stored title reads as one phrase.
        discoveryWebsite.setTitle("Who discovered the element " +
                "gold, silver, copper, neon, etc...?");
        // The page address is passed through setDoi, so whatever reads this reference's DOI slot
        // receives that address.
        discoveryWebsite.setDoi("http://education.jlab.org/qa/discover_ele.html");
        // Only the website references in this document call setAccessNumber and setIdentifier,
        // while journal articles get a venue, volume and page range instead.
        discoveryWebsite.setAccessNumber(26);
        // setIdentifier takes a java.time.Month constant, which is why the file imports
        // java.time.Month; the year is supplied separately by setYear on the next line.
        discoveryWebsite.setIdentifier(Month.JUNE);
        discoveryWebsite.setYear(2009);
        
        // Journal articles are created with ReferenceType.JOURNAL_ARTICLE and receive their
        // authors one addAuthor call at a time, in the order written here, before the title and
        // bibliographic numbers are set.
        oganessonPaper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        // Every author of this article except one is given as three strings, and the run of
        // addAuthor calls continues until setTitle.
        oganessonPaper.addAuthor(new Author("Yu", "Ts", "Oganessian"));
        oganessonPaper.addAuthor(new Author("F", "Sh", "Abdullin"));
        oganessonPaper.addAuthor(new Author("P", "D", "Bailey"));
        oganessonPaper.addAuthor(new Author("D", "E", "Benker"));
        oganessonPaper.addAuthor(new Author("M", "E", "Bennett"));
        oganessonPaper.addAuthor(new Author("S", "N", "Dmitriev"));
        oganessonPaper.addAuthor(new Author("J", "G", "Ezold"));
        oganessonPaper.addAuthor(new Author("J", "H", "Hamilton"));
        oganessonPaper.addAuthor(new Author("R", "A", "Henderson"));
        oganessonPaper.addAuthor(new Author("M", "G", "Itkis"));
        oganessonPaper.addAuthor(new Author("Yu", "V", "Lobanov"));
        oganessonPaper.addAuthor(new Author("A", "N", "Mezentsev"));
        oganessonPaper.addAuthor(new Author("K", "J", "Moody"));
        oganessonPaper.addAuthor(new Author("S", "L", "Nelson"));
        oganessonPaper.addAuthor(new Author("A", "N", "Polyakov"));
        oganessonPaper.addAuthor(new Author("C", "E", "Porter"));
        oganessonPaper.addAuthor(new Author("A", "V", "Ramayya"));
        oganessonPaper.addAuthor(new Author("F", "D", "Riley"));
        oganessonPaper.addAuthor(new Author("J", "B", "Roberto"));
        oganessonPaper.addAuthor(new Author("M", "A", "Ryabinin"));
        oganessonPaper.addAuthor(new Author("K", "P", "Rykaczewski"));
        oganessonPaper.addAuthor(new Author("R", "N", "Sagaidak"));
        oganessonPaper.addAuthor(new Author("D", "A", "Shaughnessy"));
        oganessonPaper.addAuthor(new Author("I", "V", "Shirokovsky"));
        oganessonPaper.addAuthor(new Author("M", "A", "Stoyer"));
        oganessonPaper.addAuthor(new Author("V", "G", "Subbotin"));
        // This one author is built with only two strings, so the two- and three-string Author
        // constructors are mixed within a single reference.
        oganessonPaper.addAuthor(new Author("R", "Sudowe"));
        oganessonPaper.addAuthor(new Author("A", "M", "Sukhov"));
        oganessonPaper.addAuthor(new Author("Yu", "S", "Tsyganov"));
        oganessonPaper.addAuthor(new Author("V", "K", "Utyonkov"));
        oganessonPaper.addAuthor(new Author("A", "A", "Volnov"));
        oganessonPaper.addAuthor(new Author("G", "K", "Vostokin"));
        oganessonPaper.addAuthor(new Author("P", "A", "Wilk"));
        // The title concerns atomic number 117, and the only registerDiscoveries call that cites
        // this reference is the TENNESSINE one.
        oganessonPaper.setTitle("Synthesis of a New Element with Atomic Number Z=117");
        // The venue is a free-text abbreviated journal name passed as a plain String.
        oganessonPaper.setVenue("Phys. Rev. Lett.");
        oganessonPaper.setYear(2010);
        // Volume and pages are plain ints. For this article the pages run from 142502 to 142506, a
        // span of four, so the page setters accept six-digit values as well as the small ones used
        // elsewhere.
        oganessonPaper.setVolume(104);
        oganessonPaper.setStartPage(142502);
        oganessonPaper.setEndPage(142506);
        
        // This and the next two journal references follow the same sequence of calls: type,
        // authors, title, venue, year, volume, start page, end page.
        elements113Paper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        elements113Paper.addAuthor(new Author("Robert", "C.", "Barber"));
        elements113Paper.addAuthor(new Author("Paul", "J.", "Karol"));
        // Authors written without a middle initial use the two-string constructor, and they sit
        // among three-string ones inside the same reference.
        elements113Paper.addAuthor(new Author("Hiromichi", "Nakahara"));
        elements113Paper.addAuthor(new Author("Emanuele", "Vardaci"));
        elements113Paper.addAuthor(new Author("Erich", "W.", "Vogt"));
        // Unlike the longer titles below, this one is a single literal, so no joining spaces are
        // involved.
        elements113Paper.setTitle("Discovery of the elements with the atomic numbers greater than or equal to 113");
        elements113Paper.setVenue("Pure Appl. Chem.");
        elements113Paper.setYear(2011);
        elements113Paper.setVolume(83);
        elements113Paper.setStartPage(1485);
        elements113Paper.setEndPage(1487);
        
        // The five authors of this report are repeated in the same order for element118Report
        // below, but as separate Author objects, because each addAuthor call there constructs its
        // own with new.
        elements113To117Report = new Reference(ReferenceType.JOURNAL_ARTICLE);
        elements113To117Report.addAuthor(new Author("Paul", "J.", "Karol"));
        elements113To117Report.addAuthor(new Author("Robert", "C.", "Barber"));
        elements113To117Report.addAuthor(new Author("Bradley", "M.", "Sherrill"));
        elements113To117Report.addAuthor(new Author("Emanuele", "Vardaci"));
        elements113To117Report.addAuthor(new Author("Toshimitsu", "Yamazaki"));
        // The space between "atomic" and "numbers" sits at the end of the first literal; dropping
        // it would run the two words together in the stored title.
        elements113To117Report.setTitle("Discovery of the elements with atomic " +
                "numbers Z = 113, 115 and 117 (IUPAC Technical Report)");
        elements113To117Report.setVenue("Pure Appl. Chem.");
        // The two reports share year and volume and differ only in title and page range. This one
        // spans pages 139 to 153, and the element 118 report spans 155 to 160.
        elements113To117Report.setYear(2016);
        elements113To117Report.setVolume(88);
        elements113To117Report.setStartPage(139);
        elements113To117Report.setEndPage(153);
        
        // Built in the same order of calls as the report above, with an identical author list and
        // a different title and pages.
        element118Report = new Reference(ReferenceType.JOURNAL_ARTICLE);
        element118Report.addAuthor(new Author("Paul", "J.", "Karol"));
        element118Report.addAuthor(new Author("Robert", "C.", "Barber"));
        element118Report.addAuthor(new Author("Bradley", "M.", "Sherrill"));
        element118Report.addAuthor(new Author("Emanuele", "Vardaci"));
        element118Report.addAuthor(new Author("Toshimitsu", "Yamazaki"));
        // Here the joining spaces sit at the start of the second and third literals, so the three
        // pieces concatenate into one sentence.
        element118Report.setTitle("Discovery of the element with atomic" +
                " number Z = 118 completing the 7th row of the periodic table" +
                " (IUPAC Technical Report)");
        element118Report.setVenue("Pure Appl. Chem.");
        element118Report.setYear(2016);
        element118Report.setVolume(88);
        element118Report.setStartPage(155);
        element118Report.setEndPage(160);
    }
    
    /**
     * Registers the discovery year and its citation for every element.
     * A year of -4000 marks elements known since antiquity.
     */
    public static void registerDiscoveries() {
        // Each line creates a fresh Discovery from a year and a reference and hands it to one
        // Element2 constant. The lines run in atomic-number order rather than by year, so the
        // years jump back and forth down the list.
        Element2.HYDROGEN.setDiscovery(new Discovery(1766, ElementCitations.discoveryWebsite));
        Element2.HELIUM.setDiscovery(new Discovery(1868, ElementCitations.discoveryWebsite));
        Element2.LITHIUM.setDiscovery(new Discovery(1817, ElementCitations.discoveryWebsite));
        Element2.BERYLLIUM.setDiscovery(new Discovery(1798, ElementCitations.discoveryWebsite));
        Element2.BORON.setDiscovery(new Discovery(1808, ElementCitations.discoveryWebsite));
        // CARBON is the first element given the negative sentinel year. That is the smallest value
        // passed anywhere in this method, so it sorts before every real year whenever years are
        // compared numerically.
        Element2.CARBON.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.NITROGEN.setDiscovery(new Discovery(1772, ElementCitations.discoveryWebsite));
        Element2.OXYGEN.setDiscovery(new Discovery(1774, ElementCitations.discoveryWebsite));
        Element2.FLUORINE.setDiscovery(new Discovery(1886, ElementCitations.discoveryWebsite));
        Element2.NEON.setDiscovery(new Discovery(1898, ElementCitations.discoveryWebsite));
        Element2.SODIUM.setDiscovery(new Discovery(1807, ElementCitations.discoveryWebsite));
        Element2.MAGNESIUM.setDiscovery(new Discovery(1808, ElementCitations.discoveryWebsite));
        Element2.ALUMINUM.setDiscovery(new Discovery(1825, ElementCitations.discoveryWebsite));
        Element2.SILICON.setDiscovery(new Discovery(1824, ElementCitations.discoveryWebsite));
        // PHOSPHORUS has the earliest positive year in the method, 1669; every other year that is
        // not the sentinel is later.
        Element2.PHOSPHORUS.setDiscovery(new Discovery(1669, ElementCitations.discoveryWebsite));
        Element2.SULFUR.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.CHLORINE.setDiscovery(new Discovery(1774, ElementCitations.discoveryWebsite));
        Element2.ARGON.setDiscovery(new Discovery(1894, ElementCitations.discoveryWebsite));
        Element2.POTASSIUM.setDiscovery(new Discovery(1807, ElementCitations.discoveryWebsite));
        Element2.CALCIUM.setDiscovery(new Discovery(1808, ElementCitations.discoveryWebsite));
        Element2.SCANDIUM.setDiscovery(new Discovery(1879, ElementCitations.discoveryWebsite));
        Element2.TITANIUM.setDiscovery(new Discovery(1791, ElementCitations.discoveryWebsite));
        Element2.VANADIUM.setDiscovery(new Discovery(1801, ElementCitations.discoveryWebsite));
        Element2.CHROMIUM.setDiscovery(new Discovery(1797, ElementCitations.discoveryWebsite));
        Element2.MANGANESE.setDiscovery(new Discovery(1774, ElementCitations.discoveryWebsite));
        Element2.IRON.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.COBALT.setDiscovery(new Discovery(1739, ElementCitations.discoveryWebsite));
        Element2.NICKEL.setDiscovery(new Discovery(1751, ElementCitations.discoveryWebsite));
        Element2.COPPER.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.ZINC.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.GALLIUM.setDiscovery(new Discovery(1875, ElementCitations.discoveryWebsite));
        Element2.GERMANIUM.setDiscovery(new Discovery(1886, ElementCitations.discoveryWebsite));
        Element2.ARSENIC.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.SELENIUM.setDiscovery(new Discovery(1817, ElementCitations.discoveryWebsite));
        Element2.BROMINE.setDiscovery(new Discovery(1826, ElementCitations.discoveryWebsite));
        Element2.KRYPTON.setDiscovery(new Discovery(1898, ElementCitations.discoveryWebsite));
        Element2.RUBIDIUM.setDiscovery(new Discovery(1861, ElementCitations.discoveryWebsite));
        Element2.STRONTIUM.setDiscovery(new Discovery(1790, ElementCitations.discoveryWebsite));
        Element2.YTTRIUM.setDiscovery(new Discovery(1789, ElementCitations.discoveryWebsite));
        Element2.ZIRCONIUM.setDiscovery(new Discovery(1789, ElementCitations.discoveryWebsite));
        Element2.NIOBIUM.setDiscovery(new Discovery(1801, ElementCitations.discoveryWebsite));
        Element2.MOLYBDENUM.setDiscovery(new Discovery(1778, ElementCitations.discoveryWebsite));
        // TECHNETIUM gets 1937 while its neighbours carry nineteenth-century years, which shows
        // that position in this list carries no chronological meaning.
        Element2.TECHNETIUM.setDiscovery(new Discovery(1937, ElementCitations.discoveryWebsite));
        Element2.RUTHENIUM.setDiscovery(new Discovery(1844, ElementCitations.discoveryWebsite));
        Element2.RHODIUM.setDiscovery(new Discovery(1803, ElementCitations.discoveryWebsite));
        Element2.PALLADIUM.setDiscovery(new Discovery(1803, ElementCitations.discoveryWebsite));
        Element2.SILVER.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.CADMIUM.setDiscovery(new Discovery(1817, ElementCitations.discoveryWebsite));
        Element2.INDIUM.setDiscovery(new Discovery(1863, ElementCitations.discoveryWebsite));
        Element2.TIN.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.ANTIMONY.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.TELLURIUM.setDiscovery(new Discovery(1782, ElementCitations.discoveryWebsite));
        Element2.IODINE.setDiscovery(new Discovery(1811, ElementCitations.discoveryWebsite));
        Element2.XENON.setDiscovery(new Discovery(1898, ElementCitations.discoveryWebsite));
        Element2.CESIUM.setDiscovery(new Discovery(1860, ElementCitations.discoveryWebsite));
        Element2.BARIUM.setDiscovery(new Discovery(1808, ElementCitations.discoveryWebsite));
        Element2.LANTHANUM.setDiscovery(new Discovery(1839, ElementCitations.discoveryWebsite));
        Element2.CERIUM.setDiscovery(new Discovery(1803, ElementCitations.discoveryWebsite));
        Element2.PRASEODYMIUM.setDiscovery(new Discovery(1885, ElementCitations.discoveryWebsite));
        Element2.NEODYMIUM.setDiscovery(new Discovery(1885, ElementCitations.discoveryWebsite));
        Element2.PROMETHIUM.setDiscovery(new Discovery(1944, ElementCitations.discoveryWebsite));
        Element2.SAMARIUM.setDiscovery(new Discovery(1853, ElementCitations.discoveryWebsite));
        Element2.EUROPIUM.setDiscovery(new Discovery(1896, ElementCitations.discoveryWebsite));
        Element2.GADOLINIUM.setDiscovery(new Discovery(1880, ElementCitations.discoveryWebsite));
        Element2.TERBIUM.setDiscovery(new Discovery(1843, ElementCitations.discoveryWebsite));
        Element2.DYSPROSIUM.setDiscovery(new Discovery(1886, ElementCitations.discoveryWebsite));
        Element2.HOLMIUM.setDiscovery(new Discovery(1879, ElementCitations.discoveryWebsite));
        Element2.ERBIUM.setDiscovery(new Discovery(1843, ElementCitations.discoveryWebsite));
        Element2.THULIUM.setDiscovery(new Discovery(1879, ElementCitations.discoveryWebsite));
        Element2.YTTERBIUM.setDiscovery(new Discovery(1878, ElementCitations.discoveryWebsite));
        Element2.LUTETIUM.setDiscovery(new Discovery(1907, ElementCitations.discoveryWebsite));
        Element2.HAFNIUM.setDiscovery(new Discovery(1923, ElementCitations.discoveryWebsite));
        Element2.TANTALUM.setDiscovery(new Discovery(1802, ElementCitations.discoveryWebsite));
        Element2.TUNGSTEN.setDiscovery(new Discovery(1783, ElementCitations.discoveryWebsite));
        Element2.RHENIUM.setDiscovery(new Discovery(1925, ElementCitations.discoveryWebsite));
        Element2.OSMIUM.setDiscovery(new Discovery(1803, ElementCitations.discoveryWebsite));
        Element2.IRIDIUM.setDiscovery(new Discovery(1803, ElementCitations.discoveryWebsite));
        Element2.PLATINUM.setDiscovery(new Discovery(1735, ElementCitations.discoveryWebsite));
        Element2.GOLD.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.MERCURY.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.THALLIUM.setDiscovery(new Discovery(1861, ElementCitations.discoveryWebsite));
        Element2.LEAD.setDiscovery(new Discovery(-4000, ElementCitations.discoveryWebsite));
        Element2.BISMUTH.setDiscovery(new Discovery(1753, ElementCitations.discoveryWebsite));
        Element2.POLONIUM.setDiscovery(new Discovery(1898, ElementCitations.discoveryWebsite));
        Element2.ASTATINE.setDiscovery(new Discovery(1940, ElementCitations.discoveryWebsite));
        Element2.RADON.setDiscovery(new Discovery(1900, ElementCitations.discoveryWebsite));
        Element2.FRANCIUM.setDiscovery(new Discovery(1939, ElementCitations.discoveryWebsite));
        Element2.RADIUM.setDiscovery(new Discovery(1898, ElementCitations.discoveryWebsite));
        Element2.ACTINIUM.setDiscovery(new Discovery(1899, ElementCitations.discoveryWebsite));
        Element2.THORIUM.setDiscovery(new Discovery(1828, ElementCitations.discoveryWebsite));
        Element2.PROTACTINIUM.setDiscovery(new Discovery(1913, ElementCitations.discoveryWebsite));
        Element2.URANIUM.setDiscovery(new Discovery(1789, ElementCitations.discoveryWebsite));
        Element2.NEPTUNIUM.setDiscovery(new Discovery(1940, ElementCitations.discoveryWebsite));
        Element2.PLUTONIUM.setDiscovery(new Discovery(1941, ElementCitations.discoveryWebsite));
        Element2.AMERICIUM.setDiscovery(new Discovery(1944, ElementCitations.discoveryWebsite));
        Element2.CURIUM.setDiscovery(new Discovery(1944, ElementCitations.discoveryWebsite));
        Element2.BERKELIUM.setDiscovery(new Discovery(1949, ElementCitations.discoveryWebsite));
        Element2.CALIFORNIUM.setDiscovery(new Discovery(1950, ElementCitations.discoveryWebsite));
        Element2.EINSTEINIUM.setDiscovery(new Discovery(1952, ElementCitations.discoveryWebsite));
        Element2.FERMIUM.setDiscovery(new Discovery(1952, ElementCitations.discoveryWebsite));
        Element2.MENDELEVIUM.setDiscovery(new Discovery(1955, ElementCitations.discoveryWebsite));
        Element2.NOBELIUM.setDiscovery(new Discovery(1958, ElementCitations.discoveryWebsite));
        Element2.LAWRENCIUM.setDiscovery(new Discovery(1961, ElementCitations.discoveryWebsite));
        Element2.RUTHERFORDIUM.setDiscovery(new Discovery(1964, ElementCitations.discoveryWebsite));
        Element2.DUBNIUM.setDiscovery(new Discovery(1967, ElementCitations.discoveryWebsite));
        Element2.SEABORGIUM.setDiscovery(new Discovery(1974, ElementCitations.discoveryWebsite));
        Element2.BOHRIUM.setDiscovery(new Discovery(1976, ElementCitations.discoveryWebsite));
        // HASSIUM is given a later year than MEITNERIUM on the next line (1984 versus 1982),
        // because the sequence follows element order rather than chronology.
        Element2.HASSIUM.setDiscovery(new Discovery(1984, ElementCitations.discoveryWebsite));
        Element2.MEITNERIUM.setDiscovery(new Discovery(1982, ElementCitations.discoveryWebsite));
        Element2.DARMSTADTIUM.setDiscovery(new Discovery(1994, ElementCitations.discoveryWebsite));
        Element2.ROENTGENIUM.setDiscovery(new Discovery(1994, ElementCitations.discoveryWebsite));
        Element2.COPERNICIUM.setDiscovery(new Discovery(1996, ElementCitations.discoveryWebsite));
        // Likewise, NIHONIUM at 2004 comes before FLEROVIUM at 1998; each year is passed exactly
        // as written, and this method makes no ordering check.
        Element2.NIHONIUM.setDiscovery(new Discovery(2004, ElementCitations.discoveryWebsite));
        Element2.FLEROVIUM.setDiscovery(new Discovery(1998, ElementCitations.discoveryWebsite));
        Element2.MOSCOVIUM.setDiscovery(new Discovery(2004, ElementCitations.discoveryWebsite));
        Element2.LIVERMORIUM.setDiscovery(new Discovery(2001, ElementCitations.discoveryWebsite));
        // TENNESSINE is the only element here whose Discovery cites the journal article instead of
        // the website. Its year, 2010, matches the year set on that reference in the static block.
        Element2.TENNESSINE.setDiscovery(new Discovery(2010, ElementCitations.oganessonPaper));
        // OGANESSON returns to the website reference, and its year, 2006, is earlier than
        // TENNESSINE's 2010 on the line above.
        Element2.OGANESSON.setDiscovery(new Discovery(2006, ElementCitations.discoveryWebsite));
    }
}
