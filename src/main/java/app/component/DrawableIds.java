package app.component;

import com.norbelia.love.R;

/**
 * Static holder only. The field is not final, so it is no compile-time constant.
 */
public abstract class DrawableIds {
    public static int drawablea = 2131230843;
    public static int guide_background = R.drawable.guide_background;
}
