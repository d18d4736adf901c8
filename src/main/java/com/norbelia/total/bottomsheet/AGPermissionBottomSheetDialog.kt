/*
 * Shows a bottom sheet that lists permissions, each with its own request action, plus one button
 * that requests them all. onCreate sets the sheet theme, then onCreateDialog puts a ComposeView
 * into the dialog and hands it to initView. initView loads the given list into the activity-scoped
 * AGPermissionViewModel and draws its mPermissionList. Both request paths pass the view model a
 * callback that runs onAllPermissionOk and then dismisses. The top-right close control dismisses
 * without calling onAllPermissionOk.
 */
package com.norbelia.total.bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.norbelia.total.R
import com.norbelia.total.bean.PermissionBean
import com.norbelia.total.bottomsheet.common.BottomSheetRightTopClose
import com.norbelia.total.bottomsheet.common.PermissionItem
import com.norbelia.total.ui.AG_COLOR_MAIN
import com.norbelia.total.ui.COLOR_444444
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.viewmodel.AGPermissionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Every constructor parameter has a default, so the fragment can also be built with no arguments.
 * The values are kept only as properties.
 */
class AGPermissionBottomSheetDialog(
    val title: String = "",
    val desc: String = "",
    val list: List<PermissionBean> = emptyList(),
    val onAllPermissionOk: () -> Unit = {}
) : BottomSheetDialogFragment() {
    private fun initView(composeView: ComposeView) {
        // The view model is scoped to the host activity, so it outlives this dialog and is shared
        // with anything else in that activity that asks for the same type.
        val mPermissionViewModel by activityViewModels<AGPermissionViewModel>()

        // Runs each time the dialog is built and before any content is set, so the rows drawn
        // below come from the view model after it has been given this list.
        mPermissionViewModel.init(list)

        composeView.setContent {
            // The first lambda fills the sheet body. The second handles the close control in the
            // top-right corner.
            BottomSheetRightTopClose(bottomContent = {

                Text(
                    text = title, color = COLOR_444444,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(15.dp))

                Text(
                    text = desc, color = COLOR_444444,
                    fontSize = 15.sp,
                )

                Spacer(modifier = Modifier.height(49.dp - 11.dp))

                mPermissionViewModel.mPermissionList.forEach { permissionBean ->
                    PermissionItem(data = permissionBean, onRequestPermission = {
                        mPermissionViewModel.requestPermission(
                            requireContext(),
                            permissionBean.permission,
                            onAllPermissionOk = {
                                onAllPermissionOk()
                                dismiss()
                            })
                    })
                }


                Spacer(modifier = Modifier.height(10.dp))


                Text(
                    text = stringResource(id = R.string.authorize_all), modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clip(shape = CircleShape)
                        .background(
                            AG_COLOR_MAIN
                        )
                        .padding(vertical = 10.dp)
                        .clickable {
                            // requireContext throws if the fragment is no longer attached. A click
                            // can only arrive while the sheet is showing.
                            mPermissionViewModel.requestAllPermission(
                                requireContext(), onAllPermissionOk = {
                                    onAllPermissionOk()
                                    dismiss()
                                }
                            )
                        },
                    color = COLOR_WHITE,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(30.dp))

            }, onClickClose = {
                dismiss()
            })

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, or the theme does not
        // apply to it.
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Re-created by the system (rotation, process restore) through the no-argument
        // constructor: what the first one was given is gone, so the restored dialog closes.
        if (savedInstanceState != null) {
            // Stops the fragment from trying to show a dialog for this discarded instance.
            showsDialog = false
            // The state-loss variant is used because the dismissal can happen while state is being
            // restored, when a plain dismiss could throw.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // super builds the themed bottom sheet dialog. apply returns that same dialog after its
        // content is set.
        return super.onCreateDialog(savedInstanceState).apply {
            val composeView = ComposeView(requireContext())
            setContentView(composeView)

            // setContent only records the content. It is composed once the view is attached, when
            // the dialog is shown.
            initView(composeView)

        }
    }
}
