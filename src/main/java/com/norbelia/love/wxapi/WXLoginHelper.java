/*
 * Runs WeChat login. The constructor registers with the configured app id, and login() asks the
 * WeChat app for an auth code. onWxAuthResp takes the returned error and code, exchanges the code
 * for a token through WXAuthManager, and reports the result to OnWxAuthListener. The listener
 * given to login is kept in a field, so onWxAuthResp must be called on the same helper.
 */
package com.norbelia.love.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXLoginHelper {

    private IWXAPI mWXApi;

    private OnWxAuthListener mAuthListener;

    public WXLoginHelper(Context context){
        // Throws through WXDynamicConfig when no configuration has been set.
        mWXApi = WXAPIFactory.createWXAPI(context, WXDynamicConfig.getAppId(), false);
        mWXApi.registerApp(WXDynamicConfig.getAppId());
    }

    /**
     * 有没有安装微信
     * @return 结果boolean
     */
    public boolean isInstalledWX(){
        return mWXApi.isWXAppInstalled();
    }

    public void login(OnWxAuthListener listener){
        mAuthListener = listener;
        // 拉起微信
        if (isInstalledWX()) {
            // Asks for the user-info scope. The state value is a fixed string.
            SendAuth.Req req = new SendAuth.Req();
            req.state = "none";
            req.scope = "snsapi_userinfo";
            mWXApi.sendReq(req);
        } else {
            if (mAuthListener != null) {
                // Without the WeChat app installed, no request is sent and the failure is reported
                // synchronously.
                mAuthListener.onAuthFailed(BaseResp.ErrCode.ERR_UNSUPPORT);
            }
        }
    }

    public void onWxAuthResp(int error, String code) {
        if(error == BaseResp.ErrCode.ERR_OK){
            if (mAuthListener != null) {
                // onAuthing runs on the calling thread before the token request is queued.
                mAuthListener.onAuthing();
            }
            WXAuthManager.getAuthToken(code, WXDynamicConfig.getAppId(), WXDynamicConfig.getAppSecret(), new WXAuthManager.WXAuthListener<WXAuthResponse>() {

                @Override
                public void onSuccess(WXAuthResponse result) {
                    result.setAppId(WXDynamicConfig.getAppId());
                    if (mAuthListener != null) {
                        // Token callbacks arrive on a network thread, so both outcomes are posted
                        // to the main looper. The response is tagged with the configured app id
                        // before that.
                        new Handler(Looper.getMainLooper()).post(() -> mAuthListener.onAuthSuccess(result));
                    }
                }

                @Override
                public void onFail(Exception e) {
                    if (mAuthListener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> mAuthListener.onAuthFailed(BaseResp.ErrCode.ERR_SENT_FAILED));
                    }

                }
            });
            // Runs right after the request is queued, not after the token result arrives.
            mWXApi.unregisterApp();

        }else{
            if (mAuthListener != null) {
                // Any code other than ERR_OK, such as a user cancel, is passed through unchanged.
                mAuthListener.onAuthFailed(error);
            }
        }
    }

    public interface OnWxAuthListener{
        void onAuthing();
        void onAuthSuccess(WXAuthResponse authResponse);
        void onAuthFailed(int error);
    }

}
