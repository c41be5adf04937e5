/*
 * Enumerates three development report values: REQUESTED, GENERATED and SUBMITTED.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class DevReportConstant {
    REQUESTED,GENERATED,SUBMITTED
}
