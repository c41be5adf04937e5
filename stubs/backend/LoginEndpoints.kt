// Backend stand-in (tests only) for LoginResponseAPI (ApiService.getLoginApi(), base /v1/): the
// premium email+password login, the free program's email login, phone OTP send/verify and
// account creation, and the password reset/change calls. Users live in the "users" table,
// signed-in devices in "sessions" (one bearer token each), issued OTPs in "otps", phones that
// passed OTP but have no account yet in "verifiedPhones", reset codes in "passwordResets".
package stubs.backend

import com.google.gson.JsonObject
import java.util.UUID
import kotlin.random.Random

/** The program the backend reports for a user: the free one until a test marks the user paid. */
internal val JsonObject.programType: String
    get() = str("paidProgram") ?: "INTRO_PROGRAM"

internal object LoginEndpoints : Endpoints {

    /** The device fields that every login request carries. */
    private val deviceFields =
        arrayOf("uniqueDeviceId", "deviceName", "platform", "appVersion", "ipAddress", "osVersion", "fcmToken")

    override fun register(routes: Routes) {
        routes.post(Base.V1, "users/login") { call ->
            val user = userByEmail(call, call.required("email"))
                ?.takeIf { it.str("password") != null && it.str("password") == call.body.str("password") }
                ?: fail(401, "Invalid email or password")
            signIn(call, user, "Login successful")
        }

        // The free program's email login (no password): an unknown email with a name signs up.
        routes.post(Base.V1, "intro-users/login") { call ->
            val email = call.required("email")
            val user = userByEmail(call, email)
                ?: call.body.str("name")?.takeIf { it.isNotBlank() }?.let { name -> newUser(call, name, email, null, null) }
                ?: fail(404, "No account found for $email")
            signIn(call, user, "Login successful")
        }

        routes.post(Base.V1, "intro-users/phone-login") { call ->
            val mobileCode = call.required("mobileCode")
            val phone = call.required("phone")
            val otp = Random.nextLong(100000, 1000000)
            call.store.insert("otps", obj("mobileCode" to mobileCode, "phone" to phone, "otp" to otp, "used" to false))
            success(obj("mobileCode" to mobileCode, "phone" to phone), "OTP sent to $mobileCode $phone")
        }

        routes.patch(Base.V1, "intro-users/verify-phone") { call ->
            val mobileCode = call.required("mobileCode")
            val phone = call.required("phone")
            val issued = call.store.table("otps")
                .lastOrNull { it.str("mobileCode") == mobileCode && it.str("phone") == phone && it.bool("used") == false }
                ?: fail(400, "Please request an OTP first")
            if (issued.long("otp") != call.body.long("otp")) fail(400, "Invalid OTP")
            issued.set("used", true)
            val user = call.store.table("users").firstOrNull { it.str("mobileCode") == mobileCode && it.str("phone") == phone }
            if (user != null) {
                signIn(call, user, "Phone verified")
            } else {
                // No account yet: the app asks for name and email next (intro-users/user-details).
                call.store.insert("verifiedPhones", obj("mobileCode" to mobileCode, "phone" to phone))
                success(
                    obj(
                        "authToken" to null, "currentOnboardingStep" to null, "isOnboardingCompleted" to null,
                        "programType" to null, "userId" to null
                    ),
                    "Phone verified, please complete your profile"
                )
            }
        }

        routes.post(Base.V1, "intro-users/user-details") { call ->
            val mobileCode = call.required("mobileCode")
            val phone = call.required("phone")
            val email = call.required("email")
            val name = call.required("name")
            val verified = call.store.table("verifiedPhones")
                .firstOrNull { it.str("mobileCode") == mobileCode && it.str("phone") == phone }
                ?: fail(403, "Please verify your phone number first")
            if (userByEmail(call, email) != null) fail(409, "An account with this email already exists")
            if (call.store.table("users").any { it.str("mobileCode") == mobileCode && it.str("phone") == phone })
                fail(409, "An account with this phone number already exists")
            call.store.table("verifiedPhones").remove(verified)
            signIn(call, newUser(call, name, email, mobileCode, phone), "Account created")
        }

        routes.post(Base.V1, "users/forgot-password") { call ->
            val email = call.required("email")
            userByEmail(call, email) ?: fail(404, "No account found for $email")
            val otp = Random.nextInt(100000, 1000000)
            call.store.insert("passwordResets", obj("email" to email.lowercase(), "otp" to otp, "used" to false))
            success(obj("otp" to otp), "OTP sent to $email")
        }

        routes.patch(Base.V1, "users/reset-password") { call ->
            val email = call.required("email")
            val password = call.required("password")
            val user = userByEmail(call, email) ?: fail(404, "No account found for $email")
            val reset = call.store.table("passwordResets")
                .lastOrNull { it.str("email") == email.lowercase() && it.bool("used") == false }
                ?: fail(400, "Please request a password reset first")
            reset.set("used", true)
            user.set("password", password)
            success(obj("email" to user.str("email")), "Password reset successfully")
        }

        routes.patch(Base.V1, "users/my-password") { call ->
            val user = call.user
            if (user.str("password") != call.body.str("password")) fail(400, "Old password is incorrect")
            user.set("password", call.required("newPassword"))
            success(obj("email" to user.str("email")), "Password changed successfully")
        }
    }

    fun userByEmail(call: Call, email: String): JsonObject? =
        call.store.table("users").firstOrNull { it.str("email").equals(email.trim(), ignoreCase = true) }

    private fun newUser(call: Call, name: String, email: String, mobileCode: String?, phone: String?): JsonObject =
        call.store.insert(
            "users",
            obj(
                "name" to name, "email" to email.trim(), "mobileCode" to mobileCode, "phone" to phone,
                "isOnboardingCompleted" to false, "currentOnboardingStep" to "MOTHER_STAGE"
            )
        )

    /** Opens a session for the user on the calling device and answers as the login calls do. */
    private fun signIn(call: Call, user: JsonObject, message: String): Reply {
        val token = "tok_" + UUID.randomUUID().toString().replace("-", "")
        val session = call.body.pick(*deviceFields)
        session.set("token", token)
        session.set("userId", user.long("id"))
        call.store.insert("sessions", session)
        return success(loginData(user, token), message)
    }

    /** The data block of LoginApiResponseX for this user. */
    fun loginData(user: JsonObject, token: String?): JsonObject = obj(
        "authToken" to token,
        "currentOnboardingStep" to user.str("currentOnboardingStep"),
        "isOnboardingCompleted" to user.bool("isOnboardingCompleted"),
        "programType" to user.programType,
        "userId" to user.str("id"),
    )
}
