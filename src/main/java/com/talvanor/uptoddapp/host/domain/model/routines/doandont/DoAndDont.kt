package com.talvanor.uptoddapp.host.domain.model.routines.doandont

import com.talvanor.uptoddapp.host.domain.model.routines.Routine

/**
 * The routines of one tab grouped under a heading ("Do's" or "Don't"); built on the device, not
 * parsed.
 */
data class DoAndDont(
    val category: String,
    val list: List<Routine>
)
