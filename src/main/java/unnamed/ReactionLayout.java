package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import gui.twod.OleDocument;
import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/*
 * Lays out reactions so that reactants and products are evenly
 * spaced around the arrow
 */
public final class ReactionLayout extends ReactionCleaner {
	private OleDocument viewport;

	public ReactionLayout(ReactionArrow e) {
		super(e);
	}

	public ReactionLayout(ArrayList e) {
		super(e);
	}
	
	@Override
	protected final void buildResults() {
		DrawableMolecule entity;
		
		for (Iterator r=this.reactions.iterator(); r.hasNext(); ) {
			ReactionArrow arrow=(ReactionArrow)r.next();
			
			//rearrange atoms
			HashMap dimensions=new HashMap(arrow.getReactants().size()+arrow.getProducts().size());
			ArrayList entities=new ArrayList(arrow.getReactants().size());
			DrawableAtom from;
			
			for (Iterator i=arrow.getReactants().iterator(); i.hasNext(); ) {
				// Each molecule is counted once, even when several of its atoms are listed as
				// reactants.
				if((from=((DrawableAtom)i.next()))!=null && from.getGroup()!=null && !entities.contains(from.getGroup())) {
					entities.add(from.getGroup());
					dimensions.put(from.getGroup(),from.getGroup().getBounds());
				}
			}
			
			ArrayList products=new ArrayList(arrow.getProducts().size());
			
			for (Iterator i=arrow.getProducts().iterator(); i.hasNext(); ) {
				if((from=((DrawableAtom)i.next()))!=null && from.getGroup()!=null && !products.contains(from.getGroup())) {
					products.add(from.getGroup());
					dimensions.put(from.getGroup(),from.getGroup().getBounds());
				}
			}
			
			//measure text at either side, use larger of the two
			float leftSize=(arrow.getAboveTextPane() == null) ? 0 : (float)Helpers.dimensionHelper.measureMultiLine(null,arrow.getAboveTextPane().getText(),arrow.getDisplayFont()).getWidth();
			float rightSize=(arrow.getBelowTextPane()==null) ? 0 : (float)Helpers.dimensionHelper.measureMultiLine(null,arrow.getBelowTextPane().getText(),arrow.getDisplayFont()).getWidth();
			//arrow size is the size of the arrow, ie width of text + buffers
			float arrowSizeDrawn=2*arrow.getTextBuffer()+Math.max(leftSize,rightSize);
			
			//1st, resize arrow
			this.results.add(new ResizeEdit(null,arrow.getStart(),new Point2f(0,0),arrow.getEnd(),new Point2f(arrowSizeDrawn,0),arrow));
			
			//2ndly, layout reactants
			//find total width of reactant groups, and place them left of the arrow with spaces
			float spacer=arrow.getConstituentBuffer();
			if (arrow.isAutoPlacePluses()) {
				// Doubling the gap leaves room for automatically placed pluses.
				spacer*=2;
			}
			// Reactants are laid out leftward from x=0, ending half a spacer before the arrow
			// start.
			float totalW=spacer/2;
			
			for (Iterator i=entities.iterator(); i.hasNext(); ) {
				if ((entity=(DrawableMolecule)i.next())!=null) {
					Rectangle2D size=(Rectangle2D)dimensions.get(entity);
					totalW-=(size.getWidth()+spacer);
				}
			}
			
			// With no reactants, the left end is the arrow start at 0.
			float currentPos=(entities.isEmpty()) ? 0 : totalW;
			//left end of the reactants
			float startPos=currentPos;
			float entityHeight=0;
			Rectangle2D dim;
			ArrayList ea=new ArrayList();
			TranslateAction trans;
			
			for (Iterator i=entities.iterator(); i.hasNext(); ) {
				if ((entity=(DrawableMolecule)i.next())!=null) {
					ea.addAll(entity.getAtoms());
					dim=(Rectangle2D)dimensions.get(entity);
					entityHeight=(float)Math.max(entityHeight,dim.getHeight());
					(trans=new TranslateAction(null,entity.getAtoms(),NullLists.nullListD)).translate((float)(currentPos+dim.getWidth()/2-dim.getCenterX()),(float)(-dim.getCenterY()));
					this.results.add(trans);
					currentPos+=(dim.getWidth()+spacer);
				}
			}
			
			//3rdly, layout products
			currentPos=arrowSizeDrawn+spacer/2;
			ArrayList tt=new ArrayList (products.size());
			float maxEntityHeight=0;
			
			for (Iterator i=products.iterator(); i.hasNext(); ) {
				if ((entity=(DrawableMolecule)i.next())!=null) {
					ea.addAll(entity.getAtoms());
					dim=(Rectangle2D)dimensions.get(entity);
					maxEntityHeight=(float)Math.max(maxEntityHeight,dim.getHeight());
					(trans=new TranslateAction(null,entity.getAtoms(),NullLists.nullListD)).translate((float)(currentPos+dim.getWidth()/2-dim.getCenterX()),(float)(-dim.getCenterY()));
					tt.add(trans);
					currentPos+=(dim.getWidth()+spacer);
				}
			}
			
			// Right end of the layout, with the trailing spacer removed.
			currentPos=products.isEmpty()?arrowSizeDrawn:(currentPos-spacer);
			
			//figure out if arrow arrangements will fit inside the current viewport
			//if it won't, just line it up
			ArrayList entityList=new ArrayList(1);
			entityList.add(arrow);
			Point3f arrowLoc=arrow.getPosition();
			float arrowX=arrowLoc.x;

			//translate viewport coords to arrow doc coords
			if (this.viewport!=null) {
				//column of the arrow, limited to the viewport's grid
				int ix=Math.min(this.viewport.getGridHeight(),(int)Math.ceil(arrowLoc.x/DefaultRenderOptions.instance.pageWidth.value));
				if (ix <= 0) {
					ix=1;
				}
				//centre of that column
				arrowX=(ix-0.5f)*DefaultRenderOptions.instance.pageWidth.value;
			}

			// Product moves are only kept in this branch; the other branch replaces them with
			// second-row moves.
			if (this.viewport == null || currentPos-startPos < DefaultRenderOptions.instance.pageWidth.value) {
				//no viewport defined or the arrangement is too narrow:
				//keep everything on one line and centre it on the arrow's x-position
				this.results.addAll(tt);
				(trans=new TranslateAction(null,ea,entityList)).translate(arrowX-(startPos+currentPos)/2,arrowLoc.y);
				this.results.add(trans);
			} else {
				//products go on a second row, offset by the heights of both rows
				float p2x=arrowSizeDrawn;
				// The second row sits below the first by half of each row's tallest height plus a
				// spacer.
				float p2y=(entityHeight/2.0f+spacer+maxEntityHeight/2.0f);
				// Centres the product row under the span between the reactants' left end and the
				// arrow end.
				float tlx=startPos+(p2x-startPos)/2.0f-(currentPos-spacer-p2x)/2.0f;
				for (Iterator i=products.iterator(); i.hasNext(); ) {
					entity=(DrawableMolecule)i.next();
					dim=(Rectangle2D)dimensions.get(entity);
					(trans=new TranslateAction(null,entity.getAtoms(),NullLists.nullListD)).translate((float)(tlx+dim.getWidth()/2-dim.getCenterX()),p2y-(float)dim.getCenterY());
					this.results.add(trans);
					tlx+=(dim.getWidth()+spacer);
				}
				
				//then move the arrow with all entities
				(trans=new TranslateAction(null,ea,entityList)).translate(arrowX-(startPos+arrowSizeDrawn)/2,arrowLoc.y);
				this.results.add(trans);
			}
		}
	}
	
	public final void setViewport(OleDocument v) {
		this.viewport=v;
	}
}
