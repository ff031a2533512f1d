/*
 * Request body for updateProfile, carrying every editable profile field, the picture and the event
 * id.
 */
package com.obmebex.app.api.payloads;

public class EditUserPayload {

    private final long userId;
    private final String name;
    private final String lastName;
    private final String companyName;
    private final String cellPhone;
    private final String email;
    private final String linkedin;
    private final String website;
    private final String aboutMe;
    private final String title;
    /**
     * Gson writes a byte array as a JSON array of numbers.
     */
    private final byte[] picture;
    private final int eventId;

    /**
     * The argument order differs from ProfileRepository.editProfile: linkedin comes before website
     * here and eventId comes last, so match the fields by name.
     */
    public EditUserPayload(long userId, String name, String lastName, String companyName, String cellPhone, String email, String linkedin, String website, String aboutMe, String title, byte[] picture, int eventId) {
        this.userId = userId;
        this.name = name;
        this.lastName = lastName;
        this.companyName = companyName;
        this.cellPhone = cellPhone;
        this.email = email;
        this.linkedin = linkedin;
        this.website = website;
        this.aboutMe = aboutMe;
        this.title = title;
        this.picture = picture;
        this.eventId = eventId;
    }
}
