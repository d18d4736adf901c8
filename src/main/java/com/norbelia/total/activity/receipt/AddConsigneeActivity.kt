/*
 * Shows a form for adding or editing a shipping address and sends it to AGReceiptViewModel. When a
 * Receipt is passed under the "data" extra, it fills the fields and switches the screen to editing
 * mode, which also shows the default-address checkbox. The area field is filled by a
 * CustomAddressPicker. On save, each field is checked in turn, a loading state is shown and
 * receiptAddUpdate is called. On success, the saved item goes back to the caller under "data" with
 * RESULT_OK.
 */
package com.norbelia.total.activity.receipt

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels

import com.norbelia.total.R
import com.norbelia.total.bean.Receipt
import com.norbelia.total.databinding.ActivityAddConsigneeBinding
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.CustomAddressPicker
import com.norbelia.total.viewmodel.AGReceiptViewModel

import dagger.hilt.android.AndroidEntryPoint

import com.hjq.toast.Toaster

import picker.AddressPickedListener

import address.City
import address.County
import address.Province

@AndroidEntryPoint
class AddConsigneeActivity : Hilt_AddConsigneeActivity() {
    lateinit var binding: ActivityAddConsigneeBinding
    var isEditing = false
    val mAGReceiptViewModel : AGReceiptViewModel by viewModels()

    private fun initData() {
        // A missing extra gives null, which means a new address is being added.
        val receipt = intent.getSerializableExtra("data") as Receipt?
        receipt?.let {
            binding.tvAreaValue.text = receipt.province_city_district
            binding.meAACName.setText(receipt.name)
            binding.meAACPhone.setText(receipt.phone)
            binding.meAACAddress.setText(receipt.address)
            // A stored check of 1 means default; any other value leaves the box unchecked.
            binding.cbDefaultAddress.isChecked = receipt.check == 1
        }
        isEditing = receipt != null
        ToolbarUtils.setToobar(R.string.add_shipping_address, binding.tbAAC, this)
        // New addresses hide the checkbox with INVISIBLE, so it still keeps its space in the
        // layout.
        binding.cbDefaultAddress.visibility = if (!isEditing) View.INVISIBLE else View.VISIBLE
        binding.tvAreaValue.setOnClickListener { view: View ->
            val areaPicker = CustomAddressPicker(this)
            areaPicker.setOnAddressPickedListener(object : AddressPickedListener {
                override fun onAddressPicked(province: Province, city: City, county: County) {
                    var area =
                        province.getName() + city.getName() + county.getName()

                    // Municipal districts are shown without the city level
                    if ("\u5e02\u8f96\u533a" == city.getName()) {
                        area = province.getName() + county.getName()
                    }
                    binding.tvAreaValue.setText(area)
                }
            })
            areaPicker.show()
        }
        binding.tvSave.setOnClickListener { view: View? ->
            val name = binding.meAACName.getText().toString().trim()
            if (name.isEmpty()) {
                Toaster.show(R.string.please_enter_a_name)
                return@setOnClickListener
            }
            val phone = binding.meAACPhone.getText().toString().trim()
            if (phone.isEmpty()) {
                Toaster.show(R.string.please_enter_phone_number)
                return@setOnClickListener
            }
            val area = binding.tvAreaValue.getText().toString().trim()
            // An area text still equal to the click_to_select prompt means no area has been picked
            // yet.
            if (TextUtils.equals(area, getResources().getString(R.string.click_to_select))) {
                Toaster.show(R.string.please_select_the_region)
                return@setOnClickListener
            }
            val address = binding.meAACAddress.getText().toString().trim()
            if (address.isEmpty()) {
                Toaster.show(R.string.please_enter_detailed_address)
                return@setOnClickListener
            }
            // An unchecked box is sent as 2 rather than 0.
            val check = if (binding.cbDefaultAddress.isChecked()) 1 else 2
            showLoading()

            // Stays -1 when there is no existing receipt or it has no id, which marks the request
            // as a new address.
            var id = -1L

            val deviceId = DeviceUtils.getUniqueDeviceId(this)

            receipt?.id?.let{
                id = it
            }
            mAGReceiptViewModel.receiptAddUpdate(
                name,
                deviceId,
                phone,
                address,
                check,
                area,
                id,

                {
                    // Success callback: the returned value goes back to the caller under the same
                    // "data" key that was used for input.
                    dismissLoading()
                    val intent = Intent()
                    intent.putExtra("data", it)
                    setResult(RESULT_OK, intent)
                    finish()
                },

                {
                    // Failure callback: loading is cleared and the message is shown, leaving the
                    // form open for another try.
                    dismissLoading()
                    Toaster.show(it)
                }
            )

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddConsigneeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData reads binding, so it must run after inflate and setContentView.
        initData()
    }
}
