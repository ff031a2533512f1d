/*
 * Bare id-and-name record; a new instance holds id 0 and a null name.
 */
package com.obmebex.app.values;

public class Position {

    public int id;
    public String name;
}
