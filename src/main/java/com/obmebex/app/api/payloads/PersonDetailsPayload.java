/*
 * Reply to fetchPersonDetails; toPerson returns the result field itself, which may be null.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Person;

public class PersonDetailsPayload {

    private Person result;

    public Person toPerson() {
        return result;
    }
}
