/*
 * Keeps one process-wide instance holding the pay request in flight, so a response delivered
 * elsewhere can reach it. sendPayReq stores and sends the request. onResp forwards the response
 * and then clears the request, so onResp must follow sendPayReq.
 */
package com.norbelia.love.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WeChatPayAPI {

    WeChatPayRequest mWeChatPayReq;

    private static WeChatPayAPI mInstance;

    public static WeChatPayAPI getInstance(){
        if(mInstance == null){
            synchronized (WeChatPayAPI.class){
                if(mInstance == null){
                    mInstance = new WeChatPayAPI();
                }
            }
        }
        return mInstance;
    }

    public void onResp(BaseResp baseResp){
        mWeChatPayReq.onResp(baseResp);
        mWeChatPayReq = null;
    }

    public void sendPayReq(WeChatPayRequest request) {
        mWeChatPayReq = request;
        mWeChatPayReq.send();
    }


}
