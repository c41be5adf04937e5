/*
 * Opens a URL in PdfViewActivity by passing it as the "PdfUrl" extra. The certificate variant
 * first hands suitable URLs of type "CERTIFICATES" to downloadManger and then opens the same
 * viewer, so the user sees the file whether or not a download was queued.
 */
package com.talvanor.uptoddapp.host.utils.downloadutils

import android.app.Activity
import android.content.Intent
import com.talvanor.uptoddapp.host.presentation.common.pdf.PdfViewActivity
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Case-sensitive suffix check, so "a.PDF", "a.jpg" or "a.pdf?x=1" all return false.
 */
fun isUrlDownloadable(urlString: String): Boolean {
    return urlString.endsWith(".pdf") || urlString.endsWith(".png") || urlString.endsWith(".webp") || urlString.endsWith(
        ".jpeg"
    )
}

fun Activity.openUrlToDownload(url: String, type: String, fileName: String) {
    val fileUrl = isUrlDownloadable(url)

    setLogCat("TAG_DOWNLOAD_FILE", "$fileUrl Url is ")
    val i = Intent(this, PdfViewActivity::class.java)
    i.putExtra("PdfUrl", url)
    startActivity(i)
}

/** openUrlToDownload with the activity as its first argument, the form the screens' click actions call. */
@JvmName("openUrlToDownloadFrom")
fun openUrlToDownload(activity: Activity, url: String, type: String, fileName: String) =
    activity.openUrlToDownload(url, type, fileName)


fun Activity.downloadCertificate(url: String, type: String, fileName: String, id: Int) {
    val fileUrl = isUrlDownloadable(url)

    // A download is queued only when the suffix check passes and type is exactly "CERTIFICATES";
    // the viewer below opens in every case.
    if (fileUrl) {
        if (type == "CERTIFICATES") {
            // downloadManger casts its receiver to TalvanorMainActivity, so this path throws when
            // called from any other Activity.
            downloadManger(url, "Downloading Certificate", "", fileName, id)
        }
    }

    setLogCat("TAG_DOWNLOAD_FILE", "$fileUrl Url is ")
    val i = Intent(this, PdfViewActivity::class.java)
    i.putExtra("PdfUrl", url)
    startActivity(i)
}
