/*
 * Sponsors of one interest, returned as Exhibitor records, plus their details.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.values.Exhibitor;

import java.util.List;

public interface SponsorRepository {

    List<Exhibitor> fetchAll(int interestId);

    Exhibitor fetchDetails(long id);
}
