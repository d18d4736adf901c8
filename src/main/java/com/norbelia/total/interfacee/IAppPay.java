/*
 * Declares pay, which takes a courseSkuCodeDetail, and result, which takes no arguments.
 */
package com.norbelia.total.interfacee;

import com.norbelia.love.bean.courseSkuCodeDetail;

/**
 * One payment channel (Alipay, WeChat): pay starts the payment of a server-made order.
 */
public interface IAppPay {

    void pay(courseSkuCodeDetail orderInfo);

    void result();

}
