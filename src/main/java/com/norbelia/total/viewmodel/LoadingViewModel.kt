/*
 * Keeps spinner state as Compose snapshot state: mTicker and the eight-entry mColor list recompose
 * their readers when changed. One coroutine in viewModelScope updates both on the main dispatcher.
 * startTimer cancels any earlier job before launching, so at most one ticker runs, and
 * timerDestroy or onCleared stops it.
 */
package com.norbelia.total.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Drives the eight-spoke loading spinner of BuildFullLoading: a timer ticks every 100 ms while the
 * screen is started, and each tick turns the spoke colours one step round.
 */
class LoadingViewModel : ViewModel() {

    /**
     * A primitive long state, written only by the timer coroutine.
     */
    private val _mTicker = mutableLongStateOf(0L)

    /**
     * Milliseconds since startTimer, at least 1 once the timer has ticked; 0 before (nothing drawn).
     */
    val mTicker: State<Long> = _mTicker

    /**
     * Colour of each of the eight spokes, from the brightest to the faintest.
     */
    val mColor: SnapshotStateList<Color> = mutableStateListOf<Color>().apply { addAll(spokeColors(false)) }

    private var timerJob: Job? = null

    /**
     * A white box gets grey spokes, the default grey box gets white ones.
     */
    fun setBackground(whiteBackground: Boolean) {
        // The list is replaced rather than recoloured, so the rotation starts again with the
        // brightest spoke at index 0.
        mColor.clear()
        mColor.addAll(spokeColors(whiteBackground))
    }

    fun startTimer(startTime: Long) {
        // Cancelling first means a second startTimer call restarts timing from its own startTime
        // instead of running two loops.
        timerDestroy()
        timerJob = viewModelScope.launch {
            while (isActive) {
                // maxOf keeps the value at 1 or more even when the clock reads startTime or
                // earlier, so readers can take 0 to mean the timer has not ticked yet.
                _mTicker.longValue = maxOf(1L, System.currentTimeMillis() - startTime)
                // Turn the colours one spoke on, so the bright spoke goes round.
                if (mColor.isNotEmpty()) {
                    // Moving the last entry to the front shifts every colour one place: [a,b,…,h]
                    // becomes [h,a,…,g], so the order repeats every eight ticks, about 800 ms.
                    mColor.add(0, mColor.removeAt(mColor.lastIndex))
                }
                delay(100)
            }
        }
    }

    fun timerDestroy() {
        timerJob?.cancel()
        timerJob = null
    }

    override fun onCleared() {
        timerDestroy()
        super.onCleared()
    }

    private fun spokeColors(whiteBackground: Boolean): List<Color> {
        val base = if (whiteBackground) Color.Gray else Color.White
        // Alpha drops by 0.1 per spoke: index 0 is 1.0 and index 7 is 0.3.
        return List(8) { i -> base.copy(alpha = 1f - i * 0.1f) }
    }
}
