/*
 * Queues a file download with Android's DownloadManager into a TalvanorCertificate folder under
 * the public Downloads directory. The folder is created if missing before the request is built.
 * The request shows a notification while running and on completion, and may use Wi-Fi or mobile
 * data. The manager, the returned download id, the file name and mainID are then passed to the
 * calling TalvanorMainActivity's getDownloadResponse.
 */
package com.talvanor.uptoddapp.host.utils.downloadutils

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import java.io.File
import java.net.URL

fun Activity.downloadManger(
    url: String,
    title: String,
    desc: String,
    fileName: String,
    mainID: Int
) {
    // Everything is written under a "TalvanorCertificate" folder inside the public Downloads
    // directory.
    val direct =
        File(
            "${
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
            }/TalvanorCertificate"
        )

    if (!direct.exists()) {
        direct.mkdirs()
    }

    if (!direct.canWrite()) {
        direct.setWritable(true)
    }

    // URL(url) throws MalformedURLException for a string without a valid protocol; only its path
    // is used, to take the last segment.
    val downloadUrl = URL(url)

    val destinationUri = Uri.fromFile(
        File(
            direct.path,
            fileName + "_" + File(downloadUrl.path).name
        )
    )

    // The notification's description line shows the local destination path.
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(title)
        .setDescription(destinationUri.path)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        .setDestinationUri(destinationUri)
    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // The returned id identifies this download; the cast below throws ClassCastException if the
    // receiver is not TalvanorMainActivity.
    val downloadId = downloadManager.enqueue(request)

    (this as TalvanorMainActivity).getDownloadResponse(
        downloadManager,
        downloadId,
        fileName,
        mainID
    )
}
