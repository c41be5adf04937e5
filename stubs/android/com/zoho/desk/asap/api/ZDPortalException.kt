// Stand-in for com.zoho.desk.asap.api.ZDPortalException of the Zoho Desk ASAP SDK, which no registry
// here serves: the error the SDK hands to a callback's onException, with its message.
package com.zoho.desk.asap.api

class ZDPortalException(val errorMsg: String?) : Exception(errorMsg)
