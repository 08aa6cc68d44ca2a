/*
 * Maps an element, a charge and a bond count to the smallest allowed valence step that can hold
 * that many bonds, or to 0 when none fits. On every call the one static method reads the shared
 * flag Preferences.mdlValenceModel.value to pick one of two hard-coded tables. It then switches on
 * the atomic number and then on the charge, and tests that charge's ascending ladder of steps,
 * returning the first step not below the bond count. The tables overlap but list different
 * elements and charges, so flipping the flag between calls can change the answer for identical
 * inputs. Nothing is cached between calls.
 */
package unnamed;

/**
 * Carries no fields and no instance state, so callers use the static method directly, and final
 * stops subclasses from changing this class. Results depend only on the three arguments and on the
 * preference flag as it stands at call time.
 */
public final class StepTable {

    /**
     * Returns the smallest allowed valence that is at least the given bond count
     * for the element and charge, or 0 when there is none.
     */
    public static int findMinimumStep(Element2 element, int charge, int bonds) {
        // The flag is read anew on each call rather than captured once, so a change to the
        // preference takes effect on the next lookup. When it is true, this larger table applies:
        // hydrogen, the alkali and alkaline-earth metals, and atomic numbers 5-9, 13-17, 31-35,
        // 49-53 and 81-85. When it is false, the else table applies, which lists only 1, 5-9,
        // 13-17, 33, 34, 35, 52, 53 and 85. Any other atomic number falls out of the switch and
        // gets 0.
        if (Preferences.mdlValenceModel.value) {
            // The atomic number is the only property of the element consulted, so element must be
            // non-null or this call throws a NullPointerException. Every element case ends in
            // break, so no element runs into the rules of the next one. A failed inner test also
            // leaves through that break toward the final return of 0. Every ladder below is
            // ascending with a gap of 2 between entries, and no step exceeds 7.
            switch (element.getAtomicNumber()) {
                // Hydrogen and the alkali metals (atomic numbers 1, 3, 11, 19, 37, 55 and 87)
                // share a single rule: only the neutral atom has a step, and that step is 1. The
                // stacked case labels have no statements between them, so they all fall through to
                // this one shared body, and putting another element under this rule needs only one
                // more label.
                case 1:
                case 3:
                case 11:
                case 19:
                case 37:
                case 55:
                case 87:
                    // Both conditions must hold, so a charged atom gets no step at all, even with
                    // zero bonds. For example, sodium with charge 0 and one bond gives 1; sodium
                    // with charge 0 and two bonds gives 0; sodium with charge +1 and zero bonds
                    // also gives 0.
                    if (charge == 0 && bonds <= 1) {
                        return 1;
                    }
                    // Breaking here, rather than returning, sends every failing case to the single
                    // return of 0 after both tables, so there is one exit for "no step".
                    break;

                // The alkaline-earth metals (atomic numbers 4, 12, 20, 38, 56 and 88) have steps
                // only at charge 0 and +1. Any negative charge, or a charge of +2 or more, leaves
                // the inner switch unmatched and ends at 0.
                case 4:
                case 12:
                case 20:
                case 38:
                case 56:
                case 88:
                    // Charge selects a ladder. A charge with no case here falls out of this inner
                    // switch to the outer break, which is the same route taken by a bond count
                    // above the ladder's top.
                    switch (charge) {
                        case 0:
                            // The step is the valence to reach, not the bond count. A neutral
                            // magnesium with 0, 1 or 2 bonds returns 2 in each case, and with 3
                            // bonds it returns 0.
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        // One unit of positive charge lowers the only step from 2 to 1, so a +1
                        // calcium with one bond gives 1 and with two bonds gives 0.
                        case 1:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Boron's ladders shift with charge across this table. At -1 it gets 4, the same
                // as neutral carbon; at -2 it gets 3 then 5, as neutral nitrogen does here; at -3
                // it gets 2, and at -4 it gets 1. Positive charges step down: 2 at +1 and 1 at +2.
                // Charges below -4 or above +2 have no case and return 0.
                case 5:
                    switch (charge) {
                        // At -4 the only step is 1, so any bond count of 2 or more falls through
                        // to 0.
                        case -4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        case -3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        // -2 is boron's only charge with two steps. The tests run in ascending
                        // order, and that order is what makes the result the smallest fit. Three
                        // bonds stop at the first test and return 3, while 4 or 5 bonds fail it
                        // and return 5. If 5 were tested first, 3 bonds would wrongly report 5.
                        // Six bonds pass neither test and end at 0.
                        case -2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // Charge -1 gives the single step 4, one above neutral boron's 3, and 5
                        // bonds return 0.
                        case -1:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        // Neutral boron allows only 3, so a fourth bond gets 0 rather than a
                        // higher step.
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        // Positive charges shorten the ladder by one per unit: +1 tops out at 2
                        // and +2 at 1, and +3 has no case.
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Carbon runs from -3 to +3. Each charge has a single step except -1, which gets 3
                // and 5, matching neutral nitrogen's ladder in this table. At +1 it gets 3,
                // matching neutral boron.
                case 6:
                    switch (charge) {
                        // At -3 and -2 the single steps are 1 and 2, so carbon with those charges
                        // holds fewer bonds than neutral carbon.
                        case -3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        case -2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        // Worked case: carbon at -1 with 4 bonds fails the first test since 4 > 3,
                        // passes the second since 4 <= 5, and returns 5. With 6 bonds both tests
                        // fail and the result is 0.
                        case -1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // Neutral carbon has the one step 4: bond counts of 0 to 4 all return 4,
                        // and 5 bonds return 0.
                        case 0:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        // Each positive unit lowers the single step by one: 3 at +1, 2 at +2 and 1
                        // at +3. +4 has no case.
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Nitrogen's ladders in this table run from -2 to +4. Neutral nitrogen gets two
                // steps, 3 and 5, whereas the flag-off table gives neutral nitrogen only 3.
                case 7:
                    switch (charge) {
                        // Negative charges lower the step to 1 at -2 and 2 at -1, each with no
                        // higher step after it.
                        case -2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        case -1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        // Worked case: neutral nitrogen with 4 bonds fails 4 <= 3, passes 4 <= 5
                        // and returns 5 here. The same call with the flag off returns 0.
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // At +1 the single step is 4, the same as neutral carbon. From +2 to +4
                        // the step falls by one per unit of charge.
                        case 1:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Oxygen runs from -1 to +5. Its neutral ladder is only 2. At +1 it gets 3 then 5,
                // the same ladder as neutral nitrogen in this table. Higher positive charges each
                // have one step, falling from 4 to 1.
                case 8:
                    switch (charge) {
                        case -1:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        // Neutral oxygen with 3 bonds fails the only test and gets 0.
                        case 0:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        // Worked case: +1 oxygen with 4 bonds fails 4 <= 3 and passes 4 <= 5, so
                        // the result is 5. With 2 bonds it returns 3.
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 2:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 3:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 4:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 5:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Fluorine has no negative-charge cases, so any negative charge returns 0. Neutral
                // fluorine gets only 1. The ladders from +1 to +6 mirror oxygen's from 0 to +5,
                // shifted by one unit of charge: +2 gets 3 and 5 just as +1 oxygen does.
                case 9:
                    switch (charge) {
                        case 0:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        // At +2 the two steps 3 and 5 are tested in order, so 4 bonds give 5 and 6
                        // bonds give 0.
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 3:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 4:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 5:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 6:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Aluminium in this table runs from -4 to +2. Neutral gets 3, and -1 gets 4,
                // matching neutral silicon. From -2 downward the ladders lengthen: 3 and 5, then
                // 2, 4 and 6, then 1, 3, 5 and 7. With the flag off, aluminium has only the -1
                // case.
                case 13:
                    switch (charge) {
                        // Worked case for a four-step ladder: 6 bonds fail the tests against 1, 3
                        // and 5, pass 6 <= 7 and return 7. Eight bonds pass none and return 0. A
                        // bond count of 0 or below passes the first test and returns 1.
                        case -4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        // At -3 the ladder is 2, 4 and 6, so 3 bonds return 4 and 7 bonds return
                        // 0.
                        case -3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case -2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // -1 has the single step 4, and 5 bonds return 0.
                        case -1:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        // Neutral aluminium gets 3, and positive charges lower it to 2 and then 1.
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Silicon runs from -3 to +3. Its neutral and positive ladders match carbon's (4,
                // 3, 2, 1), but its negative ladders are longer. At -1 it gets 3 and 5; at -2 it
                // gets 2, 4 and 6; at -3 it gets 1, 3, 5 and 7. Carbon has only 2 at -2 and 1 at
                // -3.
                case 14:
                    switch (charge) {
                        // Worked case: silicon at -3 with 2 bonds fails 2 <= 1, passes 2 <= 3 and
                        // returns 3.
                        case -3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case -1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // Neutral silicon allows only 4, so 5 bonds give 0, even though -1 silicon
                        // with 5 bonds gives 5.
                        case 0:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Phosphorus runs from -2 to +4. Neutral gets 3 and 5. Each unit of negative
                // charge brings a longer ladder: 2, 4 and 6 at -1, and 1, 3, 5 and 7 at -2.
                // Positive charges give one step each, from 4 at +1 down to 1 at +4.
                case 15:
                    switch (charge) {
                        case -2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        // Worked case: neutral phosphorus with 2 bonds returns 3, with 4 bonds
                        // returns 5, and with 6 bonds returns 0.
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // At +1 the single step 4 matches neutral silicon, and 5 bonds give 0.
                        case 1:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Sulfur runs from -1 to +5. Neutral gets 2, 4 and 6; -1 gets 1, 3, 5 and 7; +1
                // gets 3 and 5. From +2 to +5 each charge has one step, falling from 4 to 1.
                case 16:
                    switch (charge) {
                        case -1:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        // Worked case: neutral sulfur with 3 bonds fails 3 <= 2 and passes 3 <= 4,
                        // returning 4. With 5 bonds it returns 6. With 7 bonds no test passes and
                        // the result is 0.
                        case 0:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // From +2 on, sulfur's ladders are single steps of 4, 3, 2 and 1.
                        case 2:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 3:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 4:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 5:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Chlorine has no negative-charge cases. Neutral gets the full ladder 1, 3, 5 and
                // 7; +1 gets 2, 4 and 6; +2 gets 3 and 5. Charges +3 to +6 get the single steps 4,
                // 3, 2 and 1.
                case 17:
                    switch (charge) {
                        // Worked case: neutral chlorine with 2 bonds fails 2 <= 1, passes 2 <= 3
                        // and returns 3. With 4 bonds it returns 5, and with 8 bonds it returns 0.
                        case 0:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // From +3 the single step falls by one per unit of charge, reaching 1 at
                        // +6.
                        case 3:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 4:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 5:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 6:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Gallium's listed charges are -4 to 0 and +2, and each has the same ladder
                // aluminium has at that charge. Any other charge, including +1, returns 0.
                case 31:
                    switch (charge) {
                        case -4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case -2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // At -1 the single step 4 matches neutral germanium below.
                        case -1:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Germanium's listed charges are -3 to +1 and +3, and each has the same ladder
                // silicon has at that charge. +2, and any charge outside that range, returns 0.
                case 32:
                    switch (charge) {
                        case -3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case -1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // Neutral germanium gets only 4, unlike tin and lead further down, which
                        // get 2 and 4.
                        case 0:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Arsenic's listed charges are -2 to +2 and +4, and each matches phosphorus at the
                // same charge: 3 and 5 when neutral, 4 at +1, 3 at +2 and 1 at +4.
                case 33:
                    switch (charge) {
                        case -2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        // Worked case: neutral arsenic with 4 or 5 bonds returns 5, and with 6
                        // bonds returns 0.
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 1:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Selenium's listed charges are -1 to +3 and +5, and each matches sulfur at the
                // same charge. Neutral selenium gets 2, 4 and 6.
                case 34:
                    switch (charge) {
                        case -1:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        // Worked case: neutral selenium with 1 bond returns 2, with 3 bonds
                        // returns 4, and with 6 bonds returns 6.
                        case 0:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 2:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 3:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 5:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Bromine's listed charges in this table are 0 to +4 and +6, with the same ladders
                // as chlorine. Neutral bromine gets 1, 3, 5 and 7, whereas the flag-off table
                // gives neutral bromine only 1.
                case 35:
                    switch (charge) {
                        // Worked case: neutral bromine with 3 bonds returns 3 here and 0 when the
                        // flag is off.
                        case 0:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 3:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 4:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 6:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Indium's listed charges are -4 to 0 and +2. Most ladders match gallium's, but -1
                // gets 2 and 4 rather than a single 4, so a -1 indium with one bond returns 2.
                case 49:
                    switch (charge) {
                        case -4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case -2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // Worked case: -1 indium with 3 bonds fails 3 <= 2, passes 3 <= 4 and
                        // returns 4. With 5 bonds it returns 0.
                        case -1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Tin (50) and lead (82) share one set of ladders through the stacked labels,
                // covering charges -3 to +1 and +3. Their ladders match germanium's except when
                // neutral, where they get 2 and 4 rather than 4 alone.
                case 50:
                case 82:
                    switch (charge) {
                        case -3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case -1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // Worked case: neutral tin with 1 bond returns 2, with 3 bonds returns 4,
                        // and with 5 bonds returns 0.
                        case 0:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        // +3 gives the single step 1. +2 has no case and returns 0.
                        case 3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Antimony (51) and bismuth (83) share ladders for charges -2 to +2 and +4. They
                // match arsenic's except at +1, which gets 2 and 4 rather than 4 alone.
                case 51:
                case 83:
                    switch (charge) {
                        case -2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // Worked case: +1 antimony with 1 bond returns 2, and with 3 bonds returns
                        // 4. Arsenic at +1 with 1 bond returns 4.
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Tellurium (52) and polonium (84) share ladders for charges -1 to +3 and +5. They
                // match selenium's except at +2, which gets 2 and 4 rather than 4 alone.
                case 52:
                case 84:
                    switch (charge) {
                        case -1:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case 0:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // Worked case: +2 tellurium with 2 bonds returns 2, with 3 bonds returns
                        // 4, and with 5 bonds returns 0.
                        case 2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 3:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 5:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Iodine (53) and astatine (85) share ladders for charges 0 to +4 and +6. They
                // match bromine's in this table except at +3, which gets 2 and 4 rather than 4
                // alone. Negative charges have no case.
                case 53:
                case 85:
                    switch (charge) {
                        case 0:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        // Worked case: +3 iodine with 1 bond returns 2, with 4 bonds returns 4,
                        // and with 5 bonds returns 0.
                        case 3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 4:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 6:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Thallium has only charges -4 to 0 and no positive cases. Its -4 to -2 ladders
                // match indium's, and -1 gets 2 and 4 as indium does. Neutral thallium gets 1 and
                // 3, where indium gets 3 alone.
                case 81:
                    switch (charge) {
                        case -4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case -2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case -1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        // Worked case: neutral thallium with 1 bond returns 1, with 2 bonds
                        // returns 3, and with 4 bonds returns 0.
                        case 0:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                    }
                    // Closing break of the flag-on table. The else branch is never consulted as a
                    // fallback, so a miss here returns 0 even where the other table would have a
                    // step.
                    break;
            }
        } else {
            // The flag-off table lists fewer elements. It has hydrogen but no other group-1 or
            // group-2 metal, and none of gallium, germanium, indium, tin, antimony, thallium,
            // lead, bismuth or polonium. Those elements reach the final 0 for every charge and
            // bond count while the flag is off.
            switch (element.getAtomicNumber()) {
                // Only hydrogen keeps the single neutral step 1 here; lithium and the other alkali
                // metals have no case.
                case 1:
                    if (charge == 0 && bonds <= 1) {
                        return 1;
                    }
                    break;

                // Boron's ladders here match the flag-on table case for case, so its answer does
                // not depend on the flag.
                case 5:
                    switch (charge) {
                        case -4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        case -3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case -2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case -1:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Carbon's ladders match the flag-on table case for case, including 3 and 5 at -1.
                case 6:
                    switch (charge) {
                        case -3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        case -2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case -1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 0:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Nitrogen differs from the flag-on table only at charge 0, where this table stops
                // at 3 instead of offering 3 and 5.
                case 7:
                    switch (charge) {
                        case -2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        case -1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        // Worked case: neutral nitrogen with 3 bonds returns 3, while 4 or 5 bonds
                        // return 0 here.
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 1:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Oxygen's ladders match the flag-on table, including 3 and 5 at +1.
                case 8:
                    switch (charge) {
                        case -1:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        case 0:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 2:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 3:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 4:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 5:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Fluorine matches the flag-on table, and negative charges again have no case.
                case 9:
                    switch (charge) {
                        case 0:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 3:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 4:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 5:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 6:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Aluminium has a single rule in this table: charge -1 allows 4. Neutral
                // aluminium, which the flag-on table gives 3, returns 0 here for any bond count.
                case 13:
                    // Charge and bond count are tested together, so both a -1 aluminium with 5
                    // bonds and aluminium at any other charge end at the break.
                    if (charge == -1
                            && bonds <= 4) {
                        return 4;
                    }
                    break;

                // Silicon's ladders match the flag-on table at every charge from -3 to +3.
                case 14:
                    switch (charge) {
                        case -3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case -1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 0:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 3:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Phosphorus matches the flag-on table at every charge from -2 to +4.
                case 15:
                    switch (charge) {
                        case -2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 1:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 4:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Sulfur matches the flag-on table at every charge from -1 to +5.
                case 16:
                    switch (charge) {
                        case -1:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case 0:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 2:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 3:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 4:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 5:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Chlorine matches the flag-on table at every charge from 0 to +6.
                case 17:
                    switch (charge) {
                        case 0:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 3:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 4:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                        case 5:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 6:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                    }
                    break;

                // Arsenic here lists charges -2 to +2, with the same ladders as the flag-on table.
                // +4 has no case in this table, so +4 arsenic returns 0 here, while the flag-on
                // table gives 1.
                case 33:
                    switch (charge) {
                        case -2:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case -1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 0:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 1:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                    }
                    break;

                // Selenium here lists charges -1 to +3, with the same ladders as the flag-on
                // table. +5 has no case in this table.
                case 34:
                    switch (charge) {
                        case -1:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case 0:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 2:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 3:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                    }
                    break;

                // Bromine here has single steps at charge 0 (1) and +1 (2), where the flag-on
                // table has 1, 3, 5, 7 and 2, 4, 6. From +2 to +4 the ladders match, and +6 has no
                // case.
                case 35:
                    switch (charge) {
                        case 0:
                            if (bonds <= 1) {
                                return 1;
                            }
                            break;
                        // Worked case: +1 bromine with 3 bonds returns 0 here and 4 with the flag
                        // on.
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 3:
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 4:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                    }
                    break;

                // Only tellurium (52) is listed here; polonium, which shares tellurium's rules in
                // the flag-on table, has no case. Charges -1 to +3 match the flag-on ladders,
                // including 2 and 4 at +2.
                case 52:
                    switch (charge) {
                        case -1:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case 0:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 1:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 2:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        case 3:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                    }
                    break;

                // Iodine and astatine keep their shared ladders from the flag-on table for charges
                // 0 to +4. +6 has no case in this table.
                case 53:
                case 85:
                    switch (charge) {
                        case 0:
                            if (bonds <= 1) {
                                return 1;
                            }
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            if (bonds <= 7) {
                                return 7;
                            }
                            break;
                        case 1:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            if (bonds <= 6) {
                                return 6;
                            }
                            break;
                        case 2:
                            if (bonds <= 3) {
                                return 3;
                            }
                            if (bonds <= 5) {
                                return 5;
                            }
                            break;
                        case 3:
                            if (bonds <= 2) {
                                return 2;
                            }
                            if (bonds <= 4) {
                                return 4;
                            }
                            break;
                        // +4 is the last case. A charge outside 0 to +4, or a bond count above the
                        // ladder's top, drops out through the breaks to the return of 0 that
                        // follows both tables. So 0 is returned alike for an unlisted element, an
                        // unlisted charge and a bond count above the top step.
                        case 4:
                            if (bonds <= 3) {
                                return 3;
                            }
                            break;
                    }
                    break;
            }
        }

        // unknown - no min step
        return 0;
    }
}
