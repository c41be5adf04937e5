package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState

// Clears the doRating flag.
internal fun doRatingFalseAction(doRating: MutableState<Boolean>): () -> Unit = {
    doRating.value = false
}
