package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/*
 * Some useful methods for calculating/predicting angles
 */
public final class AngleUtils {
	
	/**
	 * @return smallest angle gap for connected atoms in a structure
	 */
	public static double smallestAngleGap(DrawableMolecule mole) {
		// Stays at Double.MAX_VALUE when no atom has two bonds.
		double smallest = Double.MAX_VALUE;
		
		for (Iterator m=mole.getAtoms().iterator(); m.hasNext(); ) {
			Atom atom;
			Bond[] atBo=(atom=(DrawableAtom)m.next()).getBonds().toArray(new Bond[atom.getBonds().size()]);
			
			for (int i=0; i<atBo.length; i++) {
				Bond bond;
				
				Atom target=(bond=atBo[i]).getOtherAtom(atom);
				double angle=GeomUtils.angleOf(atom.getLocation().x,atom.getLocation().y,target.getLocation().x,target.getLocation().y,0,false);
				
				for (int i2=i+1; i2<atBo.length; i2++) {
					Bond bond2=atBo[i2];
					target=bond2.getOtherAtom(atom);
					
					double newAngle, diff;
					
					//angle must be positive for comparison of difference
					if ((diff=Math.abs((newAngle=GeomUtils.angleOf(atom.getLocation().x,atom.getLocation().y,target.getLocation().x,target.getLocation().y,0,false))-angle))>Math.PI) {
						diff=2*Math.PI-diff;
					}
					
					if (diff < smallest) {
						smallest=diff;
					}
				}
			}
		}
		
		return smallest;
	}
	
	/**
	 * Takes an array of angles, sorted ascending
	 * Returns the angle in the middle of the largest gap
	 * @return angle value, size of gap, index of angle given
	 */
	public static double[] preferredAngle(double[] angles) {
		// Empty input gives angle 0 and a full-turn gap; one angle gives its opposite, e.g. 0.5
		// gives 0.5+PI.
		if (!(angles.length==0)) {
			if (angles.length==1) {
				double angle;
				
				if ((angle=(angles[0]+Math.PI)) > 2*Math.PI) {
					angle=angle-2*Math.PI;
				}
				
				return new double[]{angle,2*Math.PI,0};
			} else {
				double[][] gaps=new double[angles.length][3];
				double[] max=null;
				double maxSize=0.0d;
				
				//gap between each angle and the next one, with its bisector
				for (int i2=0; i2<gaps.length; i2++) {
					// The last gap wraps to the first angle plus a full turn, e.g. angles 0.2 and
					// 5.0 give a last gap of 0.2+2PI-5.0.
					double next=(i2==gaps.length-1) ? angles[0]+2*Math.PI : angles[i2+1];
					gaps[i2][1]=next-angles[i2];
					gaps[i2][2]=i2;
					gaps[i2][0]=GeomUtils.normalizeAngle((next+angles[i2])/2.0d,false,false);
				}
				
				//find largest gap
				for (int i2=0; i2<gaps.length; i2++) {
					if (gaps[i2][1] > maxSize) {
						maxSize=gaps[i2][1];
						max=gaps[i2];
					}
				}
				
				// Reached only when no gap is positive, such as when all angles are equal.
				if (max==null) {
					return new double[3];
				}
				
				//if the largest gap is not clearly more than half a turn, choose among gaps of equal size
				if (max[1]-0.017453292519943295<Math.PI) {
					//get conflicting choices
					ArrayList peaks=new ArrayList(angles.length);
					
					for (int i2=0; i2<gaps.length; i2++) {
						if (Math.abs(gaps[i2][1]-max[1]) < 0.017453292519943295) {
							peaks.add(gaps[i2]);
						}
					}
					
					if (peaks.size()>1) {
						//there are conflicting options, one must be chosen
						
						//first choice:
						//choose the angle which is closest to a multiple of 90 degrees
						double[] hvm=new double[peaks.size()];		//horizontal/vertical modulus
						double hvMin=Math.PI/4.0d;
						for (int i2=0; i2<peaks.size(); i2++) {
							// Distance to the nearest multiple of PI/2, folded to at most PI/4.
							if ((hvm[i2]=((double[])peaks.get(i2))[0]%(Math.PI/2)) > Math.PI/4) {
								//handle PI/2 fluctuation
								hvm[i2]=Math.PI/2 - hvm[i2];
							}
							
							if (hvm[i2] < hvMin) {
								hvMin=hvm[i2];
							}
						}
						
						for (int i2=peaks.size()-1; i2 >= 0; --i2) {
							if (Math.abs(hvm[i2]-hvMin)>0.017453292519943295) {
								peaks.remove(i2);
							}
						}
						
						if (peaks.size()==1) {
							max=(double[])peaks.get(0);
						} else {
							//second choice:
							//choose the angle which is closest to an axis, checked in the order 0, PI/2, 3PI/2, PI
							for (double xyx: new double[]{0,Math.PI/2,4.71238898038469,Math.PI}) {
								double min=Math.PI/2.0d;
								double[] dist=new double[peaks.size()];
								for (int i2=0; i2<peaks.size(); i2++) {
									if ((dist[i2]=GeomUtils.normalizeAngle(Math.abs(((double[])peaks.get(i2))[0]-xyx),false,true)) < min) {
										min=dist[i2];
									}
								}
								
								if (min <= Math.PI/4.0d) {
									for (int i2=peaks.size()-1; i2 >= 0; --i2) {
										if (Math.abs(dist[i2]-min)>0.017453292519943295) {
											peaks.remove(i2);
										}
									}
									
									if (peaks.size()==1) {
										return (double[])peaks.get(0);
									}									
								}
							}
						}						
						//if both fail, the first largest gap is kept
					}
				}
				
				return max;
			}
		} else {
			//if no angles to compare...
			return new double[]{0.0d,2*Math.PI,0.0d};
		}
	}
	
	/**
	 * Takes an array of angles, sorted ascending
	 * Returns the angles in the middle of all largest gaps
	 * @return bisecting angle of each largest gap
	 */
	public static double[] largestGapAngles(double[] angles) {
		if (!(angles.length==0)) {
			if (angles.length==1) {
				//invert
				double angle;
				
				if ((angle=(angles[0]+Math.PI)) > 2*Math.PI) {
					angle=angle-2*Math.PI;
				}
				
				return new double[]{angle};
			} else {
				double[][] gaps=new double[angles.length][3];

				//gap between each angle and the next one, with its bisector
				for (int i2=0; i2<gaps.length; i2++) {
					double next=(i2==gaps.length-1) ? angles[0]+2*Math.PI : angles[i2+1];
					gaps[i2][1]=next-angles[i2];
					gaps[i2][2]=i2;
					gaps[i2][0]=GeomUtils.normalizeAngle((next+angles[i2])/2,false,false);
				}

				//identify maxima and their angle location
				ArrayList locs=new ArrayList(angles.length);
				double max=0.0d;
				double gap;

				for (int i2=0; i2<gaps.length; i2++) {
					// Gaps within one degree of the current largest are added as ties; a clearly
					// larger gap restarts the list.
					if ((gap=Math.abs(gaps[i2][1]-max))<0.017453292519943295) {
						locs.add(Integer.valueOf(i2));
					} else if (gaps[i2][1] > max) {
						locs.clear();
						locs.add(Integer.valueOf(i2));
						max=gaps[i2][1];
					}
				}

				double[] maxBiSectors=new double[locs.size()];
				for (int i2=0; i2<maxBiSectors.length; i2++) {
					maxBiSectors[i2]=gaps[((Integer)locs.get(i2)).intValue()][0];
				}

				return maxBiSectors;
			}
		} else {
			//if no angles to compare...
			return new double[]{0.0d};
		}
	}

	/**
	 * Returns an array of the neighbouring bond angles, sorted by angle
	 * Calculates from the location given
	 */
	public static double[] neighbourAngles(Atom from) {
		if (from == null) {
			return null;
		}

		double[] angles=new double[from.getBonds().size()];

		int i=0;
		for (Iterator b=from.getBonds().iterator(); b.hasNext(); ) {
			Bond bond;
			Atom atom=(bond=(Bond)b.next()).getOtherAtom(from);
			angles[i++]=GeomUtils.angleOf(from.getLocation().x,from.getLocation().y,atom.getLocation().x,atom.getLocation().y,0,false);
		}

		Arrays.sort(angles);

		return angles;
	}

	/**
	 * Returns an array of the neighbouring bond angles, sorted by angle
	 * Calculates from the location given, and ignores any atoms found in given array
	 */
	public final double[] neighbourAnglesExcluding(Atom from, ArrayList ignore) {
		if (from == null) {
			return null;
		}

		ArrayList angles=new ArrayList();

		for (Iterator b=from.getBonds().iterator(); b.hasNext(); ) {
			Bond bond;
			Atom atom=(bond=(Bond)b.next()).getOtherAtom(from);
			// Angles to neighbours in ignore are left out, so the result can be shorter than the
			// bond count.
			if (!ignore.contains(atom)) {
				angles.add(Double.valueOf(GeomUtils.angleOf(from.getLocation().x,from.getLocation().y,atom.getLocation().x,atom.getLocation().y,0,false)));
			}
		}

		double[] anglarray=new double[angles.size()];
		for (int i=0; i<anglarray.length; i++) {
			anglarray[i]=((Double)angles.get(i)).doubleValue();
		}
		Arrays.sort(anglarray);

		return anglarray;
	}
}
