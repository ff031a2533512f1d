/*
 * Reply to checkRestrictedAccess; success stays false if the reply omits it.
 */
package com.obmebex.app.api.payloads;

public class RestrictedAccessCheckPayload {

    public boolean success;
}
