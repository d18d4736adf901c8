/*
 * Gives each server environment an integer code; getEnvByCode scans all values for a matching code
 * and falls back to DEV when none matches.
 */
package com.norbelia.love.net.constant;

public enum ServerEnv {

    ONLINE(0),
    PRE(1),
    QA(-1),
    DEV(-2),
    CUSTOM(-3);

    private int code;

    ServerEnv(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ServerEnv getEnvByCode(int code) {
        for (ServerEnv item : ServerEnv.values()) {
            if (item != null && item.getCode() == code) {
                return item;
            }
        }
        return DEV;
    }
}
