/*
 * Provides static hex digests (MD5 and SHA-256 of UTF-8 text, SHA-256 of a file's bytes) from the
 * SUN provider. Each instance also holds a password-based cipher pair that subclasses configure
 * through the constructor. The constructor derives one key from password and salt and sets up an
 * encrypting and a decrypting Cipher with the same parameters. encrypt and decrypt then reuse
 * those ciphers to turn UTF-8 text into Base64 ciphertext and back, and failures are printed and
 * surface as null results.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public abstract class CryptoUtil {

    /**
     * Name of the key-derivation algorithm given to SecretKeyFactory; the ciphers themselves take
     * their transformation from the generated key's algorithm.
     */
    private final String algorithm;
    /**
     * Created and initialized once in the constructor and reused by every call; doFinal returns a
     * Cipher to its initialized state, so repeated encrypt or decrypt calls need no
     * re-initialization.
     */
    private Cipher encryptor;
    private Cipher decryptor;

    public static String md5(final String input) {
        return digestString("MD5", input);
    }

    public static String sha256(final String input) {
        return digestString("SHA-256", input);
    }

    public static String sha256OfFile(final Path input) {
        return digestFile("SHA-256", input);
    }

    private static String digestString(final String digestAlgorithm, final String text) {
        MessageDigest digest = null;
        byte[] hash = null;
        try {
            digest = MessageDigest.getInstance(digestAlgorithm, "SUN");
        }
        catch (final NoSuchAlgorithmException | NoSuchProviderException e) {
            e.printStackTrace();
        }
        try {
            hash = digest.digest(text.getBytes("UTF-8"));
        }
        catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Lower-cased after conversion, so md5 and sha256 always return lowercase hex.
        return ByteUtils.toHexString(hash).toLowerCase();
    }

    private static String digestFile(final String digestAlgorithm, final Path file) {
        try {
            final MessageDigest digest = MessageDigest.getInstance(digestAlgorithm, "SUN");
            try (final InputStream stream = Files.newInputStream(file)) {
                // The file is hashed in 8 KB chunks, so its size does not bound memory use; read
                // returns -1 only at end of stream.
                final byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) >= 0) {
                    digest.update(buffer, 0, read);
                }
            }
            final byte[] hash = digest.digest();
            // Signum 1 makes the hash a non-negative number; base 16 then omits leading zeros, so
            // a SHA-256 hash starting with byte 0x0a yields a string beginning "a" and shorter
            // than 64 characters.
            return new BigInteger(1, hash).toString(16);
        }
        catch (final NoSuchAlgorithmException | NoSuchProviderException | IOException e) {
            e.printStackTrace();
            // Null stands for any lookup or read failure, including a missing file.
            return null;
        }
    }

    public CryptoUtil(final char[] password, final String algorithm, final byte[] salt) {
        this.algorithm = algorithm;
        try {
            // The same salt and iteration count of 19 go into both the key spec and the parameter
            // spec, so key derivation and cipher initialization agree.
            final PBEKeySpec keySpec = new PBEKeySpec(password, salt, 19);
            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
            final SecretKey key = keyFactory.generateSecret(keySpec);
            this.encryptor = Cipher.getInstance(key.getAlgorithm());
            this.decryptor = Cipher.getInstance(key.getAlgorithm());
            final IvParameterSpec ivSpec = new IvParameterSpec(new byte[16]);
            final PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, 19, ivSpec);
            // Mode 1 is Cipher.ENCRYPT_MODE and 2 is DECRYPT_MODE; sharing key and parameters
            // makes decrypt the inverse of encrypt.
            this.encryptor.init(1, key, parameterSpec);
            this.decryptor.init(2, key, parameterSpec);
        }
        catch (final InvalidAlgorithmParameterException | InvalidKeySpecException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    public final String decrypt(final String encoded) {
        try {
            // Expects standard Base64 as produced by encrypt; malformed Base64, a wrong key or a
            // padding failure all end in the catch and return null.
            final byte[] cipherBytes = Base64.getDecoder().decode(encoded);
            final byte[] plainBytes = this.decryptor.doFinal(cipherBytes);
            return new String(plainBytes, "UTF-8");
        }
        catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final String encrypt(final String plain) {
        try {
            final byte[] plainBytes = plain.getBytes("UTF-8");
            final byte[] cipherBytes = this.encryptor.doFinal(plainBytes);
            // Base64 turns the binary ciphertext into text, which is the form decrypt expects
            // back.
            return Base64.getEncoder().encodeToString(cipherBytes);
        }
        catch (final BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

}
