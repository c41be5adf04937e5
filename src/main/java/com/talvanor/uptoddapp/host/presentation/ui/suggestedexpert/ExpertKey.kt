/*
 * Supplies the lazy-list key for a row as the expert's id. It falls back to an empty string when
 * the item is not loaded or has no id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert

internal class ExpertKey(private val featuredExpert:LazyPagingItems<FeaturedExpert>) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return featuredExpert[p1]?.id?:""
    }
}
