package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState

// Sets the doRating flag.
internal fun doRatingTrueAction(doRating: MutableState<Boolean>): () -> Unit = {
    doRating.value = true
}
