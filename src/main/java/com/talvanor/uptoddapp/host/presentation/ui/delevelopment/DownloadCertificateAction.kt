/*
 * Downloads a certificate PDF through the Activity extension downloadCertificate when
 * checkUserInput(pdfUrl) returns false, and otherwise shows a toast. The context passed in must be
 * an Activity.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import android.app.Activity
import android.content.Context
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.CertificateItem
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.toastMsg
import com.talvanor.uptoddapp.host.utils.downloadutils.downloadCertificate

/**
 * Action to download certificate
 */
class DownloadCertificateAction(
    private val item: CertificateItem,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        setLogCat(
            "TAG_FILE_NAME",
            "FILEED ".plus(item.title?.replace(" ", "_"))
        )
        // The file name is the trimmed title with spaces turned into underscores, so " Gross Motor
        // " becomes Gross_Motor. A null title gives an empty name, and a null id is passed as -1.
        if (!checkUserInput(item.pdfUrl)) {
            (context as Activity).downloadCertificate(
                item.pdfUrl!!,
                "CERTIFICATES",
                (item.title ?: "").trim().replace(" ", "_"),
                item.id ?: -1
            )
        } else {
            context.toastMsg(
                "No Certificate Found!!"
            )
        }
    }
}
