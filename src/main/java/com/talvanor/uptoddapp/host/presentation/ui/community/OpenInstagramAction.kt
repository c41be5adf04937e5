/*
 * Wraps the context's openInstagramProfile extension as a callback that takes the handle to open.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context

import com.talvanor.uptoddapp.host.utils.openInstagramProfile

/**
 * Opens the given Instagram handle.
 */
class OpenInstagramAction(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(it: String) {
        context.openInstagramProfile(it)
    }
}
