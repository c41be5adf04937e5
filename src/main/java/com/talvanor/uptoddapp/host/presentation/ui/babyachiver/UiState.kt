/*
 * Names the four states the screen can be in. A when over UiState must cover each one, and only
 * Error carries a value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babyachiver

/**
 * Where the Shining Parents / baby achievers screen stands: the submission status is loading, has
 * loaded, failed with a message, or a video has just been submitted ([uploading]: the thank-you
 * sheet shows).
 */
sealed class UiState {
    object Loading : UiState()
    object Success : UiState()
    class Error(val message: String) : UiState()
    object uploading : UiState()
}
