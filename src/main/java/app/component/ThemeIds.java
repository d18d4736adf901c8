package app.component;

/**
 * Static holder only. The field is not final, so it is no compile-time constant.
 */
public abstract class ThemeIds {
    public static int themea = 2132148224;
}
