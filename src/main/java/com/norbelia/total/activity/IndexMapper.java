/*
 * Turns a grid index into whatever keySelector returns for the item at that index. The index must
 * lie within items, or List.get throws IndexOutOfBoundsException.
 */
package com.norbelia.total.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexMapper
extends Lambda
implements Function1 {
   final List items;
   final Function1 keySelector;

   public IndexMapper(Function1 keySelector, List items) {
      super(1);
      this.keySelector = keySelector;
      this.items = items;
   }

   public final Object mapIndex(int index) {
      return this.keySelector.invoke(this.items.get(index));
   }

   @Override
   public Object invoke(Object value) {
      return this.mapIndex(((Number) value).intValue());
   }
}
