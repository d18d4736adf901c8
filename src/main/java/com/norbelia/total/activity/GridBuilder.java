package com.norbelia.total.activity;

import java.util.List;

import ki.z_2;

import u0.c_2;

import viewmodel.ThemeViewModel;

import xi.p_2;
import xi.q_2;

import y.b0_2;

/**
 * Declares the lazy grid's items from the view model's theme list.
 */
final class GridBuilder
        extends q_2
        implements wi.l_2 {
    final ThemeViewModel $themeViewModel;
    final AGThemeComposeActivity $activity;

    GridBuilder(ThemeViewModel themeViewModel, AGThemeComposeActivity activity) {
        super(1);
        this.$themeViewModel = themeViewModel;
        this.$activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        this.buildGrid((b0_2) p1);
        return z_2.a;
    }

    public final void buildGrid(b0_2 $this$LazyVerticalGrid) {
        p_2.g($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        // The list is read once, so the count, the content-type mapper and the cell content all
        // use the same list.
        List themes = this.$themeViewModel.getThemes();
        AGThemeComposeActivity activity = this.$activity;
        NullContentType contentType = NullContentType.INSTANCE;
        // The key argument is null and every content type is null. Key 699646206 matches the trace
        // key in GridItemContent.
        $this$LazyVerticalGrid.b(themes.size(), null, null, new IndexMapper(contentType, themes),
                c_2.c(699646206, true, new GridItemContent(themes, activity)));
    }
}
