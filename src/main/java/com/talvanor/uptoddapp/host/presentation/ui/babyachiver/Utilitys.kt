/*
 * Wraps the shared toastMsg extension, so screen code can show a toast from just a context and
 * text.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babyachiver

import android.content.Context
import com.talvanor.uptoddapp.host.utils.toastMsg

/** The toast the Shining Parents screen shows while a video uploads, once it has, or when it fails. */
object Utilitys {
    fun showToastMessage(context: Context, message: String) = context.toastMsg(message)
}
