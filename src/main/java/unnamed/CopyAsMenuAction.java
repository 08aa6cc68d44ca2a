/*
 * Parent "Copy As" menu entry that does nothing itself. Its only role is to hold one CopyAsAction
 * child per supported format, all built on the same workspace.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CopyAsMenuAction extends MenuAction
{
public CopyAsMenuAction(Workspace d)
{
 super(d,"Copy As" );
 // Each child is bound to one format, and JSON is added first with SLN last.
 addChild(new CopyAsAction(d,FileFormat.CWC_JS));
 addChild(new CopyAsAction(d,FileFormat.CML));
 addChild(new CopyAsAction(d,FileFormat.SMILES));
 addChild(new CopyAsAction(d,FileFormat.ICL));
 addChild(new CopyAsAction(d,FileFormat.INCHI));
 addChild(new CopyAsAction(d,FileFormat.MOL));
 addChild(new CopyAsAction(d,FileFormat.SLN));
}
 @Override
 public final void execute()
 {
 }
@Override
public final void configure(JMenuItem item)
{
}
@Override
public final KeyStroke getKeyStroke()
{
 return null;
}
@Override
public final String getIconName()
{
 return null;
}
@Override
public final void configure(JMenuItem menuItem, int x)
{
}
}
