// Stand-in for MobTech SecVerify (not served here): see SecVerify. Always answered with onFailure.
package com.mob.secverify;

import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

public interface VerifyCallback {
    void onComplete(VerifyResult result);

    void onFailure(VerifyException e);

    default void onOtherLogin() {
    }

    default void onUserCanceled() {
    }
}
