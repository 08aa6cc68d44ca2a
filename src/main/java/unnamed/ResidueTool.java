package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
Edits residue sequences of macromolecules. A sequence is started with a
click and extended with residue hotkeys.
*/
public final class ResidueTool extends AbstractEditTool
{
	/**
	Constructor.
	@param context The document frame.
	*/
	public ResidueTool(Workspace context)
	{
		super(context);
	}
	
	/**
	@see AbstractEditTool#doMouseClicked(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseClicked(MouseEvent e) 
	{
		if (context.getDocument().getToolState().origin != null)
			// use like mouse moved for features
			doMouseMoved(e);
	}
	
	/**
	@see AbstractEditTool#doMouseDragged(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseDragged(MouseEvent e) 
	{
		// The hover target is recomputed on every drag, so it is cleared first.
		context.getDocument().getToolState().setSecondary(null);
		float x = snapToGrid(e.getX());
		float y = snapToGrid(e.getY());
		DrawableAtom selected = null;
		double distance, last = Double.POSITIVE_INFINITY;
		for (DrawableAtom atom : context.getDocument().getAtoms())
		{
			atom.setHovered(false);
			distance = Point2D.distance(x, y, atom.getLocation().x, atom.getLocation().y);
			// Nearest atom by 2D distance; ties keep the first atom found.
			if (last > distance)
			{
				last = distance;
				selected = atom;
			}
		}
		// Hover range is in screen units, so it is divided by the render scale; the current
		// primary is never hovered.
		if (selected != null && (last < Preferences.drawingHoverDistance.value / Preferences.scaleRender.value) && (
				         selected != context.getDocument().getToolState().primary))
		{
			// hover the closest atom within range
			selected.setHovered(true);
			context.getDocument().getToolState().setSecondary(selected);
		}
		context.reset();
	}
	
	/**
	@see AbstractEditTool#doMouseMoved(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseMoved(MouseEvent e) 
	{
		if (context.getDocument().getToolState().secondary != null)
		{
			// transfer secondary to primary
			DrawableAtom atom = (DrawableAtom) context.getDocument().getToolState().secondary;
			atom.setHovered(false);
			if (context.getDocument().getToolState().primary != null)
				// reset primary entity
				context.getDocument().getToolState().primary.setGlowing(false);
			context.getDocument().getToolState().setPrimary(atom);
			context.getDocument().getToolState().setSecondary(null);
			atom.setGlowing(true);
		}
		else if (context.getDocument().getToolState().primary == null)
		{
			// start a new sequence from a capped water molecule
			DrawableMolecule mi = ParseSession.createMolecule(2);
			float x = snapToGrid(e.getX());
			float y = snapToGrid(e.getY());
			DrawableAtom a0 = mi.getAtoms().get(0);
			DrawableAtom a1 = mi.getAtoms().get(1);
			a0.getLocation().set(x, y, 0);
			a0.setSymbol(Element2.HYDROGEN.getSymbol());
			a0.getProperties().put("_*_sequenceCap", Element2.HYDROGEN.getSymbol());
			a1.getLocation().set(x + DefaultRenderOptions.instance.bondsLength.value * 2.0f, y, 0);
			a1.setSymbol("OH");
			// add as molecule entity
			ArrayList<Molecule> buffer = new ArrayList<>(1);
			buffer.add(mi);
			ChangeAction action = new AddMoleculesEdit(context, buffer);
			action.setDescription("Started residue sequence with water");
			action.apply();
			a0.setGlowing(true);
			context.getDocument().getToolState().setPrimary(mi.getAtoms().get(0));
			context.getUndoStackManager().addEdit(action, true);
			context.resetTool();
		}
		context.reset();
	}
	
	/**
	@see AbstractEditTool#doMouseReleased(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseReleased(MouseEvent e)
	{
		
	}

	/**
	@see AbstractEditTool#doKeyPressed(java.awt.event.KeyEvent)
	*/
	@Override
	protected final void doKeyPressed(KeyEvent e) 
	{
		// perform checks for primary selection and model state
		if (context.getDocument().getToolState().primary == null)
			return;
		// Only unmodified letter keys are consumed, so shortcuts with modifiers pass through.
		if (e.getModifiersEx() == 0)
		{
			// do more interesting checks
			if ( !(e.getKeyCode() >= KeyEvent.VK_A && e.getKeyCode() <= KeyEvent.VK_Z))
				return;
			consumed = true;
		}
	}
	
	/**
	@see AbstractEditTool#doKeyReleased(java.awt.event.KeyEvent)
	*/
	@Override
	protected final void doKeyReleased(KeyEvent e) 
	{
		// check model state
		if (context.getDocument().getToolState().primary != null
		        && !context.getDocument().getAtoms().contains(context.getDocument().getToolState().primary))
		{
			context.getDocument().getToolState().primary.setGlowing(false);
			context.getDocument().getToolState().setPrimary(null);
		}
		if ( (e.getKeyCode() == KeyEvent.VK_ENTER) || (e.getKeyCode()
		        == KeyEvent.VK_SPACE))
		{
			return;
		}
		// perform checks for primary selection and model state
		else if (context.getDocument().getToolState().primary == null)
			return;
		else if (e.getModifiersEx() == 0)
		{
			// do more interesting checks
			if ( !(e.getKeyCode() >= KeyEvent.VK_A && e.getKeyCode() <= KeyEvent.VK_Z))
				return;
			consumed = true;
		}
		else
			return;
		// extension choice was made (supports only uncapitalized keys)
		switch (e.getKeyCode())
		{
			case (KeyEvent.VK_A): appendResidue("Ala"); break;
			case (KeyEvent.VK_C): appendResidue("Cys"); break;
			case (KeyEvent.VK_D): appendResidue("Asp"); break;
			case (KeyEvent.VK_E): appendResidue("Glu"); break;
			case (KeyEvent.VK_F): appendResidue("Phe"); break;
			case (KeyEvent.VK_G): appendResidue("Gly"); break;
			case (KeyEvent.VK_H): appendResidue("His"); break;
			case (KeyEvent.VK_I): appendResidue("Ile"); break;
			case (KeyEvent.VK_K): appendResidue("Lys"); break;
			case (KeyEvent.VK_L): appendResidue("Leu"); break;
			case (KeyEvent.VK_M): appendResidue("Met"); break;
			case (KeyEvent.VK_N): appendResidue("Asn"); break;
			case (KeyEvent.VK_P): appendResidue("Pro"); break;
			case (KeyEvent.VK_Q): appendResidue("Gln"); break;
			case (KeyEvent.VK_R): appendResidue("Arg"); break;
			case (KeyEvent.VK_S): appendResidue("Ser"); break;
			case (KeyEvent.VK_T): appendResidue("Thr"); break;
			case (KeyEvent.VK_V): appendResidue("Val"); break;
			case (KeyEvent.VK_W): appendResidue("Trp"); break;
			case (KeyEvent.VK_Y): appendResidue("Tyr"); break;
			default:
				new MessageDialog(MessageType.WARNING, new DialogMessage(
						"Unknown Residue Code", "The '" + e.getKeyChar() + "' hotkey is not defined to any residue."), 
						context.getViewerContext().getParentWindow(), null).configure();
				break;
		}
	}

	/*
	 * Residue extension handler.
	 */
	private void appendResidue(String residueName)
	{
		DrawableAtom oxygen;
		DrawableAtom ai;
		Bond bi;
		// fetch from connecting OH terminal
		oxygen = null;
		// The OH atom with a single bond is the open end of the sequence; when several exist, the
		// last one found is used.
		for (DrawableAtom atom : ((DrawableAtom) context.getDocument().getToolState().primary).getGroup().getAtoms())
		{
			ai = atom;
			if (ai.getBonds().size() == 1 && "OH".equals(ai.getSymbol()))
				oxygen = ai;
			ai.setSelected(false);
		}
		if (oxygen == null)
		{
			// check that the residue is appendable
			new MessageDialog(MessageType.WARNING, new DialogMessage(
					"Sequence Extension Error", "The atom you are appending does not appear to be part of a residue sequence."), 
					context.getViewerContext().getParentWindow(), null).configure();
			return;
		}
		if (oxygen.isGlowing())
		{
			oxygen.setGlowing(false);
			DrawableAtom nextTarget;
			nextTarget = (DrawableAtom) oxygen.getBonds().iterator().next().getOtherAtom(oxygen);
			// switch to new terminal
			context.getDocument().getToolState().setPrimary(nextTarget);
			nextTarget.setGlowing(true);
		}
		DrawableAtom terminal = new DrawableAtom("OH", oxygen.getLocation().x + DefaultRenderOptions.instance.bondsLength.value * 2.0f, oxygen.getLocation().y);
		// avoid placing the new terminal onto the neighbouring atom
		if (terminal.getPosition2f().distance(
				 oxygen.getBonds().iterator().next().getOtherAtom(oxygen).getPosition2f()) < 0.01)
			terminal.getLocation().x -= DefaultRenderOptions.instance.bondsLength.value * 4.0f;
		// Past the right margin the terminal folds back when the chain bends; otherwise it goes
		// two bond lengths below the oxygen.
		if (terminal.getLocation().x < DefaultRenderOptions.instance.marginLeft.value 
				|| terminal.getLocation().x > DefaultRenderOptions.instance.pageWidth.value 
				- DefaultRenderOptions.instance.marginRight.value)
		{
			if (terminal.getLocation().x > DefaultRenderOptions.instance.pageWidth.value - DefaultRenderOptions.instance.marginRight.value 
					&& (GeomUtils.bearing(oxygen.getBonds().iterator().next().getOtherAtom(oxygen).getPosition2f(), 
							oxygen.getPosition2f(), 0, false) - GeomUtils.bearing(oxygen.getPosition2f(), 
									terminal.getPosition2f(), 0, false)) > 1.0)
				terminal.getLocation().x -= DefaultRenderOptions.instance.bondsLength.value * 4.0f;
			else
				terminal.getLocation().set(oxygen.getLocation().x, 
						oxygen.getLocation().y + DefaultRenderOptions.instance.bondsLength.value * 2.0f, 0);
		}
		// append new element as an oxygen
		terminal.setSelected(true);
		DrawableBond bond = new DrawableBond(oxygen, terminal);
		AddBondCommand editAction = new AddBondCommand(context, bond);
		editAction.apply();
		CompoundAction action0 = new CompoundAction(context, 
				"Extended residue sequence with '" + residueName + '\'');
		action0.getActions().add(editAction);
		// label with new residue
		ArrayDeque<DrawableAtom> stack = new ArrayDeque<>();
		// The walk starts at the old OH and moves each label one step along the chain: every atom
		// takes its neighbour's symbol until the atom next to the glowing one (the tool's primary,
		// after which the residue goes in) gets the new residue name.
		stack.offer((DrawableAtom) terminal.getBonds().iterator().next().getOtherAtom(terminal));
		for (DrawableAtom ci; !stack.isEmpty();)
		{
			ai = null;
			for (Bond bi2 : (ci = stack.poll()).getBonds())
			{
				bi = bi2;
				// The neighbour not yet walked (the new terminal and walked atoms are selected) is
				// the next atom; ai must not stay null.
				if (!((DrawableAtom) bi.getOtherAtom(ci)).isSelected())
					ai = (DrawableAtom) bi.getOtherAtom(ci);
			}
			// generate required actions
			AtomLabelEdit action2 = new AtomLabelEdit(context, ci);
			if (ai.isGlowing())
			{
				// set next terminal as active
				ai.setGlowing(false);
				ci.setSymbol(residueName);
				ci.setGlowing(true);
				context.getDocument().getToolState().setPrimary(ci);
			}
			else
			{
				// cycle residue identity
				ci.setSymbol(ai.getSymbol());
				ci.setSelected(true);
				stack.offer(ai);
			}
			// commit change here
			action2.updateNew();
			action0.getActions().add(action2);
		}
		// commit compound change here
		context.getUndoStackManager().addEdit(action0, true);
		// reset tool state
		context.resetTool();
		// The compound edit holds the bond and every relabel, so one undo reverts the whole
		// extension.
		context.reset();
	}
	
	/**
	@see AbstractEditTool#doUpdate()
	*/
	@Override
	protected final void doUpdate() 
	{
		context.getCursorManager().applyLockedCursor();
	}
	
	/**
	@see AbstractEditTool#doRefresh()
	*/
	@Override
	protected final void doRefresh() 
	{
		// Leaving the tool clears the glowing primary so that no sequence end stays active.
		resetSelection();
		if (context.getDocument().getToolState().primary != null)
		{
			context.getDocument().getToolState().primary.setGlowing(false);
			context.getDocument().getToolState().setPrimary(null);
			context.reset();
		}
	}

	/**
	@see AbstractEditTool#finishUpdate()
	*/
	@Override
	public final void finishUpdate() 
	{
		// do nothing
	}
	
	/**
	@see AbstractEditTool#paintContent(Graphics2D)
	*/
	@Override
	protected final void paintContent(Graphics2D g) 
	{
		// do nothing
	}
}
