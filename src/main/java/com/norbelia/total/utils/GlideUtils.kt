/*
 * Wraps Glide image loads into fixed option sets. Both loadCirPic overloads crop to a circle and
 * tag each request with a time-based signature. Both setImage overloads center-crop with a
 * cross-fade and pick full caching or no caching from isOrigin, and one of them also fixes the
 * decoded size. Every method starts the load at once and puts the result into the given ImageView.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.signature.ObjectKey


object GlideUtils {


    /**
     * Because the signature changes on every call, an earlier cached result for the same model is
     * not reused, so the picture is fetched and circle-cropped again each time. A null imageView
     * throws at the !! call.
     */
    fun loadCirPic(activity: Activity, model: Any?, imageView: ImageView?) {

        // The current time is the ObjectKey signature on every call, so no two loads made at different
        // moments pass the same value.
        val requestOptions = RequestOptions()
            .signature(ObjectKey(System.currentTimeMillis()))


        Glide.with(activity)
            .applyDefaultRequestOptions(requestOptions)
            .load(model)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView!!)


    }

    /**
     * This overload is chosen when the model is typed String?, and it builds the same request as
     * the Any? version.
     */
    fun loadCirPic(activity: Activity, model: String?, imageView: ImageView?) {

        val requestOptions = RequestOptions()
            .signature(ObjectKey(System.currentTimeMillis()))


        Glide.with(activity)
            .applyDefaultRequestOptions(requestOptions)
            .load(model)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView!!)


    }

    fun setImage(
        context: Context?,
        model: Any?,
        imageView: ImageView?,
        isOrigin: Boolean
    ) {


        val requestOptions = RequestOptions()
            .centerCrop()



        // When isOrigin is true the result stays in both the disk and memory caches. When it is
        // false nothing is written to disk and memory is bypassed, so each call reloads from the
        // model.
        if (isOrigin) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            requestOptions.skipMemoryCache(false)

        } else {

            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
            requestOptions.skipMemoryCache(true)

        }


        // Both context and imageView must be non-null, or the !! calls throw.
        Glide
            .with(context!!)
            .load(model)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(requestOptions)
            .into(imageView!!)

    }


    fun setImage(
        context: Context?,
        model: Any?,
        imageView: ImageView?,
        isOrigin: Boolean, width: Int, height: Int
    ) {


        val requestOptions = RequestOptions()
            .centerCrop()

        // override gets width and height before the isOrigin branch, so both branches keep them.
        requestOptions.override(width, height)

        if (isOrigin) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            requestOptions.skipMemoryCache(false)

        } else {

            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
            requestOptions.skipMemoryCache(true)

        }


        Glide
            .with(context!!)
            .load(model)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(requestOptions)
            .into(imageView!!)

    }
}
