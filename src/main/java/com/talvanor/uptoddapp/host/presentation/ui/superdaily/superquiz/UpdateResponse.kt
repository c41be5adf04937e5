/*
 * Keeps one answer per question id: it removes the first entry with that id and appends the new
 * answer at the end.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talvanor.uptoddapp.host.domain.model.quiz.submit.Response

internal fun updateResponse(
    response: SnapshotStateList<Response>,
    id:Int,
    answer:Int
) {
    val newItem= Response(answer, id)
    response.find { it.id==id }?.also {
        response.remove(it)
    }
    response.add(newItem)
}
