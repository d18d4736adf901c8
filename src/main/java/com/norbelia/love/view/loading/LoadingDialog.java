/*
 * Shows a modal loading dialog whose indicator, caption and cancel behaviour come from a Build
 * object. Build collects the options, and build() passes itself to the constructor. onCreate reads
 * those options once, so changing the Build after the dialog has been created does not affect
 * views already set up.
 */
package com.norbelia.love.view.loading;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import utils.WindowUtils;

import app.component.IdRes;
import app.component.LayoutIds;
import app.component.StyleIds;

import com.wang.avi.Indicator;

public class LoadingDialog extends AlertDialog {

    /**
     * Holds the options read in onCreate. Each build() call makes a new dialog from the same
     * options.
     */
    private Build build;

    public LoadingDialog(Build build, int themeResId){
        super(build.context, themeResId);
        this.build = build;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.loadingDialog);
        setCanceledOnTouchOutside(false);
        // Outside touches never dismiss the dialog. Only ordinary cancelling, such as the back
        // key, follows build.cancelable, which defaults to true.
        setCancelable(build.cancelable);

        // Without an indicator, the indicator declared in the layout is kept.
        if(build.indicator != null){
            AVLoadingIndicatorView indicatorView = findViewById(IdRes.loadingIndicator);
            indicatorView.setIndicator(build.indicator);
        }
        // The caption is shown by default. When loadingText is null or empty, the layout's own
        // text stays.
        if(build.showText){
            TextView loadingText = findViewById(IdRes.loadingText);
            loadingText.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(build.loadingText)){
                loadingText.setText(build.loadingText);
            }
        }

        WindowUtils.setWindowLayout(getWindow(), ViewGroup.LayoutParams.MATCH_PARENT, 0 );

    }

    public static class Build{

        Context context;
        boolean showText = true;
        String loadingText;
        boolean cancelable = true;
        Indicator indicator;

        public Build(Context context) {
            this.context = context;
        }

        public LoadingDialog build(){
            return new LoadingDialog(this, StyleIds.loadingDialog);
        }

        public Build cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Build indicator(Indicator indicator) {
            this.indicator = indicator;
            return this;
        }

        public Build loadingText(String loadingText){
            this.loadingText = loadingText;
            return this;
        }

        /**
         * Resolves a string resource through the context given to the constructor.
         */
        public Build loadingText(int id){
            return loadingText(context.getString(id));
        }

        public Build showText(boolean showText){
            this.showText = showText;
            return this;
        }

    }


}
