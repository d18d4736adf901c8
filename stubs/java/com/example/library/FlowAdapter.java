// Stand-in for AutoFlowLayout (com.github.LRH1993:AutoFlowLayout, not served here): only the
// members this app calls. Gives AutoFlowLayout one view per item.
package com.example.library;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class FlowAdapter<T> {
    private final List<T> list;

    public FlowAdapter(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public int getCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public abstract View getView(int position);
}
