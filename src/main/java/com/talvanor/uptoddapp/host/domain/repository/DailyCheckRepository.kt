/*
 * Fetches the user's daily-check profile for each program tier, and posts app ratings and
 * Instagram handles. Each call is a cold Flow that emits a Loading value and then one Success or
 * Error. Successful daily-check bodies are copied into TalvanorSharedPreferences, and three of the
 * four daily-check variants also push baby details to the Mixpanel user through
 * TalvaNorActivityClass.mixPannelInstace, so callers can read cached profile fields after
 * collecting. The token and subscription type are read lazily and then kept for the life of the
 * instance. Building the repository also starts background uploads of queued chat data.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application

import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update.UpdateInstaHandle
import com.talvanor.uptoddapp.host.domain.model.review.ProgramReviewRequest
import com.talvanor.uptoddapp.host.domain.network.api.premimum.account.AccountApi
import com.talvanor.uptoddapp.host.domain.network.api.premimum.account.v2.AccountV2
import com.talvanor.uptoddapp.host.domain.network.service.ChatDataUploadBg
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.setUserProperty
import com.talvanor.uptoddapp.host.utils.constant.updateMixpanelUser
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class DailyCheckRepository(
    application: Application,
    private val profileApi: AccountV2,
    private val accountApi: AccountApi
) {
    /**
     * The preferences singleton is resolved on first access. The first such access comes from
     * apiToken, isFreeProgram, the error logging or upgradeToPremium.
     */
    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * Supplies the timestamp that the free, super and default daily-check requests send. The
     * parental request sends none.
     */
    private val dateClass = DateClass()
    /**
     * Read once on first use and then cached, so a token saved to preferences later is not seen by
     * this instance. A null token becomes the text "null" through toString() before checkUserInput
     * is applied to it in every call.
     */
    private val apiToken: String? by lazy {
        sharedPreferences.getApiToken()
    }
    /**
     * Cached after the first read, like apiToken. If postResponseItem has already resolved it, a
     * later upgradeToPremium on the same instance does not change it.
     */
    private val isFreeProgram by lazy {
        sharedPreferences.getSubscriptionType() == "INTRO_PROGRAM"
    }

    init {
        // Flush locally queued uploads in the background
        CoroutineScope(Dispatchers.IO).launch {
            // Each call constructs its own ChatDataUploadBg, and the four uploads run one after
            // another inside a single coroutine on the IO dispatcher. Construction of this
            // repository returns at once and does not wait for them to finish.
            ChatDataUploadBg(application).uploadChatBg()
            ChatDataUploadBg(application).uploadAskQuestionChatBg()
            ChatDataUploadBg(application).uploadLatestBgCalInstance()
            ChatDataUploadBg(application).uploadLatestReelsItem()
        }
    }

    /**
     * Parental variant. It sends only the bearer token and saves ban state, role, name, image and
     * old user id, but it does not touch Mixpanel.
     */
    fun getParentalDailyCheckRepository(): Flow<ApiResponseWrapper<*>> = flow {
        emit(
            ApiResponseWrapper.Loading("Please Wait Check Response")
        )
        // When checkUserInput accepts the token text, no request is made and the flow emits only
        // Loading and this Error.
        val response = if (apiToken.toString().checkUserInput()) {
            ApiResponseWrapper.Error("Unable to get AuthToken", null)
        } else {
            try {
                // Any exception from here to the end of the try block, including parsing failures
                // below, falls to the catch. That means the flow still emits one Error instead of
                // failing.
                val apiResponse = profileApi.getParentalDailyCheckResponse("Bearer $apiToken")
                if (apiResponse.isSuccessful) {
                    apiResponse.body()?.let {
                        // A missing ban flag is stored as false, and a missing image as "". The
                        // other fields are passed through as received.
                        sharedPreferences.setUserBanned(it.data.isUserBan ?: false)
                        sharedPreferences.setAdminType(it.data.communityRole)
                        sharedPreferences.saveDisplayName(it.data.userName)
                        sharedPreferences.setProfileUrl(it.data.userImage ?: "")
                        sharedPreferences.setOldUserID(it.data.oldUserId)
                        // The whole response body is wrapped, so collectors get the parsed model
                        // and not just the saved fields.
                        ApiResponseWrapper.Success(it)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    // Status 333 is turned into the fixed message "jwt_expired", so collectors can
                    // match on it without reading the error body.
                    if (apiResponse.code() == 333) {
                        ApiResponseWrapper.Error("jwt_expired", null)
                    } else {
                        // The error body must be a JSON object that contains "message". A non-JSON
                        // body makes JSONObject throw, and a missing key makes get() throw, so
                        // both cases end in the catch branch as Error(null, e).
                        val serverError = apiResponse.errorBody()?.string()?.let { JSONObject(it) }
                        ApiResponseWrapper.Error(
                            showErrorCheck(serverError?.get("message")?.toString()
                                , apiResponse.code()),
                            null
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are reported with the user id, the token and a fixed route label before
                // being turned into an Error.
                logCustomErrorMessage(
                    userId = sharedPreferences.getUserId(),
                    error = e,
                    apiUrl = "users/app-content/colors",
                    authToken = apiToken
                )
                // Exception errors carry no message, only the throwable, so collectors must read
                // the exception to show anything.
                ApiResponseWrapper.Error(null, e)
            }
        }
        // Single emission after the branch decides, so every path yields exactly one result after
        // Loading.
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Free-tier variant. It calls accountApi with the current time from dateClass and saves the
     * most profile fields of the four daily-check calls.
     */
    fun getFreeDailyResponse(): Flow<ApiResponseWrapper<*>> = flow {
        emit(
            ApiResponseWrapper.Loading("Please Wait Check Response")
        )
        val response = if (apiToken.toString().checkUserInput()) {
            ApiResponseWrapper.Error("Unable to get AuthToken", null)
        } else {
            try {
                val apiResponse = accountApi.getFreeDailyCheckApi(
                    "Bearer $apiToken",
                    dateClass.getTimeFromZFormat()
                )
                if (apiResponse.isSuccessful) {
                    apiResponse.body()?.let {
                        // first() throws NoSuchElementException when babies is empty. That is
                        // caught below, so an account with no babies yields Error(null, e) and
                        // nothing from this point on is saved.
                        it.data.babies.first().run {
                            setLogCat(
                                "TAG_HOME_RESPONSE",
                                this.name + " and " + this.image + " AGE " + ageInMonths
                            )
                        }
                        // The email is written only when present, so a null email leaves any
                        // stored email unchanged.
                        it.data.mail?.let { mail -> sharedPreferences.setEmail(mail) }
                        val property = HashMap<String, String?>()
                        var nameDob: Pair<String, String>? = null
                        // Each pass overwrites the same map key and pair, so only the last baby
                        // survives. With babies A (dob d1) and B (dob d2), property ends as
                        // {babyName=d2} and nameDob as B to d2.
                        for (baby in it.data.babies) {
                            property["babyName"] = baby.dob
                            nameDob = baby.name to (baby.dob ?: "")
                        }
                        TalvaNorActivityClass.mixPannelInstace?.updateMixpanelUser(
                            sharedPreferences.getUserId() ?: "",
                            property,
                            nameDob
                        )
                        sharedPreferences.setAdminType(it.data.communityRole)
                        sharedPreferences.setUserBanned(it.data.isUserBan ?: false)
                        it.data.phoneNumber?.let { num -> sharedPreferences.setPhoneNumber(num) }
                        // Joins every baby name with a trailing separator. For example, A and B
                        // become "A&B&", and a single baby X becomes "X&".
                        val babyNames = StringBuilder()
                        for (baby in it.data.babies) {
                            babyNames.append(baby.name).append("&")
                        }
                        // Age, name and gender are stored for the first baby only. Other babies
                        // appear only in the joined name string.
                        sharedPreferences.saveUserBabyNameInfo(
                            it.data.babies.first().ageInMonths,
                            it.data.babies.first().name,
                            it.data.babies.first().gender
                        )
                        sharedPreferences.saveBabyNames(babyNames.toString())
                        // A null userName is stored as "" here, while the parental and default
                        // variants pass userName through as is.
                        sharedPreferences.saveDisplayName(it.data.userName ?: "")
                        sharedPreferences.setProfileUrl(it.data.userImage ?: "")
                        ApiResponseWrapper.Success(it)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    if (apiResponse.code() == 333) {
                        ApiResponseWrapper.Error("jwt_expired", null)
                    } else {
                        val serverError = apiResponse.errorBody()?.string()?.let { JSONObject(it) }
                        ApiResponseWrapper.Error(
                            showErrorCheck(serverError?.get("message")?.toString()
                                , apiResponse.code()),
                            null
                        )
                    }
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    userId = sharedPreferences.getUserId(),
                    error = e,
                    apiUrl = "intro-users/daily-check",
                    authToken = apiToken
                )
                ApiResponseWrapper.Error(null, e)
            }
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Super-program variant. It uses the same flow shape as the free variant, but it stores email,
     * phone and old user id without null checks and may also set a Mixpanel program property.
     */
    fun getSuperDailyResponse(): Flow<ApiResponseWrapper<*>> = flow {
        emit(
            ApiResponseWrapper.Loading("Please Wait Check Response")
        )
        val response = if (apiToken.toString().checkUserInput()) {
            ApiResponseWrapper.Error("Unable to get AuthToken", null)
        } else {
            try {
                val apiResponse =
                    accountApi.getSuperDailyProgramApi(
                        "Bearer $apiToken",
                        timeStamp = dateClass.getTimeFromZFormat()
                    )
                if (apiResponse.isSuccessful) {
                    apiResponse.body()?.let {
                        it.data.babies.first().run {
                            setLogCat(
                                "TAG_HOME_RESPONSE",
                                this.name + " and " + this.image + " AGE " + ageInMonths
                            )
                        }
                        sharedPreferences.setUserBanned(it.data.isUserBan ?: false)
                        sharedPreferences.setAdminType(it.data.communityRole)
                        val property = HashMap<String, String?>()
                        var nameAndDob: Pair<String, String>? = null
                        // Same last-baby-wins overwrite as in the free variant. Only the final
                        // baby's dob and name reach updateMixpanelUser.
                        it.data.babies.forEach { baby ->
                            property["babyName"] = baby.dob
                            nameAndDob = baby.name to (baby.dob ?: "")
                        }
                        TalvaNorActivityClass.mixPannelInstace?.updateMixpanelUser(
                            sharedPreferences.getUserId() ?: "",
                            property,
                            nameAndDob
                        )
                        sharedPreferences.saveUserBabyNameInfo(
                            it.data.babies.first().ageInMonths,
                            it.data.babies.first().name,
                            it.data.babies.first().gender
                        )
                        sharedPreferences.setEmail(it.data.email)
                        sharedPreferences.setOldUserID(it.data.oldUserId)
                        sharedPreferences.setPhoneNumber(it.data.phone)
                        sharedPreferences.saveDisplayName(it.data.userName)
                        sharedPreferences.setProfileUrl(it.data.userImage ?: "")
                        // The program-type user property is sent only when the server reports a
                        // type other than "SUPER_DAILY_PROGRAM", together with the user id and
                        // email.
                        if (it.data.programType != "SUPER_DAILY_PROGRAM") {
                            TalvaNorActivityClass.mixPannelInstace?.setUserProperty(
                                sharedPreferences.getUserId() ?: "",
                                it.data.programType,
                                it.data.email
                            )
                        }

                        ApiResponseWrapper.Success(it)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    if (apiResponse.code() == 333) {
                        ApiResponseWrapper.Error("jwt_expired", null)
                    } else {
                        val serverError = apiResponse.errorBody()?.string()?.let { JSONObject(it) }
                        ApiResponseWrapper.Error(
                            showErrorCheck(serverError?.get("message")?.toString()
                                , apiResponse.code()),
                            null
                        )
                    }
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    userId = sharedPreferences.getUserId(),
                    error = e,
                    apiUrl = "super-daily-users/daily-check",
                    authToken = apiToken
                )
                ApiResponseWrapper.Error(null, e)
            }
        }
        emit(response)
    }.flowOn(Dispatchers.IO)


    /**
     * Default daily-check variant on profileApi. Besides the profile fields, it stores the first
     * baby's name under the premium key and the tracker-form flag.
     */
    fun getDailyCheckResponses(): Flow<ApiResponseWrapper<*>> = flow {
        emit(
            ApiResponseWrapper.Loading("Please Wait Check Response")
        )
        val response = if (apiToken.toString().checkUserInput()) {
            ApiResponseWrapper.Error("Unable to get AuthToken", null)
        } else {
            try {
                val apiResponse =
                    profileApi.getDailyCheckApi(
                        "Bearer $apiToken",
                        timeStamp = dateClass.getTimeFromZFormat()
                    )
                if (apiResponse.isSuccessful) {
                    apiResponse.body()?.let {
                        // The log line reads babies.first(), so an empty list throws here, before
                        // Mixpanel or preferences are updated, and ends as Error(null, e).
                        it.data.run {
                            setLogCat(
                                "TAG_HOME_RESPONSE",
                                this.userName + " and " + this.userImage + " AGE " + babies.first().ageInMonths
                            )
                        }
                        val property = HashMap<String, String?>()
                        var nameDob: Pair<String, String>? = null
                        for (baby in it.data.babies) {
                            property["babyName"] = baby.dob
                            nameDob = baby.name to (baby.dob ?: "")
                        }
                        TalvaNorActivityClass.mixPannelInstace?.updateMixpanelUser(
                            sharedPreferences.getUserId() ?: "",
                            property,
                            nameDob
                        )
                        sharedPreferences.setUserBanned(it.data.isUserBan ?: false)
                        sharedPreferences.setAdminType(it.data.communityRole)
                        // The old user id is converted with toLong() before saving, and a null id
                        // stays null. A conversion failure is caught like any other exception.
                        sharedPreferences.setOldUserID(it.data.oldUserId?.toLong())
                        sharedPreferences.saveDisplayName(it.data.userName)
                        sharedPreferences.setProfileUrl(it.data.userImage ?: "")
                        // Only the first baby's name is kept. There is no joined list of names as
                        // in the free variant.
                        sharedPreferences.saveBabyNamePremium(it.data.babies.first().name)
                        sharedPreferences.setFillDevelopmentForm(it.data.isTrackerFormOpen)
                        ApiResponseWrapper.Success(it)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    if (apiResponse.code() == 333) {
                        ApiResponseWrapper.Error("jwt_expired", null)
                    } else {
                        val serverError = apiResponse.errorBody()?.string()?.let { JSONObject(it) }
                        // The message is passed by the parameter name data here, while the other
                        // variants pass it by position.
                        ApiResponseWrapper.Error(
                            data = showErrorCheck(serverError?.get("message")?.toString()
                                , apiResponse.code()), null
                        )
                    }
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    userId = sharedPreferences.getUserId(),
                    error = e,
                    apiUrl = "users/daily-check",
                    authToken = apiToken
                )
                ApiResponseWrapper.Error(null, e)
            }
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Submits an app rating. Unlike the daily-check calls, success also depends on a status field
     * inside the body, and status 333 is not given a special case.
     */
    fun postResponseItem(requestBody: ProgramReviewRequest): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(
                ApiResponseWrapper.Loading("Adding The Review...")
            )
            val response = if (apiToken.toString().checkUserInput()) {
                ApiResponseWrapper.Error("Unable to get AuthToken", null)
            } else {
                try {
                    // This changes the caller's request object in place. It is tagged
                    // "INTRO_PROGRAM" for the free tier and cleared to null otherwise, so any
                    // value the caller set is replaced.
                    requestBody.programType = if (isFreeProgram) "INTRO_PROGRAM" else null
                    val data =
                        accountApi.submitAppRatingApi(
                            authorization = "Bearer $apiToken",
                            data = requestBody
                        )
                    // Success needs both a 2xx status and a non-null body. A 2xx status with no
                    // body goes to the error-body branch below.
                    if (data.isSuccessful && data.body() != null) {
                        // The status is compared after uppercase(), so "success" and "Success"
                        // both count. A null status gives null, which does not match and leads to
                        // the body's message as an Error.
                        if (data.body()?.status?.uppercase() == "SUCCESS") {
                            ApiResponseWrapper.Success(data.body())
                        } else {
                            ApiResponseWrapper.Error(data.body()?.message, null)
                        }
                    } else {
                        val serverError = data.errorBody()?.string()?.let { JSONObject(it) }
                        ApiResponseWrapper.Error(
                            data = showErrorCheck(serverError?.get("message")?.toString()
                                , data.code()),
                            null
                        )
                    }
                } catch (e: Exception) {
                    logCustomErrorMessage(
                        userId = sharedPreferences.getUserId(),
                        error = e,
                        apiUrl = "users/app-interactivity/app-ratings",
                        authToken = apiToken
                    )
                    ApiResponseWrapper.Error(null, e)
                }
            }
            emit(response)
        }.flowOn(Dispatchers.IO)


    /**
     * Sends the Instagram handle using the same status-in-body check as postResponseItem. This
     * flow has no flowOn, so the request runs in the collector's coroutine context.
     */
    fun updateInstaGramHandle(insta: UpdateInstaHandle): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(
                ApiResponseWrapper.Loading("Adding your instagram Handle...")
            )
            val response = if (apiToken.toString().checkUserInput()) {
                ApiResponseWrapper.Error("Unable to get AuthToken", null)
            } else {
                try {
                    val data = accountApi.updateInstaGramApi("Bearer $apiToken", insta)
                    if (data.isSuccessful && data.body() != null) {
                        // As with ratings, a 2xx reply whose status is not "SUCCESS" becomes an
                        // Error that carries the server's message, which may be null.
                        if (data.body()?.status?.uppercase() == "SUCCESS") {
                            ApiResponseWrapper.Success(data.body())
                        } else {
                            ApiResponseWrapper.Error(data.body()?.message, null)
                        }
                    } else {
                        val serverError = data.errorBody()?.string()?.let { JSONObject(it) }
                        ApiResponseWrapper.Error(
                            data = showErrorCheck(serverError?.get("message")?.toString()
                                , data.code()),
                            null
                        )
                    }
                } catch (e: Exception) {
                    logCustomErrorMessage(
                        userId = sharedPreferences.getUserId(),
                        error = e,
                        apiUrl = "users/my-profile",
                        authToken = apiToken
                    )
                    ApiResponseWrapper.Error(null, e)
                }
            }
            emit(response)
        }

    /**
     * Changes preferences only, with no network call. It marks the subscription as premium and
     * clears onboarding progress by setting the status to false and the step to "".
     */
    fun upgradeToPremium() {
        sharedPreferences.subSubscriptionType("PREMIUM_PROGRAM")
        sharedPreferences.setOnBoardingStatus(false)
        sharedPreferences.setCurrentOnBoardingStep("")

    }

}
