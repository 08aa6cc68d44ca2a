/*
 * Constructs nine bibliographic references on symmetry analysis, group theory and molecular
 * spectra in the class's static initializer and keeps them in static fields. Seven of the fields
 * are public static final, so each must be assigned exactly once in that block, while the other
 * two are private and not final. Journal articles get authors, title, venue, year, volume, a page
 * range and, for some, an extra number through setRevision. The books get a place plus either an
 * edition or a subtitle. The website gets access details and an address.
 */
package unnamed;

import java.time.Month;

public final class SymmetryCitations {
    
    /**
     * Point group determination in nearly symmetric molecules.
     */
    public static final Reference symmetrizerPaper;
    
    /**
     * Classification of molecular symmetry by framework groups.
     */
    public static final Reference frameworkGroupsPaper;
    
    /**
     * SYVA symmetry analysis program paper.
     */
    private static Reference syvaPaper;
    
    /**
     * Book on group theory as applied to chemistry.
     */
    public static final Reference chemicalGroupTheoryBook;
    
    /**
     * Report on notation for the spectra of polyatomic molecules.
     */
    public static final Reference spectraNotationPaper;
    
    /**
     * Book on infrared and Raman spectra of polyatomic molecules.
     */
    public static final Reference spectraBook;
    
    /**
     * The <i>SymOTTER</i> website.
     */
    private static Reference johnstonWebsite;
    
    /**
     * Maximum-symmetry program paper.
     */
    public static final Reference symmolPaper;
    
    /**
     * Upgrade of the maximum-symmetry program.
     */
    public static final Reference symmolUpgradePaper;
    
    static {
        // Each reference is assembled from a constructor taking its ReferenceType followed by
        // setters. The aligned spacing between the Author arguments is formatting only and does
        // not change the strings passed.
        symmetrizerPaper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        symmetrizerPaper.addAuthor(new Author("R", "Jeffrey",   "Largent"));
        symmetrizerPaper.addAuthor(new Author("William", "F",   "Polik"));
        symmetrizerPaper.addAuthor(new Author("J", "R",         "Schmidt"));
        symmetrizerPaper.setTitle("Symmetrizer: Algorithmic Determination of Point Groups in Nearly Symmetric Molecules");
        symmetrizerPaper.setVenue("J. Comput. Chem.");
        symmetrizerPaper.setYear(2012);
        symmetrizerPaper.setVolume(33);
        // setRevision receives a number separate from the volume, and only three of the journal
        // articles here call it, so not every article sets it.
        symmetrizerPaper.setRevision(19);
        symmetrizerPaper.setStartPage(1637);
        symmetrizerPaper.setEndPage(1642);
        
        frameworkGroupsPaper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        frameworkGroupsPaper.addAuthor(new Author("J", "A",     "Pople"));
        frameworkGroupsPaper.setTitle("Classification of Molecular Symmetry by Framework Groups");
        frameworkGroupsPaper.setVenue("J. Am. Chem. Soc.");
        frameworkGroupsPaper.setYear(1980);
        frameworkGroupsPaper.setVolume(102);
        frameworkGroupsPaper.setRevision(14);
        frameworkGroupsPaper.setStartPage(4615);
        frameworkGroupsPaper.setEndPage(4622);
        
        // This field is private and not final, so the language does not require it to be assigned
        // here, yet it is filled in with the same sequence of calls as the final ones.
        syvaPaper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        syvaPaper.addAuthor(new Author("László",  "Gyevi-Nagy"));
        syvaPaper.addAuthor(new Author("Gyula",   "Tasi"));
        syvaPaper.setTitle("SYVA: A program to analyze symmetry of molecules based on vector algebra");
        syvaPaper.setVenue("Comput. Phys. Commun.");
        syvaPaper.setYear(2017);
        syvaPaper.setVolume(215);
        syvaPaper.setStartPage(156);
        syvaPaper.setEndPage(164);
        
        // Book references use ReferenceType.BOOK and record an edition, a venue string and a place
        // in place of a volume and pages.
        chemicalGroupTheoryBook = new Reference(ReferenceType.BOOK);
        chemicalGroupTheoryBook.addAuthor(new Author("Frank", "A", "Cotton"));
        chemicalGroupTheoryBook.setTitle("Chemical Applications of Group Theory");
        chemicalGroupTheoryBook.setEdition(3);
        chemicalGroupTheoryBook.setVenue("Wiley");
        chemicalGroupTheoryBook.setYear(1990);
        chemicalGroupTheoryBook.setPlace("New York");
        
        spectraNotationPaper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        spectraNotationPaper.addAuthor(new Author("Robert", "S", "Mulliken"));
        spectraNotationPaper.setTitle("Report on Notation for the Spectra of Polyatomic Molecules");
        spectraNotationPaper.setVenue("J. Chem. Phys.");
        spectraNotationPaper.setYear(1955);
        spectraNotationPaper.setVolume(23);
        spectraNotationPaper.setRevision(11);
        spectraNotationPaper.setStartPage(1997);
        spectraNotationPaper.setEndPage(2011);
        
        // The second book has no edition but does have a subtitle, itself written as two
        // concatenated literals.
        spectraBook = new Reference(ReferenceType.BOOK);
        spectraBook.addAuthor(new Author("Gerhard", "Herzberg"));
        spectraBook.setTitle("Molecular Spectra and Molecular Structure");
        spectraBook.setSubtitle("II. Infrared and Raman Spectra of Polyatomic " + "Molecules");
        spectraBook.setVenue("D. Van Nostrand Company");
        spectraBook.setYear(1945);
        spectraBook.setPlace("Princeton, New Jersey");
        
        // The website reference is marked finished with markFinished(true) and carries an access
        // month and number like the element-discovery website, with its address again passed
        // through setDoi.
        johnstonWebsite = new Reference(ReferenceType.WEBSITE);
        johnstonWebsite.addAuthor(new Author("Dean", "Johnston"));
        johnstonWebsite.markFinished(true);
        johnstonWebsite.setYear(2024);
        johnstonWebsite.setIdentifier(Month.JANUARY);
        johnstonWebsite.setAccessNumber(12);
        johnstonWebsite.setDoi("https://symotter.org");
        
        symmolPaper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        symmolPaper.addAuthor(new Author("Tullio",      "Pilati"));
        symmolPaper.addAuthor(new Author("Alessandra",  "Forni"));
        symmolPaper.setTitle("SYMMOL: a program to find the maximum symmetry " + "group in an atom cluster, given a prefixed tolerance");
        symmolPaper.setVenue("J. Appl. Crystallogr.");
        symmolPaper.setYear(1998);
        symmolPaper.setVolume(31);
        symmolPaper.setStartPage(503);
        symmolPaper.setEndPage(504);
        
        // The upgrade article repeats the same two authors as new Author objects. Its start and
        // end pages are both 417, so the page range covers a single page.
        symmolUpgradePaper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        symmolUpgradePaper.addAuthor(new Author("Tullio", "Pilati"));
        symmolUpgradePaper.addAuthor(new Author("Alessandra", "Forni"));
        symmolUpgradePaper.setTitle("\u0083\u0089SYMMOL - a program to find the maximum " + "symmetry in an atom cluster: an upgrade");
        symmolUpgradePaper.setVenue("J. Appl. Crystallogr.");
        symmolUpgradePaper.setYear(2000);
        symmolUpgradePaper.setVolume(33);
        symmolUpgradePaper.setStartPage(417);
        symmolUpgradePaper.setEndPage(417);
    }
}
