/*
 * Lets the user pick or type an occupation, checks it, stores it in the default MMKV store under
 * the key "occupation" and closes with RESULT_OK. initData lays out a fixed list as tags; tapping
 * one copies its text into the input, and the title bar's right button validates that input before
 * saving.
 */
package com.norbelia.love.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.norbelia.love.base.WhiteDarkActivity
import com.example.library.AutoFlowLayout
import com.tencent.mmkv.MMKV
import app.component.StringIds
import databinding.ActivitySetOccupationBinding
import flow.FlowLayoutHelper
import com.hjq.toast.Toaster
import java.util.ArrayList

class SetOccupationActivity : WhiteDarkActivity() {

    lateinit var binding: ActivitySetOccupationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetOccupationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

    private fun initData() {
        binding.titleBar.setTitle(StringIds.occupation_title)
        binding.titleBar.showRightBtn(android.R.string.yes)
        binding.titleBar.setOnBackClickListener { onBackPressed() }
        // 26 fixed labels; their order is also the index order that the item click handler reads
        // from.
        val occupations = ArrayList<String>()
        occupations.add("自由职业者")
        occupations.add("学生")
        occupations.add("护士")
        occupations.add("销售人员")
        occupations.add("文职人员")
        occupations.add("个体户")
        occupations.add("教师")
        occupations.add("会计")
        occupations.add("金融")
        occupations.add("行政")
        occupations.add("客服")
        occupations.add("餐饮人员")
        occupations.add("财务人员")
        occupations.add("美容美甲师")
        occupations.add("化妆师")
        occupations.add("服装")
        occupations.add("人事")
        occupations.add("普通职员")
        occupations.add("前台")
        occupations.add("打工")
        occupations.add("主播")
        occupations.add("电商人员")
        occupations.add("服务员")
        occupations.add("互联网运营")
        occupations.add("医生")
        occupations.add("公司老板")
        FlowLayoutHelper.bindTags(binding.occupationFlowLayout, occupations, this)
        binding.occupationFlowLayout.setOnItemClickListener(object : AutoFlowLayout.OnItemClickListener {
            // Uses position to index occupations, so it relies on FlowLayoutHelper.bindTags laying
            // the tags out in list order.
            override fun onItemClick(position: Int, view: View?) {
                binding.occupationInput.setText(
                    occupations[position]
                )
            }
        })
        // The trimmed input must be non-empty and at most 10 characters: 10 passes, 11 shows the
        // length toast with 10 filled in and keeps the screen open.
        binding.titleBar.setOnRightClickListener {
            if (TextUtils.isEmpty(
                    binding.occupationInput.text.toString()
                        .trim()
                )
            ) {
                Toaster.show(getString(StringIds.occupation_empty))
                return@setOnRightClickListener
            } else {
                if (binding.occupationInput.text.toString().trim().length > 10) {
                    Toaster.show(
                        String.format(
                            getString(StringIds.length_large),
                            10
                        )
                    )
                    return@setOnRightClickListener
                }
            }
            // The trimmed text is stored; surrounding spaces in the input are dropped.
            MMKV.defaultMMKV().encode(
                "occupation",
                binding.occupationInput.text.toString().trim())
            // The launching intent is returned with no extras added, so the chosen value travels
            // only through the stored key.
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
