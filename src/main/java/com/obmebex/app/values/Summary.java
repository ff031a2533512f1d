/*
 * Bare id, title and text record, without a factory or checks.
 */
package com.obmebex.app.values;

public class Summary {

    public long id;
    public String title;
    public String text;
}
