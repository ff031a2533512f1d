/*
 * Reply to fetchSessionDetails; toSession returns the result field itself.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Session;

public class SessionDetailsPayload {

    private Session result;

    public Session toSession() {
        return result;
    }
}
