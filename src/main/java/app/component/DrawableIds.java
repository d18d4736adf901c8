package app.component;

/**
 * Static holder only. The field is not final, so it is no compile-time constant.
 */
public abstract class DrawableIds {
    public static int drawablea = 2131230843;
}
