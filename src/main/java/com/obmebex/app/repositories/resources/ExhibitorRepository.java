/*
 * Exhibitor listing by page, with an optional search term, business categories and details;
 * details take a long id while the API uses int.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.values.Exhibitor;

import java.util.List;

public interface ExhibitorRepository {

    List<Exhibitor> fetchAll(int page);

    List<Exhibitor> fetchFiltered(String searchTerm, int page);

    List<BussinessCategoryPayload> fetchBussinessCategories();

    Exhibitor fetchDetails(long id);
}
