/*
 * Speakers of one interest, and the details of one speaker by id.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.values.Speaker;

import java.util.List;

public interface SpeakerRepository {

    List<Speaker> fetchAll(int interestId);

    Speaker fetchDetails(long id);
}
