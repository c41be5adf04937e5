package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import com.talvanor.uptoddapp.host.domain.model.inshort.Short

/** Shares the item's title, or a fallback text when it has none. */
internal class ArticlesSheetShareAction(
    private val onShare: (String) -> Unit,
    private val item: Short,
) : () -> Unit {

    override fun invoke() {
        val title = item.title
        // A null title still produces a share call, using the fallback text instead of skipping
        // it.
        onShare(title ?: "No Found")
    }
}
