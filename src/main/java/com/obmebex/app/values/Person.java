/*
 * Holds one attendee's profile as public mutable fields, filled either field by field or through
 * the static factory, which copies every argument into a new instance without checks, so nulls
 * pass through unchanged.
 */
package com.obmebex.app.values;

public class Person {

    public long id;
    public String name;
    public String cellPhone;
    public String email;
    public String title;
    public String photo;
    public String companyName;
    public String city;
    public String website;
    public String linkedin;
    public String aboutMe;
    public String lastName;
    public boolean friend;
    public boolean invited;
    public String invitationId;

    /**
     * Arguments follow field order, which puts lastName after aboutMe rather than beside name, so
     * two swapped strings still compile.
     */
    public static Person create(long id, String name, String cellPhone, String email, String title, String photo, String companyName, String city, String website, String linkedin, String aboutMe, String lastName, boolean friend, boolean invited, String invitationId) {
        Person person = new Person();
        person.id = id;
        person.name = name;
        person.cellPhone = cellPhone;
        person.email = email;
        person.title = title;
        person.photo = photo;
        person.companyName = companyName;
        person.city = city;
        person.website = website;
        person.linkedin = linkedin;
        person.aboutMe = aboutMe;
        person.lastName = lastName;
        person.friend = friend;
        person.invited = invited;
        person.invitationId = invitationId;
        return person;
    }
}
