/*
 * Shows a generic request-failure toast; the response handler builds one and invokes it directly.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import android.content.Context
import com.talvanor.uptoddapp.host.utils.toastMsg

internal class ShowRequestFailedToast(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.toastMsg("Unable to Process Request")
    }
}
