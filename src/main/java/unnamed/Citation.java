/*
 * Holds two shared journal-article references, each built once in the static initializer by adding
 * authors in order and then setting title, venue, year, volume and page range; toString returns
 * the text field.
 */
package unnamed;

public abstract class Citation
{
	/**
	 * Text that toString returns as it stands, so toString gives null while this field is unset.
	 */
	private String text;
	
	public static final Reference similarityCitation;
	public static final Reference screeningCitation;
	
	/**
	 * Runs once when the class loads, so both references are fully filled before any code can read
	 * them.
	 */
	static
	{
		similarityCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		similarityCitation.addAuthor(new Author("David", "Ellis"));
		similarityCitation.addAuthor(new Author("Jonathan", "Furner-Hines"));
		similarityCitation.addAuthor(new Author("Peter", "Willett"));
		similarityCitation.setTitle("Measuring the degree of similarity between objects " +
			"in text retrieval systems");
		similarityCitation.setVenue("Perspect. Inf. Manag.");
		similarityCitation.setYear(1993);
		similarityCitation.setVolume(3);
		similarityCitation.setStartPage(128);
		similarityCitation.setEndPage(149);
		
		screeningCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		screeningCitation.addAuthor(new Author("John", "W", "Raymond"));
		screeningCitation.addAuthor(new Author("Peter", "Willett"));
		screeningCitation.setTitle("Effectiveness of graph-based and fingerprint-based similarity " +
			"measures for virtual screening of 2D chemical structure databases");
		screeningCitation.setVenue("J. Comput.-Aided Mol. Des.");
		screeningCitation.setYear(2002);
		screeningCitation.setVolume(16);
		screeningCitation.setStartPage(59);
		screeningCitation.setEndPage(71);
	}
	
	@Override
	public String toString()
	{
		return text;
	}
}
