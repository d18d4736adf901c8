/*
 * Holds one literal int and one value read from R.transition.
 */
package app.component;

import com.norbelia.love.R;

public abstract class ThemeIds {
    public static int themea = 2132148224;
    public static int previewTransition = R.transition.preview_transition;
}
