/*
 * Opens a FileOutputStream on the given temp file, creating or truncating it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import java.io.File
import java.io.FileOutputStream

private suspend fun openBabyProfileStream(tempFile: File): FileOutputStream {
    return FileOutputStream(tempFile)
}
