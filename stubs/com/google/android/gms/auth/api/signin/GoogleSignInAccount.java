/*
 * Stand-in for Google sign-in's account: the project only holds it.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
