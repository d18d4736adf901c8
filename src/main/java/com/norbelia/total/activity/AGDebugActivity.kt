package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGDebugViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AGDebugActivity : Hilt_AGDebugActivity() {

    /**
     * Lazily created; nothing here reads it, so it is not created.
     */
    val mViewModel: AGDebugViewModel by viewModels()

    private val TAG = "AGAboutActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The debug page content is kept in ComposableSingletons. It is passed as it is: a lambda
        // written here would make the Compose compiler generate a second class of that JVM name.
        setContent(content = ComposableSingletons.AGDebugActivityKt.lambda1)
    }
}
