/*
 * Wraps the account endpoints of two API interfaces in coroutine flows and suspend calls, and adds
 * the stored bearer token to each request. Each flow method emits Loading first and then a Success
 * or an Error. A Success needs a successful HTTP call, and for account, address and baby details
 * the body's status must also read SUCCESS. An Error carries either a message taken from the error
 * body or the caught exception. The token and program flags come from shared preferences, are read
 * at first use and are kept for the life of the instance. Logout and account deletion also clear
 * the stored preferences.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.account.baby.create.UpdateBabyInformationRequest
import com.talvanor.uptoddapp.host.domain.model.account.logout.create.AccountResponseInfo
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.detail.UpdateAddress
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update.UserDetailUpdate
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.network.api.premimum.account.AccountApi
import com.talvanor.uptoddapp.host.domain.network.api.premimum.account.v2.AccountV2
import com.talvanor.uptoddapp.host.navigation.BottomNavigationMovement
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Takes the application for preferences and Google sign-out, apiv1 for the address, logout and
 * deletion endpoints, and apiv2 for the account, baby and profile-photo endpoints.
 */
class ProfileRepository(
    private val application: Application,
    private val apiv1: AccountApi,
    private val apiv2: AccountV2
) {

    /**
     * Sign-in options that request email, built once and used only to get a client for signing out
     * in doLogoutInfo.
     */
    private val gso by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail().build()
    }


    private  val  talvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Read on first use and then cached; every request builds its header as "Bearer " plus this
     * value.
     */
    private val accessToken by lazy { talvanorSharedPreferences.getApiToken() }

    private val isPosnatalProgram  by lazy {  talvanorSharedPreferences.getPreOrPostNatal() }

    private val programType by lazy { talvanorSharedPreferences.getSubscriptionType() }

    /**
     * True only when the stored subscription type equals PREMIUM_PROGRAM exactly; the comparison
     * is case-sensitive, so premium_program gives false.
     */
    val isPremiumProgram by lazy {
        programType == (
            "PREMIUM_PROGRAM"
        )
    }

    val isSuperDailyProgram by lazy {
        programType == (
            "SUPER_DAILY_PROGRAM"
        )
    }

    /**
     * Compares the stored pre/post-natal value, not the program type, against POSTNATAL.
     */
    val isPostnatal by lazy {
        isPosnatalProgram == (
            "POSTNATAL"
        )
    }

    /**
     * Emits Loading and waits 500 ms before fetching. A user whose subscription is PREMIUM_PROGRAM
     * sends a null mode label, and one with neither flag set sends INTRO_PROGRAM.
     */
    fun getAccountApi(): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Account Profile Screen"))
        delay(500)
        try {
            // Users on neither the premium nor the super daily program are on the intro program
            val modeLbl = if (!isPremiumProgram && !isSuperDailyProgram) "INTRO_PROGRAM" else null
            val response = apiv2.getAccountResponse("Bearer $accessToken",modeLbl)
            // The HTTP call must succeed with a body first. The body's own status is then
            // uppercased before comparing, so success, Success and SUCCESS all pass.
            if (response.isSuccessful && response.body() != null){
                if (response.body()?.status?.uppercase() == "SUCCESS") {
                    // Name and image are saved to preferences before Success is emitted, each only
                    // when non-null, so a missing field leaves the previously stored value in
                    // place.
                    response.body()?.data?.userDetail?.name?.let {
                        talvanorSharedPreferences.saveDisplayName(
                            it
                        )
                    }
                    response.body()?.data?.userDetail?.image?.let {
                        talvanorSharedPreferences.setProfileUrl(
                            it)
                    }
                    emit(
                        ApiResponseWrapper.Success(
                            response.body()
                        )
                    )
                }else{
                    // The HTTP call succeeded but the body's status differs, so the body's message
                    // becomes the error data.
                    emit(ApiResponseWrapper.Error(data = response.body()?.message, exception = null))
                }
            }else{
                // The error body is read once and parsed as JSON. A body that isn't JSON, or one
                // without a message key, makes JSONObject throw; that lands in the catch below and
                // yields an exception Error instead.
                emit(
                    ApiResponseWrapper.Error(
                        data = showErrorCheck(
                            response.errorBody()?.string()?.let { JSONObject(it) }
                                ?.get("message")?.toString(), statusCode = response.code()
                        ), exception = null
                    )
                )
            }
        }
        catch (e:Exception){
            // Logs the user id, the endpoint label and the cached token before emitting the
            // exception Error.
            logCustomErrorMessage(userId = talvanorSharedPreferences.getUserId(), e, "users/account", accessToken )
            emit(ApiResponseWrapper.Error(exception = e, data = null))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same shape as getAccountApi, but with no delay and nothing written to preferences.
     */
    fun getAddressResponse(): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading Address Details"))
        try {
            val response = apiv1.getAddressApi("Bearer $accessToken")
            if (response.isSuccessful && response.body() != null) {
                if (response.body()?.status?.uppercase() == "SUCCESS") {
                    emit(
                        ApiResponseWrapper.Success(
                            response.body()
                        )
                    )
                } else {
                    emit(ApiResponseWrapper.Error(data = response.body()?.message, exception = null))
                }
            }else{
                emit(
                    ApiResponseWrapper.Error(
                        data = showErrorCheck(
                            response.errorBody()?.string()?.let { JSONObject(it) }
                                ?.get("message")?.toString(), statusCode = response.code()
                        ), exception = null
                    )
                )
            }
        } catch (e: Exception) {
            logCustomErrorMessage(userId = talvanorSharedPreferences.getUserId(), e, "users/delivery-address", accessToken )
            emit(ApiResponseWrapper.Error(exception = e, data = null))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches one baby's details by id, which is passed through unchanged; the status checks match
     * getAccountApi.
     */
    fun getBabyAccountApi(babyID:String): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Account Profile Screen"))
        delay(500)
        try {
            val response = apiv2.getBabyDetailResponse("Bearer $accessToken",babyID)
            if (response.isSuccessful && response.body() != null){
                if (response.body()?.status?.uppercase() == "SUCCESS") {
                    emit(
                        ApiResponseWrapper.Success(
                            response.body()
                        )
                    )
                }else{
                    emit(ApiResponseWrapper.Error(data = response.body()?.message, exception = null))
                }
            }else{
                emit(
                    ApiResponseWrapper.Error(
                        data = showErrorCheck(
                            response.errorBody()?.string()?.let { JSONObject(it) }
                                ?.get("message")?.toString(), statusCode = response.code()
                        ), exception = null
                    )
                )
            }
        }
        catch (e:Exception){
            logCustomErrorMessage(userId = talvanorSharedPreferences.getUserId(), e, "users/babies/{query}", accessToken )
            emit(ApiResponseWrapper.Error(exception = e, data = null))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the raw result of the update call with no wrapping, so the caller handles HTTP
     * errors and any exception.
     */
    suspend fun updateBabyAccountApi(updateBabyInformationRequest: UpdateBabyInformationRequest,babyID: String) = apiv2.updateInformation(
        "Bearer $accessToken", updateBabyInformationRequest, babyID)

    fun doLogoutInfo(uniqueID: String): Flow<ApiResponseWrapper<String>> = flow{
        emit(ApiResponseWrapper.Loading("LogIn Out.."))
        delay(500)

        try {

            // The server call runs first. Every cleanup step below runs after it returns, whether
            // or not the response succeeded. An exception from the call skips them all, and only
            // the Error is emitted.
            val response =  apiv1.getAccountLogoutResponse("Bearer $accessToken", AccountResponseInfo(uniqueID) )

            // The token lookup is asynchronous: push is disabled inside the listener, which may
            // run after this flow has already emitted its result.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                TalvaNorActivityClass.apiProvider?.disablePush(token)
                setLogCat("ZOHO_LOGIN", "FCM id $token")
            }

            // Tracks the logout event, flushes it, then resets the analytics instance; each call
            // is skipped when the instance is null.
            TalvaNorActivityClass.mixPannelInstace?.track("LOG_OUT_EVENT")
            TalvaNorActivityClass.mixPannelInstace?.flush()
            TalvaNorActivityClass.mixPannelInstace?.reset()
            BottomNavigationMovement.release()
            // The portal logout outcome is ignored in both callbacks.
            TalvaNorActivityClass.apiProvider?.logout(object  : ZDPortalCallback.LogoutCallback {
                override fun onLogoutSuccess() { }
                override fun onException(p0: ZDPortalException?) { }

            })
            GoogleSignIn.getClient(application, gso).signOut()
            // Local preferences are cleared even when the server rejects the logout, so the user
            // is signed out locally either way.
            talvanorSharedPreferences.logout()

            // Reports only the server outcome, because local state has already been cleared by
            // this point.
            if(response.isSuccessful && response.body() != null ){
                emit(ApiResponseWrapper.Success("logout Successfully"))
            }else{
                emit(ApiResponseWrapper.Error(data = showErrorCheck(response.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString(), statusCode = response.code()), exception = null))
            }
        }
        catch (e:Exception){
            logCustomErrorMessage(userId = talvanorSharedPreferences.getUserId(), e, "users/logout", accessToken )
            emit(ApiResponseWrapper.Error(exception = e, data = null))
        }
    }.flowOn(Dispatchers.IO)

     /**
      * Preferences are cleared only on a successful response with a body; after an error the user
      * stays signed in locally.
      */
     fun markDeleteApi(): Flow<ApiResponseWrapper<String>> = flow {
        emit(ApiResponseWrapper.Loading("Your Request in Progress..."))
        delay(500)
        try {
            val response = apiv1.markAccountDelete("Bearer $accessToken")
            if (response.isSuccessful && response.body() != null) {
                talvanorSharedPreferences.logout()
                emit(ApiResponseWrapper.Success("Account Deleted"))
            } else {
                emit(
                    ApiResponseWrapper.Error(
                        data = showErrorCheck(
                            response.errorBody()?.string()?.let { JSONObject(it) }
                                ?.get("message")?.toString(), statusCode = response.code()
                        ), exception = null
                    )
                )
            }
        } catch (e: Exception){
            logCustomErrorMessage(userId = talvanorSharedPreferences.getUserId(), e, "users/delete", accessToken )
            emit(ApiResponseWrapper.Error(exception = e, data = null))
        }
    }.flowOn(Dispatchers.IO)

    fun updateUserAddress(baby: UpdateAddress,isFromPaymentScreen:Boolean): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading("Loading the UserProfile Response"))
        try {
            // isFromPaymentScreen picks the endpoint; both endpoints take the same address body.
            val response = if(isFromPaymentScreen)
                apiv1.updateUsersAddressApi("Bearer $accessToken",baby)
            else
                apiv1.updateAddressApi("Bearer $accessToken", baby)
            // Only the HTTP status is checked here, so Success may carry a null body.
            if (response.isSuccessful)
                emit(
                    ApiResponseWrapper.Success(
                        response.body()
                    )
                )
            else {
                emit(
                    ApiResponseWrapper.Error(
                        data = showErrorCheck(
                            response.errorBody()?.string()?.let { JSONObject(it) }
                                ?.get("message")?.toString(), statusCode = response.code()
                        ), exception = null
                    )
                )
            }
        }
        catch (e:Exception){
            logCustomErrorMessage(userId = talvanorSharedPreferences.getUserId(), e, "users/user-address", accessToken )
            emit(ApiResponseWrapper.Error(exception = e, data = null))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun uploadFile(file: File) : Response<DeliveryOrderResponse>
    {
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("photo", file.name, requestFile)

        return apiv2.updateAccountProfileApi("Bearer $accessToken",body)
    }

    suspend fun uploadBabyFile(file: File,babyID: String) :Response<DeliveryOrderResponse>
    {
        // Builds the same multipart part as uploadFile but sends it to the baby endpoint with the
        // given id.
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("photo", file.name, requestFile)

        return apiv2.updateBabyProfileInformation("Bearer $accessToken",body,babyID)
    }

    /**
     * Returns the raw update response, unwrapped, like updateBabyAccountApi.
     */
    suspend fun updateProfile(userUpdate: UserDetailUpdate) = apiv2.updateAccountApi("Bearer $accessToken",userUpdate)

    /**
     * Success when the server took the update (by its HTTP status, as for the address); an error
     * status or a failed call comes back as Error, so callers can tell the update did not happen.
     */
    suspend fun updateDescription(bio: String?, insta: String?): ApiResponseWrapper<*> {
        return try {
            // Arguments are positional: insta goes fourth and bio ninth, the last field is an
            // empty string, and all others are null.
            val user = UserDetailUpdate(null, null, null, insta, null, null, null, null, bio, "")
            val response = apiv2.updateAccountApi("Bearer $accessToken",user)
            // Success is decided by HTTP status alone; the body is passed through unchecked and
            // may be null.
            if (response.isSuccessful) ApiResponseWrapper.Success(response.body())
            else ApiResponseWrapper.Error(
                data = showErrorCheck(
                    response.errorBody()?.string()?.let { JSONObject(it) }
                        ?.get("message")?.toString(), statusCode = response.code()
                ), exception = null
            )
        }
        catch (e:Exception){
            // Unlike the flow methods, this catch returns the exception without logging it.
            ApiResponseWrapper.Error(exception = e, data = null)
        }
    }


}
