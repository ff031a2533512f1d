/*
 * Category reply item with a string id and a name, each set through its own setter.
 */
package com.obmebex.app.api.payloads;

public class CategoryPayload {

    private String categoryId;
    private String name;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
