/*
 * A shared one-argument function that returns null for any input, so every grid cell gets the same
 * null content type.
 */
package com.norbelia.total.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullContentType
        extends Lambda
        implements Function1 {
    public static final NullContentType INSTANCE = new NullContentType();

    public NullContentType() {
        super(1);
    }

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
