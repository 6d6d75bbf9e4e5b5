/*
 * Stand-in for Google sign-in (play-services-auth): hands out the intent that opens the sign-in
 * screen of Google Play services. Its result intent carries the chosen account's name under
 * AccountManager.KEY_ACCOUNT_NAME.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
    }
}
