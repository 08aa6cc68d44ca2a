package unnamed;

public final class Cipher2 extends CryptoUtil {
	public static byte[] noBytes = new byte[] {};
	
	public static char[] source;
	public static char[] keyA;
	public static char[] keyB;
	public static char[] keyC;
	public static char[] keyD;
	public static char[] keyE;
	
	public static Cipher2 first, second, third, fourth, fifth;
	
	static {
		String password = PlatformFlags.separator+AppInfo.info.text();
		CharClass charClass = CharClasses.current;
		if (!CharClass.check(password)) {
			password = md5(password);
		}
		
		source = password.toCharArray();
		keyA = concat(source, new char[] {});
		keyB = concat(source, new char[] {});
		keyC = new char[] {};
		keyD = concat(source, new char[] {});
		keyE = new char[] {};
	}
	
	private static char[] concat(char[] a, char[] b) {
		char[] result = new char[a.length+b.length];
		for (int i = 0; i < a.length; i++)
			result[i] = a[i];
		for (int i = 0; i < b.length; i++)
			result[i + a.length] = b[i];
		return result;
	}
	
	public static void init() {
		if (first == null) {
			first = new Cipher2(keyA);
			second = new Cipher2(keyB);
			third = new Cipher2(keyC);
			fourth = new Cipher2(keyD);
			fifth = new Cipher2(keyE);
		}
	}
	
	public Cipher2(char[] key) {
		this(key, noBytes);
	}
	
	public Cipher2(char[] key, byte[] salt) {
		super(key, Element2.PHOSPHORUS.symbol()+Element2.BORON.symbol()+""
		+Element2.TUNGSTEN.symbol()+Element2.IODINE.symbol().toLowerCase()+""
		+Element2.HYDROGEN.symbol().toLowerCase()+Element2.HYDROGEN.symbol()+""
		+Element2.CARBON.symbol().toLowerCase()+Element2.SULFUR.symbol()+Element2.HYDROGEN.symbol()+""
		+Element2.NITROGEN.symbol().toLowerCase()+""+Element2.SULFUR.symbol()+"", salt);
	}

	/*
	 * The tables, keys and instances below serve the program's hidden strings and licence data,
	 * which this tree does not hold. They are declared empty so that the code using them compiles:
	 * nothing is decoded with them, and the instances are the ones the licence code sets itself.
	 */
	public static char[] baseChars = {}, upperChars = {}, lowerChars = {}, otherChars = {}, symbolChars = {}, digitChars = {};
	public static char[] lowerCaseChars = {}, additionalLowerCaseChars = {}, additionalUpperCaseChars = {};
	public static char[] lowerHexDigits = {}, upperHexDigits = {}, hexLetters = {};
	public static char[] primaryChars = {};
	public static byte[] chunkBuffer = {};
	public static Cipher2 primaryInstance, tertiaryInstance, quinaryInstance;
}
