/*
 * Reads cached data once, uses it to decide whether to refresh from the network and save the
 * result, then streams the cache wrapped as Loading, Success or Error.
 */
package com.talvanor.uptoddapp.host.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

inline fun <ResultType, RequestType> networkBoundResource(
    crossinline query: () -> Flow<ResultType>,
    crossinline fetch: suspend () -> RequestType,
    crossinline saveFetchResult: suspend (RequestType) -> Unit,
    crossinline shouldFetch: (ResultType) -> Boolean
) = flow<ApiResponseWrapper<ResultType>> {

    // Only this first cached value decides whether to fetch and is shown while loading.
    val data = query().first()

    val resultFlow = if (shouldFetch(data)) {
        emit(ApiResponseWrapper.Loading(data))
        try {
            val fetchedData = fetch()
            saveFetchResult(fetchedData)
            query().map { ApiResponseWrapper.Success(it) }
        } catch (throwable: Exception) {
            query().map { ApiResponseWrapper.Error(it, throwable) }
        }
    } else {
        query().map { ApiResponseWrapper.Success(it) }
    }

    emitAll(resultFlow)
}
