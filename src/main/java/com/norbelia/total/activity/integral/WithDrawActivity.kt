/*
 * Shows a Compose withdrawal screen whose body depends on two values read from
 * AGWithdrawViewModel: a check result and an Alipay withdraw method. onResume asks the view model
 * to refresh, and each composition reads both values to pick what to show: a loader, a
 * phone-binding prompt, a first-time account-binding form, or the bound account with the apply
 * section. Phone changes and account binding go through the view model, which receives this
 * activity. The top bar closes the activity or opens the withdraw history page.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R
import com.norbelia.total.activity.integral.withdraw.BindingAlipayScreen
import com.norbelia.total.activity.integral.withdraw.BindingWithdrawCommon
import com.norbelia.total.activity.integral.withdraw.BindingWithdrawItems
import com.norbelia.total.activity.integral.withdraw.WithDrawApply
import com.norbelia.total.activity.integral.withdraw.WithDrawBindPhone
import com.norbelia.total.ui.COLOR_333333
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.ui.compose.components.BuildFullLoading
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.viewmodel.AGWithdrawViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this activity through the generated Hilt_WithDrawActivity base class it
 * extends.
 */
@AndroidEntryPoint
class WithDrawActivity : Hilt_WithDrawActivity() {

    /**
     * Scoped to this activity, so it outlives recomposition, and the same instance is handed to
     * WithDrawApply below.
     */
    val viewModel by viewModels<AGWithdrawViewModel>()

    /**
     * Builds the top bar and a LazyColumn that gets at most one item, picked by a chain of null
     * checks on the check result and the withdraw method.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @Composable
    private fun WithDrawScreen() {
        // The Scaffold's content lambda receives inner padding as `it`, which the LazyColumn
        // applies so its item is not drawn under the top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.withdraw)) },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close"
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = { AGPageUtils.enterWithDrawHistory(this@WithDrawActivity) }) {
                            Icon(
                                imageVector = Icons.Default.History,
                                contentDescription = "History"
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = COLOR_WHITE,
                        titleContentColor = COLOR_333333,
                    )
                )
            },
            backgroundColor = Color.White,
            content = {
                val withDrawCheckResultBean = viewModel.withDrawCheck.value
                val alipayWithDrawMethod = viewModel.alipayWithDrawMethod.value
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(it)
                ) {
                    // A null check result means data has not arrived yet. The screen shows a full
                    // loader, and return@LazyColumn leaves the list builder so no other item is
                    // added.
                    if (withDrawCheckResultBean == null) {
                        item {
                            BuildFullLoading()
                        }
                        return@LazyColumn
                    }
                    // With no bound phone, only the bind-phone prompt is shown. Tapping it starts
                    // the phone change through the view model.
                    if (withDrawCheckResultBean.phones == null) {
                        item {
                            WithDrawBindPhone(onClick = {
                                viewModel.changePhone(this@WithDrawActivity)
                            })
                        }
                        return@LazyColumn
                    } else {
                        // Phone bound but no account yet. This first-time form is shown only once
                        // the method has also loaded. When the method is still null, this branch
                        // and the one below both add nothing, so the list stays empty until it
                        // arrives.
                        if (withDrawCheckResultBean.accounts == null && alipayWithDrawMethod != null) {
                            item {
                                // The phone row stays tappable here, so the user can change the
                                // bound phone before binding an account.
                                BindingWithdrawItems(
                                    title = stringResource(id = R.string.ui_phone),
                                    content = withDrawCheckResultBean.phones.phone,
                                    onItemClick = {
                                        viewModel.changePhone(this@WithDrawActivity)
                                    }
                                )
                                BindingWithdrawCommon(
                                    alipayWithDrawMethod
                                )
                                // The bound phone's id is passed as phone_id together with the
                                // method id, so a new account is tied to both.
                                BindingAlipayScreen(onBindingClicked = { account, name ->
                                    viewModel.bindAccount(
                                        appCompatActivity = this@WithDrawActivity,
                                        account = account,
                                        name = name,
                                        withdraw_method_id = alipayWithDrawMethod.id,
                                        phone_id = withDrawCheckResultBean.phones.id
                                    )
                                })
                            }
                            return@LazyColumn
                        } else {
                            // Phone, account and method are all present. This is the only state
                            // that reaches the apply section.
                            if (alipayWithDrawMethod != null && withDrawCheckResultBean.accounts != null) {
                                item {
                                    // The flag is remembered inside this item and starts false, so
                                    // the rebinding form is hidden when the item first appears. If
                                    // the item leaves composition, for example when the state
                                    // falls back to loading, it resets.
                                    var isExpand by remember {
                                        mutableStateOf(false)
                                    }
                                    BindingWithdrawItems(
                                        title = stringResource(id = R.string.ui_phone),
                                        content = withDrawCheckResultBean.phones.phone,
                                        onItemClick = {
                                            viewModel.changePhone(this@WithDrawActivity)
                                        }
                                    )
                                    BindingWithdrawCommon(
                                        alipayWithDrawMethod
                                    )
                                    // The row shows the account, then its name in parentheses on a
                                    // second line; account "x" with name "y" gives "x\n(y)".
                                    // Tapping it toggles the rebinding form instead of changing
                                    // anything directly.
                                    BindingWithdrawItems(
                                        title = stringResource(id = R.string.alipay_account),
                                        content = withDrawCheckResultBean.accounts.account + "\n(" + withDrawCheckResultBean.accounts.name + ")",
                                        onItemClick = {
                                            isExpand = !isExpand
                                        }
                                    )
                                    // Only while expanded does the bind form appear under the
                                    // account row, letting the user replace the bound account.
                                    if (isExpand) {

                                        // Same bind call as the first-time form, but onSuccess
                                        // folds the form away again.
                                        BindingAlipayScreen(onBindingClicked = { account, name ->
                                            viewModel.bindAccount(
                                                appCompatActivity = this@WithDrawActivity,
                                                account = account,
                                                name = name,
                                                withdraw_method_id = alipayWithDrawMethod.id,
                                                phone_id = withDrawCheckResultBean.phones.id,
                                                onSuccess = {
                                                    isExpand = false
                                                }
                                            )
                                        })
                                    }

                                    // WithDrawApply gets the whole view model rather than single
                                    // values, so it reads and acts on the same state this screen
                                    // uses.
                                    WithDrawApply(viewModel = viewModel)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Sets up the window and hosts the composable. Data loading is left to onResume, so the first
     * frame shows the loader.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling is applied before the content is set.
        StatusBarUtil.white(this)
        setContent {
            WithDrawScreen()
        }
    }


    /**
     * This runs after onCreate on first launch and again on every return to the screen. Coming
     * back from changing the phone, binding elsewhere or viewing history therefore reloads the
     * check result and method.
     */
    override fun onResume() {
        super.onResume()
        // The activity is passed in, so the view model's refresh can work against this screen.
        viewModel.refresh(this)
    }

}
