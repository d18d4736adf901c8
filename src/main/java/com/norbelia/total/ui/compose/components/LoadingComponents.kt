/*
 * Draws a loading indicator: a rounded square centred across the full width, holding eight
 * round-capped spokes set in a circle. BuildFullLoading calls Loading with its defaults, so the
 * square is gray. Loading passes its background flag to LoadingViewModel once. It starts the view
 * model's timer on each lifecycle start and calls timerDestroy on each stop. The canvas draws the
 * spokes in the view model's colours only while its ticker value is above zero.
 */
package com.norbelia.total.ui.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norbelia.total.viewmodel.LoadingViewModel
import kotlin.math.cos
import kotlin.math.sin

/**
 * Public entry point; takes no arguments, so the background is always gray and the view model
 * comes from the surrounding owner.
 */
@Composable
fun BuildFullLoading() {
    Loading()
}

@Composable
private fun Loading(
    whiteBackground: Boolean = false,
    viewModel: LoadingViewModel = viewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // Keyed on Unit, so the flag is sent only when Loading first enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.setBackground(whiteBackground)
    }
    // Keyed on the owner, so a new owner gets a fresh observer and the old one is removed in
    // onDispose, which stops events from reaching a discarded composition.
    DisposableEffect(key1 = lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Passes the start time in epoch milliseconds; an observer added to an already
                    // started lifecycle also gets ON_START at once.
                    viewModel.startTimer(System.currentTimeMillis())
                }

                Lifecycle.Event.ON_STOP -> {
                    viewModel.timerDestroy()
                }

                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
    // The square's side is 16% of the screen width in dp, e.g. 360 × 0.16 = 57.6dp.
    val width = LocalConfiguration.current.screenWidthDp
    // Eight spokes 45 degrees apart make a full circle (8 × 45 = 360).
    val degree = 45.0

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(
                    (width * 0.16f).dp
                )
                .aspectRatio(1f)
                .background(
                    if (whiteBackground) Color.White else {
                        Color.Gray
                    }, shape = RoundedCornerShape(10.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // A square canvas half the box's height. Each spoke runs from half the radius out to
            // the radius, measured from the centre (radius, radius).
            Canvas(
                modifier = Modifier
                    .fillMaxHeight(0.5f)
                    .aspectRatio(1f),
                onDraw = {

                    val radius = size.minDimension / 2
                    val lineLength = radius * 0.5
                    val strokeWidth = radius * 0.32

                    if (viewModel.mTicker.value > 0) {
                        // i runs 1..8, so mColor must have at least eight entries, and spoke i
                        // uses entry i − 1.
                        for (i in 1..8) {
                            drawLine(
                                color = viewModel.mColor[i - 1],
                                start = Offset(
                                    (radius + (radius - lineLength) * cos(
                                        Math.toRadians(
                                            degree * i
                                        )
                                    )).toFloat(), (radius - (radius - lineLength)
                                            * sin(Math.toRadians(degree * i))).toFloat()
                                ),
                                end = Offset(
                                    (radius + radius * cos(
                                        Math.toRadians(
                                            degree * i
                                        )
                                    )).toFloat(),
                                    (radius - radius * sin(
                                        Math.toRadians(
                                            degree * i
                                        )
                                    )).toFloat()
                                ),
                                strokeWidth = strokeWidth.toFloat(),
                                cap = StrokeCap.Round
                            )
                        }
                    }
                }
            )

        }
    }
}
