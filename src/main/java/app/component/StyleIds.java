/*
 * Holds four literal ints and three values from R.style. The loadingDialog field here reads
 * R.style, unlike the same-named field in LayoutIds, which reads R.layout.
 */
package app.component;

import com.norbelia.love.R;

public abstract class StyleIds {
    public static int stylea = 2132017160;
    public static int styleb = 2132017491;
    public static int stylec = 2132017492;
    public static int styled = 2132017515;
    public static int defaultLoadingLayout = R.style.defaultLoadingLayout;
    public static int loadingDialog = R.style.loadingDialog;
    public static int bottomDialog = R.style.bottomDialog;
}
