package com.obmebex.app.authentication;

import org.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * The signed-in user, written by the login and profile repositories.
 */
@SharedPref(SharedPref.Scope.UNIQUE)
public interface UserPrefs {

    long userId();

    String token();

    boolean hasPosition();

    // The user as the server sent it, in JSON
    String userObject();
}
