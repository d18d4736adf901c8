package app.component;

/**
 * Static holder. The fields are not final, so they cannot serve as switch labels.
 */
public abstract class ColorIds {
    public static int colora = 2131099721;
    public static int colorb = 2131099722;
    public static int colorc = 2131099727;
    public static int colord = 2131099733;
    public static int colore = 2131099734;
    public static int colorf = 2131099737;
    public static int colorg = 2131099750;
    public static int colorh = 2131099753;
    public static int colori = 2131100580;
}
