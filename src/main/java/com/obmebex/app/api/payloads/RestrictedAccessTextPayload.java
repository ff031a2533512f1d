/*
 * Reply to getRestrictedAccessText; text is null in a fresh instance.
 */
package com.obmebex.app.api.payloads;

public class RestrictedAccessTextPayload {

    public String text;
}
