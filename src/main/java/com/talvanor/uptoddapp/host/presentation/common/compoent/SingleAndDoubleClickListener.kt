/*
 * Feeds this view's touch events to a GestureDetector and maps its confirmed single tap and its
 * double tap to the two callbacks.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** Tells a single tap from a double tap on this view (a double tap does not also count as a single one). */
@SuppressLint("ClickableViewAccessibility")
fun View.setSingleAndDoubleClickListener(onSingleClick: () -> Unit, onDoubleClick: () -> Unit) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event makes the touch listener return true, so the view gets the rest
        // of the gesture. The view's own click handling is bypassed.
        override fun onDown(e: MotionEvent): Boolean = true

        // Fires only after the double-tap window passes with no second tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleClick()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleClick()
            return true
        }
    })
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}
