/*
 * Shows a paged list of receipts loaded per device and lets the user delete, edit, add or pick
 * one. onCreate inflates the binding and calls initData, which builds the adapter, wires its
 * callbacks and the refresh layout, then starts the first load. loadData shares mPage and
 * mDataList with delete and onActivityResult: a reset clears both, and each non-empty page is
 * appended and advances mPage. Picking an item returns it as the "data" extra with RESULT_OK,
 * while edits and additions come back through onActivityResult and reload from page one.
 */
package com.norbelia.total.activity.receipt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.norbelia.total.R
import com.norbelia.total.adapter.rv.ReceiptAdapter
import com.norbelia.total.bean.Receipt
import com.norbelia.total.databinding.ActivityToolbarRefreshRecyclerviewBinding
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGReceiptViewModel

import dagger.hilt.android.AndroidEntryPoint

import com.lxj.xpopup.XPopup

import com.hjq.toast.Toaster

@AndroidEntryPoint
class ReceiptListActivity : Hilt_ReceiptListActivity() {
    private lateinit var binding: ActivityToolbarRefreshRecyclerviewBinding
    lateinit var adapter: ReceiptAdapter
    /**
     * Holds every loaded page in order, and the same list is handed to adapter.setData after each
     * change.
     */
    val mDataList = ArrayList<Receipt>()
    /**
     * Page to request next: it is set back to 1 on reset and goes up only after a non-empty page
     * arrives.
     */
    var mPage = 1;

    /**
     * Both request codes lead to the same full reload in onActivityResult.
     */
    private val REQUEST_CODE_EDIT_CONSIGNEE = 1002 //编辑
    private val REQUEST_CODE_ADD_CONSIGNEE = 1003

    val mAGReceiptViewModel: AGReceiptViewModel by viewModels()

    private fun delete(receipt: Receipt, position: Int) {
        showLoading()
        mAGReceiptViewModel.receiptDelete(receipt.id, onSuccess = {
            dismissLoading()
            Toaster.show(R.string.delete_success)
            if (receipt.check == 1) {
                // A receipt with check == 1 is not removed locally; the whole list is fetched
                // again from page 1.
                loadData(true, true)
            } else {
                // Removes by the clicked position, which is only correct while position still indexes the
                // same receipt in mDataList.
                mDataList.removeAt(position)
                adapter.notifyDataSetChanged()
            }
        }) {
            // Trailing error lambda: the message it receives is shown as a toast after hiding the
            // loader.
            dismissLoading()
            Toaster.show(it)
        }
    }

    private fun initAdapter() {
        // The dialog ignores back presses and outside taps, so only its buttons close it, and only
        // confirming deletes.
        adapter.setOnItemDeleteClickListener { position, receipt ->
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(
                getString(R.string.prompt),
                getString(R.string.sure_delete_consignee)
            ) {
                delete(receipt, position)
            }.show()
        }
        // Hands the chosen receipt back to the calling activity, and setUseShow decides whether
        // this action is offered.
        adapter.setOnItemUseClickListener { position, receipt ->
            setResult(Activity.RESULT_OK, Intent().putExtra("data", receipt))
            finish()
        }
        // Opens the editor with the receipt; its result arrives under REQUEST_CODE_EDIT_CONSIGNEE.
        adapter.setOnItemEditClickListener { position, receipt ->
            Intent(this, AddConsigneeActivity::class.java)
                .apply {
                    putExtra("data", receipt)
                }
                .run {
                    startActivityForResult(
                        this,
                        REQUEST_CODE_EDIT_CONSIGNEE
                    )
                }
        }
    }

    private fun initData() {
        // The adapter must exist before initAdapter sets its listeners and before initRefresh's
        // first load calls setData.
        adapter = ReceiptAdapter(this)
        // Defaults to false when the extra is absent.
        val showUse = intent.getBooleanExtra("showUse", false)
        adapter.setUseShow(showUse)
        binding.mAIDRv.layoutManager = LinearLayoutManager(this)
        binding.mAIDRv.adapter = adapter
        initAdapter()
        initRefresh()
    }

    private fun initRefresh() {
        binding.mAIDRefreshLayout.apply {
            resetNoMoreData()
            setEnableLoadMore(true)
            setOnLoadMoreListener { loadData(false, false) }
            setOnRefreshListener { loadData(true, true) }
            // The first load runs as a refresh, so a failure ends refresh state rather than
            // load-more state.
            loadData(true, true)
        }
    }

    //加载数据 / Loading data
    private fun loadData(reset: Boolean, isRefresh: Boolean) {
        // For example, a refresh after three pages sets mPage from 4 to 1 and empties the list
        // before the request goes out.
        if (reset) {
            mPage = 1
            mDataList.clear()
        }
        showLoading()
        val uniqueDeviceId = DeviceUtils.getUniqueDeviceId(this)
        // Requests pages of 15 items for this device at the current mPage.
        mAGReceiptViewModel.receiptGetAllApp(
            uniqueDeviceId,
            15,
            mPage,
            onSuccess = { receipts ->
                dismissLoading()
                if (receipts.isNullOrEmpty()) {
                    // An empty page marks a refresh as failed and a load-more as having no more
                    // data.
                    if (isRefresh) {
                        binding.mAIDRefreshLayout.finishRefresh(false)
                    } else {
                        binding.mAIDRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // The empty-state view appears only when nothing at all is loaded; otherwise a
                    // toast reports that no more data exists.
                    if (mDataList.isEmpty()) {
                        binding.emptyStateSample.showWithAnimation(
                            android.R.anim.slide_in_left,
                            OvershootInterpolator()
                        )
                    } else {
                        Toaster.show(R.string.mo_more_data)
                    }
                    adapter.setData(mDataList)
                    // Returns without incrementing mPage, so the next load-more asks for the same
                    // page again.
                    return@receiptGetAllApp
                }
                mDataList.addAll(receipts.filterNotNull())
                mPage++
                adapter.setData(mDataList)
                binding.emptyStateSample.visibility = View.GONE
                if (isRefresh) {
                    binding.mAIDRefreshLayout.finishRefresh()
                } else {
                    binding.mAIDRefreshLayout.finishLoadMore()
                }
            },
            onError = { msg ->
                dismissLoading()
                if (isRefresh) {
                    // A failed load-more also sets the no-more-data state, and a failed refresh
                    // reports failure.
                    binding.mAIDRefreshLayout.finishRefresh(false)
                } else {
                    binding.mAIDRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                Toaster.show(msg)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_EDIT_CONSIGNEE || requestCode == REQUEST_CODE_ADD_CONSIGNEE) {
            // The receipt is only checked for presence; missing data or a missing extra returns
            // without reloading.
            val receipt =
                data?.getSerializableExtra("data") as Receipt? ?: return
            loadData(true, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolbarRefreshRecyclerviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setToobar(R.string.consignee_management, binding.tbAID, this)
        initData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the "add" action, which is always shown as an icon in the toolbar.
        val addConsignee = menu.add(
            Menu.NONE,
            R.id.ag_menu_add_consignee,
            Menu.NONE,
            R.string.add_shipping_address
        )
        addConsignee?.setIcon(R.mipmap.add)?.setShowAsAction(
            MenuItem.SHOW_AS_ACTION_ALWAYS
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ag_menu_add_consignee -> {
                // Opens the editor with no extra, and the result returns under
                // REQUEST_CODE_ADD_CONSIGNEE.
                startActivityForResult(
                    Intent(this, AddConsigneeActivity::class.java),
                    REQUEST_CODE_ADD_CONSIGNEE
                )
            }
        }
        // The result of super is returned for every item, including the handled one.
        return super.onOptionsItemSelected(item)
    }
}
