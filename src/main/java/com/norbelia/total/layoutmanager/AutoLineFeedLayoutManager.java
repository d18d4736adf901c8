/*
 * Arranges all adapter items in rows that wrap: items go left to right until the next one, counted
 * with its margins, would pass the manager's width, then a new row starts below the tallest item
 * of the current row. onLayoutChildren scraps the attached views and places every item in a single
 * pass, carrying a running x offset, row top and row height from one item to the next.
 */
package com.norbelia.total.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动换行布局
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

  public AutoLineFeedLayoutManager() {
    setAutoMeasureEnabled(true);
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    //将所有的现有view移除,并加入scrapHeap缓存队列中
    detachAndScrapAttachedViews(recycler);
    int scrollYOffset = 0;
    int lineViewsSize = 0;
    int offsetX = 0;
    for (int i = 0; i < getItemCount(); i++) {
      View view = recycler.getViewForPosition(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
      addView(view);
      //计算摆放位置时包含margin
      measureChildWithMargins(view, 0, 0);
      //已布局view的宽高都包含了decorator和margin
      int viewWidth = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
      int viewHeight = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
      offsetX += viewWidth;
      // With a width of 100, items of width 40 and 50 bring offsetX to 40 and then 90 and stay on
      // the row; a next item of width 30 makes it 120 and wraps.
      if (offsetX <= getWidth()) {
        //单行可摆放,继续增加左偏移量
        layoutDecorated(view,
            params.leftMargin + (offsetX - viewWidth), scrollYOffset + params.topMargin,
            offsetX - params.rightMargin, scrollYOffset + viewHeight - params.bottomMargin);
        lineViewsSize = Math.max(lineViewsSize, viewHeight);
      } else {
        //单行已摆满,换行,左偏移量重新置值
        // The new row starts below the tallest item of the previous row. A first view wider than
        // the width has no row above it (lineViewsSize 0) and stays at the top.
        scrollYOffset += lineViewsSize;
        layoutDecorated(view,
            params.leftMargin, scrollYOffset + params.topMargin,
            viewWidth - params.rightMargin, scrollYOffset + viewHeight - params.bottomMargin);
        // The wrapped view now starts the new row, so the x offset and the row height restart from
        // this view alone.
        offsetX = viewWidth;
        lineViewsSize = viewHeight;
      }
    }
  }
}
