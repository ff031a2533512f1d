/*
 * Reads a score by its string id, or adds points to it.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.values.Score;

public interface ScoreRepository {

    Score fetchAll(String id);

    Score fetchAddScore(int eventId, String id, int points);
}
