/*
 * Wraps one content view in a frame that switches between four states (content, loading, error and
 * empty) and shows exactly one child at a time. The content view is the XML child found in
 * onFinishInflate or the view passed to wrap(). The other three layouts are inflated on their
 * first show and cached in mLayouts. Every public show method first cancels a pending delayed
 * loading. show() then records the state, inflates or reuses the view, makes it visible and hides
 * the rest. Texts and images for the empty and error states are kept in fields and applied
 * whenever the matching view exists.
 */
package com.norbelia.love.view.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import app.component.AttrIds;
import app.component.IdRes;
import app.component.LayoutIds;
import app.component.StyleIds;
import app.component.LoadingStyleable;

public class LoadingLayout extends FrameLayout {

    // 展示空
    private String mEmptyText;
    private Drawable mEmptyDrawable;

    // 展示错误
    private String mErrorText;
    private Drawable mErrorDrawable;

    /**
     * These state codes are kept in mCurrentStatus and passed to OnInflaterLayoutListener as the
     * type.
     */
    public static final int LAYOUT_TYPE_CONTENT = 0;
    public static final int LAYOUT_TYPE_LOADING = 1;
    public static final int LAYOUT_TYPE_ERROR = 2;
    public static final int LAYOUT_TYPE_EMPTY = 3;

    /**
     * The three state layout ids are read from attributes in the constructor. mContentId stays -1
     * until a content view is set, and showContent treats -1 as no content.
     */
    private int mEmptyResId = -1;
    private int mLoadingResId = -1;
    private int mErrorResId = -1;
    private int mContentId = -1;

    /**
     * Keys are layout resource ids for the state views and the view id for the content view. A
     * view is inflated at most once per key until remove() drops it.
     */
    private Map<Integer, View> mLayouts = new HashMap<>();

    // 状态 0 正常 1 loading 2 错误 3 空
    private int mCurrentStatus = LAYOUT_TYPE_CONTENT;

    private OnInflaterLayoutListener mListener;

    /**
     * An error-view click sets this flag so the next showLoading is delayed. showLoading clears it
     * as soon as it reads it.
     */
    private boolean mIsErrorClickLoading = false;
    private OnErrorLayoutClickListener mErrorClickListener;

    LayoutInflater mInflater;

    /**
     * 初始化
     * @param context 上下文
     */
    public LoadingLayout(Context context) {
        this(context, null, AttrIds.loadingLayoutStyle);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.loadingLayoutStyle);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mInflater = LayoutInflater.from(context);

        // Attributes come from XML first, then the loadingLayoutStyle theme attribute, then the
        // default style. Each layout id also falls back to a built-in layout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                LoadingStyleable.LoadingLayout, defStyleAttr, StyleIds.defaultLoadingLayout);

        mEmptyResId = typedArray.getResourceId(LoadingStyleable.emptyLayout, LayoutIds.emptyLayout);
        mLoadingResId = typedArray.getResourceId(LoadingStyleable.loadingLayout, LayoutIds.loadingLayout);
        mErrorResId = typedArray.getResourceId(LoadingStyleable.errorLayout, LayoutIds.errorLayout);

        mEmptyText = typedArray.getString(LoadingStyleable.emptyText);
        mEmptyDrawable = typedArray.getDrawable(LoadingStyleable.emptyImage);

        mErrorText = typedArray.getString(LoadingStyleable.errorText);
        mErrorDrawable = typedArray.getDrawable(LoadingStyleable.errorImage);

        typedArray.recycle();
    }

    /**
     * 隐藏所有View
     * @param keepLayout 隐藏除此以外的View
     */
    private void hideAllView(int keepLayout){
        // A key with no view, such as -1, gives null. No cached view equals null, so in that case
        // every view is hidden.
        View v = mLayouts.get(keepLayout);

        for (View view : mLayouts.values()){
            if(!view.equals(v)){
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展开View 并快速获取View
     * @param layoutId 展开布局layout
     * @param type 布局类型
     * @return 展开视图
     */
    private View layout(int layoutId, int type){

        // 如果旧的存在。就不重新加载，对view 进行复用
        if(mLayouts.containsKey(layoutId)){
            return mLayouts.get(layoutId);
        }

        // The view is inflated without attaching to this frame, then added explicitly. It stays
        // GONE until show() makes it visible.
        View view = mInflater.inflate(layoutId, this, false);

        view.setVisibility(View.GONE);
        addView(view);

        // The view must be in mLayouts before the setters below run, because they look it up
        // there. show() sets mCurrentStatus before calling layout(), so isShowEmpty is true while
        // the empty view is being inflated and the stored text and image reach it. The error view
        // works the same way.
        mLayouts.put(layoutId, view);

        // 设置configer中的属性
        if(isShowEmpty()){
            setEmptyText(mEmptyText);
            setEmptyDrawable(mEmptyDrawable);
        }else if(isShowError()){
            setErrorText(mErrorText);
            setErrorDrawable(mErrorDrawable);
        }

        if(mListener != null){
            // The listener sees each view once, on its first inflation, before it becomes visible.
            mListener.onInflate(layoutId, view, type);
        }

        return view;
    }

    /**
     * 删除已经展开的View
     * @param layoutId 删除的布局ID
     */
    private void remove(int layoutId){
        if(mLayouts.containsKey(layoutId)){
            // Both the map entry and the child are dropped, so the next show for this id inflates
            // the layout again.
            View view = mLayouts.remove(layoutId);
            removeView(view);
        }
    }


    /**
     * 设置默认内容的View 及 ID
     * @param view 默认内容的View
     */
    private void setContentView(View view){
        // A content view without an id gets one, so it is not taken for "no content" (-1).
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        mContentId = view.getId();
        mLayouts.put(mContentId, view);
    }

    /**
     * 展示View
     * @param layoutId 展示View的ID
     * @param type 展示View的类型
     */
    private void show(int layoutId, int type){
        // 设置状态
        mCurrentStatus = type;

        // The frame itself may have been hidden earlier by showContent when there was no content
        // view.
        setVisibility(View.VISIBLE);

        View view = layout(layoutId, type);

        // 如果是错误信息，给个监听: a click on it makes the next loading wait 500 ms
        if(isShowError() && mErrorClickListener != null){
            // The click listener is replaced on every show of the error view. The flag is raised
            // before the callback, so a showLoading called inside onClick is delayed.
            view.setOnClickListener((v) -> {
                mIsErrorClickLoading = true;
                mErrorClickListener.onClick(v);
            });
        }

        view.setVisibility(View.VISIBLE);

        // 隐藏其他View，保持单例
        hideAllView(layoutId);

    }

    /**
     * 包装原布局
     * 用上面的布局替换原布局
     * @param view 用于包装的View
     * @return 包装结果
     */
    public static LoadingLayout wrap(View view) {

        // Throws unless the view exists and already has a parent ViewGroup.
        if (view == null) {
            throw new RuntimeException("content view can not be null");
        }

        // The wrapper takes the view's index and layout params, so it sits exactly where the view
        // was.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            throw new RuntimeException("parent view can not be null");
        }

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int childIndex = parent.indexOfChild(view);
        parent.removeView(view);


        // The wrapper is created in code with no attributes, so it takes its style and default
        // layouts from the theme.
        LoadingLayout loadingLayout = new LoadingLayout(view.getContext());
        parent.addView(loadingLayout, childIndex, lp);
        loadingLayout.addView(view);

        loadingLayout.setContentView(view);

        return loadingLayout;
    }

    /**
     * 是否正在展示原始View
     * @return true 展示原始View 其他为false
     */
    public boolean isShowContent(){
        return mCurrentStatus == LAYOUT_TYPE_CONTENT;
    }

    /**
     * 是否正在展示空
     * @return true 展示 其他为false
     */
    public boolean isShowEmpty(){
        return mCurrentStatus == LAYOUT_TYPE_EMPTY;
    }

    /**
     * 是否正在展示错误
     * @return true 展示 其他为false
     */
    public boolean isShowError(){
        return mCurrentStatus == LAYOUT_TYPE_ERROR;
    }

    /**
     * 是否正在展示加载
     * @return true 展示 其他为false
     */
    public boolean isShowLoading(){
        return mCurrentStatus == LAYOUT_TYPE_LOADING;
    }


    @Override
    protected void onDetachedFromWindow() {
        // Removes any loading still scheduled by showLoading so it cannot run after detachment.
        removeCallbacks(mShowLoadingRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no XML child there is no content view, and showContent hides the whole frame
        // instead.
        if(getChildCount() == 0){
            return;
        }

        if(getChildCount() > 1){
            throw new RuntimeException("LoadingLayout 只能包含一个contentView");
        }

        // 设置原始内容
        View view = getChildAt(0);
        setContentView(view);
    }

    /**
     * 设置空页面文字显示
     * @param text
     */
    public void setEmptyText(String text){
        // The text is stored even if the empty view is not inflated yet. A null or empty text
        // leaves any displayed text unchanged.
        this.mEmptyText = text;
        if(!TextUtils.isEmpty(mEmptyText)){
            View view  =  mLayouts.get(mEmptyResId);
            if(view != null){
                TextView tv = view.findViewById(IdRes.emptyText);
                if(tv != null){
                    tv.setText(mEmptyText);
                }
            }
        }
    }

    /**
     * 设置空页面图片
     * @param drawable
     */
    public void setEmptyDrawable(Drawable drawable){
        // The image is stored for later inflation. A null drawable leaves the current image in
        // place.
        this.mEmptyDrawable = drawable;
        if(mEmptyDrawable != null){
            View view  =  mLayouts.get(mEmptyResId);
            if(view != null){
                ImageView image = view.findViewById(IdRes.emptyImage);
                if(image != null){
                    image.setImageDrawable(mEmptyDrawable);
                }
            }
        }
    }

    /**
     * 设置错误页面文字显示
     * @param text
     */
    public void setErrorText(String text){
        // Follows the same rule as setEmptyText, but for the error view's text.
        this.mErrorText = text;
        if(!TextUtils.isEmpty(mErrorText)){
            View view  =  mLayouts.get(mErrorResId);
            if(view != null){
                TextView tv = view.findViewById(IdRes.errorText);
                if(tv != null){
                    tv.setText(mErrorText);
                }
            }
        }
    }

    /**
     * 设置错误页面图片
     * @param drawable
     */
    public void setErrorDrawable(Drawable drawable){
        // Follows the same rule as setEmptyDrawable, but for the error view's image.
        this.mErrorDrawable = drawable;
        if(mErrorDrawable != null){
            View view  =  mLayouts.get(mErrorResId);
            if(view != null){
                ImageView image = view.findViewById(IdRes.errorImage);
                if(image != null){
                    image.setImageDrawable(mErrorDrawable);
                }
            }
        }
    }

    /**
     * 设置空布局
     * @param id 布局id
     */
    public LoadingLayout setEmptyLayout(int id){
        // Only a different id drops the cached view. The new layout is inflated on the next
        // showEmpty.
        if(mEmptyResId != id){
            remove(mEmptyResId);
            mEmptyResId = id;
        }
        return this;
    }

    /**
     * 设置错误布局
     * @param id 布局ID
     */
    public LoadingLayout setErrorLayout(int id){
        // Uses the same replacement rule as setEmptyLayout.
        if(mErrorResId != id){
            remove(mErrorResId);
            mErrorResId = id;
        }
        return this;
    }

    /**
     * 设置加载布局
     * @param id 布局ID
     */
    public LoadingLayout setLoadingLayout(int id){
        // Uses the same replacement rule as setEmptyLayout.
        if(mLoadingResId != id){
            remove(mLoadingResId);
            mLoadingResId = id;
        }
        return this;
    }

    /**
     * 设置监听
     * @param listener 监听
     */
    public LoadingLayout setOnInflaterLayoutListener(OnInflaterLayoutListener listener){
        this.mListener = listener;
        return this;
    }

    /**
     * 设置错误布局点击监听事件
     * @param listener 点击监听
     */
    public LoadingLayout setOnErrorLayoutClickListener(OnErrorLayoutClickListener listener){
        mErrorClickListener = listener;
        return this;
    }

    /**
     * 展示原始View
     */
    public void showContent(){
        // Cancelling first stops a delayed loading from overriding the content state.
        removeCallbacks(mShowLoadingRunnable);
        // With no content view, the whole frame and every cached state view are hidden, and the
        // state is still recorded as content.
        if(mContentId == -1){
            mCurrentStatus = LAYOUT_TYPE_CONTENT;
            setVisibility(GONE);
            hideAllView(-1);
        }else {
            setVisibility(View.VISIBLE);
            show(mContentId, LAYOUT_TYPE_CONTENT);
        }
    }

    /**
     * 展示空
     */
    public void showEmpty(){
        removeCallbacks(mShowLoadingRunnable);
        show(mEmptyResId, LAYOUT_TYPE_EMPTY);
    }

    /**
     * 展示错误
     */
    public void showError(){
        removeCallbacks(mShowLoadingRunnable);
        show(mErrorResId, LAYOUT_TYPE_ERROR);
    }

    /**
     * This is a single shared instance, so removeCallbacks cancels exactly the task that was
     * posted.
     */
    Runnable mShowLoadingRunnable = () -> show(mLoadingResId, LAYOUT_TYPE_LOADING);

    /**
     * 展示加载
     */
    public void showLoading(){
        removeCallbacks(mShowLoadingRunnable);
        // Example: the user taps the error view and its listener calls showLoading. The loading
        // view appears 500 ms later, and a showContent within that window cancels it, so loading
        // never shows.
        if(mIsErrorClickLoading){
            mIsErrorClickLoading = false;
            // 错误重新加载，延迟500ms
            postDelayed(mShowLoadingRunnable, 500);
        }else{
            show(mLoadingResId, LAYOUT_TYPE_LOADING);
        }
    }

    /**
     * 展开布局的监听
     */
    public interface OnInflaterLayoutListener{
        /**
         * 展开布局的监听
         * @param layoutId 展开布局layout
         * @param view 展开后的布局View
         * @param type 展开布局的类型
         */
        void onInflate(int layoutId, View view, int type);
    }

    /**
     * 错误布局的点击监听
     */
    public interface OnErrorLayoutClickListener{
        /**
         * 错误布局的点击监听
         * @param view 错误布局View
         */
        void onClick(View view);
    }
}
