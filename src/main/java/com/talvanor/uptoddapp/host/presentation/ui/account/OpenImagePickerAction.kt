package com.talvanor.uptoddapp.host.presentation.ui.account

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Opens the system content picker limited to image MIME types.
 */
private class OpenImagePickerAction(
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {
    override fun invoke() {
        // The result Uri may be null when the user cancels.
        imagePickerLauncher.launch("image/*")
    }
}
