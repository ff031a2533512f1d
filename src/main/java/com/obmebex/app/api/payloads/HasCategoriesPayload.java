/*
 * Reply to fetchHasCategories; the flag is false when the field is absent.
 */
package com.obmebex.app.api.payloads;

public class HasCategoriesPayload {

    public boolean hasCategories;
}
