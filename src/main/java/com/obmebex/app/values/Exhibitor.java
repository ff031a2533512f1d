/*
 * Exhibitor record, also used for sponsors, built either as a list preview or in full with contact
 * and social details.
 */
package com.obmebex.app.values;

public class Exhibitor {

    /**
     * Held as a long here, while the API addresses exhibitors by an int id.
     */
    public long id;
    public String name;
    public String logo;
    public String category;
    public String website;
    public String email;
    public String description;
    public String facebook;
    public String twitter;
    public String instagram;
    public String linkedin;
    public String phone;
    public String address;

    /**
     * Fills only the six list fields; the others stay null.
     */
    public static Exhibitor createPreview(long id, String name, String logo, String category, String website, String email) {
        Exhibitor exhibitor = new Exhibitor();
        exhibitor.id = id;
        exhibitor.name = name;
        exhibitor.logo = logo;
        exhibitor.category = category;
        exhibitor.website = website;
        exhibitor.email = email;
        return exhibitor;
    }

    /**
     * Builds on createPreview, so the first six fields are set in one place and a change there
     * reaches both factories.
     */
    public static Exhibitor create(long id, String name, String logo, String category, String website, String email, String description, String facebook, String twitter, String instagram, String linkedin, String phone, String address) {
        Exhibitor exhibitor = createPreview(id, name, logo, category, website, email);
        exhibitor.description = description;
        exhibitor.facebook = facebook;
        exhibitor.twitter = twitter;
        exhibitor.instagram = instagram;
        exhibitor.linkedin = linkedin;
        exhibitor.phone = phone;
        exhibitor.address = address;
        return exhibitor;
    }
}
