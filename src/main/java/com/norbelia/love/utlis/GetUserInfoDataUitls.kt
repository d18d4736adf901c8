/*
 * Builds the fixed option lists for the profile choices (cohabitation, education and annual
 * income) from string resources, read through the shared context held in AGBase.mContext. Each
 * call makes a new list.
 */
package com.norbelia.love.utlis

import android.content.Context
import com.norbelia.love.R
import com.norbelia.total.AGBase

class GetUserInfoDataUitls {
    companion object {

        // 获取 同居情况选项
        fun getCohabitList(): List<String> {
            // AGBase.mContext must be set before any of these methods run. The order of the adds
            // is the order of the options, so list index i holds resource number i+1. For example,
            // index 0 is cohabit_select_1.
            val context = AGBase.mContext
            val list: MutableList<String> = ArrayList()
            list.add(context.getString(R.string.cohabit_select_1))
            list.add(context.getString(R.string.cohabit_select_2))
            list.add(context.getString(R.string.cohabit_select_3))
            return list
        }

        // 获取 教育程度选项
        fun getEducationList(): List<String> {
            // This builds six entries, so valid indexes are 0 to 5, and index 5 maps to
            // education_select_6.
            val context = AGBase.mContext
            val list: MutableList<String> = ArrayList()
            list.add(context.getString(R.string.education_select_1))
            list.add(context.getString(R.string.education_select_2))
            list.add(context.getString(R.string.education_select_3))
            list.add(context.getString(R.string.education_select_4))
            list.add(context.getString(R.string.education_select_5))
            list.add(context.getString(R.string.education_select_6))
            return list
        }

        // 获取 年收入 选项
        fun getAnnualIncomeList(): List<String> {
            // This builds seven entries, so index 6 holds annual_income_select_7.
            val context = AGBase.mContext
            val list: MutableList<String> = ArrayList()
            list.add(context.getString(R.string.annual_income_select_1))
            list.add(context.getString(R.string.annual_income_select_2))
            list.add(context.getString(R.string.annual_income_select_3))
            list.add(context.getString(R.string.annual_income_select_4))
            list.add(context.getString(R.string.annual_income_select_5))
            list.add(context.getString(R.string.annual_income_select_6))
            list.add(context.getString(R.string.annual_income_select_7))
            return list
        }

    }
}
