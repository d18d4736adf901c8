package com.norbelia.total.activity;

import com.norbelia.total.bean.ThemeModel;

import java.util.List;

import ki.z_2;

import n0.m_2;
import n0.o_2;

import widgets.ThemeItemKt;

import wi.a_2;
import wi.r_2;

import xi.p_2;
import xi.q_2;

/**
 * Composes one theme cell for a grid index, with a click handler remembered per activity and
 * model.
 */
public final class GridItemContent
        extends q_2
        implements r_2 {
    final List $themes;
    final AGThemeComposeActivity $activity;

    public GridItemContent(List list, AGThemeComposeActivity activity) {
        super(4);
        this.$themes = list;
        this.$activity = activity;
    }

    public final void itemContent(y.q_2 $this$items, int index, m_2 composer, int $changed) {
        p_2.g($this$items, "$this$items");
        int $dirty;
        // The scope and index dirty bits are only worked out here when the caller left those bits
        // of $changed at zero.
        if (($changed & 0xe) == 0) {
            $dirty = (composer.R($this$items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x70) == 0) {
            $dirty |= composer.i(index) ? 32 : 16;
        }
        if (($dirty & 0x2db) == 146 && composer.v()) {
            composer.D();
        } else {
            if (o_2.I()) {
                o_2.T(699646206, $dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:454)");
            }
            // The index comes from the grid built with $themes.size(), so it stays within $themes.
            Object item = this.$themes.get(index);
            int scopeBits = $dirty & 0xe;
            ThemeModel model = (ThemeModel) item;
            composer.e(511388516);
            // The non-short-circuit | evaluates both inputs on every composition.
            boolean changed = composer.R(this.$activity) | composer.R(model);
            Object onClick = composer.f();
            // Reuse the remembered click handler unless its inputs changed.
            if (changed || onClick == m_2.a.a()) {
                onClick = new ThemeClickHandler(this.$activity, model);
                composer.K(onClick);
            }
            composer.O();
            ThemeItemKt.ThemeItem(model, (a_2) onClick, composer, scopeBits >> 3 & 0xe);
            if (o_2.I()) {
                o_2.S();
            }
        }
    }

    @Override
    public Object X(Object object, Object object2, Object object3, Object object4) {
        this.itemContent((y.q_2) object, ((Number) object2).intValue(), (m_2) object3, ((Number) object4).intValue());
        return z_2.a;
    }
}
