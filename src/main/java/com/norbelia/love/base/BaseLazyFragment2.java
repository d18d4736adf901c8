/*
 * Adds lazy loading on top of BaseFragment2 by tracking whether the fragment is really on screen.
 * Changes come from setUserVisibleHint (pager paging), onHiddenChanged (show/hide),
 * onResume/onPause and onViewCreated, and all of them go through dispatchFragmentVisible. That
 * method drops repeated states and refuses to show a fragment whose BaseLazyFragment2 parent is
 * not visible. It then calls onFragmentVisibleHint and forwards the change to visible children.
 * initData runs on the first visible dispatch after each view creation.
 */
package com.norbelia.love.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class BaseLazyFragment2 extends BaseFragment2 {


    /**
     * 是否第一次可见，第一次可见后置为 false，onDestroyView 的时候重置为 true
     */
    private boolean isFirstVisible = true;

    /**
     * 该Fragment的view是否被创建了，在 {@link #onViewCreated} 之后，
     * onDestroyView 的时候被设置成false
     */
    private boolean isViewCreated = false;


    /**
     * 该Fragment对用户是否可见，setVisibleHint 之后，会不断的改变
     */
    private boolean isVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are not lost: onViewCreated reads
        // getUserVisibleHint and dispatches then.
        if (isViewCreated) {
            if (isVisibleToUser && !isVisible) {
                dispatchFragmentVisible(true);
            } else if (!isVisibleToUser && isVisible) {
                dispatchFragmentVisible(false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isViewCreated = true;

        // For a fragment added outside a pager the hint stays at its default of true, so it
        // becomes visible here as soon as its view is made.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchFragmentVisible(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * 在这里实现Fragment数据的缓加载.
     */
    protected abstract void initData();

    /**
     * 调用时机：每次 UI 可见状态改变时调用，第一次可见时会调用 {@link #initData()}.
     *
     * @param isFirstVisible 是否第一次可见 UI
     * @param isVisible      表示该 fragment 是否对用户可见
     */
    protected void onFragmentVisibleHint(boolean isFirstVisible, boolean isVisible) {
        // Example in a pager: the first swipe to the page gives (true, true) and loads data;
        // leaving gives (false, false); coming back gives (false, true), so initData is not called
        // again.
        if (isFirstVisible && isVisible) {
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchFragmentVisible(false);
        } else {
            dispatchFragmentVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isFirstVisible check keeps onResume from producing a first appearance, which comes
        // from onViewCreated or the hint instead. Resume only restores a fragment that was paused
        // while visible.
        if (!isFirstVisible && !isHidden() && !isVisible && getUserVisibleHint()) {
            dispatchFragmentVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisible && getUserVisibleHint()) {
            dispatchFragmentVisible(false);
        }
    }

    private void dispatchFragmentVisible(boolean isVisible) {
        if (!isViewCreated) {
            return;
        }
        //双重验证，只有父 Fragment 可见的时候，它的子 Fragment 才会被设置可见
        if (isVisible && !isParentVisible()) {
            //父Fragment不可见，则子Fragment一定不可见
            return;
        }
        //如果相对于之前的状态没有发生改变，则不会向下回调
        if (this.isVisible == isVisible) {
            return;
        }
        // The new state is recorded before the isAdded check, so a fragment that is not added
        // still updates its flag but gets no callback.
        this.isVisible = isVisible;

        if (!isAdded()) {
            return;
        }

        // The callback still sees isFirstVisible as true. Children are told only after this
        // fragment's flag is set, so their isParentVisible check passes when showing.
        onFragmentVisibleHint(isFirstVisible, isVisible);

        //到这一步，当前Fragment的状态已经设置ok了，开始向下转发状态
        dispatchChildVisibleHint(isVisible);

        if (isVisible && isFirstVisible) {
            isFirstVisible = false;
        }

    }

    /**
     * 父 Fragment 是否可见，如果当前 Fragment 没有父 Fragment，则默认父 Fragment 可见
     */
    private boolean isParentVisible() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof BaseLazyFragment2) {
            return ((BaseLazyFragment2) fragment).isFragmentVisible();
        }
        return true;
    }

    /**
     * 返回 isVisible 这个值主要是给父 Fragment 使用的，用来判断这个 Fragment 是否处于可见状态
     */
    private boolean isFragmentVisible() {
        return isVisible;
    }

    /**
     * 向可见的子 Fragment 转发 dispatchFragmentVisible
     */
    private void dispatchChildVisibleHint(boolean isFragmentVisible) {
        if (!isAdded()) {
            return;
        }

        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (!(fragment instanceof BaseLazyFragment2)) {
                // A child that is not a BaseLazyFragment2 is skipped; the children after it are
                // still visited.
                continue;
            }
            if (!fragment.isAdded()) {
                continue;
            }
            if (fragment.isHidden() || !fragment.getUserVisibleHint()) {
                continue;
            }
            ((BaseLazyFragment2) fragment).dispatchFragmentVisible(isFragmentVisible);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // The next view creation counts as a first appearance again, so initData runs again for
        // the new view.
        isFirstVisible = true;

    }

}
