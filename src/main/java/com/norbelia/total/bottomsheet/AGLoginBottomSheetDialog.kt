/*
 * Builds a phone-login bottom sheet whose whole content is drawn with Compose. The order is fixed:
 * onCreate sets the sheet style, then onCreateDialog puts a ComposeView into the dialog and
 * initView fills it. Phone, code and countdown live in remember state inside that composition. The
 * area code, the SMS request, the countdown and the login itself go through the activity-scoped
 * AGLoginViewModel. Only the success callback of login writes LoginParams and notifies the caller.
 */
package com.norbelia.total.bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bean.LoginParams
import com.norbelia.total.bottomsheet.common.BottomSheetRightTopClose
import com.norbelia.total.ui.AG_COLOR_MAIN
import com.norbelia.total.ui.COLOR_444444
import com.norbelia.total.utils.AGUserUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.viewmodel.AGLoginViewModel

/**
 * Phone login sheet: area code (opens the country picker), phone number, SMS code with a 60 s
 * resend countdown, and the login button. A successful login stores the phone and area code
 * (AGUserUtils), calls onLoginSuccess and closes the sheet.
 */
class AGLoginBottomSheetDialog(
    val onLoginSuccess: (Any?) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * The view model delegate is lazy, so it reaches the activity only when first read inside the
     * composition, which needs the fragment attached.
     */
    private fun initView(composeView: ComposeView) {
        // Shared with the host activity, which also offers the country picker through it.
        val mLoginViewModel by activityViewModels<AGLoginViewModel>()

        // The content recomposes when phone, code or countDown change, because each is read
        // through its mutableStateOf value.
        composeView.setContent {
            // Starts empty each time this content is first composed; every edit passes through the
            // digit filter below.
            val phone = remember { mutableStateOf("") }
            val code = remember { mutableStateOf("") }
            // Seconds left before another code may be requested; 0 means the button is active.
            val countDown = remember { mutableStateOf(0) }

            BottomSheetRightTopClose(bottomContent = {
                Text(
                    text = stringResource(id = R.string.login),
                    color = COLOR_444444,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(20.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Shows + before the view model's current area code, so a code of 44 reads
                    // +44. Tapping asks the view model to open the country picker for the host
                    // activity.
                    Text(
                        text = "+" + mLoginViewModel.areaCode.value,
                        color = COLOR_444444,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .clickable { mLoginViewModel.checkoutAreaCode(requireActivity()) }
                            .padding(end = 10.dp, top = 10.dp, bottom = 10.dp)
                    )
                    // Non-digits are dropped on every edit, so pasting "12 34-5" leaves "12345".
                    // The area code is kept apart and is never typed here.
                    TextField(
                        value = phone.value,
                        onValueChange = { phone.value = it.filter { c -> c.isDigit() } },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        label = ComposableSingletonsAGLoginBottomSheetDialogKt.phoneLabel,
                        placeholder = ComposableSingletonsAGLoginBottomSheetDialogKt.phonePlaceholder
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Same digit filter for the SMS code; its length is not limited here.
                    TextField(
                        value = code.value,
                        onValueChange = { code.value = it.filter { c -> c.isDigit() } },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        label = ComposableSingletonsAGLoginBottomSheetDialogKt.codeLabel,
                        placeholder = ComposableSingletonsAGLoginBottomSheetDialogKt.codePlaceholder
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // Enabled only while countDown is 0, so a new request cannot be sent while a
                    // countdown is showing.
                    TextButton(
                        enabled = countDown.value == 0,
                        onClick = {
                            if (phone.value.isEmpty()) {
                                // An empty phone stops before any request is made; length and
                                // format are not checked.
                                Toaster.show(R.string.please_input_your_phone)
                                return@TextButton
                            }
                            mLoginViewModel.getSms(
                                phone.value,
                                requireContext().packageName,
                                DeviceUtils.getUniqueDeviceId(requireContext()),
                                mLoginViewModel.areaCode.value
                            ) {
                                // The countdown starts only in the success callback of getSms, so
                                // a failed request leaves the button enabled. Each tick writes the
                                // remaining seconds into countDown, and the label and enabled
                                // state follow that value.
                                mLoginViewModel.countDownCoroutines(
                                    60,
                                    onTick = { countDown.value = it }
                                )
                            }
                        }) {
                        // The label switches on the same countDown value that enables the button,
                        // so text and state stay in step.
                        Text(
                            text = if (countDown.value == 0) {
                                stringResource(id = R.string.get_verify_code)
                            } else {
                                // The seconds left are passed as the format argument of
                                // resend_verify_code.
                                stringResource(id = R.string.resend_verify_code, countDown.value)
                            },
                            color = AG_COLOR_MAIN,
                            fontSize = 14.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(30.dp))

                Button(
                    onClick = {
                        val phoneNumber = phone.value
                        val verifyCode = code.value
                        if (phoneNumber.isEmpty()) {
                            // The phone is checked before the code, so one tap shows at most one
                            // toast.
                            Toaster.show(R.string.please_input_your_phone)
                            return@Button
                        }
                        if (verifyCode.isEmpty()) {
                            Toaster.show(R.string.please_input_verity_code)
                            return@Button
                        }
                        val areaCode = mLoginViewModel.areaCode.value
                        mLoginViewModel.login(
                            phoneNumber,
                            DeviceUtils.getUniqueDeviceId(requireContext()),
                            verifyCode,
                            areaCode,
                            requireContext().packageName
                        ) {
                            // Runs only after login reports success. It saves the area code
                            // captured before the call, so a change made while the request runs is
                            // not stored.
                            AGUserUtils.savLoginParams(LoginParams(phone = phoneNumber, areaCode = areaCode))
                            // The caller always receives null; it learns of success only from the
                            // call itself.
                            onLoginSuccess(null)
                            // Closes the sheet last, after the login is stored and the caller is
                            // told.
                            dismiss()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AG_COLOR_MAIN),
                    content = ComposableSingletonsAGLoginBottomSheetDialogKt.loginButtonText
                )

                Spacer(modifier = Modifier.height(30.dp))
            }, onClickClose = {
                dismiss()
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it does not
        // apply.
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val composeView = ComposeView(requireContext())
            // The ComposeView becomes the dialog's content before initView sets its composition.
            setContentView(composeView)
            initView(composeView)
        }
    }
}
