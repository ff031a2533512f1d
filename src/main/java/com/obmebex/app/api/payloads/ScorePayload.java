/*
 * Shared reply of fetchGetScore and fetchAddScore, wrapping one score.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Score;

public class ScorePayload {

    private Score score;

    public Score getScore() {
        return score;
    }
}
