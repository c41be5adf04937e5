/*
 * Exposes the development-report operations as cold Flows. Each Flow emits a Loading state, then
 * exactly one Success or Error wrapper, and runs upstream on Dispatchers.IO. The four network
 * methods share one pattern. An HTTP success with a non-null body whose status is "SUCCESS"
 * (case-insensitive) yields Success with the raw body, and any other status yields Error with the
 * body's message. An HTTP failure yields the error body's JSON "message" passed through
 * showErrorCheck. Exceptions are logged with the user id and an endpoint label and returned as
 * Error carrying the throwable. getFreeProgramDev builds a report from a bundled file without any
 * network call.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.google.gson.Gson
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.rating.RatingRequest
import com.talvanor.uptoddapp.host.domain.model.devreport.report.ReportResponse
import com.talvanor.uptoddapp.host.domain.network.api.devreport.DevReportApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import com.talvanor.uptoddapp.host.utils.readFromFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class DevelopmentRepository(
    private val application: Application,
    private val api: DevReportApi
) {

    /**
     * Lazy, so preferences are first read when a Flow runs or a flag is queried, not when the
     * repository is constructed.
     */
    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Read once per repository instance and reused in every later request, so a token changed in
     * preferences afterwards is not picked up by this instance.
     */
    private val accessToken: String by lazy {
        sharedPreferences.apiToken
    }

    private val programType: String by lazy {
        sharedPreferences.subscriptionType
    }

    /**
     * Exact, case-sensitive match. Any other subscription value, including an empty one, leaves
     * both flags false.
     */
    val isPremiumProgram: Boolean by lazy {
        programType == "PREMIUM_PROGRAM"
    }

    val isSuperDailyProgram: Boolean by lazy {
        programType == "SUPER_DAILY_PROGRAM"
    }

    fun developmentTracker(
        babyID: String?,
        lastMonth: Int?,
    ): Flow<ApiResponseWrapper<Any?>> =
        flow {
            emit(ApiResponseWrapper.Loading("Loading Development Report"))
            // Holds the Loading state for at least 500 ms before the request starts.
            delay(500)
            val result = try {
                // The last argument is null for premium or super-daily subscribers and
                // "INTRO_PROGRAM" otherwise. For example, a subscription value of "BASIC" sends
                // "INTRO_PROGRAM".
                val response = api.devReport(
                    "Bearer $accessToken",
                    babyID,
                    lastMonth,
                    if (isPremiumProgram || isSuperDailyProgram) null else "INTRO_PROGRAM"
                )

                if (response.isSuccessful && response.body() != null) {
                    // Uppercasing lets "success" or "Success" match. A missing status becomes ""
                    // and falls into the Error branch.
                    val status =
                        (response.body() as DevReportResponse?)?.status?.uppercase() ?: ""
                    if (status == "SUCCESS") {
                        ApiResponseWrapper.Success(response.body())
                    } else {
                        ApiResponseWrapper.Error(
                            (response.body() as DevReportResponse?)?.message,
                            null
                        )
                    }
                } else {
                    // string() consumes the error body, so it is read only once here. A non-JSON
                    // body or a missing "message" key makes JSONObject throw, which the catch
                    // below turns into an exception Error.
                    val message = response.errorBody()?.string()?.let {
                        JSONObject(it)
                    }?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(message, response.code()), null)
                }

            } catch (e: Exception) {
                // This endpoint label is shared with the report-by-id overload below, so logs from
                // the two methods cannot be told apart by it.
                logCustomErrorMessage(
                    sharedPreferences.userId,
                    e,
                    "users/milestones/report",
                    accessToken
                )
                ApiResponseWrapper.Error(null, e)
            }
            // Only the result is emitted outside the try, so a failure thrown by a collector
            // during emit is not caught here.
            emit(result)
        }.flowOn(Dispatchers.IO)


    /**
     * Same handling as the overload above, but the report is looked up by its id instead of by
     * month and program type.
     */
    fun developmentTracker(
        babyID: String,
        reportID: String,
    ): Flow<ApiResponseWrapper<Any?>> =
        flow {
            emit(ApiResponseWrapper.Loading("Loading Development Report"))
            delay(500)
            val result = try {
                val response = api.getDevelopmentReport(
                    "Bearer $accessToken",
                    babyID,
                    reportID
                )

                if (response.isSuccessful && response.body() != null) {
                    val status =
                        (response.body() as DevReportResponse?)?.status?.uppercase() ?: ""
                    if (status == "SUCCESS") {
                        ApiResponseWrapper.Success(response.body())
                    } else {
                        ApiResponseWrapper.Error(
                            (response.body() as DevReportResponse?)?.message,
                            null
                        )
                    }
                } else {
                    val message = response.errorBody()?.string()?.let {
                        JSONObject(it)
                    }?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(message, response.code()), null)
                }

            } catch (e: Exception) {
                logCustomErrorMessage(
                    sharedPreferences.userId,
                    e,
                    "users/milestones/report",
                    accessToken
                )
                ApiResponseWrapper.Error(null, e)
            }
            emit(result)
        }.flowOn(Dispatchers.IO)



    /**
     * Sends the rating wrapped in a RatingRequest for the given report.
     */
    fun submitDevelopmentTracker(
        reportID: String,
        rating: Int,
    ): Flow<ApiResponseWrapper<String>> =
        flow {
            emit(ApiResponseWrapper.Loading("Submitting our Review"))
            delay(500)
            val result = try {
                val response = api.submitRating(
                    "Bearer $accessToken",
                    reportID,
                    RatingRequest(rating)
                )

                if (response.isSuccessful && response.body() != null) {
                    // The body's content is not inspected. Any successful non-null response yields
                    // this fixed text.
                    ApiResponseWrapper.Success("Thank you!!")
                } else {
                    val message = response.errorBody()?.string()?.let {
                        JSONObject(it)
                    }?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(message, response.code()), null)
                }

            } catch (e: Exception) {
                logCustomErrorMessage(
                    sharedPreferences.userId,
                    e,
                    "users/milestones/report/{devReport}",
                    accessToken
                )
                ApiResponseWrapper.Error(null, e)
            }
            emit(result)
        }.flowOn(Dispatchers.IO)



    /**
     * Fetches all reports for one baby. Success is judged on the ReportResponse status rather than
     * on DevReportResponse.
     */
    fun getReportItem(
        babyID: String,
    ): Flow<ApiResponseWrapper<Any?>> =
        flow {
            emit(ApiResponseWrapper.Loading("Loading All Report.."))
            delay(500)
            val result = try {

                val serviceResponse = api.getReportDetail(
                    "Bearer $accessToken", babyID
                )

                if (serviceResponse.isSuccessful && serviceResponse.body() != null) {
                    // Same case-insensitive check as the other methods. A null status becomes ""
                    // and produces Error with the body's message.
                    val code =
                        (serviceResponse.body() as ReportResponse?)?.status?.uppercase() ?: ""
                    if (code == "SUCCESS") {
                        ApiResponseWrapper.Success(serviceResponse.body())
                    } else {
                        ApiResponseWrapper.Error(
                            (serviceResponse.body() as ReportResponse?)?.message,
                            null
                        )
                    }
                } else {
                    val message = serviceResponse.errorBody()?.string()?.let {
                        JSONObject(it)
                    }?.get("message")?.toString()
                    ApiResponseWrapper.Error(showErrorCheck(message, serviceResponse.code()), null)
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    sharedPreferences.userId,
                    e,
                    "users/milestones/all-reports",
                    accessToken
                )
                ApiResponseWrapper.Error(null, e)
            }
            emit(result)

        }.flowOn(Dispatchers.IO)


    // Builds a sample report from a bundled JSON file, filled in with the baby's stored details
    fun getFreeProgramDev():Flow<ApiResponseWrapper<Any?>>{
        return flow {
            emit(ApiResponseWrapper.Loading("Loading All Report.."))
            // Unlike the network methods, this Flow has no 500 ms delay.
            val result = try {
                val userBabyItemInfo = sharedPreferences.getUserBabyItemInfo()
                // If the file text is null, Gson.fromJson returns null, and the else branch
                // reports "Unable to Get Response".
                val str: String? = readFromFile(application, "free_dev_report.json")
                val data = Gson().fromJson(str, DevReportResponse::class.java)
                if (data != null) {
                    // Replaces any babies listed in the bundled file with a single baby built from
                    // the stored triple. The third element parsed as Int is the first argument,
                    // with 0 if it is not numeric ("7" gives 7, "abc" gives 0). The first element
                    // is the last argument.
                    data.data.babies = listOf(
                        Baby(
                            userBabyItemInfo.third.toIntOrNull() ?: 0,
                            userBabyItemInfo.second,
                            "",
                            userBabyItemInfo.first
                        )
                    )
                    // The report month keeps the raw third element, so "abc" stays "abc" here even
                    // though the baby above got 0.
                    data.data.reportMonth = userBabyItemInfo.third
                    // Throws if the bundled JSON has no report, and the catch turns that into an
                    // exception Error. With a stored first element of "N", the overview becomes
                    // "Dear N,\n\t\t\n" followed by the bundled text.
                    data.data.report!!.overview =
                        "Dear ${userBabyItemInfo.first},\n\t\t\n" + data.data.report!!.overview
                    ApiResponseWrapper.Success(data)
                } else
                    ApiResponseWrapper.Error("Unable to Get Response", null)
            } catch (e: Exception) {
                // Unlike the network methods, failures here are returned without calling
                // logCustomErrorMessage.
                ApiResponseWrapper.Error(null, e)
            }
            // flowOn moves the preference read, file read and Gson parsing onto the IO dispatcher,
            // whatever dispatcher the collector runs on.
            emit(result)
        }.flowOn(Dispatchers.IO)
    }
}
