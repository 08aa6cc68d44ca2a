/*
 * Enumerates PostScript operators, each paired with its exact spelling and an optional short
 * abbreviation. The constants fall into font and text, page and device, graphics state and
 * painting, and path and clipping groups. Nine operators carry an abbreviation: sf, hsb, rgb, n,
 * m, l, c, x and ic.
 */
package unnamed;

/**
 * The various PostScript operators.
 */
public enum PostScriptOperator {
    /**
     * Font and text operators; SELECTFONT is the only one here with an abbreviation.
     */
    DEFINEFONT("definefont", null),
    FINDFONT("findfont", null),
    SCALEFONT("scalefont", null),
    MAKEFONT("makefont", null),
    SETFONT("setfont", null),
    SELECTFONT("selectfont", "sf"),
    CURRENTFONT("currentfont", null),
    SHOW("show", null),
    ASHOW("ashow", null),
    WIDTHSHOW("widthshow", null),
    AWIDTHSHOW("awidthshow", null),
    KSHOW("kshow", null),
    STRINGWIDTH("stringwidth", null),
    /**
     * Spelled in mixed case, so getName must be used rather than a lowercased constant name.
     */
    FONTDIRECTORY("FontDirectory", null),
    STANDARDENCODING("StandardEncoding", null),
    CACHESTATUS("cachestatus", null),
    SETCACHEDEVICE("setcachedevice", null),
    SETCHARWIDTH("setcharwidth", null),
    SETCACHELIMIT("setcachelimit", null),

    /**
     * Page output and device operators.
     */
    SHOWPAGE("showpage", null),
    COPYPAGE("copypage", null),
    BANDDEVICE("banddevice", null),
    FRAMEDEVICE("framedevice", null),
    NULLDEVICE("nulldevice", null),
    RENDERBANDS("renderbands", null),

    /**
     * Graphics state, colour and painting operators.
     */
    GSAVE("gsave", null),
    GRESTORE("grestore", null),
    GRESTOREALL("grestoreall", null),
    INITGRAPHICS("initgraphics", null),
    SETLINEWIDTH("setlinewidth", null),
    CURRENTLINEWIDTH("currentlinewidth", null),
    SETLINECAP("setlinecap", null),
    CURRENTLINECAP("currentlinecap", null),
    SETLINEJOIN("setlinejoin", null),
    CURRENTLINEJOIN("currentlinejoin", null),
    SETMITERLIMIT("setmiterlimit", null),
    CURRENTMITERLIMIT("currentmiterlimit", null),
    SETDASH("setdash", null),
    CURRENTDASH("currentdash", null),
    SETFLAT("setflat", null),
    CURRENTFLAT("currentflat", null),
    SETGRAY("setgray", null),
    CURRENTGRAY("currentgray", null),
    SETHSBCOLOR("sethsbcolor", "hsb"),
    CURRENTHSBCOLOR("currenthsbcolor", null),
    SETRGBCOLOR("setrgbcolor", "rgb"),
    CURRENTRGBCOLOR("currentrgbcolor", null),
    SETSCREEN("setscreen", null),
    CURRENTSCREEN("currentscreen", null),
    SETTRANSFER("settransfer", null),
    CURRENTTRANSFER("currenttransfer", null),
    ERASEPAGE("erasepage", null),
    FILL("fill", null),
    EOFILL("eofill", null),
    STROKE("stroke", null),
    IMAGE("image", null),
    IMAGEMASK("imagemask", null),

    /**
     * Path construction and clipping operators; six of the nine abbreviations belong to this
     * group.
     */
    NEWPATH("newpath", "n"),
    CURRENTPOINT("currentpoint", null),
    MOVETO("moveto", "m"),
    RMOVETO("rmoveto", null),
    LINETO("lineto", "l"),
    RLINETO("rlineto", null),
    ARC("arc", null),
    ARCN("arcn", null),
    ARCTO("arcto", null),
    CURVETO("curveto", "c"),
    RCURVETO("rcurveto", null),
    CLOSEPATH("closepath", "x"),
    FLATTENPATH("flattenpath", null),
    REVERSEPATH("reversepath", null),
    STROKEPATH("strokepath", null),
    CHARPATH("charpath", null),
    CLIPPATH("clippath", null),
    PATHBOX("pathbox", null),
    PATHFORALL("pathforall", null),
    INITCLIP("initclip", "ic"),
    CLIP("clip", null),
    EOCLIP("eoclip", null);

    /**
     * Returns a new array in declaration order; callers may change it without affecting other
     * callers.
     */
    public static PostScriptOperator[] copyValues() {
        return values().clone();
    }

    private PostScriptOperator(String operatorName, String abbreviation) {
        this.operatorName = operatorName;
        this.abbreviation = abbreviation;
    }

    /**
     * Returns the PostScript spelling, which differs from name(): MOVETO gives moveto.
     */
    public final String getName() {
        return operatorName;
    }

    /**
     * Callers must handle null here: LINETO gives l, but ARC gives null.
     */
    public final String getAbbreviation() {
        return abbreviation;
    }

    private final String operatorName;
    // short form of the operator, or null if there is none
    private final String abbreviation;
}
