/*
 * Reads and writes handwriting training sets as XML .cts files. A set maps each CharSymbol to a
 * list of FreehandPath strokes, and each stroke holds points plus an optional closed flag. Loading
 * returns an empty map for a missing file. On a parse or data error, it returns the characters
 * completed before the error. Saving always writes into the training directory and creates that
 * directory first.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.vecmath.Point2f;

import org.jdom2.Attribute;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

/**
 * 手描き入力の学習セットを保存/読み込みします。
 *
 */
public final class TrainingSetIo
{
	public static HashMap loadTrainingSet(final String arg)
    {
        final HashMap trainingSet = new HashMap();
		Path file = null;
        // An argument containing "/" is used as a path as given, so "sets/abc.cts" is opened
        // directly. Otherwise "abc" becomes trainingDir/abc.cts.
        if (!Files.exists(file = arg.contains("/") ? Paths.get(arg) : AppPaths.trainingDir.resolve(arg + ".cts")))
        {
            return trainingSet;
        }
        try (BufferedReader reader = Files.newBufferedReader(file))
        {
            final SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
            // 外部エンティティ/DTD を読み込まない
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            final Element root = builder.build(reader).getRootElement();
            for (final Object charObj : root.getChildren("character"))
            {
                ArrayList charStrokes;
                final Element charNode = (Element)charObj;
                final String charString = charNode.getAttributeValue("value");
                // Only the first character of value is used, so an empty value throws. Characters
                // missing from the operator character map are skipped.
                final CharSymbol character = (CharSymbol)Indexer.operators.getCharMap().get(charString.charAt(0));
                if (character == null)
                {
                    continue;
                }
                else {
                    charStrokes = new ArrayList(charNode.getChildren().size());
                }
                for (final Object strokeObj : charNode.getChildren("stroke"))
                {
                    FreehandPath newStroke = null;
                    newStroke = new FreehandPath();
                    for (final Object pointObj : ((Element)strokeObj).getChildren("point"))
                    {
                        final Element pointNode = (Element)pointObj;
                        // A non-numeric coordinate throws a DataConversionException, a
                        // JDOMException, and the character being read is lost. A missing x or y
                        // attribute throws a NullPointerException, which is not caught here.
                        final float strokeX = pointNode.getAttribute("x").getFloatValue();
                        final float strokeY = pointNode.getAttribute("y").getFloatValue();
                        newStroke.getPoints().add(new MarkedPoint2f(strokeX, strokeY));
                    }
                    final Attribute strokeClosedAttr = ((Element)strokeObj).getAttribute("closed");
                    // Strokes stay open unless the closed attribute is present and reads as true.
                    if (strokeClosedAttr != null && strokeClosedAttr.getBooleanValue())
                    {
                        newStroke.setClosed(true);
                    }
                    charStrokes.add(newStroke);
                }
                // A character that appears twice keeps only its last list of strokes.
                trainingSet.put(character, charStrokes);
            }
        }
        catch (JDOMException | IOException ex2)
        {
            final Exception e = ex2;
            e.printStackTrace();
        }
        return trainingSet;
    }
    
    public static void saveTrainingSet(final String arg, final HashMap trainingSet)
    {
        FileUtils.ensureDirectory(AppPaths.trainingDir);
        final Path file = AppPaths.trainingDir.resolve(arg + ".cts");
        try (BufferedWriter writer = Files.newBufferedWriter(file))
        {
            final XmlWriter writer2 = new XmlWriter(writer);
            final org.w3c.dom.Element root = writer2.createRoot("training_set");
            // Characters are written in HashMap iteration order, which follows no fixed order.
            for (final Map.Entry en : (Set<Map.Entry>)trainingSet.entrySet())
            {
                final org.w3c.dom.Element charElem = writer2.createElement("character");
                charElem.setAttribute("value", ((CharSymbol)en.getKey()).asString());
                root.appendChild(charElem);
                for (final FreehandPath pt : (ArrayList<FreehandPath>)en.getValue())
                {
                    final org.w3c.dom.Element strokeElem = writer2.createElement("stroke");
                    for (final Point2f node : (ArrayList<? extends Point2f>)pt.getPoints())
                    {
                        final org.w3c.dom.Element pointElem = writer2.createElement("point");
                        // Float.toString gives text that getFloatValue reads back to the same
                        // float, so coordinates survive a save and load.
                        pointElem.setAttribute("x", Float.toString(node.x));
                        pointElem.setAttribute("y", Float.toString(node.y));
                        strokeElem.appendChild(pointElem);
                    }
                    if (pt.isClosed())
                    {
                        // The closed attribute is written only for closed strokes; loadTrainingSet
                        // treats its absence as open.
                        strokeElem.setAttribute("closed", Boolean.toString(true));
                    }
                    charElem.appendChild(strokeElem);
                }
            }
            writer2.finish();
        }
        catch (IOException ex)
        {
            final IOException e = ex;
            e.printStackTrace();
        }
    }
}
