/*
 * Account profile; picture holds image bytes, which may be empty, and position nests a Position
 * record.
 */
package com.obmebex.app.values;

public class User {

    public long id;
    public String name;
    public String lastName;
    public String email;
    public String companyName;
    public String cellPhone;
    public String linkedin;
    public String website;
    public String aboutMe;
    public String title;
    public byte[] picture;
    public Position position;
}
