/*
 * Opens PdfViewActivity for a certificate and passes its PDF URL as an intent extra.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.CertificateItem
import com.talvanor.uptoddapp.host.presentation.common.pdf.PdfViewActivity

/**
 * Action to open PDF in viewer
 */
class OpenPdfAction(
    private val context: Context,
    private val item: CertificateItem
) : () -> Unit {
    override fun invoke() {
        // The context must be an Activity, or this cast throws ClassCastException before anything
        // is launched.
        val navIntent = Intent(context as Activity, PdfViewActivity::class.java).apply {
            // The URL goes under the PdfUrl extra key, and a null pdfUrl is sent as an empty
            // string.
            val map = hashMapOf<String, String>("PdfUrl" to (item.pdfUrl ?: ""))
            map.forEach { (key, value) ->
                when (value) {
                    is String -> putExtra(key, value)
                }
            }
        }
        context.startActivity(navIntent)
    }
}
