/*
 * Reply to fetchGetCode, wrapping a single coupon rather than a list.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Coupom;

public class CoupomPayload {

    private Coupom coupom;

    public Coupom getCoupom() {
        return coupom;
    }
}
