// Stand-in for MobTech SecVerify (not served here): see SecVerify. Always answered with onFailure.
package com.mob.secverify;

import com.mob.secverify.exception.VerifyException;

public interface PreVerifyCallback {
    void onComplete(Void data);

    void onFailure(VerifyException e);
}
