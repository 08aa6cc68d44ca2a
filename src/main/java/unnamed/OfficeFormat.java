/*
 * Lists the three Office document kinds a reader can report. Each is bound to a MIME descriptor
 * with a display name, a MIME type, and both the legacy and the XML-based file extensions. A
 * static reference record for a journal article is also built when the class loads.
 */
package unnamed;

public enum OfficeFormat {
   DOC(
      new MimeTypeDescriptor(
         "Microsoft Word Document", "application/msword", new String[]{"doc", "docx"}
      )
   ),
   PPT(
      new MimeTypeDescriptor(
         "PowerPoint Presentation", "application/vnd.ms-powerpoint", new String[]{"ppt", "pptx"}
      )
   ),
   XLS(
      new MimeTypeDescriptor(
         "Microsoft Excel Workbook", "application/vnd.ms-excel", new String[]{"xls", "xlsx"}
      )
   );

   private static Reference citation;
   private final MimeTypeDescriptor format;

   private OfficeFormat(MimeTypeDescriptor type) {
      this.format = type;
   }

   public final MimeTypeDescriptor getFormat() {
      return this.format;
   }

   /**
    * Delegates to the descriptor, so DOC prints as "Microsoft Word Document".
    */
   @Override
   public final String toString() {
      return this.format.getDescription();
   }

   static {
      // Runs once during class initialization, after the three constants exist, and fills the
      // reference with its authors, title, venue, volume and page range.
      citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
      citation.addAuthor(new Author("Henry", "S", "Rzepa"));
      citation.addAuthor(new Author("Peter", "Murray-Rust"));
      citation.addAuthor(new Author("Benjamin", "J", "Whitaker"));
      citation.setTitle(
         "The Application Chemical Multipurpose Internet Mail Extensions (Chemical MIME) Internet Standards to Electronic Mail and World Wide Web Information Exchange"
      );
      citation.setVenue("J. Chem. Inf. Comput. Sci.");
      citation.setYear(1998);
      citation.setVolume(38);
      citation.setStartPage(976);
      citation.setEndPage(982);
   }
}
