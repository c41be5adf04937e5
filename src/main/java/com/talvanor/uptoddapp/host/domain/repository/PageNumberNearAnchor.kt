/*
 * Works out the page to reload from the anchor alone, with no stored state.
 */
package com.talvanor.uptoddapp.host.domain.repository

import androidx.paging.PagingState

/**
 * The page number of the loaded page closest to the anchor position (one after its previous key,
 * or one before its next key), for a page-numbered source's refresh key; null before anything has
 * loaded.
 */
fun <T : Any> PagingState<Int, T>.pageNumberNearAnchor(): Int? {
    val page = anchorPosition?.let { closestPageToPosition(it) }
    // For example, prevKey 2 gives 3, and a first page with prevKey null and nextKey 2 gives 1.
    return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
}
