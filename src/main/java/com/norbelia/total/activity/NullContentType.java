package com.norbelia.total.activity;

import xi.q_2;

/**
 * Content-type selector that returns null for every item.
 */
public final class NullContentType
        extends q_2
        implements wi.l_2 {
    public static final NullContentType INSTANCE = new NullContentType();

    public NullContentType() {
        super(1);
    }

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
