/*
 * Outer class with no members of its own; it only holds the nested OnClickAction interface.
 */
package com.norbelia.total.dialog.common

/**
 * Callbacks of the confirm dialogs (ConfirmDialog, ConfirmOrCancelDialog). Only onAffirm must be
 * given; cancel and the small bottom text do nothing unless overridden.
 */
class ViewEntente {
    interface OnClickAction {
        fun onAffirm()

        fun onCancel() {}

        fun onSmallClick() {}
    }
}
