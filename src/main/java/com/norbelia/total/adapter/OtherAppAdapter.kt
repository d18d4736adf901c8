/*
 * Binds a list of AGPackageNames entries into rows that show the app's logo, name and description,
 * plus an action label. The label is "open" or "download" depending on whether the package is
 * installed on this device. A row tap passes the row's current adapter position to the registered
 * listener, and the listener looks up the entry itself.
 */
package com.norbelia.total.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norbelia.total.R
import com.norbelia.total.bean.AGPackageNames
import com.norbelia.total.viewholder.RVViewHolder

/**
 * The family's other apps (OtherAppActivity): logo, name, description, and whether a tap opens
 * the app (installed) or downloads it.
 */
class OtherAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onClick(i: Int)
    }

    /**
     * Starts empty, so the list shows no rows until setData replaces it; every replacement redraws
     * all rows.
     */
    private var mDataList: List<AGPackageNames> = emptyList()
    private var listener: OnItemClickListener? = null

    fun setData(list: List<AGPackageNames>) {
        mDataList = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_other_app, parent, false)
        return RVViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val app = mDataList[position]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tv_other_app_name).text = app.name
        itemView.findViewById<TextView>(R.id.tv_other_app_desc).text = app.app_desc
        // The installed check runs on every bind, so returning to the list picks up apps installed
        // or removed in the meantime.
        itemView.findViewById<TextView>(R.id.tv_other_app_action).setText(
            if (isApplicationAvilible(itemView.context, app.package_name)) R.string.other_app_open
            else R.string.other_app_download
        )
        val logo = itemView.findViewById<ImageView>(R.id.iv_other_app_logo)
        // An empty logo_url skips Glide entirely and no request is made for that row.
        if (app.logo_url.isNotEmpty()) {
            Glide.with(logo).load(app.logo_url).into(logo)
        }
        itemView.setOnClickListener(View.OnClickListener {
            // The position is read when the tap happens, not when the row was bound, so it follows
            // later moves; it is RecyclerView.NO_POSITION (-1) if the row is no longer in the
            // adapter.
            listener?.onClick(holder.bindingAdapterPosition)
        })
    }

    companion object {
        /** Whether the app with this package name is installed. */
        @JvmStatic
        fun isApplicationAvilible(context: Context, packageName: String): Boolean {
            // getPackageInfo with flags 0 asks for no extra details; the package counts as
            // installed exactly when this lookup does not throw NameNotFoundException.
            return try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
