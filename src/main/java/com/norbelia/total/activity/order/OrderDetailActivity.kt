/*
 * Shows one goods order, passed in the launching intent as a serialized "data" extra, and lets the
 * user act on it according to its status. initData reads the order into mGoodsOrder, sets the
 * toolbar title, shows or hides the shipping controls, fills the text and image views and attaches
 * the click handlers. Changing the delivery address goes through ReceiptListActivity, and the
 * chosen receipt comes back in onActivityResult, which submits it through AGReceiptViewModel.
 * Confirming receipt and buying again go through AGGoodsViewModel, and each shows a loading
 * indicator that both its success and error callbacks dismiss.
 */
package com.norbelia.total.activity.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.activity.express.ExpressActivity
import com.norbelia.total.activity.goods.GoodsDetailActivity
import com.norbelia.total.activity.receipt.ReceiptListActivity
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.bean.Receipt
import com.norbelia.total.databinding.ActivityOrderDetailBinding
import com.norbelia.total.utils.CopyTextUitls
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import com.norbelia.total.viewmodel.AGReceiptViewModel
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderDetailActivity : Hilt_OrderDetailActivity() {
    /**
     * Request code that onActivityResult matches, so the receipt-picker result is told apart from
     * any other returned result.
     */
    private val REQUEST_CODE_CHOOSE_RECEIPT = 1001
    val mAGGoodsViewModel: AGGoodsViewModel by viewModels()
    val mAGReceiptViewModel: AGReceiptViewModel by viewModels()

    /**
     * Stays uninitialized when the intent has no "data" extra, and initData checks this with
     * isInitialized before using it. Every click handler is attached after that check, so each one
     * can assume the order is loaded.
     */
    lateinit var mGoodsOrder: GoodsOrder

    lateinit var binding: ActivityOrderDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()

    }
    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * confirmReceipt calls this again after a status change, so it must be safe to re-run.
     * setOnClickListener replaces the previous listener on each view instead of adding a second
     * one, and the text views are filled again from mGoodsOrder.
     */
    private fun initData() {
        val goodsOrder = intent.getSerializableExtra("data")
        if (goodsOrder != null) {
            mGoodsOrder = goodsOrder as GoodsOrder
        }
        // A missing extra leaves the property unset, so the screen shows an error toast and
        // closes. The return keeps the view setup below from reading the uninitialized property.
        if (!this::mGoodsOrder.isInitialized) {
            Toaster.show(getString(R.string.failed_to_get_data))
            finish()
            return
        }

        // Status 1 titles the screen as awaiting delivery and 2 as awaiting receipt. Any other
        // value, including 3 or an unknown code, shows the completed title.
        ToolbarUtils.setToobar(
            when (mGoodsOrder.status) {
                1 -> R.string.to_be_delivered
                2 -> R.string.pending_receipt
                else -> R.string.completed
            }, binding.agToolbar, this@OrderDetailActivity
        )

        // Joins the three receipt fields with commas, so name A, phone B and area C show as
        // "A,B,C".
        binding.tvNamePhoneArea.text =
            mGoodsOrder.receipt_name + "," + mGoodsOrder.receipt_phone + "," + mGoodsOrder.receipt_area
        binding.tvAddress.text = mGoodsOrder.receipt_address

        // Only statuses 1, 2 and 3 set visibilities, and any other value leaves every view at its
        // layout default. Status 1 allows changing the address and hides all shipping details.
        // Status 2 shows the shipping details plus the confirm-receipt button. Status 3 shows the
        // same details with the transaction time, but without the confirm button.
        when (mGoodsOrder.status) {
            1 -> {
                binding.tvChange.visibility = View.VISIBLE
                // The "showUse" flag is passed to ReceiptListActivity. The receipt it returns is
                // handled in onActivityResult under REQUEST_CODE_CHOOSE_RECEIPT.
                binding.tvChange.setOnClickListener {
                    val intent = Intent(
                        this@OrderDetailActivity,
                        ReceiptListActivity::class.java
                    )
                    intent.putExtra("showUse", true)
                    startActivityForResult(intent, REQUEST_CODE_CHOOSE_RECEIPT)
                }
                binding.tvViewLogistics.visibility = View.GONE
                binding.tvReceiptGoods.visibility = View.GONE
                binding.tvExpressNoCopy.visibility = View.GONE
                binding.tvExpressNo.visibility = View.GONE
                binding.tvExpress.visibility = View.GONE
                binding.tvDeliverytime.visibility = View.GONE
                binding.tvTransactiontime.visibility = View.GONE
            }
            2 -> {
                binding.tvChange.visibility = View.GONE
                binding.tvViewLogistics.visibility = View.VISIBLE
                binding.tvReceiptGoods.visibility = View.VISIBLE
                binding.tvExpressNoCopy.visibility = View.VISIBLE
                binding.tvExpressNo.visibility = View.VISIBLE
                binding.tvExpress.visibility = View.VISIBLE
                binding.tvDeliverytime.visibility = View.VISIBLE
                binding.tvTransactiontime.visibility = View.GONE
            }
            3 -> {
                binding.tvChange.visibility = View.GONE
                binding.tvViewLogistics.visibility = View.VISIBLE
                binding.tvReceiptGoods.visibility = View.GONE
                binding.tvExpressNoCopy.visibility = View.VISIBLE
                binding.tvExpressNo.visibility = View.VISIBLE
                binding.tvExpress.visibility = View.VISIBLE
                binding.tvDeliverytime.visibility = View.VISIBLE
                binding.tvTransactiontime.visibility = View.VISIBLE
            }
        }

        // The buy-again button and the goods row both lead to the same lookup, which opens the
        // goods page only if the item still exists.
        binding.tvBuyAgain.setOnClickListener {
            buyAgain()
        }

        binding.clGoodsDetail.setOnClickListener {
            buyAgain()
        }

        binding.tvViewLogistics.setOnClickListener {
            val intent = Intent(
                this@OrderDetailActivity,
                ExpressActivity::class.java
            )
            intent.putExtra("data", mGoodsOrder)
            startActivity(intent)
        }

        binding.tvReceiptGoods.setOnClickListener {
            confirmReceipt()
        }

        // The image address is a fixed host prefix with the order's goods icon key appended.
        Glide.with(this@OrderDetailActivity)
            .load("https://qiniu-public.norbelia.com/" + mGoodsOrder.goods_icon_key)
            .into(binding.icon)


        binding.tvName.text = mGoodsOrder.name
        binding.tvSubName.text = mGoodsOrder.sub_name
        binding.tvIntegralTop.text =
            resources.getString(R.string.integral_) + " " + mGoodsOrder.deal_integral
        // Shows the quantity with an "x " prefix, so a count of 2 reads "x 2".
        binding.tvCount.text = "x " + mGoodsOrder.count
        binding.tvOrderId.text =
            String.format(resources.getString(R.string.order_no_s), mGoodsOrder.out_trade_no)
        binding.tvCopyOrderId.setOnClickListener {
            CopyTextUitls.copyTextToBoard(
                this@OrderDetailActivity,
                mGoodsOrder.out_trade_no
            )
            Toaster.show(R.string.copy_success)
        }
        // The payment type always shows the integral label, whatever the order holds.
        binding.tvPayType.text =
            String.format(resources.getString(R.string.pay_type_s), resources.getString(R.string.integral))
        binding.tvExpress.text =
            String.format(resources.getString(R.string.express_s), mGoodsOrder.courier_company)
        binding.tvExpressNo.text =
            String.format(resources.getString(R.string.express_no_s), mGoodsOrder.tracking_number)
        binding.tvExpressNoCopy.setOnClickListener {
            CopyTextUitls.copyTextToBoard(
                this@OrderDetailActivity,
                mGoodsOrder.tracking_number
            )
            Toaster.show(R.string.copy_success)
        }
        binding.tvCreateTime.text =
            String.format(resources.getString(R.string.create_time_s), mGoodsOrder.created_time)

        binding.tvTransactiontime.text =
            String.format(resources.getString(R.string.transaction_time_s), mGoodsOrder.transaction_time)

        binding.tvDeliverytime.text =
            String.format(resources.getString(R.string.delivery_time_s), mGoodsOrder.develivery_time)
    }


    /**
     * Results that are not RESULT_OK are dropped before the request code is checked. A result
     * without a Receipt in its "data" extra does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_CHOOSE_RECEIPT) {
            val receipt = data?.getSerializableExtra("data") as Receipt?
            if (receipt != null) {
                // The order's id identifies the order whose receipt is changed.
                val orderId = mGoodsOrder.id
                val address = receipt.address
                val name = receipt.name
                val phone = receipt.phone
                val province_city_district = receipt.province_city_district
                val deviceId = DeviceUtils.getUniqueDeviceId(this@OrderDetailActivity)

                // On success only the two address views are updated, using the same comma format
                // as initData. On error the message from the view model is shown as a toast.
                showLoading()
                mAGReceiptViewModel.commitOrderReceipt(
                    id = orderId,
                    receiptName = name,
                    receiptPhone = phone,
                    receiptArea = province_city_district,
                    receiptAddress = address,
                    deviceUniqueId = deviceId,
                    onSuccess = {
                        dismissLoading()
                        binding.tvNamePhoneArea.text = "$name,$phone,$province_city_district"
                        binding.tvAddress.text = address
                    },
                    onError = {
                        dismissLoading()
                        Toaster.show(it)
                    }
                )
            }
        }
    }

    /**
     * Asks the view model to confirm the order with this device's id. On success the local status
     * is set to 3 and initData runs again to rebuild the views.
     */
    private fun confirmReceipt() {
        showLoading()
        val deviceId = DeviceUtils.getUniqueDeviceId(this@OrderDetailActivity)

        mAGGoodsViewModel.confirmOrder(
            mGoodsOrder.id,
            deviceUniqueId = deviceId,
            onSuccess = {
                dismissLoading()
                mGoodsOrder.status = 3
                initData()
            },
            onError = {
                dismissLoading()
                Toaster.show(it)
            }
        )
    }

    /**
     * Looks up the goods by the order's goods_id instead of building the detail page from order
     * data. The result's main record is what GoodsDetailActivity receives.
     */
    private fun buyAgain() {
        showLoading()
        mAGGoodsViewModel.queryGoodsDetail(mGoodsOrder.goods_id, {
            dismissLoading()
            // A main id of 0 is taken to mean the goods have been removed, so a toast is shown
            // instead of opening the detail page.
            if (it.main.id == 0L) {
                Toaster.show(getString(R.string.goods_removed))
            } else {
                val intent = Intent(
                    this@OrderDetailActivity,
                    GoodsDetailActivity::class.java
                )
                intent.putExtra("data", it.main)
                startActivity(intent)
            }
        }, {
            dismissLoading()
            Toaster.show(it)
        })
    }
}
