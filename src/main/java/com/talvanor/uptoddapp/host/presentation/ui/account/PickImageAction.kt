package com.talvanor.uptoddapp.host.presentation.ui.account

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Opens the picker restricted to image MIME types.
 */
internal class PickImageAction(
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>
): () -> Unit {
    override fun invoke() {
        imagePickerLauncher.launch("image/*")
    }
}
