/*
 * Shows one goods item that can be exchanged for points and places the order. It reads a Goods
 * from the launching intent, then asks the view models for the item's detail and variants, the
 * default shipping address and the current point balance. The user picks a variant and a quantity,
 * and the activity prices the pair into mRealPrice. Paying first deducts the points and only then
 * commits the order, so the shared fields mGoods, mSubGoods, mReceipt, number and mRealPrice must
 * be current when payment starts. Addresses come back from the two address screens through
 * onActivityResult.
 */
package com.norbelia.total.activity.goods

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import cn.com.cesgroup.numpickerview.NumberPickerView
import com.norbelia.total.R
import com.norbelia.total.activity.order.AGOrderListActivity
import com.norbelia.total.activity.receipt.AddConsigneeActivity
import com.norbelia.total.activity.receipt.ReceiptListActivity
import com.norbelia.total.adapter.rv.FlowSingleTextAdapter
import com.norbelia.total.adapter.vp.GoodsDetailAdapter
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.Receipt
import com.norbelia.total.bean.SubGoods
import com.norbelia.total.databinding.ActivityGoodsDetailBinding
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.layoutmanager.AutoLineFeedLayoutManager
import com.norbelia.total.utils.CopyTextUitls
import com.norbelia.total.utils.DateUtil
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.GoodsUtils
import com.norbelia.total.utils.IntegralUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.Md5Utils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGReceiptViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.hjq.toast.Toaster

@AndroidEntryPoint
class GoodsDetailActivity : Hilt_GoodsDetailActivity() {


    /**
     * Log tag used by LL when a default address arrives in initReceiptData.
     */
    private val TAG = "GoodsDetailActivity"

    /**
     * Both address screens use this one request code, so onActivityResult handles a result from
     * either screen the same way.
     */
    private val REQUEST_CODE_RECEIPT = 1001

    lateinit var binding: ActivityGoodsDetailBinding

    /**
     * Starts as the intent's copy and is replaced by the detail response's main object once
     * queryGoodsDetail succeeds.
     */
    lateinit var mGoods: Goods

    /**
     * Set only when the user taps a variant, so isInitialized checks on it gate pricing, the
     * button colour and payment.
     */
    lateinit var mSubGoods: SubGoods

    lateinit var goodsDetailAdapter: GoodsDetailAdapter

    lateinit var flowSingleTextAdapter: FlowSingleTextAdapter

    val mAGReceiptViewModel: AGReceiptViewModel by viewModels()

    val agIntegralViewModel: AGIntegralViewModel by viewModels()

    val mAGGoodsViewModel: AGGoodsViewModel by viewModels()

    /**
     * Set only for an address whose id is above 0 or one returned from an address screen; until
     * then payment stops with a toast.
     */
    lateinit var mReceipt: Receipt

    lateinit var list: List<GoodsList>

    /**
     * Quantity from the number picker; starts at 1 to match the picker's initial and minimum
     * value.
     */
    private var number: Int = 1

    /**
     * Points cost from initPrice; payForIntegral compares it with the cached balance and charges
     * it.
     */
    var mRealPrice = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsDetailBinding.inflate(layoutInflater)
        // Pans the window instead of resizing it when the soft keyboard opens, for example while
        // typing a quantity.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(binding.root)
        initData()
    }

    private fun initData() {
        val bundle = intent.extras
        // Precondition: the intent must carry a serializable Goods under "data". Missing extras
        // throw through the !!, and a different type throws ClassCastException.
        mGoods = bundle!!.getSerializable("data") as Goods
        goodsDetailAdapter = GoodsDetailAdapter(this)
        flowSingleTextAdapter = FlowSingleTextAdapter(this)
        val layoutManager = AutoLineFeedLayoutManager()
        binding.rvItems.layoutManager = layoutManager
        binding.rvItems.adapter = flowSingleTextAdapter
        binding.vpAGD.adapter = goodsDetailAdapter
        binding.tvName.text = mGoods.name
        // Runs before any variant is chosen, so the first price uses the goods' lowest_price and a
        // quantity of 1.
        initPrice()
        binding.tvStock.text =
            String.format(resources.getString(R.string.sold_by_), mGoods.buy_count)
        list = ArrayList()
        showLoading()

        // On success the adapters receive the full detail, so the pager shows the images and the
        // flow list shows the variants to choose from.
        mAGGoodsViewModel.queryGoodsDetail(mGoods.id, onSuccess = { it ->
            dismissLoading()
            goodsDetailAdapter.setData(it)
            mGoods = it.main
            flowSingleTextAdapter.setData(it.sub)
        }, onError = {
            dismissLoading()
        })

        // The device id identifies the user for the points calls, the address call and the order.
        val deviceId = DeviceUtils.getUniqueDeviceId(this)

        // 刷新缓存的积分：积分支付前的余额检查读的是它
        agIntegralViewModel.integralRank(deviceId, packageName, DeviceUtils.getAppName(this), onSuccess = {
            it?.let { info -> IntegralUtils.INSTANCE.saveIntegral(info.total_fraction) }
        }, onError = {})

        // A null address or one with id 0 or less leaves the add-receiver prompt visible instead
        // of an address.
        mAGReceiptViewModel.receiptGetDefault(deviceId, onSuccess = {
            initReceiptData(data = it)
        }, onError = {
            Toaster.show(it)
        })

        binding.ivBack.setOnClickListener { finish() }

        binding.tvReceiver.setOnClickListener {
            // Opens the add-address screen; the new address arrives through onActivityResult.
            val intent = Intent(this, AddConsigneeActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_RECEIPT)
        }

        // The location icon, the address block and the arrow all open the same address list.
        binding.ivLocation.setOnClickListener { chooseAddress() }

        binding.clReceiptText.setOnClickListener { chooseAddress() }

        binding.ivEnterArrow.setOnClickListener { chooseAddress() }

        binding.numberPickerView.setOnInputNumberListener(object : NumberPickerView.OnInputNumberListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Text that is not a number, such as an empty field, throws here. The catch
                    // then keeps the previous quantity, so the price stays unchanged.
                    number = s.toString().toInt()
                    initPrice()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(text: Editable?) {
            }
        })

        // The minimum of 1 matches the starting value of number, so the picker and the price agree
        // before any input.
        binding.numberPickerView.setCurrentNum(1).setMinDefaultNum(1)
            .setmOnClickInputListener(object : NumberPickerView.OnClickInputListener {
                override fun onWarningForInventory(inventory: Int) {
                    Toaster.show(String.format(resources.getString(R.string.inventory_shortage_tips), inventory))
                }

                override fun onWarningMaxInput(currentMaxValue: Int) {
                    // The maximum is set to the variant's stock, so exceeding it shows the same
                    // shortage message as the inventory warning.
                    Toaster.show(String.format(resources.getString(R.string.inventory_shortage_tips), currentMaxValue))
                }

                override fun onWarningMinInput(currentMinValue: Int) {
                    Toaster.show(getString(R.string.buy_at_laest_one))
                }
            })

        // Choosing a variant reprices with that variant's price, shows the quantity picker and
        // turns the pager to the variant's image. It also caps the quantity at the variant's
        // stock.
        flowSingleTextAdapter.setOnItemClickListener { _, data ->
            mSubGoods = data
            initBuyButton()
            binding.numberPickerView.visibility = View.VISIBLE
            initPrice()
            binding.vpAGD.setCurrentItem(data.publicity_map_index)
            binding.numberPickerView.setMaxValue(data.stock)
                .setCurrentInventory(data.stock)
        }

        // The card is hidden only when both the content and the WeChat text are empty; each group
        // inside it hides on its own below.
        binding.cvContent.visibility =
            if (mGoods.content.isNullOrEmpty() && mGoods.wechat.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.contentGroup.visibility =
            if (mGoods.content.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.wechatGroup.visibility =
            if (mGoods.wechat.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvContext.text = mGoods.content
        binding.tvWechatContext.text = mGoods.wechat
        binding.copyWechatBtn.setOnClickListener {
            CopyTextUitls.copyTextToBoard(this, mGoods.wechat.orEmpty())
            Toaster.show(R.string.copy_success)
        }
        // The button stays clickable in either colour; payForIntegral itself checks the variant
        // and the address.
        binding.tvPayIntegral.setOnClickListener {
            payForIntegral()
        }
        // No variant is chosen yet, so the button starts in the grey state.
        initBuyButton()
    }

    private fun chooseAddress() {
        val intent = Intent(this, ReceiptListActivity::class.java)
        intent.putExtra("showUse", true)
        // Shares the receiver request code, so a picked address returns through onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_RECEIPT)
    }

    private fun initBuyButton() {
        // The button is grey until both a variant and an address exist, then it takes the main
        // colour.
        if (!this::mSubGoods.isInitialized || !this::mReceipt.isInitialized) {
            binding.tvPayIntegral.setTextColor(resources.getColor(R.color.color_black))
            binding.tvPayIntegral.delegate.backgroundColor =
                resources.getColor(R.color.color_eeeeee)
        } else {
            binding.tvPayIntegral.setTextColor(resources.getColor(R.color.color_white))
            binding.tvPayIntegral.delegate.backgroundColor =
                resources.getColor(R.color.color_main)
        }
    }

    private fun initPrice() {
        val price = if (this::mGoods.isInitialized) mGoods.lowest_price else 0.0f
        // The price falls back in order: variant price, then the goods' lowest_price, then 0.
        val price1 = if (this::mSubGoods.isInitialized) mSubGoods.price else price
        // 通过数量 商品 获取 实际价格
        mRealPrice = GoodsUtils.getRealPrice(price1, mGoods, number)
        binding.tvIntegral.text = mRealPrice.toString()
        binding.tvPayIntegral.text =
            String.format(resources.getString(R.string.pay_for_integral), mRealPrice.toString())

    }

    @SuppressLint("SetTextI18n")
    private fun initReceiptData(data: Receipt?) {
        // 如果没有 就展示为设置
        if (data != null) {
            LL.e(TAG, "data:${data.id} ")
            // Only an id above 0 counts as a real address; otherwise the add-receiver prompt
            // stays.
            if (data.id > 0) {
                binding.tvReceiver.visibility = View.GONE
                binding.clShippingAddress.visibility = View.VISIBLE
                binding.tvNamePhoneArea.text =
                    data.name + "," + data.phone + "," + data.province_city_district
                binding.tvAddress.text = data.address
                mReceipt = data
            } else {
                binding.tvReceiver.visibility = View.VISIBLE
                binding.clShippingAddress.visibility = View.GONE
            }
            // Recolours the pay button whenever a non-null address arrives, since an address may
            // just have become available.
            initBuyButton()
        } else {
            binding.tvReceiver.visibility = View.VISIBLE
            binding.clShippingAddress.visibility = View.GONE
        }
    }

    private fun payForIntegral() {
        // 用积分支付
        val integral = IntegralUtils.INSTANCE.getIntegral()
        // Reprices first so that the balance check and the charge use the current variant and
        // quantity.
        initPrice();
        // The balance check runs before the variant check. With no variant chosen, the
        // lowest_price cost can bring up the not-enough dialog before the no-product toast.
        if (mRealPrice > integral) {
            // 积分不足
            AGDialogUtils.showIntegralNotEnoughDialog(this, mRealPrice)
            return
        }
        if (!this::mSubGoods.isInitialized) {
            Toaster.show(getString(R.string.no_product_selected))
            return
        }

        if (!this::mReceipt.isInitialized) {
            Toaster.show(getString(R.string.receipt_not_set))
            return
        }


        val goods_name = mGoods.name
        val product = mSubGoods.name

        // Order number: MD5 of the current time, package name, goods and variant names, price and
        // quantity.
        val orderNum = Md5Utils.encode(
            System.currentTimeMillis().toString() + packageName + goods_name + product + mRealPrice + number
        )

        val timeStamp: String = System.currentTimeMillis().toString()
        val stampToStringDate = DateUtil.stamptoStringDate(timeStamp, DateUtil.DatePattern.ALL_TIME)

        //商品url
        var goodsIcon = mGoods.publicity_map
        // publicity_map is split on "|" into one image per variant. An index outside the list
        // falls back to the first entry: for "a|b|c" with index 5, "a" is used.
        val arrays = goodsIcon.split("|")
        //根据颜色相册数量，获取对应的图片
        val index = mSubGoods.publicity_map_index
        goodsIcon = if (index in 0..arrays.lastIndex) {
            arrays[index]
        } else {
            arrays[0]
        }

        val goodsId = mGoods.id


        val receiptName = mReceipt.name
        val receiptPhone = mReceipt.phone
        val receiptArea = mReceipt.province_city_district
        val receiptAddress = mReceipt.address

        val deviceUniqueId = DeviceUtils.getUniqueDeviceId(this)

        showLoading()
        // The text recorded with the deduction: item, variant, quantity and points spent.
        val msg = resources.getString(R.string.exchange_gifts) + "-$goods_name-" +
                product + "(x" + number + ")-" +
                "(-" + mRealPrice + " " + resources.getString(R.string.integral) + ")"
        val appName = DeviceUtils.getAppName(this)

        val subGoodsId = mSubGoods.id

        // price and count as they are now, for the order placed after the points are deducted
        val realPrice = mRealPrice
        val count = number

        showLoading()

        // Points are deducted before the order exists, and the order is submitted only after the
        // deduction succeeds. On failure the trailing lambda hides the loading and shows the
        // error. On success the loading stays until addOrder finishes.
        agIntegralViewModel.integralReduce(
            mRealPrice,
            deviceUniqueId = deviceUniqueId,
            msg,
            packageName,
            appName,
            onSuccess = {
                addOrder(
                    goods_name,
                    product,
                    1,
                    realPrice,
                    realPrice,
                    count,
                    orderNum,
                    stampToStringDate,
                    goodsIcon,
                    goodsId,
                    receiptName,
                    receiptPhone,
                    receiptArea,
                    receiptAddress,
                    deviceUniqueId,
                    subGoodsId
                )
            }) {
            // Failure path of the deduction: no order is created.
            dismissLoading()
            Toaster.show(it)
        }

    }

    /**
     * Forwards the order fields to commitOrder, which receives 1 as payAmount and the snapshot
     * price as both reduceIntegral and amountCost. On success it opens the order list and leaves
     * this screen open; on error it shows the message.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun addOrder(
        goodsName: String,
        goodsProductName: String,
        payAmount: Int,
        reduceIntegral: Long,
        amountCost: Long,
        productNum: Int,
        orderNum: String,
        orderDatetime: String,
        goodsIcon: String,
        goodsId: Long,
        receiptNameStr: String,
        receiptAddressPhone: String,
        receiptAddressAg: String,
        receiptAddressStreet: String,
        deviceId: String,
        subGoodsId: Long
    ) {
        mAGGoodsViewModel.commitOrder(
            goodsName,
            goodsProductName,
            payAmount,
            reduceIntegral,
            amountCost,
            productNum,
            orderNum,
            orderDatetime,
            goodsIcon,
            goodsId,
            receiptNameStr,
            receiptAddressPhone,
            receiptAddressAg,
            receiptAddressStreet,
            deviceId,
            subGoodsId,
            onSuccess = {
                dismissLoading()
                val intent = Intent(this, AGOrderListActivity::class.java)
                startActivity(intent)

            },
            onError = {
                Toaster.show(it)
                dismissLoading()
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the current address stays.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_RECEIPT) {
            // The returned address is read from the "data" extra; a null result changes nothing.
            val receipt = data?.getSerializableExtra("data") as Receipt?
            if (receipt != null) {
                // Set before initReceiptData so the returned address counts even if its id is not
                // above 0, since initReceiptData keeps it only for ids above 0.
                mReceipt = receipt
                initReceiptData(receipt)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
