/*
 * Holds a drawing's contents as five raw lists (shapes, curves, texts, groups, images) plus an
 * origin point, each list reachable by a getter and replaceable by a setter.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * A class representing the program's drawings.
 */

public final class DrawingModel extends BaseUnit {
	/**
	 * Getters hand out these live lists, so callers that add to or remove from them change the
	 * model directly.
	 */
	private ArrayList shapes = new ArrayList();
	private ArrayList curves = new ArrayList();
	private ArrayList texts = new ArrayList();
	private ArrayList groups = new ArrayList();
	private ArrayList images = new ArrayList();
	/**
	 * The origin has no setter; callers move it by changing the returned Point2f in place.
	 */
	private Point2f origin = new Point2f();

	public final ArrayList getShapes() {
		return this.shapes;
	}

	public final void setShapes(ArrayList shapes) {
		this.shapes = shapes;
	}

	public final ArrayList getCurves() {
		return this.curves;
	}

	public final ArrayList getTexts() {
		return this.texts;
	}

	public final ArrayList getImages() {
		return this.images;
	}

	public final ArrayList getGroups() {
		return this.groups;
	}
	
	public final void setGroups(ArrayList groups) {
		this.groups = groups;
	}
	
	public final void setCurves(ArrayList curves) {
		this.curves = curves;
	}

	public final void setTexts(ArrayList texts) {
		this.texts = texts;
	}

	public final void setImages(ArrayList images) {
		this.images = images;
	}

	public final Point2f getOrigin() {
		return this.origin;
	}

	/**
	 * The structures read from the drawing (DrawableMolecule), as getGroups.
	 */
	public final ArrayList getStructures() {
		// Returns the same list object as getGroups, so the two always agree.
		return this.groups;
	}
}
