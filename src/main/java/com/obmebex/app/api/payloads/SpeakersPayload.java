/*
 * Reply to fetchSpeakers, listing the speakers of one interest.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Speaker;
import java.util.List;

public class SpeakersPayload {

    private List<Speaker> speakers;

    public List<Speaker> getSpeakers() {
        return speakers;
    }
}
