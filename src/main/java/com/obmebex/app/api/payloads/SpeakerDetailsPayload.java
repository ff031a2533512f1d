/*
 * Reply to fetchSpeakerDetails; toSpeaker returns the result field itself.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Speaker;

public class SpeakerDetailsPayload {

    private Speaker result;

    public Speaker toSpeaker() {
        return result;
    }
}
