/*
 * Renders one grid cell. It looks up the theme at the given index, remembers a ThemeClickHandler
 * keyed on the activity and the model, and passes both to ThemeItem. The $changed and $dirty bits
 * follow Compose's convention, so the body is skipped when neither the scope nor the index changed
 * and the composer allows skipping.
 */
package com.norbelia.total.activity;

import com.norbelia.total.bean.ThemeModel;

import java.util.List;

import kotlin.Unit;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import widgets.ThemeItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GridItemContent
        extends Lambda
        implements Function4 {
    final List themes;
    final AGThemeComposeActivity activity;

    public GridItemContent(List themes, AGThemeComposeActivity activity) {
        super(4);
        this.themes = themes;
        this.activity = activity;
    }

    public final void itemContent(LazyGridItemScope $this$items, int index, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        int $dirty;
        // Bits 0xe cover the scope parameter and 0x70 cover the index. When the caller gave no
        // stability info, each is compared with the composer: 4 or 32 mark a change, 2 or 16 mark
        // none.
        if (($changed & 0xe) == 0) {
            $dirty = (composer.changed($this$items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x70) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the masked bits equal 146 (2|16|128), meaning both checks above recorded
        // no change, and the composer permits skipping.
        if (($dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(699646206, $dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:454)");
            }
            // The index comes from the grid built with themes.size(), so it stays within themes.
            Object item = this.themes.get(index);
            int scopeBits = $dirty & 0xe;
            ThemeModel model = (ThemeModel) item;
            composer.startReplaceableGroup(511388516);
            // Uses | rather than || so both changed() calls always run, keeping the composer's
            // comparison slots in step across recompositions.
            boolean changed = composer.changed(this.activity) | composer.changed(model);
            Object onClick = composer.rememberedValue();
            // Reuse the remembered click handler unless its inputs changed.
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new ThemeClickHandler(this.activity, model);
                composer.updateRememberedValue(onClick);
            }
            composer.endReplaceableGroup();
            ThemeItemKt.ThemeItem(model, (Function0) onClick, composer, scopeBits >> 3 & 0xe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3, Object object4) {
        // Unboxes the index and change flags that arrive through the generic Function4 interface.
        this.itemContent((LazyGridItemScope) object, ((Number) object2).intValue(), (Composer) object3, ((Number) object4).intValue());
        return Unit.INSTANCE;
    }
}
