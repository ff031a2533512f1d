/*
 * Category access: only fetchCategories takes an event id, so the other two get the event from
 * their implementation.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.api.payloads.HasCategoriesPayload;
import com.obmebex.app.values.Venue;

import java.util.List;

public interface CategoriesRepository {

    GeneralCategoriesPayLoad fetchCategories(int eventId);

    List<Venue> fetchTalksByCategory(String categoryId);

    HasCategoriesPayload getHasCategories();
}
