package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

import g8.f_2

import j8.d_2

import y7.n_2

object GlideUtils {


    fun loadCirPic(activity: Activity, model: Any?, imageView: ImageView?) {

        // The current time is passed to d_2 on every call, so no two loads made at different
        // moments pass the same value.
        val requestOptions = f_2()
            .c0(d_2(System.currentTimeMillis()))


        Glide.with(activity)
            .b(requestOptions)
            .load(model)
            .a(f_2.l0(n_2()))
            .into(imageView!!)


    }

    fun loadCirPic(activity: Activity, model: String?, imageView: ImageView?) {

        val requestOptions = f_2()
            .c0(d_2(System.currentTimeMillis()))


        Glide.with(activity)
            .b(requestOptions)
            .load(model)
            .a(f_2.l0(n_2()))
            .into(imageView!!)


    }

    fun setImage(
        context: Context?,
        model: Any?,
        imageView: ImageView?,
        isOrigin: Boolean
    ) {


        val requestOptions = f_2()
            .c()



        if (isOrigin) {
            requestOptions.g(r7.j_2.a)
            requestOptions.e0(false)

        } else {

            requestOptions.g(r7.j_2.b)
            requestOptions.e0(true)

        }


        Glide
            .with(context!!)
            .load(model)
            .H0(a8.k_2.i())
            .a(requestOptions)
            .into(imageView!!)

    }


    fun setImage(
        context: Context?,
        model: Any?,
        imageView: ImageView?,
        isOrigin: Boolean, width: Int, height: Int
    ) {


        val requestOptions = f_2()
            .c() as f_2

        // S gets width and height before the isOrigin branch, so both branches keep them.
        requestOptions.S(width, height)

        if (isOrigin) {
            requestOptions.g(r7.j_2.a)
            requestOptions.e0(false)

        } else {

            requestOptions.g(r7.j_2.b)
            requestOptions.e0(true)

        }


        Glide
            .with(context!!)
            .load(model)
            .H0(a8.k_2.i())
            .a(requestOptions)
            .into(imageView!!)

    }
}
