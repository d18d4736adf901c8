/*
 * Shows the logistics details of one order, passed in the launching Intent under the "data" key as
 * a serialized GoodsOrder. onCreate inflates the binding before initData, which fills the courier,
 * order number and address texts and wires copy-to-clipboard clicks. It then asks the view model
 * for tracking records using the courier code and tracking number. On success the timeline adapter
 * is built from the returned data, and both callbacks hide the loading indicator. Without the
 * extra, only the toolbar and layout manager are set up and nothing is fetched.
 */
package com.norbelia.total.activity.express

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.adapter.rv.TimeLineAdapter
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.databinding.ActivityExpressBinding
import com.norbelia.total.utils.CopyTextUitls
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGExpressViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExpressActivity : Hilt_ExpressActivity() {

    lateinit var binding: ActivityExpressBinding
    /**
     * Assigned only inside the success callback, so it stays uninitialized until tracking data
     * arrives.
     */
    lateinit var adapter: TimeLineAdapter

    val mAGExpressViewModel: AGExpressViewModel by viewModels()
    private val TAG = "ExpressActivity"

    private fun initData() {
        binding.rvExpress.layoutManager = LinearLayoutManager(this)

        ToolbarUtils.setToobar(R.string.view_logistics, binding.tbAID, this)

        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            // The cast throws ClassCastException if "data" holds some other Serializable type.
            val order = serializableExtra as GoodsOrder

            binding.tvExpressInfo.text = order.courier_company + ": " + order.tracking_number

            binding.tvCopyExpress.setOnClickListener {
                CopyTextUitls.copyTextToBoard(this, order.tracking_number)
                Toaster.show(R.string.copy_success)
            }

            binding.tvOrderNumber.text =
                String.format(resources.getString(R.string.order_no_s), order.out_trade_no)
            binding.tvCopyOrderId.setOnClickListener {
                CopyTextUitls.copyTextToBoard(this, order.out_trade_no)
                Toaster.show(R.string.copy_success)
            }

            binding.tvReceiptAddress.text =
                String.format(resources.getString(R.string.receipt_address_s),
                    order.receipt_address)

            // Both callbacks below call dismissLoading, so the indicator closes whichever way the
            // request ends.
            showLoading()
            mAGExpressViewModel.getExpress(
                order.courier_company_code,
                order.tracking_number,
                onSuccess = { it ->
                    dismissLoading()
                    adapter = TimeLineAdapter(this, it?.data)
                    binding.rvExpress.adapter = adapter
                },
                onError = { it ->
                    dismissLoading()
                    Toaster.show(it)
                }
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before initData, which reads it throughout.
        binding = ActivityExpressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }


}
