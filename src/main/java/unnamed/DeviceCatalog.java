/*
 * Keeps one template loader, created when the class loads and shared through getStore, so every
 * caller sees the same template lists. buildPrintItems walks three lists of drawing objects and
 * makes a property change action for each object and each attached label or arrow, applying the
 * default render options to each. It can also append font edits and a rescale that brings the
 * average bond length to the default. findDevice maps a pixel width and height to the first
 * matching display size.
 */
package unnamed;

import java.util.ArrayList;

import javax.measure.unit.NonSI;

/**
 * <p>Holds the template store, builds property change actions for document objects
 * and finds display sizes by their pixel dimensions.</p>
 */
public final class DeviceCatalog 
{
private static final CdsStrokeStyleLoader store;
static
{
	boolean enabled = AppInfo.enabledFlag;
    
	store = new CdsStrokeStyleLoader();
}

public static CdsStrokeStyleLoader getStore()
{
	return store;
}


/** <p>Builds a list of actions that can be applied to a document view.</p> **/
public static ArrayList buildPrintItems(	
	Workspace doc,
	ArrayList target1,
	ArrayList target2,
	ArrayList target3, 
	boolean includeDoc)
{	
	DrawableBond dui;
	Item dob;
	ArrayList result = new ArrayList(target1.size() + target2.size() + target3.size());                
	ArrayList fonts = new ArrayList();
	ChangePropertiesAction change;
	FontChangeEdit usage;
	fonts.add(DefaultRenderOptions.instance.displayFont);
	fonts.add(DefaultRenderOptions.instance.captionFont);            
	
	
	// Each object goes through the same steps in order: an action is constructed, importMissing
	// applies the defaults with the two fonts, and then captureChanges runs. Elements of target1
	// must be DrawableAtom and their drawables must be LabelAttribute, or the casts throw
	// ClassCastException.
	for (int i = 0; i < target1.size(); i++)
	{
		DrawableAtom atom = (DrawableAtom)target1.get(i);		
		change = new ChangePropertiesAction(doc, atom);                
		
		DefaultRenderOptions.instance.importMissing(atom, fonts);
		change.captureChanges();
		result.add(change); 
		
		ArrayList children = atom.getDrawables();
		for (int j = 0; j < children.size(); j++)
		{
			LabelAttribute label = (LabelAttribute)children.get(j);
			change = new ChangePropertiesAction(doc, label);

			DefaultRenderOptions.instance.importMissing(label, fonts);
			change.captureChanges();
			result.add(change);
		}                
	}       
	// The result is ordered as atom and label actions, the display font edit, bond and label
	// actions, the rescale, other object and arrow actions, and finally the caption font edit;
	// both font edits are applied immediately as well as added to the list.
	if (includeDoc)
	{
		usage = new FontChangeEdit(
			doc, 
			target1, 
			NullLists.nullListD, 
			DefaultRenderOptions.instance.displayFont.value);
		usage.apply();
		result.add(usage);
	}
	
	float averageBondLength = 0;
	for (int i = 0; i < target2.size(); i++)
	{
		dui = (DrawableBond)target2.get(i);
		averageBondLength += dui.getLength2D();
		
		change = new ChangePropertiesAction(doc, dui);
		
		
		
		DefaultRenderOptions.instance.importMissing(dui, fonts);
		change.captureChanges();
		result.add(change);
		
		ArrayList children = dui.getChildren();
		for (int j = 0; j < children.size(); j++)
		{
			LabelAttribute label = (LabelAttribute)children.get(j);
			change = new ChangePropertiesAction(doc, label);
			
			DefaultRenderOptions.instance.importMissing(label, fonts);
			change.captureChanges();
			result.add(change);
		}
	}
	
	// The sum is divided only when bonds exist, which avoids dividing by a zero count. Example:
	// bond lengths 10 and 30 average 20, and a default bond length of 40 gives a ratio of 2, so
	// target1 and target3 are scaled by 2 on both axes.
	if (includeDoc && !target2.isEmpty())
	{
		averageBondLength /= target2.size();
		float ratio = DefaultRenderOptions.instance.bondsLength.value / averageBondLength;                
		result.add(doc.getDialogs().scaleSelection(ratio, ratio, target1, target3, false));                
	}
	
	for (int i = 0; i < target3.size(); i++)
	{
		dob = (Item)target3.get(i);
		change = new ChangePropertiesAction(doc, dob);
		
		
		
		DefaultRenderOptions.instance.importMissing(dob, fonts);
		change.captureChanges();
		result.add(change);
		
		// Each non-null start or end arrow gets its own action, added after the line's action.
		if (dob instanceof ArrowEnds)
		{
			ArrowEnds line = (ArrowEnds)dob;
			if (line.getStartArrow() != null)
			{
				change = new ChangePropertiesAction(doc, line.getStartArrow());
				
				
				DefaultRenderOptions.instance.importMissing(line.getStartArrow(), fonts);
				change.captureChanges();
				result.add(change);
			}
			if (line.getEndArrow() != null)
			{
				change = new ChangePropertiesAction(doc, line.getEndArrow());
				
				DefaultRenderOptions.instance.importMissing(line.getEndArrow(), fonts);
				change.captureChanges();
				result.add(change);
			}
		}
	}
	
	if (includeDoc)
	{
		usage = new FontChangeEdit(
			doc, 
			NullLists.nullListA, 
			target3, 
			DefaultRenderOptions.instance.captionFont.value);
		usage.apply();
		result.add(usage);            
	}
	return result;            
}


/**
 * <p>Finds a display size that matches the given width and height.</p>
 **/
public static DisplaySize findDevice(int pixelWidth, int pixelHeight)
{
	DisplaySize matchedSize = null;        
	DisplaySize testSize;
	
	//Check US
	DeviceCategory category = DeviceCategory.US;
	DisplaySize[] sizes = category.getSizes();
	// US sizes are tried first, so they win when another category has the same pixel dimensions.
	// Sizes are converted to pixels and rounded, so a width of 1023.6 matches 1024.
	for (int iSize = 0, iSizeN = sizes.length; iSize < iSizeN; iSize++)
	{
		testSize = sizes[iSize];
		int width = (int)Math.round(testSize.getWidth().doubleValue(NonSI.PIXEL));
		int height = (int)Math.round(testSize.getHeight().doubleValue(NonSI.PIXEL));
		if (width == pixelWidth && height == pixelHeight)
		{
			matchedSize = testSize;
			break;
		}
	}        
	
	//Check all other categories
	if (matchedSize == null)
	{
		// The fallback walks every category, US included again. The inner break only leaves the
		// size loop, so the outer check is what stops at the first match; null is returned when
		// nothing matches.
		for (DeviceCategory cat : DeviceCategory.values())
		{                    
			for (DisplaySize size : cat.getSizes())
			{
				int width = (int)Math.round(size.getWidth().doubleValue(NonSI.PIXEL));
				int height = (int)Math.round(size.getHeight().doubleValue(NonSI.PIXEL));
				if (width == pixelWidth && height == pixelHeight)
				{
					matchedSize = size;
					break;
				}
			}
			
			if (matchedSize != null)
				break;
		}
	}
	return matchedSize;
}
}
