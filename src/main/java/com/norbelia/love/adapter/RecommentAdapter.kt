package com.norbelia.love.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norbelia.love.R
import com.norbelia.love.bean.UserInfo
import com.norbelia.love.utlis.GetUserInfoDataUitls
import com.norbelia.love.utlis.ZodiacUtil
import com.bumptech.glide.Glide

import java.util.ArrayList
import java.util.Calendar

class RecommentAdapter : RecyclerView.Adapter<RecommentAdapter.RecommendViewHolder> {

    private var mOnItemClickListener: OnMyItemClickListener? = null

    private var mData = ArrayList<UserInfo>()

    constructor() : super()

    /**
     * Keeps the caller's list itself, not a copy, and redraws all rows.
     */
    fun setData(data: ArrayList<UserInfo>) {
        this.mData = data
        notifyDataSetChanged()
    }

    fun getData(): ArrayList<UserInfo> = mData

    /**
     * Empties the list and redraws, before a refresh asks for page 1 again.
     */
    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends one page after the rows already shown.
     */
    fun addData(data: ArrayList<UserInfo>) {
        val start = mData.size
        mData.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    class RecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * logo
         */
        var mIvRiLogo: ImageView = itemView.findViewById(R.id.iv_ri_logo)
        /**
         * 昵称
         */
        var mRtvNicknameRI: TextView = itemView.findViewById(R.id.mRtvNicknameRI)
        /**
         * 年龄
         */
        var mRtvRIAge: TextView = itemView.findViewById(R.id.mRtvRIAge)
        /**
         * 星座
         */
        var mRtvRIConstellation: TextView = itemView.findViewById(R.id.mRtvRIConstellation)
        /**
         * 身高
         */
        var mRtvRIHeight: TextView = itemView.findViewById(R.id.mRtvRIHeight)
        /**
         * 家乡
         */
        var mTvRiHometown: TextView = itemView.findViewById(R.id.mTvRiHometown)
        /**
         * 工作地址
         */
        var mTvRiWorkAdress: TextView = itemView.findViewById(R.id.mTvRiWorkAdress)
        /**
         * 职业
         */
        var mTvRiOccupation: TextView = itemView.findViewById(R.id.mTvRiOccupation)

        /**
         * 年收入
         */
        var mTvRiAnnualIncome: TextView = itemView.findViewById(R.id.mTvRiAnnualIncome)
        /**
         * 学历
         */
        var mTvRIEducation: TextView = itemView.findViewById(R.id.mTvRIEducation)

        /**
         * 学校信息
         */
        var mTvRISchool: TextView = itemView.findViewById(R.id.mTvRISchool)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.recommend_item, parent, false)
        return RecommendViewHolder(inflate)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnMyItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        // The click handler is attached only if a listener was set before this row bound. Rows
        // bound earlier get none until they rebind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener {
                // Reads the position when the click happens, not when the row was bound, so the
                // callback gets the row shown now.
                val layoutPosition = holder.layoutPosition;
                mOnItemClickListener!!.onItemClick(layoutPosition, mData[layoutPosition], holder.mIvRiLogo)
            }
        }
        val context = holder.mRtvNicknameRI.context
        // Each value is read by name, so it cannot shift when UserInfo's properties move. Gson may
        // leave a text field null when the server omits it, so those read as "".
        val info = mData[position]
        val annualIncome = info.annual_income
        val logo = info.avatar
        val education = info.education
        val hometown = info.hometown ?: ""
        val job = info.occupation ?: ""
        val school = info.school ?: ""
        val birthday = info.birthday ?: ""
        val workAddress = info.work_address ?: ""
        val height = info.height ?: ""
        val nickname = info.nick_name ?: ""
        // Glide is skipped for a null or empty logo.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(holder.mIvRiLogo.context).load(logo).into(holder.mIvRiLogo)
        } else {
            // A recycled row would otherwise keep the previous user's photo.
            holder.mIvRiLogo.setImageDrawable(null)
        }
        val birthParts = birthday.split("-")
        val nowCalender = Calendar.getInstance()
        nowCalender.add(Calendar.YEAR, 0)
        // Age in full years: one less while this year's birthday ("yyyy-MM-dd") is still to come.
        // A birthday whose first "-" part is no number shows no age.
        val birthYear = birthParts[0].toIntOrNull()
        val birthMonthDay = (birthParts.getOrNull(1)?.toIntOrNull() ?: 1) * 100 + (birthParts.getOrNull(2)?.toIntOrNull() ?: 1)
        val nowMonthDay = (nowCalender.get(Calendar.MONTH) + 1) * 100 + nowCalender.get(Calendar.DAY_OF_MONTH)
        holder.mRtvRIAge.text = if (birthYear == null) "" else "${nowCalender.get(Calendar.YEAR) - birthYear - (if (nowMonthDay < birthMonthDay) 1 else 0)}"
        holder.mRtvNicknameRI.text = nickname
        val constellation = ZodiacUtil.date2Constellation(birthday)
        holder.mRtvRIConstellation.text = constellation
        holder.mRtvRIHeight.text = "${height}cm"
        holder.mTvRiHometown.text = context.getString(R.string.hometown) + ":" + hometown
        holder.mTvRiWorkAdress.text = context.getString(R.string.work_address) + ":" + workAddress
        holder.mTvRiOccupation.text = job

        val annualIncomeList: List<String> = GetUserInfoDataUitls.getAnnualIncomeList()
        // Income codes are 1-based, so code 1 shows the first list entry. Code 0 (not set) or a
        // code past the list size shows an empty value.
        holder.mTvRiAnnualIncome.text =
            context.getString(R.string.annual_income) + ":" + (annualIncomeList.getOrNull(annualIncome - 1) ?: "")

        val educationList: List<String> = GetUserInfoDataUitls.getEducationList()
        // Education codes follow the same 1-based rule as income.
        holder.mTvRIEducation.text = educationList.getOrNull(education - 1) ?: ""

        holder.mTvRISchool.text = school

    }

    override fun getItemCount(): Int = mData.size

    interface OnMyItemClickListener {
        /**
         * 条目点击回调
         */
        fun onItemClick(position: Int, userInfo: UserInfo, view: View)

    }


}
