/*
 * Callbacks for the three choices of a VIP tips dialog: open VIP, watch an ad, or cancel.
 */
package com.norbelia.total.interfacee;

public interface OpenVipTipsDialogListener {

    void onOpenVipClick();

    void onLookADClick();

    void onCancelClick();

}
