package com.talvanor.uptoddapp.host.presentation.ui.account

import android.Manifest
import android.content.Context
import android.os.Build
import com.talvanor.uptoddapp.host.TalvanorMainActivity

/**
 * Builds the storage permission set for this device and hands it to the activity; does nothing
 * when the context is not an TalvanorMainActivity.
 */
suspend fun requestStoragePermissions(context: Context) {
    val permissions = mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ).apply {
        // Add Android 13+ specific permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The media read permissions exist only from Android 13, so they are added only on
            // that API level or above.
            add(Manifest.permission.READ_MEDIA_IMAGES)
            add(Manifest.permission.READ_MEDIA_VIDEO)
        }
    }.toTypedArray()

    (context as? TalvanorMainActivity)?.askPermission(*permissions)
}
