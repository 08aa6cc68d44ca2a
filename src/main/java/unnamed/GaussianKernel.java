/*
 * Builds integer smoothing weights by n passes of a moving sum that starts from [1]. Pass i widens
 * the array to round(2 * radius * i + 1) entries.
 */
package unnamed;

public final class GaussianKernel
{
	private static final GaussianKernel INSTANCE = new GaussianKernel(); 

    private GaussianKernel()
    	{}

    public static GaussianKernel getInstance()
    	{ return INSTANCE; }

    public static int[] gaussianKernel(float radius, int n)
    {
	    var sigma = radius;
	    var result = new int[] { 1 };
	    // With radius 1, entry j sums old entries j - 2 to j. One pass gives [1, 1, 1]; two passes
	    // give [1, 2, 3, 2, 1].
	    for (int i = 1; i <= n; i++)
	    {
	        var next = new int[Math.round(radius*2*i + 1)];
	        for (int j = 0; j < next.length; j++)
	        {
	            int weight = 0;
	            int sStart = (int)Math.floor(j - sigma - Math.floor(sigma));
	            int sEnd = (int)Math.floor(j + sigma - Math.floor(sigma));
	            for (int k = sStart; k <= sEnd; k++)
	                if (k >= 0 && k < result.length)
	                    weight += result[k];
	            next[j] = weight;
	        }
	        result = next;
	    }
	    return result;
	}
}
