/*
 * Single method the activity component implements to fill the injected members of a
 * GoodsDetailActivity.
 */
package com.norbelia.total.activity.goods;

/**
 * Called by Hilt_GoodsDetailActivity to inject GoodsDetailActivity; the activity component implements it.
 */
public interface GoodsDetailActivity_GeneratedInjector {
  void injectGoodsDetailActivity(GoodsDetailActivity goodsDetailActivity);
}
