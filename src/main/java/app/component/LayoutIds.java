/*
 * Keeps public static int fields: 21 literal numbers named layouta through layoutu, then 12 values
 * read from R.layout. Several field names differ from the resource they copy. For example,
 * emptyLayout holds R.layout.loading_empty and pictureSourceDialog holds
 * R.layout.picture_source_dialog, so search by the R name when tracing usage.
 */
package app.component;

import com.norbelia.love.R;

public abstract class LayoutIds {
    /**
     * These literal values are not tied to R, so they do not change when the resource table is
     * regenerated.
     */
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
    public static int activity_main = R.layout.activity_main;
    public static int check_box_form = R.layout.check_box_form;
    public static int check_box_options = R.layout.check_box_options;
    public static int title_round_button = R.layout.title_round_button;
    public static int emptyLayout = R.layout.loading_empty;
    public static int errorLayout = R.layout.loading_error;
    /**
     * This has the same field name as StyleIds.loadingDialog, but it reads R.layout, so qualify it
     * by class to keep the two apart.
     */
    public static int loadingDialog = R.layout.loading_dialog;
    public static int loadingLayout = R.layout.loading_layout;
    public static int fragment_my = R.layout.fragment_my;
    public static int profile_item = R.layout.profile_item;
    public static int settings_form = R.layout.settings_form;
    public static int pictureSourceDialog = R.layout.picture_source_dialog;
}
