package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGDebugViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AGDebugActivity : AGBaseActivity() {

    /**
     * Lazily created; nothing here reads it, so it is not created.
     */
    val mVideoModel: AGDebugViewModel by viewModels()

    private val TAG = "AGAboutActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content block is empty, so nothing is drawn.
        setContent {
        }
    }
}
