/*
 * Coupon value with a code and a description; create fills both in one call.
 */
package com.obmebex.app.values;

public class Coupom {

    public String code;
    public String description;

    public static Coupom create(String code, String description) {
        Coupom coupom = new Coupom();
        coupom.code = code;
        coupom.description = description;
        return coupom;
    }
}
