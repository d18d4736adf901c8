/*
 * Holds two reassignable static ints: one written as a literal and one read from R.attr.
 */
package app.component;

import com.norbelia.love.R;

public abstract class AttrIds {
    public static int attra = 2130969357;
    public static int loadingLayoutStyle = R.attr.loadingLayoutStyle;
}
