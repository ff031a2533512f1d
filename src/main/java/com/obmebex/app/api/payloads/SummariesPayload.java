/*
 * Reply to fetchSummary, listing the summaries of one interest.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Summary;
import java.util.List;

public class SummariesPayload {

    private List<Summary> summaries;

    public List<Summary> getSummaries() {
        return summaries;
    }
}
