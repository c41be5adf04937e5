package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import com.talvanor.uptoddapp.host.domain.model.inshort.Short

/** Passes the item's id, or an empty string, to the ask-question callback. */
internal class ArticlesSheetAskQuestionAction(
    private val askQuestion: (String) -> Unit,
    private val item: Short,
) : () -> Unit {

    override fun invoke() {
        val id = item.id
        // A null id is passed on as an empty string; the callback is still invoked.
        askQuestion(id.orEmpty())
    }
}
