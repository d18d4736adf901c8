/*
 * Builds a WeChat PayReq through chained setters, sends it through a newly registered IWXAPI, and
 * turns the pay response into one of three listener calls. The app id is fixed at construction.
 * The other fields come from the setters, and send() fills timeStamp and packageValue with
 * defaults when they are left empty.
 */
package com.norbelia.love.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */

public class WeChatPayRequest implements IWXAPIEventHandler {

    IWXAPI mWXApi;
    private static final String TAG = "WeChatPayRequest";
    private String appId;
    private PayReq mRequest;
    /**
     * Used only to create the IWXAPI in send().
     */
    private Context mActivity;

    public WeChatPayRequest(Context activity, String appId){
        this.mActivity = activity;
        this.appId = appId;
        // The PayReq carries the same app id that send() registers the API with.
        mRequest = new PayReq();
        mRequest.appId = appId;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses to other command types are ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (mOnWeChatPayListener != null) {
                // ERR_OK counts as success and ERR_USER_CANCEL as cancel. Every other code counts
                // as failure, and the raw code is passed to the listener in each case.
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    mOnWeChatPayListener.onPaySuccess(baseResp.errCode);
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    mOnWeChatPayListener.onPayCancel(baseResp.errCode);
                } else {
                    mOnWeChatPayListener.onPayFailure(baseResp.errCode);
                }

            }
        }
    }


    public void send() {
        // A new IWXAPI is created and registered on every send.
        mWXApi = WXAPIFactory.createWXAPI(mActivity, null);
        mWXApi.registerApp(appId);

        if (TextUtils.isEmpty(mRequest.timeStamp)) {
            // The default is seconds since the epoch as a decimal string. Integer division runs
            // before concatenation, so 12345678 ms becomes "12345".
            mRequest.timeStamp = System.currentTimeMillis() / 1000 + "";
        }
        if (TextUtils.isEmpty(mRequest.packageValue)) {
            // This default package value is used only when none was set.
            mRequest.packageValue = "Sign=WXPay";
        }
        mWXApi.sendReq(mRequest);
    }

    public WeChatPayRequest setPartnerId(String partnerId) {
        mRequest.partnerId = partnerId;
        return this;
    }

    public WeChatPayRequest setPrepayId(String prepayId) {
        mRequest.prepayId = prepayId;
        return this;
    }

    public WeChatPayRequest setNonceStr(String nonceStr) {
        mRequest.nonceStr = nonceStr;
        return this;
    }

    public WeChatPayRequest setTimeStamp(String timeStamp) {
        mRequest.timeStamp = timeStamp;
        return this;
    }

    public WeChatPayRequest setPackageValue(String packageValue) {
        mRequest.packageValue = packageValue;
        return this;
    }

    public WeChatPayRequest setSignType(String signType) {
        mRequest.signType = signType;
        return this;
    }

    public WeChatPayRequest setSign(String sign) {
        mRequest.sign = sign;
        return this;
    }

    public interface OnWeChatPayListener {
        void onPaySuccess(int error);
        void onPayCancel(int error);
        void onPayFailure(int error);
    }

    /**
     * When this is null, responses are still checked but nothing is reported.
     */
    private OnWeChatPayListener mOnWeChatPayListener;

    public WeChatPayRequest setOnWeChatPayListener(final OnWeChatPayListener listener) {
        this.mOnWeChatPayListener = listener;
        return this;
    }
}
