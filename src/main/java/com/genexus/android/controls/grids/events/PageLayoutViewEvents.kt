/*
 * Hands GridGestureEvents a callback that forwards to onViewSingleTap, so a page layout view can
 * report taps to its owner.
 */
package com.genexus.android.controls.grids.events

import android.view.View

import com.genexus.android.core.controls.grids.events.GridGestureEvents
import com.genexus.android.core.ui.Coordinator

class PageLayoutViewEvents(
    coordinator: Coordinator,
    view: View,
    private val onViewSingleTap: () -> Unit
) {
    private val gridGestureEvents: GridGestureEvents =
        GridGestureEvents(coordinator, view) {
            onViewSingleTap()
        }

    /**
     * Gesture handling is only attached once this is called, and it may target a view other than
     * the constructor's.
     */
    fun setup(view: View) {
        gridGestureEvents.setup(view)
    }
}
