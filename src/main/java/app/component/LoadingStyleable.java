/*
 * Mirrors the generated LoadingLayout styleable as plain static fields, so code reading the
 * layout's attributes can use them in place of R.
 */
package app.component;

import com.norbelia.love.R;

/**
 * Styleable of com.norbelia.love.view.loading.LoadingLayout: the attribute array and the index of
 * each attribute in it, aliased from the generated R.
 */
public abstract class LoadingStyleable {
    /**
     * Pass this array to obtainStyledAttributes, then read each attribute at the index held in the
     * matching field below. The fields are copies taken from R when the class loads.
     */
    public static int[] LoadingLayout = R.styleable.LoadingLayout;
    public static int emptyLayout = R.styleable.LoadingLayout_ll_emptyLayout;
    public static int loadingLayout = R.styleable.LoadingLayout_ll_loadingLayout;
    public static int errorLayout = R.styleable.LoadingLayout_ll_errorLayout;
    public static int emptyText = R.styleable.LoadingLayout_ll_emptyText;
    public static int emptyImage = R.styleable.LoadingLayout_ll_emptyImage;
    public static int errorText = R.styleable.LoadingLayout_ll_errorText;
    public static int errorImage = R.styleable.LoadingLayout_ll_errorImage;
}
