/*
 * Holds two nullable counts, handled and non-handled, stored as Long values.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.free

data class ExcellenceStatus(
    val handled: Long?,
    val nonHandled: Long?
)
