package com.norbelia.total.activity;

import java.util.List;

import xi.q_2;

/**
 * Turns a grid index into keySelector's result for items.get(index). An index outside the list
 * makes get throw.
 */
public final class IndexMapper
extends q_2
implements wi.l_2 {
   final List items;
   final wi.l_2 keySelector;

   public IndexMapper(wi.l_2 $tmp0, List list) {
      super(1);
      this.keySelector = $tmp0;
      this.items = list;
   }

   public final Object mapIndex(int it) {
      return this.keySelector.invoke(this.items.get(it));
   }

   @Override
   public Object invoke(Object value) {
      return this.mapIndex(((Number) value).intValue());
   }
}
