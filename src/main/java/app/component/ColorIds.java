/*
 * Groups public static int fields: nine hold literal numbers, and the twelve after them copy
 * entries from the generated R.color class. None of them is final, so any code can reassign them
 * at runtime, and readers get whatever value was stored last.
 */
package app.component;

import com.norbelia.love.R;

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
    /**
     * From here on, each value is taken from R.color, so it follows the generated resource table
     * rather than a number written in this file.
     */
    public static int button_bg_disabled = R.color.button_bg_disabled;
    public static int button_disabled_bg = R.color.button_disabled_bg;
    public static int button_disabled_text = R.color.button_disabled_text;
    public static int button_enabled_bg = R.color.button_enabled_bg;
    public static int button_enabled_text = R.color.button_enabled_text;
    public static int button_text_disabled = R.color.button_text_disabled;
    public static int button_text_enabled = R.color.button_text_enabled;
    public static int primary = R.color.primary;
    public static int status_bar = R.color.status_bar;
    public static int white = R.color.white;
    public static int reviewing = R.color.reviewing;
    public static int review_failed = R.color.review_failed;
}
