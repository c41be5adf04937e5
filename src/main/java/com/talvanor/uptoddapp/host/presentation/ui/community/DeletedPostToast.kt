/*
 * No-argument callback that shows a fixed toast, saying the post is deleted, through the held
 * context.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import com.talvanor.uptoddapp.host.utils.toastMsg

internal class DeletedPostToast(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.toastMsg(string = "This Post is Deleted")
    }
}
