/*
 * Supplies the stored username and password only when the request comes from a proxy; other
 * requestors get null, so no credentials are sent to them.
 */
package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * プロキシサーバにユーザー認証する。
 *
 */
final class ProxyAuthenticator extends Authenticator
{
	private final String username;
    private final String password;
    
    public ProxyAuthenticator(final String username, final String password)
    {
        this.username = username;
        this.password = password;
    }
    
    @Override
    public final PasswordAuthentication getPasswordAuthentication()
    {
        if (getRequestorType() != Authenticator.RequestorType.PROXY)
        {
            return null;
        }
        return new PasswordAuthentication(this.username, this.password.toCharArray());
    }
}
