package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.MutableState

// Stores the comment and flags it once it is longer than 120 characters.
internal fun ImportanceTextChangeHandler(importanceText: MutableState<String>, commentLimitExceed: MutableState<Boolean>): (String) -> Unit {
    return { newValue: String ->
        importanceText.value = newValue
        // The flag follows the stored text, so deleting back to 120 characters or fewer clears it
        // again.
        commentLimitExceed.value = importanceText.value.length > 120
    }
}
