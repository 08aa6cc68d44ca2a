/*
 * Steps through all n! orderings of 0 to n-1 in lexicographic order. It counts them down with a
 * BigInteger, so the count cannot overflow for large n.
 */
package unnamed;

import java.math.BigInteger;

public final class PermutationIterator
{

	private final int[] permutation;
	private final BigInteger total;
	private BigInteger remaining;

	public PermutationIterator(int n)
	{
		if (n <= 0)
			throw new IllegalArgumentException("Min 1");
		this.permutation = new int[n];
		int total = n;
		BigInteger calcTotal = BigInteger.ONE;
		for (int i = total; i > 1; i--)
			calcTotal = calcTotal.multiply(new BigInteger(Integer.toString(i)));
		this.total = calcTotal;
		for (int j = 0; j < this.permutation.length; j++)
			this.permutation[j] = j;
		this.remaining = new BigInteger(this.total.toString());
	}

	public final boolean hasNext()
	{
		return this.remaining.compareTo(BigInteger.ZERO)  > 0;
	}

	/**
	 * Returns the same array every time, changed in place, so callers must copy any result they
	 * keep. The first call returns the identity. Later calls swap the rightmost rise with the next
	 * larger entry and reverse the tail, so 0 2 1 becomes 1 0 2. Call only while hasNext is true.
	 */
	public final int[] nextPermutation()
	{
		if (this.remaining.equals(this.total))
			{
			this.remaining = this.remaining.subtract(BigInteger.ONE);
			return this.permutation;
		}
		int i = this.permutation.length - 2;
		while (this.permutation[i] > this.permutation[i + 1])
			i--;
		int j = this.permutation.length - 1;
		while (this.permutation[i] > this.permutation[j])
			j--;
		final int z = this.permutation[j];
		this.permutation[j] = this.permutation[i];
		this.permutation[i] = z;
		j = this.permutation.length - 1;
		i++;
		while (j > i)
		{
			final int w = this.permutation[i];
			this.permutation[i] = this.permutation[j];
			this.permutation[j] = w;
			j--;
			i++;
		}
		this.remaining = this.remaining.subtract(BigInteger.ONE);
		return this.permutation;
	}
}
