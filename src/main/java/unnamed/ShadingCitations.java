/*
 * Defines five public bibliography entries for shading models, each a journal-article Reference.
 * The static block fills them once, at class initialization. Each gets its authors in order, then
 * title, venue, year, volume and first and last page; the last entry gets no volume. Because the
 * class extends ShaderHeaders, that class's header-loading static block runs first.
 */
package unnamed;

public class ShadingCitations extends ShaderHeaders {

  public static final Reference PHONG         = new Reference(
                                                  ReferenceType.JOURNAL_ARTICLE);
  public static final Reference GOURAUD       = new Reference(
                                                  ReferenceType.JOURNAL_ARTICLE);
  public static final Reference BLINN         = new Reference(
                                                  ReferenceType.JOURNAL_ARTICLE);
  public static final Reference COOK_TORRANCE = new Reference(
                                                  ReferenceType.JOURNAL_ARTICLE);
  public static final Reference OREN_NAYAR    = new Reference(
                                                  ReferenceType.JOURNAL_ARTICLE);

  static {

    // Authors accumulate through addAuthor, so their order is the order of these calls; Author
    // takes either two or three name parts.
    PHONG.addAuthor(new Author("Tuong", "Phong"));
    PHONG.setTitle("Illumination for Computer Generated Pictures");
    PHONG.setVenue("Comm. of the ACM");
    PHONG.setYear(1975);
    PHONG.setVolume(18);
    PHONG.setStartPage(311);
    PHONG.setEndPage(317);

    GOURAUD.addAuthor(new Author("Henri", "Gouraud"));
    GOURAUD.setTitle("Continuous Shading of Curved Surfaces");
    GOURAUD.setVenue("IEEE Transactions on Computers");
    GOURAUD.setYear(1971);
    GOURAUD.setVolume(20);
    GOURAUD.setStartPage(87);
    GOURAUD.setEndPage(93);

    BLINN.addAuthor(new Author("James", "F", "Blinn"));
    BLINN.setTitle("Models of light reflection for computer synthesized pictures");
    BLINN.setVenue("Proc. 4th annual conference on computer graphics and interactive techniques");
    BLINN.setYear(1977);
    BLINN.setVolume(4);
    BLINN.setStartPage(192);
    BLINN.setEndPage(198);

    COOK_TORRANCE.addAuthor(new Author("Robert", "L", "Cook"));
    COOK_TORRANCE.addAuthor(new Author("Kenneth", "E", "Torrance"));
    COOK_TORRANCE.setTitle("A REFLECTANCE MODEL FOR COMPUTER GRAPHICS");
    COOK_TORRANCE.setVenue("Computer Graphics");
    COOK_TORRANCE.setYear(1981);
    COOK_TORRANCE.setVolume(15);
    COOK_TORRANCE.setStartPage(307);
    COOK_TORRANCE.setEndPage(316);

    // No volume is set for this entry, so it keeps whatever value Reference starts with.
    OREN_NAYAR.addAuthor(new Author("Michael", "Oren"));
    OREN_NAYAR.addAuthor(new Author("Shree", "K", "Nayar"));
    OREN_NAYAR.setTitle("Generalization of Lambert\u2019s Reflectance Model");
    OREN_NAYAR.setVenue("SIGGRAPH \u201994");
    OREN_NAYAR.setYear(1994);
    OREN_NAYAR.setStartPage(1);
    OREN_NAYAR.setEndPage(15);
  }
}
