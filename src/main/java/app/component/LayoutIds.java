package app.component;

/**
 * Static holder. The fields are not final, so they are not compile-time constants. A reader sees
 * the value stored at the time of the read, and the fields cannot be switch case labels.
 */
public abstract class LayoutIds {
    public static int layouta = 2131492864;
    public static int layoutb = 2131492865;
    public static int layoutc = 2131492866;
    public static int layoutd = 2131492913;
    public static int layoute = 2131492918;
    public static int layoutf = 2131492919;
    public static int layoutg = 2131492930;
    public static int layouth = 2131492931;
    public static int layouti = 2131492939;
    public static int layoutj = 2131492940;
    public static int layoutk = 2131492942;
    public static int layoutl = 2131492943;
    public static int layoutm = 2131492961;
    public static int layoutn = 2131492989;
    public static int layouto = 2131492990;
    public static int layoutp = 2131493016;
    public static int layoutq = 2131493036;
    public static int layoutr = 2131493037;
    public static int layouts = 2131493097;
    public static int layoutt = 2131493116;
    public static int layoutu = 2131493129;
}
