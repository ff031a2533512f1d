/*
 * Shared reply of fetchSponsors, fetchExhibitors and fetchFilteredExhibitors, as Exhibitor
 * records.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Exhibitor;
import java.util.List;

public class SponsorsPayload {

    private List<Exhibitor> sponsors;

    public List<Exhibitor> getSponsors() {
        return sponsors;
    }
}
