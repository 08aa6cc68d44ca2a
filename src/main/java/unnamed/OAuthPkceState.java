/*
 * Creates the per-login values for an OAuth authorization-code flow with PKCE: a random code
 * verifier, its SHA-256 challenge, a random state string and a session id, all fixed at
 * construction. The auth code, redirect URI, expiry and access token are filled in later through
 * setters as the flow goes on.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

public final class OAuthPkceState {
    protected static final String prefix = new String(new char[]{
            'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'
    });

    private final String codeVerifier;
    private final String codeChallenge;
    private String authCode;
    private String redirectUri;
    /**
     * Holds the timestamp as given to setExpiresAt; the class stores it without checking it.
     */
    private long expiresAt;
    private final String state;
    private final String sessionId;
    private String accessToken;

    /**
     * URL-safe Base64 without padding, the form PKCE uses for the verifier and the challenge.
     */
    private static String encodeBase64Url(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    public OAuthPkceState() {
        SecureRandom secureRandom = new SecureRandom();
        // 32 random bytes encode to a 43-character verifier, since 32 bytes give 42.67 Base64
        // characters, rounded up when there is no padding.
        byte[] verifierBytes = new byte[32];
        secureRandom.nextBytes(verifierBytes);
        codeVerifier = encodeBase64Url(verifierBytes);

        // Challenge is the SHA-256 digest of the verifier
        byte[] challengeBytes = null;
        try {
            // The digest is taken over the verifier's ASCII bytes, which match its characters
            // because Base64url uses only ASCII.
            byte[] verifierAsciiBytes = codeVerifier.getBytes("US-ASCII");
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(verifierAsciiBytes, 0, verifierAsciiBytes.length);
            challengeBytes = sha256.digest();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The 32-byte SHA-256 digest also encodes to 43 characters.
        codeChallenge = encodeBase64Url(challengeBytes);

        SecureRandom stateRandom = new SecureRandom();
        StringBuilder stateBuilder = new StringBuilder();
        // nextInt(64) yields 0 to 63, each a valid index into this 64-character alphabet.
        // Thirty-two picks give a 32-character state.
        final String stateChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVXYZabcdefghijklmnopqrstuvwxyz-._";
        for (int i = 0; i < 32; i++) {
            stateBuilder.append(stateChars.charAt(stateRandom.nextInt(64)));
        }
        state = stateBuilder.toString();
        // A random UUID string, 36 characters with hyphens.
        sessionId = UUID.randomUUID().toString();
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final void setAccessToken(String token) {
        accessToken = token;
    }

    public final String getCodeVerifier() {
        return codeVerifier;
    }

    public final String getCodeChallenge() {
        return codeChallenge;
    }

    public final String getAuthCode() {
        return authCode;
    }

    public final void setAuthCode(String code) {
        authCode = code;
    }

    public final String getRedirectUri() {
        return redirectUri;
    }

    public final void setRedirectUri(String uri) {
        redirectUri = uri;
    }

    public final long getExpiresAt() {
        return expiresAt;
    }

    public final void setExpiresAt(long timestamp) {
        expiresAt = timestamp;
    }

    public final String getState() {
        return state;
    }

    public final String getSessionId() {
        return sessionId;
    }
}
