/*
 * Enumerates two post options, DELETE and REPORT, for exhaustive when checks.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class PostOption{
    DELETE,REPORT
}
