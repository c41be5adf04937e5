package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.inshort.Short


/**
 * Builds a list key from the article's id, or from its position when the entry or its id is null,
 * followed by its position, e.g. index 3 with no id gives "3-3".
 */
class ArticleKey(
    private val articlesList: State<List<Short?>>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val id = articlesList.value[index]?.id ?: index.toString()
        return "$id-$index"
    }
}
