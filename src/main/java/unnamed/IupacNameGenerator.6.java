package unnamed;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class IupacNameGenerator {
    public static boolean debug = false;

    private ArrayList entries = new ArrayList<>();
    private final NamingOptions options = new NamingOptions();
    private boolean dirty;
    private boolean initialized;
    private boolean modified;
    private boolean finished;
    private NamingState state;

    /**
     * Name side-chain substituent.
     *
     * @param chain Chain to name
     */
    private String nameSubstituent2(AtomChain chain, NameContext ctx) throws NomenclatureException {
        ArrayList substituentParts = new ArrayList();
        if (!chain.getNodesWithHydrogen().isEmpty() && chain.getRing() == null && !chain.isPolycyclic()) {
            boolean oldDirty = this.dirty;
            if (this.options.radicalRulesFromSection.isEnabled() && chain.getAffix() == null) {
                boolean appropriateTerminals;
                appropriateTerminals = chain.getPrefix() == null && ((ResultNode)chain.get(0)).getOrigin().getRings().isEmpty();

                // The symmetric exception needs exactly two hydrogen nodes, and they must sit at
                // the first and last chain positions, in that order.
                boolean exceptionSymmetric = appropriateTerminals && chain.getNodesWithHydrogen().size() == 2 && chain.get(0) == (ResultNode)chain.getNodesWithHydrogen().get(0) && chain.get(chain.size() - 1) == (ResultNode)chain.getNodesWithHydrogen().get(1);
                // Both ends must have a single radical, and there must be no connecting bond and
                // no skeletal elements. Only then do the two radical ends collapse into one "ylen"
                // group. "ameth" is prepended only when there are no locanted bonds and the
                // terminals qualify.
                if (chain.getBond() == null && chain.getSkeletalElements().isEmpty() && (exceptionSymmetric || !appropriateTerminals && chain.getNodesWithHydrogen().size() == 2) && ((ResultNode)chain.getNodesWithHydrogen().get(0)).getOrigin().getRadicalCount() == 1 && ((ResultNode)chain.getNodesWithHydrogen().get(1)).getOrigin().getRadicalCount() == 1) {
                    EzGroupNode ffn2 = new EzGroupNode((chain.getLocantedBonds().isEmpty() && appropriateTerminals ? "ameth" : "") + "ylen", null);
                    ffn2.fix(false);
                    ffn2.getMembers().add(chain.locantOf(chain.getNodesWithHydrogen().get(0)));
                    ffn2.getMembers().add(chain.locantOf(chain.getNodesWithHydrogen().get(1)));
                    substituentParts.add(ffn2);
                    ctx.ideneForm = true;
                } else {
                    boolean unbranchedApplicable = "amin".equals(chain.getPrefix());

                    boolean parenthesize = true;
                    if (!chain.getLocantedBonds().isEmpty()) {
                        parenthesize = false;
                    } else if (!unbranchedApplicable && !"hydraz".equals(chain.getPrefix()) && !"hydrazin".equals(chain.getPrefix())) {
                        if (this.options.contractRadicalChainNames.isEnabled() && chain.getStem() != null) {
                            parenthesize = false;
                        } else if (this.options.contractRadicalChainNames.isEnabled() && chain.getPrefix() != null && chain.getPrefix().contains("spiro")) {
                            parenthesize = false;
                        } else if (this.options.contractRadicalChainNames.isEnabled() && !((ResultNode)chain.get(0)).getOrigin().getRings().isEmpty() && !chain.isNamed()) {
                            boolean exceptionSugar = false;
                            // These prefixes keep parentheses even when the chain starts in a
                            // ring.
                            if (chain.getPrefix() != null && ("menth".equals(chain.getPrefix()) || "thuj".equals(chain.getPrefix()) || "car".equals(chain.getPrefix()) || "pin".equals(chain.getPrefix()) || "born".equals(chain.getPrefix()) || "norcar".equals(chain.getPrefix()) || "norpin".equals(chain.getPrefix()) || "norborn".equals(chain.getPrefix()))) {
                                exceptionSugar = true;
                            }

                            if (!exceptionSugar) {
                                parenthesize = false;
                            }
                        } else if (this.options.contractRadicalChainNames.isEnabled() && (appropriateTerminals || chain.isNamed()) && chain.getNodesWithHydrogen().size() == 1 && chain.locantOf(chain.getNodesWithHydrogen().get(0)).getValue() == 1) {
                            if (chain.getAffix() == null) {
                                parenthesize = false;
                            } else if (ElementUtil.isHalogen(((ResultNode)chain.get(0)).getOrigin().getSymbol()) || "bor".equals(chain.getAffix())) {
                                parenthesize = false;
                            }
                        } else {
                            // The ring list searched depends on the nonSystematicDictionary
                            // option. The rule table is searched only if no match was found first.
                            Iterator iterator = (this.options.nonSystematicDictionary.isEnabled() ? RingLists.preferred : RingLists.alternative).iterator();

                            RingEntry entry;
                            while(iterator.hasNext()) {
                                entry = (RingEntry)iterator.next();
                                if (entry.getName().equals(chain.getPrefix())) {
                                    parenthesize = false;
                                    break;
                                }
                            }

                            if (parenthesize) {
                                iterator = RingNameTable.rules.iterator();

                                while(iterator.hasNext()) {
                                    entry = (RingEntry)iterator.next();
                                    if (entry.getName().equals(chain.getPrefix())) {
                                        parenthesize = false;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        parenthesize = false;
                    }

                    if (parenthesize) {
                        ctx.bracketed = true;
                    }

                    EzGroupNode ylGroup = new EzGroupNode("yl", null);
                    Iterator ylIt = chain.getNodesWithHydrogen().iterator();

                    while(ylIt.hasNext()) {
                        ResultNode resultNode = (ResultNode)ylIt.next();
                        // Radical count picks the suffix: 1 gives yl, 2 gives yliden, 3 gives
                        // ylidyn. A node with any other count adds no locant. Groups with no
                        // members are dropped.
                        if (resultNode.getOrigin().getRadicalCount() == 1) {
                            ylGroup.getMembers().add(chain.locantOf(resultNode));
                        }
                    }

                    if (!ylGroup.getMembers().isEmpty()) {
                        substituentParts.add(ylGroup);
                        ctx.ylForm = true;
                    }

                    EzGroupNode idenGroup = new EzGroupNode(unbranchedApplicable ? "ylen" : "yliden", null);
                    Iterator idenIt = chain.getNodesWithHydrogen().iterator();

                    while(idenIt.hasNext()) {
                        ResultNode resultNode = (ResultNode)idenIt.next();
                        if (resultNode.getOrigin().getRadicalCount() == 2) {
                            idenGroup.getMembers().add(chain.locantOf(resultNode));
                        }
                    }

                    if (!idenGroup.getMembers().isEmpty()) {
                        substituentParts.add(idenGroup);
                        ctx.ideneForm = true;
                    }

                    EzGroupNode idynGroup = new EzGroupNode(unbranchedApplicable ? "ylyn" : "ylidyn", null);
                    Iterator idynIt = chain.getNodesWithHydrogen().iterator();

                    while(idynIt.hasNext()) {
                        ResultNode resultNode = (ResultNode)idynIt.next();
                        if (resultNode.getOrigin().getRadicalCount() == 3) {
                            idynGroup.getMembers().add(chain.locantOf(resultNode));
                        }
                    }

                    if (!idynGroup.getMembers().isEmpty()) {
                        substituentParts.add(idynGroup);
                        ctx.ideneForm = true;
                    }
                }

                // Sealing applies only to the symmetric exception with equal radical counts at
                // both ends, and only when implied locants are turned on.
                if (((Integer)this.options.locantsAreImplied.getValue()).intValue() != 0 && exceptionSymmetric && chain.getAffix() == null && ((ResultNode)chain.getNodesWithHydrogen().get(0)).getOrigin().getRadicalCount() == ((ResultNode)chain.getNodesWithHydrogen().get(1)).getOrigin().getRadicalCount()) {
                    Iterator iterator = substituentParts.iterator();

                    while(iterator.hasNext()) {
                        EzGroupNode part = (EzGroupNode)iterator.next();
                        part.seal(true);
                    }
                }
            } else {
                boolean enclosed = true;
                if (!chain.getLocantedBonds().isEmpty()) {
                    enclosed = false;
                } else if (chain.getPrefix() != null && !chain.isNamed()) {
                    enclosed = false;
                } else if (chain.size() == 1 && (ElementUtil.isHalogen(((ResultNode)chain.get(0)).getOrigin().getSymbol()) || "bor".equals(chain.getAffix())) && ((ResultNode)chain.get(0)).getOrigin().getRadicalCount() == 1) {
                    enclosed = false;
                }

                if (enclosed) {
                    ctx.bracketed = true;
                }

                EzGroupNode ylbld = new EzGroupNode("yl", null);
                Iterator it = chain.getNodesWithHydrogen().iterator();

                while(it.hasNext()) {
                    ResultNode resultNode = (ResultNode)it.next();
                    // In this branch a node contributes its locant once per radical, so a
                    // diradical centre appears twice in the "yl" group.
                    for(int i = 0; i < resultNode.getOrigin().getRadicalCount(); ++i) {
                        ylbld.getMembers().add(chain.locantOf(resultNode));
                    }
                }

                substituentParts.add(ylbld);
                ctx.ylForm = true;
            }
        }

        String suffix = null;
        // A connecting bond adds an unsaturation part. It is left out for ring chains unless the
        // ring is a fused core.
        if (chain.getBond() != null && (chain.getRing() == null || chain.getRing().isFusedCore())) {
            EzGroupNode unsat = new EzGroupNode(null, null);
            StringBuilder unsatMult = new StringBuilder();
            if (chain.getRing() == null) {
                Locant locant = null;
                if (!((ResultNode)chain.get(0)).getOrigin().getRings().isEmpty()) {
                    if ((chain.getStem() == null && chain.getPrefix() == null || chain.isSpiro()) && !ctx.skipWrap) {
                        if (!chain.getLocantedBonds().isEmpty() && !chain.isNamed()) {
                            locant = chain.locantOf((Object)chain.get(0));
                        }
                    } else {
                        Bond b = chain.getBond();
                        Locant l1 = chain.locantOf((Object)b.getAtom1());
                        Locant l2 = chain.locantOf((Object)b.getAtom2());
                        locant = l1 == null ? l2 : l1;
                    }
                } else if (chain.getAffix() != null && chain.countSpecialAtoms() > 0) {
                    locant = chain.locantOf((Object)chain.get(0));
                }

                if (locant != null) {
                    unsat.getMembers().add(locant);
                }

                if (unsat.getMembers().isEmpty()) {
                    // When no locant was found, an implied-locants value of exactly 1 with a
                    // multiple bond takes the locant at bondLocant - 1, a 1-based position.
                    // Otherwise the part is sealed.
                    if (((Integer)this.options.locantsAreImplied.getValue()).intValue() == 1 && chain.getBond().getOrder().value() > 1.0F) {
                        unsat.getMembers().add(chain.locantOf((Object)chain.get(chain.getBondLocant() - 1)));
                    } else {
                        unsat.seal(true);
                    }
                }

                if (!chain.isPolycyclic()) {
                    unsatMult.append("yl");
                }
            }

            // The bond order is truncated to int, so an order such as 1.5 falls into case 1.
            // Anything above 3 throws.
            switch ((int)chain.getBond().getOrder().value()) {
                case 1:
                    break;
                case 2:
                    if (this.options.doubleBondStereochemistry.isEnabled() && chain.getBond().getProperties().containsKey("iupac_bondStereo")) {
                        suffix = (String)chain.getBond().getProperties().get("iupac_bondStereo");
                    }

                    unsatMult.append("idene");
                    break;
                case 3:
                    unsatMult.append("idyne");
                    break;
                default:
                    throw new NomenclatureException("Unable to name substituent connection using a " + chain.getBond().getOrder().name() + " bond type");
            }

            unsat.setLabel(unsatMult.toString());
            substituentParts.add(unsat);
        }

        if (ctx.prefixNode != null && !substituentParts.isEmpty()) {
            if (chain.getLocantedBonds().isEmpty()) {
                ctx.bracketed = true;
            }

            EzGroupNode lastPart = (EzGroupNode)substituentParts.get(substituentParts.size() - 1);
            // The prefix of the context node's type is prepended only to the last part.
            lastPart.setLabel(ctx.prefixNode.getType().prefixFor(ctx.prefixNode.getType()) + lastPart.getLabel());
        }

        Iterator it = substituentParts.iterator();

        while(it.hasNext()) {
            EzGroupNode part2 = (EzGroupNode)it.next();
            part2.setKind(GroupKind.RADICAL);
        }

        ctx.parts.addAll(substituentParts);
        return suffix;
    }

    /**
     * Name substituent if it is an ion
     *
     * @param chain Chain to name
     */
    private String nameIonSubstituent(AtomChain chain, NameContext ctx) throws NomenclatureException {
        String suffix = null;
        if (!chain.getChargedNodes().isEmpty()) {
            EzGroupNode iumBld = new EzGroupNode("ium", null);
            iumBld.setKind(GroupKind.ION);
            EzGroupNode ylIumBld = new EzGroupNode("ylium", null);
            ylIumBld.setKind(GroupKind.ION);
            EzGroupNode idBld = new EzGroupNode("id", null);
            idBld.setKind(GroupKind.ION);
            EzGroupNode uidBld = new EzGroupNode("uid", null);
            uidBld.setKind(GroupKind.ION);
            Iterator it = chain.getChargedNodes().iterator();

            while(it.hasNext()) {
                ResultNode resultNode = (ResultNode)it.next();

                if (resultNode.getOrigin().getCharge() > 0.0F) {
                    int iumCount = 0;
                    int charge = Math.round(resultNode.getOrigin().getCharge());
                    int ylIumCount = charge;
                    if (ElementUtil.standardBonding.containsKey(resultNode.getOrigin().getSymbol())) {
                        int standardBonding = ((Integer)ElementUtil.standardBonding.get(resultNode.getOrigin().getSymbol())).intValue();
                        // Bonding count is bond order sum plus implicit hydrogens plus radicals.
                        // The float bond order sum is truncated, not rounded, so an aromatic sum
                        // such as 4.5 counts as 4.
                        int bondingCount = (int)resultNode.getOrigin().getBondOrderSum() + resultNode.getOrigin().getImplicitHydrogens() + resultNode.getOrigin().getRadicalCount();
                        if (bondingCount > standardBonding) {
                            // Only the excess over standard bonding is written as "ium". Max with
                            // the charge means iumCount is never below the charge. For charge 1
                            // and excess 2, iumCount is 2 and ylIumCount drops to -1.
                            iumCount = Math.max(ylIumCount, bondingCount - standardBonding);
                            ylIumCount -= iumCount;
                        }
                    }

                    // A negative ylium count appears only when the excess is larger than the
                    // charge. Resetting iumCount to the charge then emits one "ium" locant per
                    // unit of charge. In the example above that gives one "ium" and no "ylium".
                    if (ylIumCount < 0) {
                        iumCount = charge;
                    }

                    for(int n = 0; n < iumCount; ++n) {
                        iumBld.getMembers().add(chain.locantOf(resultNode));
                    }

                    for(int n = 0; n < ylIumCount; ++n) {
                        ylIumBld.getMembers().add(chain.locantOf(resultNode));
                    }
                } else {
                    // Anions start with every unit of negative charge as "id". Rounding the
                    // negated float charge turns -1.0 into 1.
                    int idCount = Math.round(-resultNode.getOrigin().getCharge());
                    int uidCount = 0;
                    if (ElementUtil.standardBonding.containsKey(resultNode.getOrigin().getSymbol())) {
                        int standardBonding = ((Integer)ElementUtil.standardBonding.get(resultNode.getOrigin().getSymbol())).intValue();
                        int bondingCount = (int)resultNode.getOrigin().getBondOrderSum() + resultNode.getOrigin().getImplicitHydrogens() + resultNode.getOrigin().getRadicalCount();
                        if (bondingCount > standardBonding) {
                            // Only as much excess bonding as the charge allows moves from "id" to
                            // "uid". For charge -2 and excess 1 this gives one "id" and one "uid",
                            // so the total always equals the rounded charge.
                            uidCount = Math.min(bondingCount - standardBonding, idCount);
                            idCount -= uidCount;
                        }
                    } else {
                        // Unlike the cation branch, an anion on an element with no standard
                        // bonding entry aborts naming rather than falling back to plain "id".
                        throw new NomenclatureException("No standard bonding number defined for element: " + resultNode.getOrigin().getSymbol());
                    }

                    for(int n = 0; n < idCount; ++n) {
                        idBld.getMembers().add(chain.locantOf(resultNode));
                    }

                    for(int n = 0; n < uidCount; ++n) {
                        uidBld.getMembers().add(chain.locantOf(resultNode));
                    }
                }
            }

            if (chain.getRing() == null) {
                if (!iumBld.getMembers().isEmpty() || !ylIumBld.getMembers().isEmpty() || !idBld.getMembers().isEmpty() || !uidBld.getMembers().isEmpty()) {
                    if (chain.getPrefix() != null) {
                        if ("cyclohex".equals(chain.getPrefix()) && !ctx.parts.isEmpty()) {
                            boolean benzene = false;
                            EzGroupNode bdm = (EzGroupNode)ctx.parts.get(0);
                            // An "en" part with locants exactly 1, 3 and 5 on a cyclohex chain is
                            // read as benzene. That part is removed and the prefix becomes
                            // "benzen".
                            if ("en".equals(bdm.getLabel()) && bdm.getMembers().size() == 3 && ((Locant)bdm.getMembers().get(0)).getValue() == 1 && ((Locant)bdm.getMembers().get(1)).getValue() == 3 && ((Locant)bdm.getMembers().get(2)).getValue() == 5) {
                                benzene = true;
                            }

                            if (benzene && chain.getBond() == null) {
                                suffix = "benzen";
                                chain.setPrefix("benzen");
                                ctx.parts.remove(0);
                            }
                        } else if (chain.getSuffix() != null && idBld.getMembers().isEmpty() && iumBld.getMembers().isEmpty()) {
                            suffix = chain.getSuffix();
                        }
                    }

                    if (chain.getBond() == null && this.options.explicitIonNaming.isEnabled() && chain.getNodesWithHydrogen().isEmpty() && iumBld.getMembers().isEmpty() && !ylIumBld.getMembers().isEmpty()) {
                        // Treat the charged atoms as radical centres temporarily to reuse the radical naming
                        chain.getNodesWithHydrogen().addAll(chain.getChargedNodes());
                        int cationCount = 0;

                        for(Iterator it5 = chain.getNodesWithHydrogen().iterator(); it5.hasNext(); ) {
                            ResultNode resultNode = (ResultNode)it5.next();
                            int charge = Math.round(Math.abs(resultNode.getOrigin().getCharge()));
                            resultNode.getOrigin().setRadicalCount(charge);
                            cationCount += charge;
                        }

                        // The suffix returned here is ignored. The last part appended by this call
                        // is taken as the group to relabel, so this relies on nameSubstituent2
                        // adding at least one part.
                        this.nameSubstituent2(chain, ctx);
                        EzGroupNode thisGroup = (EzGroupNode)ctx.parts.get(ctx.parts.size() - 1);
                        Iterator it4 = chain.getNodesWithHydrogen().iterator();

                        while(it4.hasNext()) {
                            ResultNode resultNode2 = (ResultNode)it4.next();
                            resultNode2.getOrigin().setRadicalCount(0);
                        }

                        chain.getNodesWithHydrogen().clear();
                        thisGroup.setKind(GroupKind.ION);
                        // An "e" is inserted only when the radical naming did not end in the yl
                        // form. A multiplicative prefix is used only for more than one cation; for
                        // example, a count of 2 gives the "di" form.
                        thisGroup.setLabel(thisGroup.getLabel() + (ctx.ylForm ? "" : "e") + " " + (cationCount > 1 ? IupacNames.multiplicativePrefix(cationCount, "di") : "") + "cation");
                        ctx.ylForm = true;
                        ctx.ideneForm = false;
                        if (chain.getPrefix() != null && chain.getSuffix() != null) {
                            suffix = chain.getSuffix();
                        }
                    } else if (chain.getBond() == null && this.options.explicitIonNaming.isEnabled() && !chain.getNodesWithHydrogen().isEmpty() && !iumBld.getMembers().isEmpty() && ylIumBld.getMembers().isEmpty()) {
                        StringBuilder cationSuffix = new StringBuilder();
                        if (!chain.endsInVowel()) {
                            cationSuffix.append('e');
                        }

                        // The "%" marker is kept in the label. The ctx.cationSuffix flag set below
                        // tells later assembly this label carries it.
                        cationSuffix.append(" %");
                        if (iumBld.getMembers().size() > 1) {
                            cationSuffix.append(IupacNames.multiplicativePrefix(iumBld.getMembers().size(), "di"));
                        }

                        cationSuffix.append("cation");
                        iumBld.setLabel(cationSuffix.toString());
                        // These removal branches assume ctx.parts already holds the radical part
                        // for this chain. An empty list would throw here.
                        ctx.parts.remove(ctx.parts.size() - 1);
                        ctx.cationSuffix = true;
                        ctx.parts.add(iumBld);
                        ctx.ylForm = true;
                        ctx.ideneForm = false;
                    } else if (chain.getBond() == null && this.options.explicitIonNaming.isEnabled() && !chain.getNodesWithHydrogen().isEmpty() && !idBld.getMembers().isEmpty()) {
                        EzGroupNode anionBld = new EzGroupNode("ene anion", null);
                        anionBld.setKind(GroupKind.ION);
                        ctx.ylForm = true;
                        ctx.parts.remove(ctx.parts.size() - 1);
                        ctx.parts.add(anionBld);
                        if (chain.getPrefix() != null) {
                            suffix = chain.getPrefix();
                            anionBld.setLabel("e anion");
                        }

                        ctx.ylForm = true;
                        ctx.ideneForm = false;
                    } else {
                        boolean add = true;
                        if (!chain.getLocantedBonds().isEmpty()) {
                            add = false;
                        } else if (!idBld.getMembers().isEmpty() && !chain.getNodesWithHydrogen().isEmpty() && !this.options.radicalSuffixPlacement.isEnabled()) {
                            add = false;
                        } else if (chain.getPrefix() != null && !chain.getPrefix().contains("spiro")) {
                            add = false;
                        } else if (ylIumBld.getMembers().size() != 1) {
                            Iterator it2 = (this.options.nonSystematicDictionary.isEnabled() ? RingLists.preferred : RingLists.alternative).iterator();

                            RingEntry entry;
                            while(it2.hasNext()) {
                                entry = (RingEntry)it2.next();
                                if (entry.getName().equals(chain.getPrefix())) {
                                    add = false;
                                    break;
                                }
                            }

                            if (add) {
                                it2 = RingNameTable.rules.iterator();

                                while(it2.hasNext()) {
                                    entry = (RingEntry)it2.next();
                                    if (entry.getName().equals(chain.getPrefix())) {
                                        add = false;
                                        break;
                                    }
                                }
                            }
                        } else if (chain.size() == 1 && ElementUtil.isHalogen(((ResultNode)chain.get(0)).getOrigin().getSymbol())) {
                            add = false;
                        } else if (chain.getAffix() == null) {
                            add = false;
                        }

                        ctx.bracketed = add;
                        if (!iumBld.getMembers().isEmpty()) {
                            // When the last part is the radical group, "ium" is slotted in just
                            // before it so the radical stays last.
                            if (chain.getBond() == null && !ctx.parts.isEmpty() && ((EzGroupNode)ctx.parts.get(ctx.parts.size() - 1)).getKind() == GroupKind.RADICAL) {
                                ctx.parts.add(ctx.parts.size() - 1, iumBld);
                            } else {
                                ctx.parts.add(iumBld);
                            }
                        }

                        if (!ylIumBld.getMembers().isEmpty()) {
                            ctx.parts.add(ylIumBld);
                        }

                        if (!idBld.getMembers().isEmpty()) {
                            ctx.parts.add(idBld);
                        }

                        if (!uidBld.getMembers().isEmpty()) {
                            ctx.parts.add(uidBld);
                        }

                        boolean radical = chain.getBond() != null;
                        // Without a bond, the first part with a type is moved to the end. If there
                        // is none, whether the radical part goes last depends on the
                        // radicalSuffixPlacement option.
                        if (chain.getBond() == null) {
                            EzGroupNode frag = null;
                            Iterator it3 = ctx.parts.iterator();

                            while(it3.hasNext()) {
                                EzGroupNode part = (EzGroupNode)it3.next();
                                if (part.getType() != null) {
                                    frag = part;
                                    break;
                                }
                            }

                            if (frag == null) {
                                radical = this.options.radicalSuffixPlacement.isEnabled();
                            } else {
                                ctx.parts.remove(frag);
                                ctx.parts.add(frag);
                            }
                        }

                        if (radical) {
                            EzGroupNode rad = null;
                            Iterator it3 = ctx.parts.iterator();

                            while(it3.hasNext()) {
                                EzGroupNode part = (EzGroupNode)it3.next();
                                if (part.getKind() == GroupKind.RADICAL) {
                                    rad = part;
                                    break;
                                }
                            }

                            if (rad != null) {
                                ctx.parts.remove(rad);
                                ctx.parts.add(rad);
                            }
                        }
                    }
                }

                // The yl form is recomputed from the final last part. Any label ending in "d" (the
                // id/uid anion forms) turns it off. This line throws if ctx.parts is empty.
                ctx.ylForm = !((EzGroupNode)ctx.parts.get(ctx.parts.size() - 1)).getLabel().endsWith("d");
            } else if (chain.getBond() == null && chain.size() == 1 && iumBld.getMembers().size() == 1 && chain.getPrefix() != null && chain.getPrefix().endsWith("io")) {
                // For a single-atom ring prefix ending in "io" with one "ium" locant, the last two
                // characters are replaced. For example, a prefix "xio" becomes "xiumyl".
                suffix = chain.getPrefix().substring(0, chain.getPrefix().length() - 2) + "iumyl";
            }
        }

        return suffix;
    }

    /**
     * Apply the trivial names (toluene, xylene, styrene, cumene, cymene, mesitylene) to a substituted benzene ring.
     */
    public final void nameAromaticRing(Compound c) {
        // Trivial names apply only when both options are on and the first chain has at most one
        // hydrogen node.
        if (this.options.nonSystematicNames.isEnabled() && this.options.benzeneExceptions.isEnabled() && ((AtomChain)c.getChains().get(0)).getNodesWithHydrogen().size() <= 1) {
            ArrayList methylIndices = new ArrayList(6);
            ArrayList vinylIndices = new ArrayList(6);
            ArrayList isopropylIndices = new ArrayList(6);
            int relevantCount = 0;
            AtomChain chain = (AtomChain)c.getChains().get(0);

            int mseIndex;
            for(mseIndex = 0; mseIndex < chain.size(); ++mseIndex) {
                Atom2 atom = ((ResultNode)chain.get(mseIndex)).getOrigin();
                boolean sidechain = false;
                Iterator it = ((Collection)atom.getBonds()).iterator();

                while(it.hasNext()) {
                    Bond bond;
                    if (!chain.containsAtom((bond = (Bond)it.next()).getOtherAtom(atom))) {
                        sidechain = true;
                        break;
                    }
                }

                if (sidechain) {
                    // Pattern indices 0, 1 and 2 are also passed as mseIndex to
                    // TerminalAtomCollector below.
                    if (TerminalAtomCollector.matchesPattern(atom, 0)) {
                        methylIndices.add(Integer.valueOf(mseIndex));
                    } else if (TerminalAtomCollector.matchesPattern(atom, 1)) {
                        vinylIndices.add(Integer.valueOf(mseIndex));
                    } else if (TerminalAtomCollector.matchesPattern(atom, 2)) {
                        isopropylIndices.add(Integer.valueOf(mseIndex));
                    } else {
                        ++relevantCount;
                    }
                }
            }

            mseIndex = -1;
            // Cymene needs exactly one methyl and one isopropyl, with no other side chains and no
            // hydrogen nodes. One methyl together with more than one isopropyl names nothing.
            if (methylIndices.size() == 1) {
                if (isopropylIndices.size() == 1) {
                    if (relevantCount == 0 && ((AtomChain)c.getChains().get(0)).getNodesWithHydrogen().isEmpty()) {
                        markBenzeneAbsorbed(((ResultNode)chain.get(((Integer)methylIndices.get(0)).intValue())).getOrigin());
                        markBenzeneAbsorbed(((ResultNode)chain.get(((Integer)isopropylIndices.get(0)).intValue())).getOrigin());
                        mseIndex = 0;
                        c.setName("cymen", null);
                    }
                } else {
                    markBenzeneAbsorbed(((ResultNode)chain.get(((Integer)methylIndices.get(0)).intValue())).getOrigin());
                    mseIndex = 0;
                    c.setName("toluen", "tol");
                }
            } else if (methylIndices.size() == 2) {
                markBenzeneAbsorbed(((ResultNode)chain.get(((Integer)methylIndices.get(0)).intValue())).getOrigin());
                markBenzeneAbsorbed(((ResultNode)chain.get(((Integer)methylIndices.get(1)).intValue())).getOrigin());
                mseIndex = 0;
                c.setName("xylen", "xyl");
            } else if (vinylIndices.size() == 1) {
                mseIndex = 1;
                markBenzeneAbsorbed(((ResultNode)chain.get(((Integer)vinylIndices.get(0)).intValue())).getOrigin());
                c.setName("styren", null);
            } else if (isopropylIndices.size() == 1) {
                mseIndex = 2;
                markBenzeneAbsorbed(((ResultNode)chain.get(((Integer)isopropylIndices.get(0)).intValue())).getOrigin());
                c.setName("cumen", null);
            } else if (methylIndices.size() == 3 && ((Integer)methylIndices.get(1)).intValue() - ((Integer)methylIndices.get(0)).intValue() == 2 && ((Integer)methylIndices.get(2)).intValue() - ((Integer)methylIndices.get(1)).intValue() == 2) {
                markBenzeneAbsorbed(((ResultNode)chain.get(((Integer)methylIndices.get(0)).intValue())).getOrigin());
                markBenzeneAbsorbed(((ResultNode)chain.get(((Integer)methylIndices.get(1)).intValue())).getOrigin());
                markBenzeneAbsorbed(((ResultNode)chain.get(((Integer)methylIndices.get(2)).intValue())).getOrigin());
                c.setName("mesitylen", "mesit");
            }

            // The chain split happens only when no hydrogen nodes remain. Whatever the collector
            // drops from the chain list moves to the remainder.
            if (mseIndex != -1 && ((AtomChain)c.getChains().get(0)).getNodesWithHydrogen().isEmpty()) {
                ArrayList atomsToSelect = new ArrayList(c.getChains());
                (new TerminalAtomCollector(mseIndex)).collect(atomsToSelect);
                c.getRemainder().addAll(c.getChains());
                c.getRemainder().removeAll(atomsToSelect);
                c.getChains().clear();
                c.getChains().addAll(atomsToSelect);
            }

        }
    }

    /**
     * Mark the acyclic neighbours of the given ring atom as absorbed into the benzene trivial name.
     */
    private static void markBenzeneAbsorbed(Atom2 atom) {
        // Only acyclic neighbours are flagged. Other ring atoms bonded to this atom are left
        // untouched.
        for (Bond bond : (Collection<Bond>) atom.getBonds()) {
            Atom2 neighbor = bond.getOtherAtom(atom);
            if (neighbor.getRings().isEmpty()) {
                neighbor.getProperties().put("iupac_benzeneAbsorbed", "true");
            }
        }

    }

    /**
     * Name cycloalkane-type motif.
     */
    public static void nameCycloalkane(Compound compound) throws NomenclatureException {
        StringBuilder ring = new StringBuilder("cyclo");
        int atomCount = compound.getRingAtoms().size();
        // Sizes 3 and 4 use fixed stems. Every other size uses the multiplicative prefix with the
        // "do" variant.
        switch (atomCount) {
            case 3:
                ring.append("prop");
                break;
            case 4:
                ring.append("but");
                break;
            default:
                ring.append(IupacNames.multiplicativePrefix(atomCount, "do"));
        }

        Iterator it = compound.getChains().iterator();

        while(it.hasNext()) {
            AtomChain chain;
            (chain = (AtomChain)it.next()).setFusedCore(true);
        }

        compound.setName(ring.toString(), null);
    }
}
