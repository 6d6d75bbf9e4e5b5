/*
 * Stand-in for GoogleAuthUtil of Google Play services (play-services-auth), the sign-in service
 * that hands OAuth2 access tokens to GoogleAccountCredential. Not rebuilt here: it answers a plain
 * token naming the signed-in account, which the Drive server replacement accepts.
 */
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    /**
     * A token for accountName and scope ("oauth2:" plus the scopes); no account is an auth error.
     */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        if (accountName == null) {
            throw new GoogleAuthException("No account selected");
        }
        // The scope is ignored and no consent is asked, so the user-recoverable error the real
        // call can throw never comes.
        return "token-" + accountName;
    }

    /**
     * Forgets a token; the plain tokens here are never cached, so nothing is kept to clear.
     */
    public static void clearToken(Context context, String token)
            throws GooglePlayServicesAvailabilityException, GoogleAuthException, IOException {
    }
}
