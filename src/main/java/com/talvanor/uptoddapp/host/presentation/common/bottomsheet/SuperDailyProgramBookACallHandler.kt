/*
 * Maps an API result into the book-a-call state. Error and loading both clear it to null, while
 * success stores the data cast to BookACallResponse and logs it.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.bookacall.BookACallResponse
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

internal fun handleBookACallResponse(
    res: ApiResponseWrapper<*>,
    bookACall: MutableState<BookACallResponse?>,
) {
    when (res) {
        is ApiResponseWrapper.Error -> {
            bookACall.value = null
        }

        is ApiResponseWrapper.Loading -> {
            bookACall.value = null
        }

        is ApiResponseWrapper.Success -> {
            // Null data stores null, and non-null data of any other type makes this cast throw
            // ClassCastException.
            bookACall.value = res.data as BookACallResponse?
            setLogCat(
                "TAG_BOOK_CALL",
                bookACall.value.toString()
            )
        }
    }
}
