/*
 * Reply to fetchBussinessCategories, wrapping the array of business categories.
 */
package com.obmebex.app.api.payloads;

public class BusinessCategoriesPayload {

    private BussinessCategoryPayload[] businessCategories;

    public BussinessCategoryPayload[] getBusinessCategories() {
        return businessCategories;
    }
}
