/*
 * Fetches a coupon for a page and a pair of string coordinates.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.values.Coupom;

public interface CoupomRepository {

    Coupom fetchAll(int page, String latitude, String longitude);
}
