/*
 * Request body for fetchAddScore, carrying only the points to add.
 */
package com.obmebex.app.api.payloads;

public class AddScorePayload {

    private final int points;

    public AddScorePayload(int points) {
        this.points = points;
    }
}
