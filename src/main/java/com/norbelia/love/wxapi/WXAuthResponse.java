/*
 * Gson fills the public fields by their JSON names. appId is set separately through setAppId, and
 * toString prints it with the openid, unionid, scope and expiry.
 */
package com.norbelia.love.wxapi;

/**
 * Reply of WeChat's sns/oauth2/access_token (parsed with Gson), plus the app id it was asked for.
 */
public class WXAuthResponse {
    public String access_token;
    /**
     * Stays at 0 when the reply has no expires_in.
     */
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    private String appId;

    public String getOpenid() {
        return openid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "WXAuthResponse{openid='" + openid + "', unionid='" + unionid + "', scope='" + scope
                + "', expires_in=" + expires_in + ", appId='" + appId + "'}";
    }
}
