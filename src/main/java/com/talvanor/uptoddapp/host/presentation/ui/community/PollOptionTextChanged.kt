/*
 * Text-change callback for one poll option: input of up to 30 characters replaces the entry at its
 * index, while longer input only shows a toast, so a 31-character paste keeps the old text.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talvanor.uptoddapp.host.utils.toastMsg

class PollOptionTextChanged(
    private val itemButton: SnapshotStateList<String>,
    private val index: Int,
    private val context: Context
) : (String) -> Unit {
    override operator fun invoke(value: String) {
        if (value.length <= 30) {
            itemButton.set(index, value)
        } else {
            context.toastMsg("Maximum 30 characters allowed")
        }
    }
}
