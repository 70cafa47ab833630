/*
 * Stand-in for Google sign-in's entry point: no sign-in service is reached here, so every
 * result read from an intent is a failure saying that sign-in is unavailable.
 */
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public class Auth {
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static final class SignInApi {
        /** The last intent handed in to be read. */
        public Intent lastIntent;

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            lastIntent = data;
            return new GoogleSignInResult(null, new Status("Google sign-in is unavailable"));
        }
    }
}
