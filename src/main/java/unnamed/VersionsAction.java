/*
 * Menu command that builds an HTML report of the versions of the application and its bundled
 * libraries, and shows it in one text dialog. Entries sit under h1 section headings, each a
 * VersionEntry appended to a single StringBuilder. Versions come from three sources: library calls
 * that report their own version, fixed strings marked static, and properties that
 * readMetaInfProperty reads from META-INF resources on the class path.
 */
package unnamed;

import com.jacob.com.JacobReleaseInfo;
import com.lowagie.text.Document;

import io.github.dan2097.jnainchi.JnaInchi;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.apache.batik.Version;

import uk.ac.cam.ch.wwmm.opsin.NameToStructure;

public class VersionsAction extends MenuAction{
    public VersionsAction(AppFrame frame){
        super(frame, "Versions");
    }

    @Override
    public final void execute(){
        StringBuilder stringBuilder;
        (stringBuilder = new StringBuilder()).append("<h1>Current Application</h1>");
        // StringBuilder.append(Object) turns each entry into text at the moment of appending, so
        // its title, description, version and link must all be set before the append.
        VersionEntry applicationEntry;
        (applicationEntry = new VersionEntry()).setTitle(AppInfo.config.getName());
        applicationEntry.setVersion(AppInfo.config.getVersion());
        stringBuilder.append(applicationEntry);

        // This entry appears only when PlatformFlags.oleBuild is set, and its version comes from
        // OleClipboard.
        if (PlatformFlags.oleBuild){
            VersionEntry oleEntry;
            (oleEntry = new VersionEntry()).setTitle("ChemDoodle OLE");
            oleEntry.setDescription("This is the version of the ChemDoodle OLE build.");
            oleEntry.setVersion(OleClipboard.getOleVersion());
            oleEntry.setLink("https://vendor.example");
            stringBuilder.append(oleEntry);
        }

        stringBuilder.append("<br><br><h1>Java</h1>");
        VersionEntry jreEntry;
        (jreEntry = new VersionEntry()).setTitle("JRE");
        jreEntry.setDescription("This is bundled in with the application.");
        // The version text is the VM name, a space, the Java version, then the CPU architecture in
        // parentheses, all read from system properties.
        jreEntry.setVersion(
                System.getProperty("java.vm.name") + " " + System.getProperty("java.version") + " (" + System.getProperty("os.arch") + ")"
        );
        stringBuilder.append(jreEntry);
        // Unlike the OLE entry, the JACOB entry is added on every build, and its version comes
        // straight from JacobReleaseInfo.
        stringBuilder.append("<br><br><h1>Windows Specific Packages</h1>");
        VersionEntry jacobEntry;
        (jacobEntry = new VersionEntry()).setTitle("JACOB");
        jacobEntry.setDescription("JACOB is a Java-COM bridge used to implement connections with our OLE server.");
        jacobEntry.setVersion(JacobReleaseInfo.getBuildVersion());
        jacobEntry.setLink("https://github.com/freemansoft/jacob-project");
        stringBuilder.append(jacobEntry);
        stringBuilder.append("<br><br><h1>Image Packages</h1>");
        VersionEntry openPdfEntry;
        (openPdfEntry = new VersionEntry()).setTitle("OpenPDF/OpenRTF");
        openPdfEntry.setDescription("OpenPDF (forked from iText with iText-rtf) is a third party PDF and RTF package that allows the creation of PDF for controlled vector pasting into iWork, control over text in PDF images, and RTF in TGF files. The iText MPL licensed version was killed off by the producer.");
        openPdfEntry.setVersion(Document.getVersion());
        openPdfEntry.setLink("https://github.com/LibrePDF/OpenPDF");
        stringBuilder.append(openPdfEntry);
        VersionEntry batikEntry;
        (batikEntry = new VersionEntry()).setTitle("Batik");
        batikEntry.setDescription("Batik is an Apache package that allows the display of SVG images in Swing components.");
        batikEntry.setVersion(Version.getVersion());
        batikEntry.setLink("http://xmlgraphics.apache.org/batik/");
        stringBuilder.append(batikEntry);
        VersionEntry pdfRendererEntry;
        (pdfRendererEntry = new VersionEntry()).setTitle("PDFRenderer");
        pdfRendererEntry.setDescription("PDFRenderer renders PDFs ;). We use the fork from katjas as the original project is now dead.");
        // No version lookup is made for PDFRenderer, so a fixed string is set and
        // markVersionStatic flags it as fixed.
        pdfRendererEntry.setVersion("1.5.0.1");
        pdfRendererEntry.markVersionStatic();
        pdfRendererEntry.setLink("https://github.com/katjas/PDFrenderer");
        stringBuilder.append(pdfRendererEntry);
        VersionEntry commonsEntry;
        (commonsEntry = new VersionEntry()).setTitle("Commons-Imaging/Sanselan");
        commonsEntry.setDescription("Commons-Imaging (previously called Sanselan) is a bitmap image library.");
        // Read from the Maven pom.properties that the artifact carries under META-INF. The path
        // names the artifact, so no marker pair is needed to tell copies apart.
        commonsEntry.setVersion(VersionsAction.readMetaInfProperty("maven/org.apache.commons/commons-imaging/pom.properties", null, "version"));
        commonsEntry.setLink("http://commons.apache.org/proper/commons-imaging/");
        stringBuilder.append(commonsEntry);
        VersionEntry vectorEntry;
        (vectorEntry = new VersionEntry()).setTitle("VectorGraphics2D");
        vectorEntry.setDescription("For EPS/SVG/PDF output, although we only use a few classes to help facilitate EPS output.");
        // Another fixed version string, flagged static in the same way as PDFRenderer.
        vectorEntry.setVersion("0.13");
        vectorEntry.markVersionStatic();
        vectorEntry.setLink("https://github.com/eseifert/vectorgraphics2d");
        stringBuilder.append(vectorEntry);

        stringBuilder.append("<br><br><h1>Chemical Packages</h1>");
        VersionEntry ciftoolsEntry;
        (ciftoolsEntry = new VersionEntry()).setTitle("ciftools-java");
        ciftoolsEntry.setDescription("ciftools-java is created by the RCSB to facilitate the IO of MMCIF and BinaryCIF");
        ciftoolsEntry.setVersion(VersionsAction.readMetaInfProperty("maven/org.rcsb/ciftools-java/pom.properties", null, "version"));
        ciftoolsEntry.setLink("https://github.com/rcsb/ciftools-java");
        stringBuilder.append(ciftoolsEntry);

        VersionEntry jnaInchiEntry;
        (jnaInchiEntry = new VersionEntry()).setTitle("jna-inchi");
        jnaInchiEntry.setDescription("Wrapper to access InChI from Java. This wraps the latest version of InChI using JNA. A simple native Java interface can then be used to call InChI. Java 8 or higher is required.");
        // The wrapper version is followed directly, with no space, by "(InChI v", the native
        // library version and ")".
        jnaInchiEntry.setVersion(JnaInchi.getJnaInchiVersion()+"(InChI v" +JnaInchi.getInchiLibraryVersion()+")");
        jnaInchiEntry.setLink("https://github.com/dan2097/jna-inchi");

        stringBuilder.append(jnaInchiEntry);

        VersionEntry opsinEntry;
        (opsinEntry = new VersionEntry()).setTitle("OPSIN");
        opsinEntry.setDescription("OPSIN parses IUPAC names.");
        opsinEntry.setVersion(NameToStructure.getVersion());
        opsinEntry.setLink("https://github.com/dan2097/opsin");
        stringBuilder.append(opsinEntry);
        stringBuilder.append("<br><br><h1>XML Packages</h1>");
        VersionEntry jdomEntry;
        (jdomEntry = new VersionEntry()).setTitle("JDOM");
        jdomEntry.setDescription("JDOM is an all-purpose Java XML library.");
        // Many jars ship a MANIFEST.MF, so the pair selects the one whose Automatic-Module-Name is
        // org.jdom2 and reads its Implementation-Version.
        jdomEntry.setVersion(VersionsAction.readMetaInfProperty("MANIFEST.MF", new Pair("Automatic-Module-Name", "org.jdom2"), "Implementation-Version"));
        jdomEntry.setLink("http://www.jdom.org/");
        stringBuilder.append(jdomEntry);
        stringBuilder.append("<br><br><h1>Other</h1>");
        VersionEntry flatLafEntry;
        (flatLafEntry = new VersionEntry()).setTitle("FlatLaF");
        flatLafEntry.setDescription("FlatLaF is an open source Java Swing look and feel.");
        // Uses the same manifest search, keyed here on the Implementation-Vendor value instead of
        // the module name.
        flatLafEntry.setVersion(VersionsAction.readMetaInfProperty("MANIFEST.MF", new Pair("Implementation-Vendor", "FormDev Software GmbH"), "Implementation-Version"));
        flatLafEntry.setLink("https://www.formdev.com/flatlaf/");
        stringBuilder.append(flatLafEntry);
        VersionEntry vecmathEntry;
        (vecmathEntry = new VersionEntry()).setTitle("Vecmath");
        vecmathEntry.setDescription("Vecmath is a vector mathematics package.");
        vecmathEntry.setVersion(VersionsAction.readMetaInfProperty("maven/javax.vecmath/vecmath/pom.properties", null, "version"));
        vecmathEntry.setLink("http://download.oracle.com/docs/cd/E17802_01/j2se/javase/technologies/desktop/java3d/forDevelopers/j3dapi/javax/vecmath/package-summary.html");
        stringBuilder.append(vecmathEntry);
        stringBuilder.append("<br><br><h1>Graphics Packages</h1>");
        var config = AppInfo.config;
        // The whole report goes into one dialog titled Versions, owned by the program frame.
        ButtonBarFactory.showTextDialogDefaultSize(
                "Versions",
                stringBuilder.toString(),
                this.getFrame().getWindow().getProgram(),
                true
        );
    }

    @Override
    public final void configure(JMenuItem jMenuItem){

    }

    @Override
    public final String getIconName(){
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke(){
        return null;
    }

    @Override
    public final void configure(JMenuItem jMenuItem, int i){

    }

    // Reads a property from the first META-INF resource whose optional marker entry matches
    private static String readMetaInfProperty(String file, Pair pair, String property){
        URL url;
        Properties prop;
        try {
            // getResources returns every resource with this name on the class path, one per jar
            // that has it, so the loop checks each copy in the order the loader returns until one
            // qualifies.
            Enumeration<URL> urls = VersionsAction.class.getClassLoader().getResources("META-INF/" + file);

            while (urls.hasMoreElements()) {
                url = urls.nextElement();
                try (InputStream stream = url.openStream()) {
                    prop = new Properties();
                    prop.load(stream);

                    // With a pair, a copy is skipped unless it has the pair's first value as a key
                    // mapped to exactly the second value; for example, a manifest without
                    // Automatic-Module-Name is skipped in the JDOM lookup. A null pair accepts
                    // every copy.
                    if (pair != null) {
                        if (!(prop.containsKey(pair.getFirst()) && prop.get(pair.getFirst()).equals(pair.getSecond()))) {
                            continue;
                        }
                    }

                    String ret = prop.getProperty(property);

                    // A copy that qualifies but lacks the property prints a separator, its full
                    // text and a notice to standard error, and the search moves on to the next
                    // copy.
                    if (ret == null) {
                        System.err.println("========");
                        System.err.println(FileUtils.readAll(url.openStream()));
                        System.err.println("file (/META-INF/" + file + ") does not contain property \"" + property + "\"");
                    } else {
                        return ret;
                    }
                } catch (IOException e) {
                    // A copy that cannot be read is printed and skipped instead of ending the
                    // search.
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            // If the resources cannot be listed at all, control falls through to the not-found
            // notice.
            e.printStackTrace();
        }
        // Reached when no copy qualifies. The caller then gets null, which it passes straight to
        // setVersion.
        System.err.println("File with property (" + property + ") not found: META-INF/" + file);
        return null;
    }
}
