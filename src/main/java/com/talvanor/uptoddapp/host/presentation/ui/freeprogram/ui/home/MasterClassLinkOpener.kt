/*
 * A no-argument callback that opens the fixed masterClassLink address through the held context.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import android.content.Context

import com.talvanor.uptoddapp.host.utils.constant.masterClassLink
import com.talvanor.uptoddapp.host.utils.goToWebUrl

private class MasterClassLinkOpener(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.goToWebUrl(masterClassLink)
    }
}
