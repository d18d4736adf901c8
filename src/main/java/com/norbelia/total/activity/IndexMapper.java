package com.norbelia.total.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns a grid index into keySelector's result for items.get(index). An index outside the list
 * makes get throw.
 */
public final class IndexMapper
extends Lambda
implements Function1 {
   final List items;
   final Function1 keySelector;

   public IndexMapper(Function1 $tmp0, List list) {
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
