/*
 * Assigns an atom one of a fixed set of typed environments. Each constant holds a SMARTS pattern
 * for a single atom, a numeric type index, a label and a formal charge. Each constant parses its
 * pattern when the enum is initialised and fetches its category from AtomProps.registry by index.
 * classify walks the constants from last to first and returns the first whose charge rule and
 * pattern both accept the atom. Declaration order is therefore a priority order: a narrower
 * pattern declared later wins over a broader one declared earlier. The getters expose the matched
 * type's properties.
 */
package unnamed;

import java.util.ArrayList;

public enum AtomEnvironment {
	/**
	 * Arguments are label, type index, SMARTS text and charge. Indices repeat across constants
	 * (CdO, CdN and CGD all use 3), and so do labels (SM for both SM and SM2), so neither
	 * identifies a constant; only the enum name does.
	 */
	CR("CR",  1, "[CD4]", 0.0f),
	CdC("C=C", 2, "[CD3$(*=[#6])]", 0.0f),
	CSP2("CSP2", 2, "[CD3$(*=[!#6])]", 0.0f),
	CdO("C=O", 3, "[CD3$(*=O)]", 0.0f),
	CdN("C=N", 3, "[CD3$(*=N)]", 0.0f),
	CGD("CGD", 3, "[CD3$(*([ND3])([ND3])=[ND2])]", 0.0f),
	CdOR("C=OR", 3, "[CD3$(*(=O)(-[#6])[#6,#1]),CD3H2$(*=[OD1])]", 0.0f),
	CdON("C=ON", 3, "[CD3$(*(=O)-[#7])]", 0.0f),
	CONN("CONN", 3, "[CD3$(*(=O)(-[#7])-[#7])]", 0.0f),
	COO("COO", 3, "[CD3$(*(=[OD1])(-O)-[!N])!$(*(=O)-[#7])]", 0.0f),
	COOO("COOO", 3, "[CD3$(*(=O)(-O)-O)]", 0.0f),
	CdOS("C=OS", 3, "[CD3$(*(=O)-S)!$(*(=O)-N)]", 0.0f),
	CdS("C=S", 3, "[CD3$(*=S)]", 0.0f),
	CdSN("C=SN", 3, "[CD3$(*(=S)-[#7D3])]", 0.0f),
	CSO2("CSO2", 3, "[CD3$(*=S(O)O)]", 0.0f),
	CSdO("CS=O", 3, "[CD3$(*=S=O)]", 0.0f),
	CSS("CSS", 3, "[CD3$(*(=S)-S)!$(*=S=O)!$(*(=S)-[ND3])]", 0.0f),
	CdP("C=P", 3, "[CD3$(*=P)]", 0.0f),
	/**
	 * CSP accepts any two-connected carbon. dCd below is narrower and, being declared later, is
	 * tried first by classify, so an atom matching both is typed dCd.
	 */
	CSP("CSP", 4, "[CD2]", 0.0f),
	dCd("=C=", 4, "[CD2$(*(=*)=*)]", 0.0f),
	HC("HC", 5, "[HD1$(*[#6])]", 0.0f),
	HSI("HSI", 5, "[HD1$(*[#14])]", 0.0f),
	/**
	 * sOs accepts any two-connected oxygen and is the fallback for atoms that every later,
	 * narrower oxygen pattern rejects.
	 */
	sOs("-O-", 6, "[OD2]", 0.0f),
	OR("OR", 6, "[OD2$(*-[#6])]", 0.0f),
	OCdO("OC=O", 6, "[OD2$(*C=O)]", 0.0f),
	OCdC("OC=C", 6, "[OD2$(*[#6]=[#6])!$(*C=O)]", 0.0f),
	OCdN("OC=N", 6, "[OD2$(*[#6]=[#7])!$(*[#6]=[#6])!$(*C=O)]", 0.0f),
	OCdS("OC=S", 6, "[OD2$(*C=S)]", 0.0f),
	ONO2("ONO2", 6, "[OD2$(*N(=O)O)]", 0.0f),
	ONdO("ON=O", 6, "[OD2$(*[ND2]=O)]", 0.0f),
	OSO3("OSO3", 6, "[OD2$(*S(~O)(~O)~O)]", 0.0f),
	OSO2("OSO2", 6, "[OD2$(*S(~O)(~O)[!O])!$(*S(~O)(~O)~O)]", 0.0f),
	OSO("OSO", 6, "[OD2$(*[SD2]O)]", 0.0f),
	OSdO("OS=O", 6, "[OD2$(*[SD3]=O)]", 0.0f),
	sOS("-OS", 6, "[OD2$(*-[SD2]([!O]))]", 0.0f),
	sOP("-OP", 6, "[OD2$(*P)]", 0.0f),
	OPO3("OPO3", 6, "[OD2$(*P(~O)(~O)O)]", 0.0f),
	OPO2("OPO2", 6, "[OD2;$(*-[PD4](~O)(~O)[!O]),$(*-[PD3](~O)~O)]", 0.0f),
	OPO("OPO", 6, "[OD2;$(*~[PD4](~O)([!O])[!O]),$(*~[PD3](~O)[!O])]", 0.0f),
	OdC("O=C", 7, "[OD1$(*=C)]", 0.0f),
	OdCN("O=CN", 7, "[OD1$(*=C[#7])]", 0.0f),
	OdCR("O=CR", 7, "[OD1;$(*=C([#6])[#1,#6]),$(*=[CD3H2])]", 0.0f),
	OdCO("O=CO", 7, "[OD1$(*=C(O)([!N]))!$(*=C[#7])]", 0.0f),
	OdN("O=N", 7, "[OD1$(*=N)]", 0.0f),
	OdS("O=S", 7, "[OD1$(*=S)]", 0.0f),
	OdSd("O=S=", 7, "[OD1$(*=[SD2]=*)]", 0.0f),
	NR("NR", 8, "[ND3]", 0.0f),
	NdC("N=C", 9, "[ND2$(*=C)]", 0.0f),
	NdN("N=N", 9, "[ND2$(*=N)]", 0.0f),
	NCdO("NC=O", 10, "[ND3$(*C=O)]", 0.0f),
	NCdS("NC=S", 10, "[ND3$(*C=S)!$(*C=O)]", 0.0f),
	NNdN("NN=N", 10, "[ND3$(*[#7]=[#7])!$(*C=S)!$(*C=O)]", 0.0f),
	F("F", 11, "[FD1]", 0.0f),
	CL("CL", 12, "[ClD1]", 0.0f),
	BR("BR", 13, "[BrD1]", 0.0f),
	I("I", 14, "[ID1]", 0.0f),
	S("S", 15, "[SD2]", 0.0f),
	SdC("S=C", 16, "[SD1$(*=C)]", 0.0f),
	SdO("S=O", 17, "[SD3$(*=O)]", 0.0f),
	bSdN(">S=N", 17, "[SD3$(*=N)]", 0.0f),
	SO2("SO2", 18, "[SD4$(*(~O)(~O)([!O])[!O])]", 0.0f),
	SO2N("SO2N", 18, "[SD4$(*(~O)(~O)([!O])[#7])]", 0.0f),
	SO3("SO3", 18, "[SD4$(*(~O)(~O)(~O)[!O])]", 0.0f),
	SO4("SO4", 18, "[SD4$(*(~O)(~O)(~O)~O)]", 0.0f),
	dSO2("=SO2", 18, "[SD3$(*(~[OD1])(~[OD1])=[#6])]", 0.0f),
	SNO("SNO", 18, "[SD4$(*(~[ND2])(~[OD1])([#6])[#6])]", 0.0f),
	SI("SI", 19, "[SiD4]", 0.0f),
	CR4R("CR4R", 20, "[CD4r4]", 0.0f),
	HOR("HOR", 21, "[HD1$(*OC)]", 0.0f),
	HO("HO", 21, "[HD1$(*O[!#6])]", 0.0f),
	HOM("HOM", 21, "[HD1$(*-[OD1])]", 0.0f),
	CR3R("CR3R", 22, "[CD4r3]", 0.0f),
	HNR("HNR", 23, "[HD1$(*[ND3v3])]", 0.0f),
	HPYL("HPYL", 23, "[HD1$(*n1[a][a][a][a]1)]", 0.0f),
	HN("HN", 23, "[HD1$(*[#7!D3])]", 0.0f),
	HNOX("HNOX", 23, "[HD1;$(*-[ND3](=*)-[OD1]),$(*-[ND4]-[OD1])]", 0.0f),
	HNM("HNM", 23, "[HD1;$(*-[ND2]-*)]", 0.0f),
	HOCO("HOCO", 24, "[HD1$(*OC=O)]", 0.0f),
	HOP("HOP", 24, "[HD1$(*OP)]", 0.0f),
	PO4("PO4", 25, "[PD4$(*(~[O,SD1])(~[O,SD1])(~[O,SD1])~[O,SD1])]", 0.0f),
	PO3("PO3", 25, "[PD4$(*(~[O,SD1])(~[O,SD1])(~[O,SD1])[!O])]", 0.0f),
	PO2("PO2", 25, "[PD4$(*(~[O,SD1])(~[O,SD1])([!O])[!O])]", 0.0f),
	PO("PO", 25, "[PD4$(*(~[O])([!O])([!O])[!O])!$(*(~[OD1])~[SD1])]", 0.0f),
	PTET("PTET", 25, "[PD4$(*(~[!O])(~[!O])(~[!O])~[!O])]", 0.0f),
	P("P", 26, "[PD3]", 0.0f),
	/**
	 * Indices do not follow declaration order (HSP2 with 28 precedes HNdC with 27); classify
	 * ignores the index and ranks only by position.
	 */
	HSP2("HSP2", 28, "[HD1$(*[ND2]~[!C])]", 0.0f),
	HNdC("HN=C", 27, "[HD1$(*[ND2]=C)]", 0.0f),
	HNdN("HN=N", 27, "[HD1$(*N=N)]", 0.0f),
	HNCC("HNCC", 28, "[HD1$(*[#7D3;A,!r5][#6]=[#6])]", 0.0f),
	HNCO("HNCO", 28, "[HD1$(*NC=O)]", 0.0f),
	HNCS("HNCS", 28, "[HD1$(*NC=S)!$(*NC=O)]", 0.0f),
	HNCN("HNCN", 28, "[HD1$(*[#7;A,!r5][#6]=[#7])!$(*NC=S)!$(*NC=O)]", 0.0f),
	HNNN("HNNN", 28, "[HD1$(*[N][#7]=[#7])!$(*[N][#6]=[#6])]", 0.0f),
	HNSO("HNSO", 28, "[HD1;$(*-[ND2]~[SD4](~[OD1])([!O])[!O]),$(*-N~S(~O)~O)]", 0.0f),
	HNPO("HNPO", 28, "[HD1$(*N~P(~[OD1])~[OD1])]", 0.0f),
	HNCt("HNC%", 28, "[HD1$(*N-C#N)]", 0.0f),
	HOCC("HOCC", 29, "[HD1$(*O[#6]=[#6])]", 0.0f),
	HOCN("HOCN", 29, "[HD1$(*O[#6]=[#7])]", 0.0f),
	CE4R("CE4R", 30, "[#6D3r4$(*=C)]", 0.0f),
	HOH("HOH", 31, "[HD1$(*[OD2H2])]", 0.0f),
	O2CM("O2CM", 32, "[OD1$(*~[CD3](~[OD1]))]", -0.5f),
	OXN("OXN", 32, "[OD1$(*-[#7;D3,D4])]", 0.0f),
	O2N("O2N", 32, "[OD1$(*~[ND3](~[OD1])[!O,!D1])]", 0.0f),
	O2NO("O2NO", 32, "[OD1$(*~[ND3](~[OD1])~[OD2])]", 0.0f),
	O3N("O3N", 32, "[OD1$(*~[ND3](~[OD1])~[OD1])]", -0.33333334f),
	OsS("O-S", 32, "[OD1$(*~[SD4]([!O,!D1])([!O,!D1])[!O,!D1])]", 0.0f),
	O2S4("O2S", 32, "[OD1;$(*~[SD4](~[OD1])([!O,!D1])[!O,!D1]),$(*~[SD3](~[OD1])=[!O,!D1])]", 0.0f),
	O2S3("O2S", 32, "[OD1$(*~[SD3](~[OD1])-[!O,!D1])]", -0.5f),
	O3S("O3S", 32, "[OD1$(*~[SD4](~[OD1])(~[OD1])[!O,!D1])]", -0.33333334f),
	O4S("O4S", 32, "[OD1$(*~[SD4](~[OD1])(~[OD1])~[OD1])]", -0.5f),
	OSMS("OSMS", 32, "[OD1$(*~[SD3](~[SD1])C)]", -0.5f),
	OP("OP", 32, "[OD1$(*~[PD4]([!O!S,!D1])([!O!S,!D1])[!O!S,!D1])]", 0.0f),
	O2P("O2P", 32, "[OD1$(*~[PD4](~[O,S;D1])([!O!S,!D1])[!O!S,!D1])]", -0.5f),
	O3P("O3P", 32, "[OD1$(*~[PD4](~[O,S;D1])(~[O,S;D1])[!O!S,!D1])]", -0.6666667f),
	O4P("O4P", 32, "[OD1$(*~[PD4](~[O,S;D1])(~[O,S;D1])~[O,S;D1])]", -0.75f),
	O4CL("O4CL", 32, "[OD1$(*~Cl(~[O,S;D1])(~[O,S;D1])~[O,S;D1])]", -0.25f),
	HOS("HOS", 33, "[HD1$(*OS)]", 0.0f),
	NRp("NR+", 34, "[ND4]", 1.0f),
	OM("OM", 35, "[OD1;$(*-[#1D1]),$(*-[CD4]),$(*-[ND3][CD3]=[OD1])]", -1.0f),
	OM2("OM2", 35, "[OD1;$(*-[#6D3](=[!O,!D1])[!O,!D1]),$(*-[#7D2]=[!O,!D1])]", -1.0f),
	HNRp("HNR+", 36, "[HD1$(*[ND4])!$(*-N-[OD1])]", 0.0f),
	HIMp("HIM+", 36, "[HD1$(*[nD3]1c[nD3,o,s][a][a]1)]", 0.0f),
	HPDp("HPD+", 36, "[HD1$(*[nD3r6])]", 0.0f),
	HNNp("HNN+", 36, "[HD1;$(*[ND3]=[CD3]-[ND3]),$(*[ND3]-[CD3]=[ND3]),$(*[ND3]-[cD3r5]=[nD3r5])!$(*[ND3]-[cD3r5]=[nD3r5]-[OD1])]", 0.0f),
	HNCp("HNC+", 36, "[HD1$(*[ND3]=[CD3]([!N])[!N])!$(*[ND3]-[OD1])]", 0.0f),
	HGDp("HGD+", 36, "[HD1$(*[ND3]~[#6D3](~[#7D3])~[#7D3])]", 0.0f),
	CB("CB", 37, "[cD3]", 0.0f),
	NPYD("NPYD", 38, "[nD2]", 0.0f),
	NPYL("NPYL", 39, "[nD3$(*1[a][a][a][a]1)]", 0.0f),
	NCdC("NC=C", 40, "[ND3$(*[#6]=[#6])!$(*[#6]=[!#6])]", 0.0f),
	NCdN("NC=N", 40, "[ND3$(*[#6]=[#7])!$(*C=S)!$(*C=O)]", 0.0f),
	NCdP("NC=P", 40, "[ND3$(*C=P)]", 0.0f),
	NCtC("NC%C", 40, "[ND3$(*C#C)!$(*C=O)]", 0.0f),
	CO2M("CO2M", 41, "[CD3$(*(~[OD1])~[OD1])]", 0.0f),
	CS2M("CS2M", 41, "[CD3$(*(~[SD1])~[SD1])]", 0.0f),
	NSP("NSP", 42, "[ND1$(*#*)]", 0.0f),
	NSO2("NSO2", 43, "[ND3$(*S(~O)(~O)[!O]),ND2$(*S(~O)(~O)[!O]);!$(*=C)]", 0.0f),
	NSO3("NSO3", 43, "[ND3$(*S(~O)(~O)O)]", 0.0f),
	NPO2("NPO2", 43, "[ND3$(*P(~[OD1])(~[OD1])[!O]),ND2$(*P(~[OD1])(~[OD1])[!O]);!$(*=C)]", 0.0f),
	NPO3("NPO3", 43, "[ND3$(*P(~[OD1])(~[OD1])[OD1])]", 0.0f),
	NCtN("NC%N", 43, "[ND3$(*C#N)]", 0.0f),
	STHI("STHI", 44, "[sD2$(*1[a][a][a][a]1)]", 0.0f),
	NO2("NO2", 45, "[ND3$(*(~[OD1])(~[OD1])[!O])]", 0.0f),
	NO3("NO3", 45, "[ND3$(*(~O)(~O)~O)]", 0.0f),
	NdO("N=O", 46, "[ND2$(*(=O)[!O])]", 0.0f),
	NAZT("NAZT", 47, "[ND1$(*=N=*)]", 0.0f),
	NSO("NSO", 48, "[ND2$(*~[SD4](~[OD1])([!O])[!O])]", 0.0f),
	Op("O+", 49, "[OD3H3]", 1.0f),
	HOp("HO+", 50, "[HD1$(*[OD3])]", 0.0f),
	Odp("O=+", 51, "[OD2$(*=*)]", 1.0f),
	HOdp("HO=+", 52, "[HD1$(*[OD2]=*)]", 0.0f),
	dNd("=N=", 53, "[ND2$(*(=*)=*)]", 0.0f),
	NpdC("N+=C", 54, "[ND3$(*=C)]", 1.0f),
	NpdN("N+=N", 54, "[ND3$(*=N)]", 1.0f),
	NCNp("NCN+", 55, "[ND3;$(*=[C][ND3]),$(*[C]=[ND3]),$(*[cr5]=[nD3r5])!$(*[cr5]=[nD3r5]-[OD1])]", 0.5f),
	NGDp("NGD+", 56, "[ND3$(*[#6D3](=[#7D3])[#7D3]),ND3$(*=[#6D3]([#7D3])[#7D3])]", 0.33333334f),
	CGDp("CGD+", 57, "[CD3$(*(=[ND3])([ND3])[ND3])]", 0.0f),
	CNNp("CNN+", 57, "[CD3;$(*(=[ND3])([ND2])[!N,ND3]),$(*(=[ND3])([ND3])[!N])]", 0.0f),
	NPDp("NPD+", 58, "[nD3$(*1[a][a][a][a][a]1)]", 1.0f),
	OFUR("OFUR", 59, "[oD2$(*1[a][a][a][a]1)]", 0.0f),
	Ct("C%", 60, "[CD1$(*#[ND2])]", 0.0f),
	NRt("NR%", 61, "[ND2$(*(#[CD1])-[#6])]", 0.0f),
	NRtp("NR%", 61, "[ND2$(*(#[ND1])-[#6])]", 1.0f),
	NM("NM", 62, "[ND2!$(*~[SD4](~[OD1])(~[!O])[!O]);$(*(-*)-[#6,#7]=*),$(*(-*)-[CD4H3])]", -1.0f),
	/**
	 * C5 and N5 are declared before C5A, C5B, N5A and N5B, so those narrower five-ring patterns
	 * are tried first. C5 and N5 only catch the atoms they reject.
	 */
	C5("C5", 78, "[cD3r5$(*1[a][a][a][a]1)]", 0.0f),
	N5("N5", 79, "[nD2r5$(*1[a][a][a][a]1)]", 0.0f),
	C5A("C5A", 63, "[cD3r5!$([*R2]([ar5R1])([ar5R1])[aR2r5])!$([*R2]1([ar5R1!c;!n,!D2])[aR2r5][r5R1;o,s,nD3][a][a]1);$(*1[o,s;D2][a][a][a]1),$(*1[nD3X3][nD2,cD3][nD2,cD3][a]1),$(*1[nD3X3][nD2][nD3;v4,v5][a]1)]", 0.0f),
	C5B("C5B", 64, "[cD3r5!$([*R2][aR2r5]([r5R1;o,s,nD3])[r5R1;o,s,nD3])!$([*R2]([ar5R1!c;!n,!D2])([ar5R1])[aR2r5])!$([*R2]1([ar5R1!c;!n,!D2])[aR2r5][r5R1;o,s,nD3][a][a]1);$(*1[a][o,s;D2][a][a]1),$(*1[nD2,cD3][nD3X3][a][nD2,cD3]1),$(*1[a][nD3X3][nD2][nD3;v4,v5]1)]", 0.0f),
	N5A("N5A", 65, "[nD2r5;$(*1[o,s;D2][a][a][a]1),$(*1[nD3X3][nD2,cD3][nD2,cD3][nD2,cD3]1),$(*1[nD3v3][a][a][nD3;v4,v5]1)]", 0.0f),
	N5B("N5B", 66, "[nD2r5;$(*1[a][o,s;D2][a][a]1),$(*1[nD2,cD3][nD3X3][nD2,cD3][nD2,cD3]1)]", 0.0f),
	N2OX("N2OX", 67, "[ND3$(*(-[OD1])=[!O])]", 0.0f),
	N3OX("N3OX", 68, "[ND4$(*-[OD1])]", 0.0f),
	NPOX("NPOX", 69, "[nD3$(*1(-[OD1])[a][a][a][a][a]1)]", 0.0f),
	OH2("OH2", 70, "[OD2H2]", 0.0f),
	HS("HS", 71, "[HD1$(*[#16])]", 0.0f),
	HSdN("HS=N", 71, "[HD1$(*[SD3]=N)]", 0.0f),
	HP("HP", 71, "[HD1$(*[#15])]", 0.0f),
	S2CM("S2CM", 72, "[SD1$(*~[CD3]~[SD1])]", -0.5f),
	SsP("S-P", 72, "[SD1$(*P)]", 0.0f),
	SM("SM", 72, "[SD1$(*-*)!$(*[P]([!O!S,!D1])([!O!S,!D1])[!O!S,!D1])!$(*~[CD3]~[SD1])]", -1.0f),
	SM2("SM", 72, "[SD1$(*-*-[O,S;D1])!$(*[P]([!O!S,!D1])([!O!S,!D1])[!O!S,!D1])!$(*~[CD3]~[SD1])]", -0.5f),
	SSMO("SSMO", 72, "[SD1$(*~S~[OD1])]", -0.5f),
	SO2M("SO2M", 73, "[SD3$(*(-[OD1])-[OD1])!$(*=*)]", 0.0f),
	SSOM("SSOM", 73, "[SD3$(*(~[OD1])~[SD1])]", 0.0f),
	dSdO("=S=O", 74, "[SD2$(*(=C)=O)]", 0.0f),
	sPdC("-P=C", 75, "[P$(*=C)]", 0.0f),
	N5M4("N5M", 76, "[nD2r5;$(*1[nD2][nD2][nD2][cD3]1),$(*1[nD2][nD2][cD3][nD2]1)]", -0.25f),
	N5M3("N5M", 76, "[nD2r5;$(*1[nD2][nD2][cD3][cD3]1),$(*1[nD2][cD3][cD3][nD2]1),$(*1[nD2][cD3][nD2][cD3]1),$(*1[cD3][nD2][nD2][cD3]1)]", -0.33333334f),
	N5M2("N5M", 76, "[nD2r5;$(*1[nD2][cD3][cD3][cD3]1),$(*1[cD3][nD2][cD3][cD3]1)]", -0.5f),
	CLO4("CLO4", 77, "[ClD4$(*(~[OD1])(~[OD1])(~[OD1])~[OD1])]", 0.0f),
	CIMp("CIM+", 80, "[cD3;$(*1=[nD3][a][a][nD3]1),$(*(=[nr5D3!$(*[OD1])])[ND3R0])]", 0.0f),
	N5p("N5+", 81, "[nD3v4$(*1[a][a][a][a]1)]", 1.0f),
	NIMp("NIM+", 81, "[nD3$(*1[c][nD3,s,o][a][a]1)]", 0.5f),
	NIMp2("NIM+", 81, "[nD3$(*1[a](-[ND3])[nD3][a][a]1)]", 0.33333334f),
	N5Ap("N5A+", 81, "[nD3r5$(*1[o,s][a][a][a]1);v4,v5]", 1.0f),
	N5Bp("N5B+", 81, "[nD3r5$(*1[a][o,s][a][a]1)!$(*[a][ND3]);v4,v5]", 1.0f),
	N5OX("N5OX", 82, "[nD3$(*1(~[OD1])[a][a][a][a]1)]", 0.0f),
	N5AX("N5AX", 82, "[nD3$(*1(~[OD1])[nD3X3,o,s][a][a][a]1)]", 0.0f),
	N5BX("N5BX", 82, "[nD3$(*1(~[OD1])[a][nD3X3,o,s][a][a]1)]", 0.0f),
	/**
	 * [Fe] accepts any iron and is declared before FEp3, so [Fe+3] is tested first.
	 */
	FEp2("FE+2", 87, "[Fe]", 2.0f),
	FEp3("FE+3", 88, "[Fe+3]", 3.0f),
	Fm("F-", 89, "[FD0]", -1.0f),
	CLm("CL-", 90, "[ClD0]", -1.0f),
	BRm("BR-", 91, "[BrD0]", -1.0f),
	LIp("LI+", 92, "[Li]", 1.0f),
	NAp("NA+", 93, "[Na]", 1.0f),
	Kp("K+", 94, "[K]", 1.0f),
	ZNp2("ZN+2", 95, "[Zn]", 2.0f),
	CAp2("CA+2", 96, "[Ca]", 2.0f),
	CUp1("CU+1", 97, "[Cu]", 1.0f),
	CUp2("CU+2", 98, "[Cu+2]", 2.0f),
	MGp2("MG+2", 99, "[Mg]", 2.0f);

	/**
	 * Returns a fresh clone of values() in declaration order; classify calls it on every loop step
	 * and indexes that copy.
	 */
	private static AtomEnvironment[] copyValues() {
		return values().clone();
	}

	/**
	 * An instance field, so each constant gets its own parser. Its initializer runs before the
	 * constructor body, which is what lets the constructor use it.
	 */
	private SmartsParser smartsParser = new SmartsParser();
	/**
	 * Query atom taken from the parsed SMARTS; its expression is what classify tests against a
	 * real atom.
	 */
	private final SmartsAtom pattern;
	private final String label;
	private final int index;
	/**
	 * Fetched by index alone, so constants that share an index get the registry's entry for that
	 * index.
	 */
	private final AtomProps category;
	/**
	 * Formal charge of the type; for elements outside the halogen and other-non-metal categories,
	 * classify requires it to equal the rounded atom charge.
	 */
	private final float charge;

	private AtomEnvironment(String label, int index, String smarts, float charge) {
		// Each string is one bracketed SMARTS atom, with any $(...) context nested inside it.
		// Parsing yields a single query atom, taken as the first atom of the first molecule.
		this.pattern = smartsParser.parse(smarts).findFirstMolecule().getAtoms().get(0);
		this.label = label;
		this.index = index;
		this.charge = charge;
		// The cast assumes the registry value for this index is an AtomProps.
		this.category = (AtomProps)AtomProps.registry.get(index);
	}

	/**
	 * Returns the matching environment, or null. Null also comes back for atoms with a non-zero
	 * mass number, which are never typed.
	 */
	public static AtomEnvironment classify(Atom atom) {
		// A non-zero mass number stops classification before the element lookup.
		if (atom.getMassNumber() != 0) {
			return null;
		} else {
			// The element's category picks the charge rule below. It does not depend on the
			// environment, so it is looked up once before the loop.
			Element2 element = ElementTable.bySymbol.get(atom.getSymbol());

			// Scans from the last constant back to the first. Example: an uncharged four-connected
			// carbon in a four-membered ring matches both CR ([CD4]) and CR4R ([CD4r4]); CR4R is
			// declared later, is reached first and is returned.
			for(int i = copyValues().length - 1; i >= 0; --i) {
				AtomEnvironment environment = copyValues()[i];
				// Starts true; only the charge rules can clear it, and the pattern is tested only
				// while it is still true.
				boolean matches = true;
				// Elements outside the halogen and other-non-metal categories need a rounded
				// charge equal to the constant's charge. Example: a charge of 0.6 rounds to 1, so
				// only constants with charge 1.0 pass; 0.4 rounds to 0, so only zero-charge
				// constants pass. Halogens and other non-metals never compare against the
				// constant's charge, and an uncharged one goes straight to the pattern test.
				if (element.getCategory() != ElementCategory.HALOGEN && element.getCategory() != ElementCategory.OTHER_NON_METAL) {
					if (Math.round(atom.getCharge()) != environment.charge) {
						matches = false;
					}
				} else if (atom.getCharge() != 0.0F) {
					// a charged non-metal that would still receive implicit hydrogens is rejected
					// This test does not depend on the environment, so it gives the same result on
					// every pass of the loop.
					if (atom.getImplicitHydrogens() > 0) {
						matches = false;
					}
				}

				// The SMARTS expression is evaluated only after the charge rules pass, and the
				// first success ends the scan.
				if (matches && environment.pattern.getExpression().matches(atom)) {
					return environment;
				}
			}

			// Reached when every constant was rejected, either by the charge rules or by its
			// pattern.
			return null;
		}
	}

	/**
	 * The registry entry found for this constant's index at construction.
	 */
	public final AtomProps getCategory() {
		return this.category;
	}

	/**
	 * Not unique: O2S4 and O2S3 both return O2S, and NRt and NRtp both return NR%.
	 */
	public final String getLabel() {
		return this.label;
	}

	/**
	 * Neither unique nor tied to declaration order, so it cannot be used to recover a single
	 * constant.
	 */
	public final int getIndex() {
		return this.index;
	}

	/**
	 * Returned as declared, for example -0.6666667 for O3P; classify compares this value, not the
	 * label, against the atom.
	 */
	public final float getCharge() {
		return this.charge;
	}
}
