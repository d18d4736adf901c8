package com.norbelia.love.wxapi;

import com.norbelia.total.activity.pay.AGAppRegister;

/**
 * 微信注册
 */
public final class AppRegister extends AGAppRegister {

}
