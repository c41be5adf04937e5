/*
 * Collects the storage and media permissions needed to attach files to a post and passes them to
 * the main activity's permission request. Nothing is requested when the context is not that
 * activity.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.Manifest
import android.content.Context
import android.os.Build
import com.talvanor.uptoddapp.host.TalvanorMainActivity

// ---------- Permission handling ----------

private fun askPostPermissions(context: Context) {
    val permissionsToRequest = buildList {
        add(Manifest.permission.READ_EXTERNAL_STORAGE)
        add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The media-specific read permissions are added only on Android 13 (TIRAMISU) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.READ_MEDIA_IMAGES)
            add(Manifest.permission.READ_MEDIA_VIDEO)
        }
    }.toTypedArray()

    (context as? TalvanorMainActivity)?.askPermission(*permissionsToRequest)
}
