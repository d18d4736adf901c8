package app.component;

/**
 * Static holder only. The fields are not final, so none is a compile-time constant.
 */
public abstract class StyleIds {
    public static int stylea = 2132017160;
    public static int styleb = 2132017491;
    public static int stylec = 2132017492;
    public static int styled = 2132017515;
}
