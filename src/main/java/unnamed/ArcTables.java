/*
 * Computes arctangent from lookup tables filled once when the class loads. The static block
 * samples atan and its scaled derivatives on a grid over [0, tan 74°], and also fills sine, cosine
 * and arcsine grids. arcTangent folds the sign and answers 1 exactly. For moderate arguments it
 * takes a fourth-order Taylor step from the nearest grid point, for larger ones up to 2^66 it uses
 * a polynomial in -1/d, and beyond that it returns pi/2. Every table is private and written only
 * in the static block, so later calls just read it.
 */
package unnamed;

final class ArcTables {
    /**
     * Threshold 2^66: above it 1/d is below 2^-66, far under the spacing of doubles near pi/2, so
     * arcTangent returns ±pi/2 directly instead of using the polynomial.
     */
    private static final double bigLimit = twoToThePower(66);
    private static final double lowerBound = Double.longBitsToDouble(4603909380684499075L);
    private static final double upperBound = Double.longBitsToDouble(4609753056924401664L);
    private static final double rangeSpan = Double.longBitsToDouble(4454258360616903473L);
    private static final double scaledUpper = 4.0d * upperBound;
    private static final double scaledSpan = 4.0d * rangeSpan;
    /**
     * 2^11 + 1 = 2049 samples, indices 0..2048, so the grid has 2048 equal intervals.
     */
    private static final int sampleCount = (1 << 11) + 1;
    /**
     * Each grid index advances the angle by stepU + stepV.
     */
    private static final double stepU = scaledUpper / (sampleCount - 1);
    private static final double stepV = scaledSpan / (sampleCount - 1);
    private static final double invSum = 1.0d / (stepU + stepV);
    private static final double[] sinTable = new double[sampleCount];
    private static final double[] cosTable = new double[sampleCount];
    /**
     * Arcsine grid: 2^13 + 1 = 8193 points from 0 up to sin 73°, which keeps 1 - x² away from zero
     * in the series terms.
     */
    private static final double sinMaxAngle = StrictMath.sin(Math.toRadians(73.0d));
    private static final int sampleCountS = (1 << 13) + 1;
    private static final double stepS = sinMaxAngle / (sampleCountS - 1);
    private static final double[] asinTable = new double[sampleCountS];
    private static final double[] sqrtTable = new double[sampleCountS];
    private static final double[] asinSeries1 = new double[sampleCountS];
    private static final double[] asinSeries2 = new double[sampleCountS];
    private static final double[] asinSeries3 = new double[sampleCountS];
    /**
     * Arctangent grid: 2^12 + 1 = 4097 points on [0, tan 74°]; arguments at or below tanMaxAngle
     * use it, larger ones the polynomial branch.
     */
    private static final double tanMaxAngle = StrictMath.tan(Math.toRadians(74.0d));
    private static final int sampleCountT = (1 << 12) + 1;
    private static final double stepT = tanMaxAngle / (sampleCountT - 1);
    /**
     * Reciprocal of the step, so the index lookup in arcTangent multiplies instead of divides.
     */
    private static final double invStepT = 1.0d / stepT;
    private static final double[] atanTable = new double[sampleCountT];
    private static final double[] atanDerivTable = new double[sampleCountT];
    private static final double[] atanSeries1 = new double[sampleCountT];
    private static final double[] atanSeries2 = new double[sampleCountT];
    private static final double[] atanSeries3 = new double[sampleCountT];
    /**
     * Coefficients of the large-argument branch: the P values weight inv2 times powers of inv4,
     * the Q values inv4 times powers of inv4.
     */
    private static final double asinTailBase = Double.longBitsToDouble(4609753056924675352L);
    private static final double asinTailOffset = Double.longBitsToDouble(4364452196894661639L);
    private static final double asinTailP0 = Double.longBitsToDouble(4599676419421066509L);
    private static final double asinTailQ0 = Double.longBitsToDouble(-4626998257160492092L);
    private static final double asinTailP1 = Double.longBitsToDouble(4594314991288484863L);
    private static final double asinTailQ1 = Double.longBitsToDouble(-4630701217362536847L);
    private static final double asinTailP2 = Double.longBitsToDouble(4591215095208222830L);
    private static final double asinTailQ2 = Double.longBitsToDouble(-4633165035261879699L);
    private static final double asinTailP3 = Double.longBitsToDouble(4589464229703073105L);
    private static final double asinTailQ3 = Double.longBitsToDouble(-4634804155249132134L);
    private static final double asinTailP4 = Double.longBitsToDouble(4587333258118041067L);
    private static final double asinTailQ4 = Double.longBitsToDouble(-4637946461342241745L);
    private static final double asinTailP5 = Double.longBitsToDouble(4580351289466214929L);

    static {
        Double.longBitsToDouble(Double.doubleToRawLongBits(Math.PI) + 1L);
        twoToThePower(24);
        twoToThePower(-24);
        twoToThePower(450);
        twoToThePower(-450);
        twoToThePower(750);
        twoToThePower(-750);
        Double.longBitsToDouble(4618760255839404032L);
        Double.longBitsToDouble(4509304086968926208L);
        Double.longBitsToDouble(4402346256551116800L);
        Double.longBitsToDouble(4294406894572797952L);
        Double.longBitsToDouble(4183874305429340160L);
        StrictMath.pow(2.0d, 20.0d);
        Double.longBitsToDouble(4609753056924675352L);
        Double.longBitsToDouble(4364452196894661639L);
        Double.longBitsToDouble(4595172819793696085L);
        Double.longBitsToDouble(-4623835544539140227L);
        Double.longBitsToDouble(4596417465768494165L);
        Double.longBitsToDouble(-4637438604930937029L);
        Double.longBitsToDouble(4560439845004096136L);
        Double.longBitsToDouble(4540259411154564873L);
        Double.longBitsToDouble(-4610777653840302773L);
        Double.longBitsToDouble(4611733184086379208L);
        Double.longBitsToDouble(-4618997306433404583L);
        Double.longBitsToDouble(4590215604441354882L);
        // Grid positions where sine or cosine is set to an exact 0 instead of the rounded library
        // result: with 2049 samples, half = 1024, full = 2048, quarter = 512 and threeQuarters =
        // 1536.
        int half = (sampleCount - 1) / 2;
        int full = 2 * half;
        int quarter = half / 2;
        int threeQuarters = (3 * half) / 2;
        for (int index = 0; index < sampleCount; index++) {
            double angle = (index * stepU) + (index * stepV);
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            if (index == half) {
                sin = 0.0d;
            } else if (index == full) {
                sin = 0.0d;
            } else if (index == quarter) {
                cos = 0.0d;
            } else if (index == threeQuarters) {
                cos = 0.0d;
            }
            sinTable[index] = sin;
            cosTable[index] = cos;
        }
        for (int index = 0; index < sampleCountS; index++) {
            double x = index * stepS;
            // x never exceeds sin 73°, so 1 - x² stays positive; sqrt is 1/sqrt(1 - x²), the slope
            // of asin at x, and term3 to term7 are its higher odd powers used by the series
            // coefficients.
            double inv = 1.0d / (1.0d - (x * x));
            double sqrt = Math.sqrt(inv);
            double term3 = sqrt * inv;
            double term5 = term3 * inv;
            double term7 = term5 * inv;
            asinTable[index] = Math.asin(x);
            sqrtTable[index] = sqrt;
            asinSeries1[index] = x * term3 * 0.5d;
            asinSeries2[index] = (1.0d + x * 2.0d * x) * term5 * 0.16666666666666666d;
            asinSeries3[index] = (5.0d + x * 2.0d * (2.0d + x * (5.0d - x * 2.0d))) * term7 * 0.041666666666666664d;
        }
        for (int index = 0; index < sampleCountT; index++) {
            double x = index * stepT;
            // deriv is 1/(1 + x²), the slope of atan; the series arrays hold its second, third and
            // fourth derivatives divided by 2, 6 and 24, e.g. atan'' = -2x/(1 + x²)² halves to
            // -x·deriv².
            double deriv = 1.0d / (1.0d + (x * x));
            double deriv2 = deriv * deriv;
            double deriv3 = deriv2 * deriv;
            double deriv4 = deriv2 * deriv2;
            atanTable[index] = Math.atan(x);
            atanDerivTable[index] = deriv;
            atanSeries1[index] = x * -2.0d * deriv2 * 0.5d;
            atanSeries2[index] = (-2.0d + x * 6.0d * x) * deriv3 * 0.16666666666666666d;
            atanSeries3[index] = x * 24.0d * (1.0d - x * x) * deriv4 * 0.041666666666666664d;
        }
    }

    // Table-driven arctangent: Taylor expansion around the nearest sample for moderate
    // arguments, a polynomial in -1/d for large ones.
    static double arcTangent(double d) {
        boolean negative;
        // atan is odd, so only |d| is evaluated and the sign is restored on each return.
        if (d < 0.0d) {
            d = -d;
            negative = true;
        } else {
            negative = false;
        }
        // atan(1) = pi/4 is returned exactly instead of through the table.
        if (d == 1.0d) {
            return negative ? -0.7853981633974483d : 0.7853981633974483d;
        }
        // NaN fails this and the next comparison, so it reaches the explicit NaN test at the end.
        if (d <= tanMaxAngle) {
            // Rounds to the nearest sample; as d ≤ tanMaxAngle the index is at most 4096, the last
            // slot. Example: d = 2.4·stepT gives index 2 and delta 0.4·stepT, d = 2.6·stepT gives
            // index 3 and delta -0.4·stepT.
            int index = (int) (d * invStepT + 0.5d);
            double delta = d - (index * stepT);
            // Horner form of value + delta·slope plus the delta² to delta⁴ terms around the chosen
            // sample.
            double result = atanTable[index] + (delta * (atanDerivTable[index] + (delta * (atanSeries1[index] + (delta * (atanSeries2[index] + (delta * atanSeries3[index])))))));
            return negative ? -result : result;
        }
        if (d < bigLimit) {
            // Here |inv| is below 1/tan 74°; the result combines the fixed base and offset with
            // inv and inv·(even + odd).
            double inv = (-1.0d) / d;
            double inv2 = inv * inv;
            double inv4 = inv2 * inv2;
            double even = inv2 * (asinTailP0 + (inv4 * (asinTailP1 + (inv4 * (asinTailP2 + (inv4 * (asinTailP3 + (inv4 * (asinTailP4 + (inv4 * asinTailP5))))))))));
            double odd = inv4 * (asinTailQ0 + (inv4 * (asinTailQ1 + (inv4 * (asinTailQ2 + (inv4 * (asinTailQ3 + (inv4 * asinTailQ4))))))));
            double result = asinTailBase - ((inv * (even + odd)) - asinTailOffset - inv);
            return negative ? -result : result;
        }
        // Only NaN and magnitudes of 2^66 or more get here; infinity maps to ±pi/2 and NaN stays
        // NaN.
        if (Double.isNaN(d)) {
            return Double.NaN;
        }
        return negative ? -1.5707963267948966d : 1.5707963267948966d;
    }

    // Exact 2^exponent, including subnormal results; underflows to 0 and overflows to infinity.
    private static double twoToThePower(int exponent) {
        // Subnormal range: bit 51 shifted right by -(exponent + 1023); exponent -1023 keeps bit
        // 51, giving 2^-1023, and -1074 shifts it to bit 0, the smallest subnormal 2^-1074.
        if (exponent <= -1023) {
            if (exponent >= -1074) {
                return Double.longBitsToDouble(2251799813685248L >> -(exponent + 1023));
            }
            return 0.0d;
        }
        if (exponent > 1023) {
            return Double.POSITIVE_INFINITY;
        }
        // Normal range: biased exponent placed in bits 52-62 with a zero mantissa, e.g. 66 becomes
        // 1089 << 52.
        return Double.longBitsToDouble((long) (exponent + 1023) << 52);
    }
}
