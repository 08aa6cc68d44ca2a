/*
 * Holds the fields of one literature citation and formats it through its ReferenceType. Every
 * instance, including the static ones that descriptors build, is appended to the shared all list
 * on construction. Setters fill fields one at a time, int fields use −1 for unset, and toString
 * leaves the layout to the type and ensures a final period.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.time.Month;

public final class Reference
{
    /**
     * Every reference made so far, in the order made; the references dialog lists them. It is
     * declared before the static block below so that it exists when that block makes one.
     */
    static final ArrayList all = new ArrayList();
    /**
     * Set by direct field assignment from inside the class; construction has already added it to
     * all.
     */
    public static final Reference acsStyleGuide;
    static
    {
        acsStyleGuide = new Reference(ReferenceType.BOOK_WITH_EDITORS);
        acsStyleGuide.addEditor(new Author("Anne", "M", "Coghill"));
        acsStyleGuide.addEditor(new Author("Lorrin", "R", "Garson"));
        acsStyleGuide.title = "The ACS Style Guide";
        acsStyleGuide.subtitle = "Effective Communication of Scientific Information";
        acsStyleGuide.venue = "Oxford University Press";
        acsStyleGuide.place = "New York, NY";
        acsStyleGuide.edition = 3;
        acsStyleGuide.year = 2006;
    }

    private ReferenceType type;
    protected String title;
    protected String series;
    protected String venue;
    protected String place;
    protected String url;
    protected String extra;
    protected String note;
    protected String subtitle;
    protected String doi;
    protected String keywords;
    protected String abstractText;
    protected String language;
    private Date date;
    protected Month identifier;

    /**
     * year starts at 0 rather than −1, so a reference never given a year reads 0; the other ints
     * below use −1 for not set.
     */
    protected int year;
    protected int edition = -1;
    protected int volume = -1;
    protected int startPage = -1;
    protected int endPage= -1;
    protected int issue = -1;
    protected int accessNumber = -1;
    protected int revision = -1;

    protected boolean finished;

    /**
     * Raw lists; addAuthor and addEditor append Author objects in call order.
     */
    protected final ArrayList authors = new ArrayList();
    protected final ArrayList editors = new ArrayList();

    /**
     * Registration happens here, so the list only grows: each new Reference, even a temporary one,
     * stays reachable through all.
     */
    public Reference(ReferenceType type) { this.type=type; all.add(this); }

    public final void addAuthor(Author author) { authors.add(author); }

    public final void addEditor(Author editor) { editors.add(editor); }

    public final void setTitle(String title) { this.title = title; }

    public final void setEdition(int edition) { this.edition = edition; }

    public final void setVenue(String venue) { this.venue = venue; }

    public final void setPlace(String place) { this.place = place; }
  
    public final void setVolume(int volume) { this.volume = volume; }

    /**
     * A second call on the same reference prints a warning naming the title to standard error, but
     * still overwrites the start page.
     */
    public final void setStartPage(int startPage)
    {
        if(this.startPage!=-1)
            System.err.println("Reference pages not set correctly: "+title);
        this.startPage = startPage;
    }
  
    public final void setEndPage(int endPage) { this.endPage = endPage; }
  
    public final void setYear(int year) { this.year = year; }

    public final int getYear() { return year; }
    
    public final void setSeries(String series) { this.series=series; }

    public final void markFinished(boolean finished) { this.finished=true; }
  
    public final void setUrl(String url) { this.url = url; }

    public final void setIdentifier(Month identifier)
    {this.identifier = identifier;}

    public final void setAccessNumber(int accessNumber)
    {this.accessNumber = accessNumber;}
    
    public final void setAbstractText(String abstractText)
    { this.abstractText = abstractText; }
    
    public final void setRevision(int revision) { this.revision = revision; }
    
    public final void setDoi(String doi) { this.doi=doi; }

    public final void setNote(String text) { note=text; }

    public final void setSubtitle(String title) { subtitle=title; }

    public final Date getDate() { return date; }

    @Override
    public final String toString()
    {
        // A reference without a type formats as the empty string.
        if(type==null) return "";

        StringBuilder builder=new StringBuilder();
        type.format(builder, this);
        // Adds a period unless the text already ends with one: output ending in 577 gains a
        // period, output ending in a period is unchanged, and empty output becomes ".".
        if(builder.length()==0||builder.charAt(builder.length()-1)!='.')
            builder.append('.');
        return builder.toString();
    }
}
