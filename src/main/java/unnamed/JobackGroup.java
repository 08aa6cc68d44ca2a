/*
 * Defines the Joback groups as enum constants, each pairing a SMARTS pattern with fixed per-group
 * numbers. Each pattern is parsed once, when the enum is initialized, using the shared parser held
 * by GroupContributionProperty. GroupContributionProperty.collectGroups walks copyValues in
 * declaration order and counts each pattern's unique matches in the molecule. It adds the group to
 * its list once per match, and the descriptors then sum one field over that list.
 * NormalBoilingPoint reads the boiling increment, NormalFreezingPoint the freezing increment, and
 * LiquidViscosity the two B coefficients.
 */
package unnamed;

/**
 * 
 * "Estimation of Pure-Component Properties from Group-Contributions"
 * 
 */
public enum JobackGroup {
	/**
	 * Arguments are positional in the constructor's order: pattern, alpha, beta, count, boiling,
	 * freezing, enthalpy, entropy, four A coefficients, surface, volume, then two B coefficients.
	 * This differs from the order the fields are declared in, so a new row must follow the
	 * parameter list. A value placed one slot off silently lands in another property.
	 */
	C_NR_1("[#6H3X4R0]", 0.0141F, -0.0012F, 65, 23.58F, -5.1F, -76.45F, -43.96F, new float[] { 19.5F, -0.00808F, 0.000153F, -9.67E-8F }, 2.373F, 0.908F,
			new float[] { 548.29F, -1.719F }), C_NR_2("[#6H2X4R0]", 0.0189F, 0.0000F, 56, 22.88F, 11.27F, -20.64F, 8.42F, new float[] { -0.909F, 0.095F, -0.00005443F, 0.0000000119F }, 2.226F,
			2.59F, new float[] { 94.16F, -0.199F }), C_NR_3("[#6HX4R0]", 0.0164F, 0.002F, 41, 21.74F, 12.64F, 29.89F, 58.36F, new float[] { -23F, 0.204F, -0.000265F, 0.00000012F }, 1.691F,
			0.749F, new float[] { -322.15F, 1.187F }), C_NR_4("[#6H0X4R0]", 0.0067F, 0.0043F, 27, 18.25F, 46.43F, 82.23F, 116.02F, new float[] { -66.2F, 0.427F, -0.000641F, 0.000000301F },
			0.636F, -1.46F, new float[] { -573.56F, 2.307F }), C_NR_5("[#6H2X3R0$(*=[!#8])]", 0.0113F, -0.0028F, 56, 18.18F, -4.32F, -9.63F, 3.77F, new float[] { 23.6F, -0.0381F, 0.000172F,
			-0.00000010300F }, 1.724F, -0.473F, new float[] { 495.01F, -1.539F }), C_NR_6("[#6HX3R0$(*=[!#8])]", 0.0129F, -0.0006F, 46, 24.96F, 8.73F, 37.97F, 48.53F, new float[] { -8F, 0.105F,
			-0.0000963F, -0.0000000356F }, 2.205F, 2.691F, new float[] { 82.28F, -0.242F }), C_NR_7("[#6H0X3R0$(*=[!#8])]", 0.0117F, 0.0011F, 38, 24.14F, 11.14F, 83.99F, 92.36F, new float[] { -28.1F,
			0.208F, -0.000306F, 0.000000167F }, 2.138F, 3.063F, new float[] { 0F, 0F }), C_NR_8("[#6H0X2R0$(*=[!#8])]", 0.0026F, 0.0028F, 36, 26.15F, 17.78F, 142.14F, 136.7F, new float[] { 27.4F,
			-0.0557F, 0.000101F, -0.000000050200F }, 2.661F, 4.72F, new float[] { 0F, 0F }), C_NR_9("[#6HX2R0$(*#[!#7])]", 0.0027F, -0.0008F, 46, 9.2F, -11.18F, 79.3F, 77.71F, new float[] { 24.5F,
			-0.0271F, 0.000111F, -0.000000067800F }, 1.155F, 2.322F, new float[] { 0F, 0F }), C_NR_10("[#6H0X2R0$(*#[!#7])]", 0.002F, 0.0016F, 37, 27.38F, 64.32F, 115.51F, 109.82F, new float[] { 7.87F,
			0.0201F, -0.00000833F, 0.00000000139F }, 3.302F, 4.151F, new float[] { 0F, 0F }), C_R_1("[#6H2X4R]", 0.01F, 0.0025F, 48, 27.15F, 7.75F, -26.8F, -3.68F, new float[] { -6.03F, 0.0854F,
			-0.000008F, -0.000000018F }, 2.398F, 0.49F, new float[] { 307.53F, -0.798F }), C_R_2("[#6HX4R]", 0.0122F, 0.0004F, 38, 21.78F, 19.88F, 8.67F, 40.99F, new float[] { -20.5F, 0.162F,
			-0.00016F, 0.0000000624F }, 1.942F, 3.243F, new float[] { -394.29F, 1.251F }), C_R_3("[#6H0X4R]", 0.0042F, 0.0061F, 27, 21.32F, 60.15F, 79.72F, 87.88F, new float[] { -90.9F, 0.557F,
			-0.0009F, 0.000000469F }, 0.644F, -1.373F, new float[] { 0F, 0F }), C_R_4("[#6HX3R]", 0.0082F, 0.0011F, 41, 26.73F, 8.13F, 2.09F, 11.3F, new float[] { -2.14F, 0.0574F, -0.00000164F,
			-0.0000000159F }, 2.544F, 1.101F, new float[] { 259.65F, -0.702F }), C_R_5("[#6H0X3R$(*=[!#8])]", 0.0143F, 0.0008F, 32, 31.01F, 37.02F, 46.43F, 54.05F, new float[] { -8.25F, 0.101F,
			-0.000142F, 0.0000000678F }, 3.059F, 2.394F, new float[] { -245.74F, 0.912F }), F("[#9H0]", 0.0111F, -0.0057F, 27, -0.03F, -15.78F, -251.92F, -247.19F, new float[] { 26.5F, -0.0913F,
			0.000191F, -0.000000103F }, -0.67F, 1.398F, new float[] { 0F, 0F }), CL("[#17H0]", 0.0105F, -0.0049F, 58, 38.13F, 13.55F, -71.55F, -64.31F, new float[] { 33.3F, -0.0963F, 0.0001874F,
			-0.000000099600F }, 4.532F, 2.515F, new float[] { 625.45F, -1.814F }), BR("[#35H0]", 0.0133F, 0.0057F, 71, 66.86F, 43.43F, -29.48F, -38.06F, new float[] { 28.6F, -0.0649F, 0.000136F,
			-0.000000074500F }, 6.582F, 3.603F, new float[] { 738.91F, -2.038F }), I("[#53H0]", 0.0068F, -0.0034F, 97, 93.84F, 41.69F, 21.06F, 5.74F, new float[] { 32.1F, -0.0641F, 0.000126F,
			-0.000000068700F }, 9.52F, 2.724F, new float[] { 809.55F, -2.224F }), O_1("[#8HX2$(*C)]", 0.0741F, 0.0112F, 28, 92.88F, 44.45F, -208.04F, -189.2F, new float[] { 25.7F, -0.0691F, 0.000177F,
			-0.000000098800F }, 16.826F, 2.406F, new float[] { 2137.72F, -5.057F }), O_2("[#8HX2$(*c)]", 0.024F, 0.0184F, -25, 76.34F, 82.83F, -221.65F, -197.37F, new float[] { -2.81F, 0.111F,
			-0.000116F, 0.0000000494F }, 12.499F, 4.49F, new float[] { 3018.17F, -7.314F }), O_3("[#8H0X2R0]", 0.0168F, 0.0015F, 18, 22.42F, 22.23F, -132.22F, -105F, new float[] { 25.5F, -0.0632F,
			0.000111F, -0.0000000548F }, 2.41F, 1.188F, new float[] { 122.09F, -0.386F }), O_4("[#8H0X2R]", 0.0089F, 0.0048F, 13, 31.22F, 23.05F, -138.16F, -98.22F, new float[] { 12.2F, -0.0126F,
			0.0000603F, -0.0000000386F }, 4.682F, 5.879F, new float[] { 440.24F, -0.953F }), O_5("[#8H0X1]=[#6H0X3R0]", 0.038F, 0.0031F, 62, 76.75F, 61.2F, -133.22F, -120.5F, new float[] { 6.45F,
			0.067F, -0.0000357F, 0.00000000286F }, 8.972F, 4.189F, new float[] { 340.35F, -0.35F }), O_6("[#8H0X1]=[#6H0X3R]", 0.0284F, 0.0028F, 55, 94.97F, 75.97F, -164.5F, -126.27F, new float[] { 30.4F,
			-0.0829F, 0.000236F, -0.000000131F }, 6.645F, 0F, new float[] { 0F, 0F }), O_7("[#8H0X1]=[#6H1]", 0.0379F, 0.003F, 82, 72.24F, 36.9F, -162.03F, -143.48F, new float[] { 30.9F, -0.0336F, 0.00016F,
			-0.0000000988F }, 9.093F, 3.197F, new float[] { 740.92F, -1.713F }), O_8("[#6HOX3](=O)[OH1]", 0.0791F, 0.0077F, 89, 169.09F, 155.5F, -426.72F, -387.87F, new float[] { 24.1F, 0.0427F,
			0.0000804F, -0.0000000687F }, 19.537F, 11.051F, new float[] { 1317.23F, -2.578F }), O_9("[#6H0X3](=O)[OH0]", 0.0481F, 0.0005F, 82, 81.1F, 53.6F, -337.92F, -301.95F, new float[] { 24.5F, 0.0402F,
			0.0000402F, -0.0000000452F }, 9.633F, 6.959F, new float[] { 483.88F, -0.966F }), O_10("[#8H0X1$(*=[!#6])]", 0.0143F, 0.0101F, 36, -10.5F, 2.08F, -247.61F, -250.83F, new float[] { 6.82F,
			0.0196F, 0.0000127F, -0.0000000178F }, 5.909F, 3.624F, new float[] { 675.24F, -1.34F }), N_1("[#7H2X3]", 0.0243F, 0.0109F, 38, 73.23F, 66.89F, -22.02F, 14.07F, new float[] { 26.9F, -0.0412F,
			0.000164F, -0.000000097600F }, 10.788F, 3.515F, new float[] { 0F, 0F }), N_2("[#7HX3R0]", 0.0295F, 0.0077F, 35, 50.17F, 52.66F, 53.47F, 89.39F, new float[] { -1.21F, 0.0762F, -0.0000486F,
			0.0000000105F }, 6.436F, 5.009F, new float[] { 0F, 0F }), N_3("[#7HX3R]", 0.013F, 0.0114F, 29, 52.82F, 101.51F, 31.65F, 75.61F, new float[] { 11.8F, -0.023F, 0.000107F,
			-0.000000062800F }, 6.93F, 7.49F, new float[] { 0F, 0F }), N_4("[#7H0X3R0]", 0.0169F, 0.0074F, 9, 11.74F, 48.84F, 123.34F, 163.16F, new float[] { -31.1F, 0.227F, -0.00032F,
			0.000000146F }, 1.896F, 4.703F, new float[] { 0F, 0F }), N_5("[#7H0X2R0]", 0.0255F, -0.0099F, 0, 74.6F, 0F, 23.61F, 0F, new float[] { 0F, 0F, 0F, 0F }, 3.335F, 0F, new float[] { 0F, 0F }),
			/**
			 * Rows with zero entries, such as N_7's alpha, beta and count or the {0F, 0F} B pairs,
			 * add nothing to the sums that read those fields.
			 */
			N_6("[#7H0X2R]", 0.0085F, 0.0076F, 34, 57.55F, 68.4F, 55.52F, 79.93F, new float[] { 8.83F, -0.00384F, 0.0000435F, -0.000000026F }, 6.528F, 3.649F, new float[] { 0F, 0F }), N_7(
					"[#7HX2]", 0F, 0F, 0, 83.08F, 68.91F, 93.7F, 119.66F, new float[] { 5.69F, -0.00412F, 0.000128F, -0.0000000888F }, 12.169F, 0F, new float[] { 0F, 0F }), N_8(
					"[#7H0X1]#[#6]", 0.0496F, -0.0101F, 91, 125.66F, 59.89F, 88.43F, 89.22F, new float[] { 36.5F, -0.0733F, 0.000184F, -0.000000103F }, 12.851F, 2.414F,
					new float[] { 0F, 0F }), N_9("[#7H0X3](~[#8])(~[#8])", 0.0437F, 0.0064F, 91, 152.54F, 127.24F, -66.57F, -16.83F, new float[] { 25.9F, -0.00374F, 0.000129F, -0.0000000888F }, 16.738F,
					9.679F, new float[] { 0F, 0F }), S_1("[#16HX2]", 0.0031F, 0.0084F, 63, 63.56F, 20.09F, -17.33F, -22.99F, new float[] { 35.3F, -0.0758F, 0.000185F, -0.000000103F }, 6.884F,
					2.36F, new float[] { 0F, 0F }), S_2("[#16H0X2R0]", 0.0119F, 0.0049F, 54, 68.78F, 34.4F, 41.87F, 33.12F, new float[] { 19.6F, -0.00561F, 0.0000402F, -0.0000000276F }, 6.817F, 4.13F,
					new float[] { 0F, 0F }), S_3("[#16H0X2R]", 0.0019F, 0.0051F, 38, 52.1F, 79.93F, 39.1F, 27.76F, new float[] { 16.7F, 0.00481F, 0.0000277F, -0.0000000211F }, 5.984F, 1.557F,
					new float[] { 0F, 0F });

	/**
	 * Copies the values of this enumeration in a new, mutable array.
	 * 
	 * @return an array containing this enumeration's values
	 */
	public static JobackGroup[] copyValues() {
		// values() already yields a fresh array, and cloning it gives the caller another copy to
		// reorder or overwrite without touching the enum. Iteration over the result follows
		// declaration order, which is the order groups appear in collectGroups' list.
		return values().clone();
	}

	/**
	 * Parsed from the SMARTS text at class initialization and shared by every caller of
	 * getPattern, so matching code reuses one parsed instance per group.
	 */
	private final SmartsGroupList pattern;
	/**
	 * Keeps the source text the pattern was parsed from, exactly as passed in.
	 */
	private final String smarts;

	private final float alpha;
	private final float beta;
	private final float boilingIncrement;
	private final float freezingIncrement;
	private final float enthalpyIncrement;
	private final float entropyIncrement;
	private final float surfaceIncrement;
	private final float volumeIncrement;
	/**
	 * Stored as an int, unlike the other numbers, and can be negative: O_2 holds -25.
	 */
	private final int count;
	/**
	 * Four values per group, the ninth constructor argument.
	 */
	private final float[] coefficientsA;
	/**
	 * Two values per group. LiquidViscosity reads indexes 0 and 1, so every row needs at least two
	 * entries.
	 */
	private final float[] coefficientsB;

	/**
	 * Runs once per constant during enum initialization. The arrays passed in are stored as given,
	 * not copied.
	 */
	private JobackGroup(final String smarts, final float alpha, final float beta, final int count, final float boilingIncrement, final float freezingIncrement, final float enthalpyIncrement,
			final float entropyIncrement, final float[] coefficientsA, final float surfaceIncrement, final float volumeIncrement, final float[] coefficientsB) {

		// Reading the static lookupTable field forces GroupContributionProperty to initialize
		// first, so its parser exists before any group pattern is parsed.
		this.pattern = GroupContributionProperty.lookupTable.parse(smarts);
		this.smarts = smarts;

		this.alpha = alpha;
		this.beta = beta;
		this.count = count;
		this.boilingIncrement = boilingIncrement;
		this.freezingIncrement = freezingIncrement;
		this.enthalpyIncrement = enthalpyIncrement;
		this.entropyIncrement = entropyIncrement;
		this.coefficientsA = coefficientsA;
		this.surfaceIncrement = surfaceIncrement;
		this.volumeIncrement = volumeIncrement;
		this.coefficientsB = coefficientsB;
	}

	/**
	 * Returns the group's structural pattern.
	 * 
	 * @return the group's structural pattern
	 */
	public final SmartsGroupList getPattern() {

		// collectGroups passes this to ReactionMatchFinder.countUniqueMatches, so a group that
		// matches twice contributes its values twice.
		return this.pattern;
	}

	/**
	 * Returns the alpha parameter (?) of the group.
	 * 
	 * @return the alpha parameter of the group
	 */
	public final float getAlpha() {

		return this.alpha;
	}

	/**
	 * Returns the beta parameter (?) of the group.
	 * 
	 * @return the beta parameter of the group
	 */
	public final float getBeta() {

		return this.beta;
	}

	/**
	 * Returns the boiling point contribution of the group.
	 * 
	 * @return the boiling point contribution of the group
	 */
	public final float getBoilingIncrement() {

		// NormalBoilingPoint starts from 198.2 and adds this once per listed group. Two C_NR_1
		// entries give 198.2 + 2 × 23.58 = 245.36.
		return this.boilingIncrement;
	}

	/**
	 * Returns the freezing point contribution of the group.
	 * 
	 * @return the freezing point contribution of the group
	 */
	public final float getFreezingIncrement() {

		// NormalFreezingPoint starts from 122.5 and adds this per listed group. Two C_NR_1 entries
		// give 122.5 + 2 × (-5.1) = 112.3.
		return this.freezingIncrement;
	}

	/**
	 * Returns the enthalpy of formation contribution of the group.
	 * 
	 * @return the enthalpy of formation contribution of the group
	 */
	public final float getEnthalpyIncrement() {

		return this.enthalpyIncrement;
	}

	/**
	 * Returns the standard entropy contribution of the group.
	 * 
	 * @return the standard entropy contribution of the group
	 */
	public final float getEntropyIncrement() {

		return this.entropyIncrement;
	}

	/**
	 * Returns the surface increment of the group.
	 * 
	 * @return the surface increment of the group
	 */
	public final float getSurfaceIncrement() {

		return this.surfaceIncrement;
	}

	/**
	 * Returns the volume increment of the group.
	 * 
	 * @return the volume increment of the group
	 */
	public final float getVolumeIncrement() {

		return this.volumeIncrement;
	}

	/**
	 * Returns the frequency of the group.
	 * 
	 * @return the frequency of the group
	 */
	public final int getCount() {

		// Returns the fourth constructor argument unchanged, including negative values.
		return this.count;
	}

	/**
	 * Returns the A coefficients of the group.
	 * 
	 * @return the A coefficients of the group
	 */
	public final float[] getCoefficientsA() {

		// Returns the stored array itself, so writing into it changes the value for every later
		// reader of this group.
		return this.coefficientsA;
	}

	/**
	 * Returns the B coefficients of the group.
	 * 
	 * @return the B coefficients of the group
	 */
	public final float[] getCoefficientsB() {

		// Returns the stored array itself; callers must treat it as read-only. LiquidViscosity
		// sums index 0 into b1 and index 1 into b2. For a single C_NR_1 group, b1 = 548.29 and b2
		// = -1.719, so the exponent is (548.29 - 597.82) / 298 - 1.719 - 11.202 ≈ -13.087, before
		// multiplying by the molecular mass.
		return this.coefficientsB;
	}
}
