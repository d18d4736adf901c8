/*
 * Fills a lazy vertical grid with one cell per theme from ThemeViewModel. IndexMapper with
 * NullContentType supplies each index's content type, and GridItemContent renders the cell and
 * wires its click to the activity. Key and span are passed as null, so the grid uses its defaults.
 */
package com.norbelia.total.activity;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import viewmodel.ThemeViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

final class GridBuilder
        extends Lambda
        implements Function1 {
    final ThemeViewModel themeViewModel;
    final AGThemeComposeActivity activity;

    GridBuilder(ThemeViewModel themeViewModel, AGThemeComposeActivity activity) {
        super(1);
        this.themeViewModel = themeViewModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope) {
        // Casts the single argument to the grid scope that the DSL passes in.
        this.buildGrid((LazyGridScope) scope);
        return Unit.INSTANCE;
    }

    public final void buildGrid(LazyGridScope $this$LazyVerticalGrid) {
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        // The mapper and the item content share this one list, so their indices agree with the
        // count given to the grid.
        List themes = this.themeViewModel.getThemes();
        NullContentType contentType = NullContentType.INSTANCE;
        $this$LazyVerticalGrid.items(themes.size(), null, null, new IndexMapper(contentType, themes),
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(699646206, true, new GridItemContent(themes, this.activity)));
    }
}
