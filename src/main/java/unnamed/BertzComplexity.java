/*
 * Computes molecular complexity as two information-content terms added together: one over string
 * keys built from bond pairs and multiple bonds, with atoms named by symmetry class, and one over
 * the counts of each non-hydrogen element. Descriptor.calculate kekulizes resonance bonds first.
 * Along the way it writes a bertz_complexity_connects property and a class number into each atom's
 * index, overwrites bond indices, and leaves them set after returning.
 */
package unnamed;

import java.util.ArrayList;

import javax.measure.unit.Unit;

public final class BertzComplexity extends UnitDescriptor
{
    public static final Reference bertzReference1981;
    static
    {
        bertzReference1981=new Reference(ReferenceType.JOURNAL_ARTICLE);
        bertzReference1981.addAuthor(new Author("Steven", "H", "Bertz"));
        bertzReference1981.setTitle("The First General Index of Molecular"+
                                    " Complexity");
        bertzReference1981.setVenue("J. Am. Chem. Soc.");
        bertzReference1981.setYear(1981);
        bertzReference1981.setVolume(81);
        bertzReference1981.setStartPage(3599);
        bertzReference1981.setEndPage(3601);
    }

    public static final Reference hendricksonReference1987;
    static
    {
        hendricksonReference1987=new Reference(ReferenceType.JOURNAL_ARTICLE);
        hendricksonReference1987.addAuthor(
          new Author("James", "B", "Hendrickson"));
        hendricksonReference1987.addAuthor(
          new Author("Ping", "Huang"));
        hendricksonReference1987.addAuthor(
          new Author("A", "Glenn", "Toczko"));
        hendricksonReference1987.setTitle("Molecular Complexity: A Simplified"+
                                    " Formula Adapted to Individual Atoms");
        hendricksonReference1987.setVenue(
          "J. Chem. Inf. Comput. Sci.");
        hendricksonReference1987.setYear(1987);
        hendricksonReference1987.setVolume(27);
        hendricksonReference1987.setStartPage(63);
        hendricksonReference1987.setEndPage(67);
    }

    public BertzComplexity()
    {
        super("Bertz Molecular Complexity", Unit.ONE);
        needsAromatization=true;
        needsResonanceCheck=true;
    }

    @Override
    protected final Object compute()
    {
        Molecule m=molecule;

        // Columns 0–2 count the atom's bonds by integer order value; bonds whose order value is 3
        // or more are not counted here.
        int[][] adjacencyConnects=new int[m.getAtoms().size()][3];

        //Calculate "connects" values (groups of neighbor # of bonds)
        for(int i=0; i<m.getAtoms().size(); i++)
        {
            Atom a=m.getAtoms().get(i);
            for(Bond b : a.getBonds())
                if(b.getOrder().getOrderValue()<3)
                  adjacencyConnects[i][(int)b.getOrder().getOrderValue()]++;

            // One digit per counted bond, order value plus one, in ascending order: two single
            // bonds and one double give "223".
            StringBuilder connects=new StringBuilder();
            for(int j=0; j<3; j++)
            {
                for(int k=0; k<adjacencyConnects[i][j]; k++)
                  connects.append(Integer.toString(j+1));
            }
            a.getProperties().put("bertz_complexity_connects",
                                  connects.toString());
        }

        // -1 marks an atom not yet given a symmetry class.
        for(Atom a : m.getAtoms()) a.setIndex(-1);

        //Give all atoms with same # of bonds and connects the same
          //symmetry class
        int identicalSymmetrical=0;
        // Classes are numbered from 0 in order of first appearance; a later atom joins an earlier
        // atom's class only when both its bond count and its connects string are the same.
        for(int i=0; i<m.getAtoms().size(); i++)
        {
            Atom a=m.getAtoms().get(i);
            if(a.getIndex()!=-1) continue;
            a.setIndex(identicalSymmetrical);
            for(int j=i+1; j<m.getAtoms().size(); j++)
            {
                Atom adjacentAtom=m.getAtoms().get(j);
                if((adjacentAtom.getIndex()==-1)&&
                   (a.getBonds().size()==adjacentAtom.getBonds().size())&&
                   a.getProperties().get("bertz_complexity_connects").
                   equals(adjacentAtom.getProperties().get(
                    "bertz_complexity_connects")))
                      adjacentAtom.setIndex(identicalSymmetrical);
            }
            identicalSymmetrical++;
        }

        ArrayList<String> bondgroupSymmetry=new ArrayList<String>();
        // -1 marks a bond whose double or triple term has not been added yet; the loop below sets
        // 1.
        for(Bond b : m.getBonds()) b.setIndex(-1);

        for(Atom a : m.getAtoms())
        {
            ArrayList<Bond> bonds=new ArrayList<Bond>(a.getBonds());
            
            // Walks backwards so removing index i leaves the unvisited lower indices in place.
            for(int i=bonds.size()-1; i>=0; i--)
            {
                Bond bond=bonds.get(i);
                if((((int)bond.getOrder().getOrderValue()==1)&&
                   ((int)bond.getAtom1().getBondOrderSum()-
                   bond.getAtom1().countHydrogenNeighbors()==1))||
                   (int)bond.getAtom2().getBondOrderSum()-
                   bond.getAtom2().countHydrogenNeighbors()==1)
                          bonds.remove(i);
            }

            // Each unordered pair of the remaining bonds gives one key: neighbour class, centre
            // class, neighbour class, with the lower neighbour first so pair order does not
            // matter.
            if(bonds.size()>1)
            {
                CombinationIterator combos=new CombinationIterator(bonds.size(), 2);
                while(combos.hasNext())
                {
                    int[] combo=combos.next();
                    Bond bond1=bonds.get(combo[0]);
                    Bond bond2=bonds.get(combo[1]);
                    int a1=bond1.getOtherAtom(a).getIndex();
                    int a2=bond2.getOtherAtom(a).getIndex();
                    if(a1>a2)
                    {
                        int temp=a1;
                        a1=a2;
                        a2=temp;
                    }

                    StringBuilder bondTerms=new StringBuilder();
                    bondTerms.append(Integer.toString(a1));
                    bondTerms.append(Integer.toString(a.getIndex()));
                    bondTerms.append(Integer.toString(a2));
                    // A pair adds its key order1 + order2 − 1 times: single with single once,
                    // single with double twice, double with double three times.
                    int bondTermCount=(int)bond1.getOrder().getOrderValue()+
                       (int)bond2.getOrder().getOrderValue()-1;
                    for(int i=0; i<bondTermCount; i++)
                      bondgroupSymmetry.add(bondTerms.toString());
                }
            }

            for(Bond bond : bonds)
            {
                // A multiple bond appears in both of its atoms' lists; the mark makes it count
                // once, as key a1 a2 a1, once for a double and three times for a triple.
                if(bond.getIndex()!=-1) continue;
                if((int)bond.getOrder().getOrderValue()<=1) continue;

                bond.setIndex(1); //marks the bond as already counted
                int a1=bond.getAtom1().getIndex();
                int a2=bond.getAtom2().getIndex();
                if(a1>a2)
                {
                    int temp=a1;
                    a1=a2;
                    a2=temp;
                }

                StringBuilder bondTerms=new StringBuilder();
                bondTerms.append(Integer.toString(a1));
                bondTerms.append(Integer.toString(a2));
                bondTerms.append(Integer.toString(a1));
                if((int)bond.getOrder().getOrderValue()==2) //double bond
                  bondgroupSymmetry.add(bondTerms.toString());
                else if((int)bond.getOrder().getOrderValue()==3)
                  //triple bond
                {
                    bondgroupSymmetry.add(bondTerms.toString());
                    bondgroupSymmetry.add(bondTerms.toString());
                    bondgroupSymmetry.add(bondTerms.toString());
                }
            }
        }
        
        //Calculate over-all complexity value
        double bondTermComplexity;
        if(bondgroupSymmetry.isEmpty()) bondTermComplexity=0.0;
        else
        {
            // With n keys the term is 2·n·log2(n) minus n_i·log2(n_i) for each group of n_i equal
            // keys. Example: keys a, a, b give 2·3·1.585 ≈ 9.51, minus 2 and 0, so ≈ 7.51.
            bondTermComplexity=2*bondgroupSymmetry.size()*(Math.log(
              bondgroupSymmetry.size())/Math.log(2));

            while(!bondgroupSymmetry.isEmpty())
            {
                String symmetrySegment=bondgroupSymmetry.get(0);
                int termCount=0;
                // Each pass counts and removes every copy of the first key, scanning backwards so
                // removals keep the indices valid.
                for(int i=bondgroupSymmetry.size()-1; i>=0; i--)
                {
                    if(bondgroupSymmetry.get(i).equals(symmetrySegment))
                    {
                        termCount++;
                        bondgroupSymmetry.remove(i);
                    }
                }
                bondTermComplexity-=termCount*Math.log(termCount)/Math.log(2);
            }
        }

        // Heavy-atom count; if every atom is hydrogen it is 0, and 0·log(0) makes the element term
        // NaN.
        int ncount=m.getAtoms().size();
        for(Atom a : m.getAtoms())
          if(a.getSymbol().equals(Element2.HYDROGEN.getSymbol())) ncount--;

        // Same formula over elements: ethanol's C, C, O gives 3·log2(3) ≈ 4.75, minus 2 for carbon
        // and 0 for oxygen, so ≈ 2.75.
        double totalElementCountComplexity=
           ncount*Math.log(ncount)/Math.log(2);
        ElementComposition composition=new ElementComposition(m);
        for(int i=0; i<composition.getElements().size(); i++)
        {
            Element2 element=composition.getElements().get(i);
            if(element==Element2.HYDROGEN) continue;
            int elementCount=composition.getCounts()[i];

            totalElementCountComplexity-=elementCount*
               Math.log(elementCount)/Math.log(2);
        }

        return bondTermComplexity+totalElementCountComplexity;
    }
}
