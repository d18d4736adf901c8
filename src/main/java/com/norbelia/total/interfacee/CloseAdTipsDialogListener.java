/*
 * Declares three no-argument callbacks, one for each listener choice.
 */
package com.norbelia.total.interfacee;

public interface CloseAdTipsDialogListener {

    void onOpenVipAndLookAdClick();

    void onOpenVipClick();

    void onCancelClick();

}
