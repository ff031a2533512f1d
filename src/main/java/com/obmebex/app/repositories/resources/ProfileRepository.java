/*
 * Profile update taking a Bitmap; its request body, EditUserPayload, holds the picture as bytes.
 */
package com.obmebex.app.repositories.resources;

import android.graphics.Bitmap;

public interface ProfileRepository {

    boolean editProfile(String name, String lastName, String companyName, String cellPhone, int eventId, String email, String website, String linkedin, String aboutMe, String title, Bitmap profilePic);
}
