// Stand-in for the app's backend, written for this build.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/** Start-up config, sign-up and sign-in by email, phone or social account, and the profile. */
final class IdentityRoutes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9._]{3,30}");
    private static final String APP = "mobile/api/v1/app/";

    private final Store store;

    IdentityRoutes(Store store) {
        this.store = store;
    }

    void addTo(BackendStandIn b) {
        b.open("GET", "mobile/init/config", this::initConfig);
        b.open("POST", APP + "signup/email", this::signupEmail);
        b.open("POST", APP + "user/{uuid}/resend/otp/email", this::resendEmail);
        b.open("PUT", APP + "user/{uuid}/verify/email", this::verifyEmail);
        b.open("POST", APP + "signup/phone", this::signupPhone);
        b.open("POST", APP + "user/{uuid}/resend/otp/phone", this::resendPhone);
        b.open("PUT", APP + "user/{uuid}/verify/phone", this::verifyPhone);
        b.open("PUT", "mobile/register", this::socialRegister);
        b.open("GET", "mobile/web/user/data", this::webUser);
        b.user("PUT", "mobile/sendConfirmEmail", this::sendConfirmEmail);
        b.user("GET", APP + "user/get-profile", x -> Exchange.ok(Exchange.data(store.profile(x.user))));
        b.user("PUT", APP + "user/update-profile", this::updateProfile);
        b.user("PUT", "mobile/guest/profile/update", this::updateName);
        b.user("GET", APP + "user-profile", this::userProfile);
        b.user("PUT", APP + "username", this::username);
        b.user("PUT", "mobile/user/locale", this::locale);
        b.user("POST", "mobile/profile/image", this::profileImage);
        b.user("DELETE", APP + "user", this::deleteUser);
        b.user("PUT", "mobile/profile/save", this::profileSave);
        b.user("PUT", "mobile/preferences/save", this::preferencesSave);
    }

    private MockResponse initConfig(Exchange x) {
        if (!Objects.equals(x.header("apiToken"), Store.s(store.config, "initConfigToken"))) {
            return Exchange.error(403, "invalid_api_token", "Unknown api token");
        }
        return Exchange.ok(Exchange.obj("signIn", store.config.get("signIn").deepCopy(),
                "webUserSyncUrl", Store.s(store.config, "webUserSyncUrl"),
                "postEngagementPromptFrequency", store.config.get("postEngagementPromptFrequency")));
    }

    /** RegisterResult as the email and social calls return it. */
    private JsonObject registerResult(Store.User u, boolean withToken) {
        JsonObject o = Exchange.obj("id", u.id, "userUuid", u.uuid, "email", u.email,
                "phoneNumber", u.phone, "emailConfirmed", u.emailConfirmed);
        if (withToken) {
            o.addProperty("authToken", store.issueToken(u));
            o.addProperty("emailConfirmedNew", true);
        } else {
            o.addProperty("otpRequestToken", u.otpRequestToken);
        }
        return o;
    }

    /** OTPSentResult as the phone calls return it. */
    private JsonObject otpSent(Store.User u) {
        return Exchange.obj("guestUuid", u.uuid, "phoneNumber", u.phone, "countryCode", u.countryCode,
                "otpRequestToken", u.otpRequestToken);
    }

    private MockResponse signupEmail(Exchange x) {
        String email = x.str("email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return Exchange.error(400, "invalid_email", "Please enter a valid email address");
        }
        email = email.trim();
        Store.User u = store.userByEmail(email);
        if (u == null) {
            u = store.newUser();
            u.email = email;
            u.userType = Exchange.integer(x.json(), "userType", 0);
        }
        u.appId = x.str("appId");
        if (x.str("hotelIdentity") != null) u.webHotel = x.str("hotelIdentity");
        store.sendOtp(u, u.email);
        return Exchange.ok(registerResult(u, false));
    }

    private MockResponse resendEmail(Exchange x) {
        Store.User u = store.userByUuid(x.path.get("uuid"));
        if (u == null || u.email == null) return Exchange.error(404, "user_not_found", "No such user");
        String email = x.str("email");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            return Exchange.error(400, "email_mismatch", "The email does not belong to this user");
        }
        store.sendOtp(u, u.email);
        return Exchange.ok(registerResult(u, false));
    }

    private MockResponse verifyEmail(Exchange x) {
        Store.User u = store.userByUuid(x.path.get("uuid"));
        if (u == null) return Exchange.error(404, "user_not_found", "No such user");
        String code = x.str("confirmationCode") != null ? x.str("confirmationCode") : x.str("otpCode");
        MockResponse bad = checkCode(u, code, x.str("otpRequestToken"));
        if (bad != null) return bad;
        u.emailConfirmed = true;
        return Exchange.ok(registerResult(u, true));
    }

    private MockResponse checkCode(Store.User u, String code, String requestToken) {
        if (u.otpCode == null) return Exchange.error(400, "no_code", "Please request a new code");
        if (requestToken != null && !requestToken.equals(u.otpRequestToken)) {
            return Exchange.error(400, "invalid_request_token", "This code request has expired, please resend the code");
        }
        if (code == null || !code.trim().equals(u.otpCode)) {
            return Exchange.error(400, "invalid_code", "The code you entered is not valid");
        }
        u.otpCode = null;
        u.otpRequestToken = null;
        return null;
    }

    private MockResponse signupPhone(Exchange x) {
        String phone = x.str("phoneNumber");
        String countryCode = x.str("countryCode");
        if (phone == null || !phone.trim().matches("\\+?[0-9 ]{5,20}")) {
            return Exchange.error(400, "invalid_phone", "Please enter a valid phone number");
        }
        phone = phone.trim();
        Store.User u = store.userByPhone(countryCode, phone);
        if (u == null) {
            u = store.newUser();
            u.phone = phone;
            u.countryCode = countryCode;
            u.userType = 5;
        }
        u.appId = x.str("appId");
        sendSms(u);
        return Exchange.ok(otpSent(u));
    }

    private void sendSms(Store.User u) {
        store.sendOtp(u, u.phone, u.countryCode == null ? null : u.countryCode + u.phone);
    }

    private MockResponse resendPhone(Exchange x) {
        Store.User u = store.userByUuid(x.path.get("uuid"));
        if (u == null || u.phone == null) return Exchange.error(404, "user_not_found", "No such user");
        sendSms(u);
        return Exchange.ok(otpSent(u));
    }

    private MockResponse verifyPhone(Exchange x) {
        Store.User u = store.userByUuid(x.path.get("uuid"));
        if (u == null || u.phone == null) return Exchange.error(404, "user_not_found", "No such user");
        MockResponse bad = checkCode(u, x.str("otpCode"), x.str("otpRequestToken"));
        if (bad != null) return bad;
        return Exchange.ok(registerResult(u, true));
    }

    /**
     * Facebook or Google sign-in; an authToken header is the web user the guest started as.
     * Facebook's sends no email: that guest is known by the Facebook user id, which comes as the
     * userPassword.
     */
    private MockResponse socialRegister(Exchange x) {
        if (!Objects.equals(x.str("passkey"), Store.s(store.config, "registerPassKey"))) {
            return Exchange.error(403, "invalid_passkey", "This app is not allowed to register users");
        }
        String email = x.str("email");
        String socialId = email == null || email.isEmpty() ? x.str("userPassword") : null;
        boolean bySocialId = socialId != null && !socialId.isEmpty();
        if (!bySocialId && (email == null || !EMAIL.matcher(email).matches())) {
            return Exchange.error(400, "invalid_email", "Please enter a valid email address");
        }
        Store.User u = bySocialId ? store.userBySocialId(socialId) : store.userByEmail(email);
        Store.User web = store.userByToken(x.header("authToken"));
        if (u == null && web != null && web.email == null) u = web;
        if (u == null) u = store.newUser();
        if (bySocialId) u.socialId = socialId;
        else u.email = email;
        u.emailConfirmed = true;
        u.userType = Exchange.integer(x.json(), "userType", u.userType);
        u.appId = x.str("appId");
        if (x.str("firstName") != null && !x.str("firstName").isEmpty()) u.firstName = x.str("firstName");
        if (x.str("lastName") != null && !x.str("lastName").isEmpty()) u.lastName = x.str("lastName");
        if (x.str("lang") != null) u.language = x.str("lang");
        if (x.str("hotelIdentity") != null) u.webHotel = x.str("hotelIdentity");
        return Exchange.ok(registerResult(u, true));
    }

    private MockResponse webUser(Exchange x) {
        Store.User u = store.syncTokens.get(x.query("syncToken"));
        if (u == null) return Exchange.error(404, "invalid_sync_token", "This link is no longer valid");
        return Exchange.ok(Exchange.obj("hotelIdentity", u.webHotel, "room", u.webRoom,
                "firstName", u.firstName, "lastName", u.lastName, "authToken", store.issueToken(u)));
    }

    private MockResponse sendConfirmEmail(Exchange x) {
        if (x.user.email == null) return Exchange.error(400, "no_email", "No email on this account");
        store.sendOtp(x.user, x.user.email);
        return Exchange.ok(Exchange.obj("message", "A confirmation email has been sent"));
    }

    private MockResponse updateProfile(Exchange x) {
        if (x.str("firstName") != null) x.user.firstName = x.str("firstName");
        if (x.str("lastName") != null) x.user.lastName = x.str("lastName");
        if (x.str("language") != null) x.user.language = x.str("language");
        return Exchange.ok(Exchange.data(store.profile(x.user)));
    }

    private MockResponse updateName(Exchange x) {
        if (x.str("firstName") != null) x.user.firstName = x.str("firstName");
        if (x.str("lastName") != null) x.user.lastName = x.str("lastName");
        return Exchange.ok(Exchange.obj("message", "Profile updated"));
    }

    private MockResponse userProfile(Exchange x) {
        Store.User u = store.userByUuid(x.query("user"));
        if (u == null) return Exchange.error(404, "user_not_found", "No such user");
        JsonObject p = store.profile(u);
        if (u != x.user) p.remove("email");
        return Exchange.ok(Exchange.data(p));
    }

    private MockResponse username(Exchange x) {
        String name = x.str("username");
        if (name == null || !USERNAME.matcher(name).matches()) {
            return Exchange.error(400, "invalid_username", "Usernames have 3 to 30 letters, digits, dots or underscores");
        }
        for (Store.User other : store.users) {
            if (other != x.user && name.equalsIgnoreCase(other.username)) {
                return Exchange.error(409, "username_taken", "This username is already taken");
            }
        }
        x.user.username = name;
        return Exchange.ok(Exchange.data(store.profile(x.user)));
    }

    private MockResponse locale(Exchange x) {
        if (x.str("preferredLanguage") != null) x.user.language = x.str("preferredLanguage");
        if (x.json().has("languages")) x.user.languages = x.json().get("languages");
        return Exchange.ok(Exchange.obj("message", "Locale updated"));
    }

    /** A file part replaces the photo; otherwise the text URL is kept; neither removes it. */
    private MockResponse profileImage(Exchange x) {
        String url = null;
        for (Exchange.Part p : x.parts()) {
            if ("profile_image".equals(p.name) && p.fileName != null) {
                url = store.saveFile(x, p.bytes, p.contentType, p.fileName);
            }
        }
        if (url == null) url = x.partText("profile_image_url");
        x.user.profilePhoto = url == null || url.isEmpty() ? null : url;
        return Exchange.ok(Exchange.obj("profileImage", x.user.profilePhoto == null ? "" : x.user.profilePhoto));
    }

    private MockResponse deleteUser(Exchange x) {
        store.free(x.user);
        store.dropUser(x.user);
        return Exchange.ok(Exchange.obj("message", "Account deleted"));
    }

    private MockResponse profileSave(Exchange x) {
        x.user.profile = x.json().get("profile");
        return Exchange.ok(Exchange.obj("message", "Profile saved"));
    }

    private MockResponse preferencesSave(Exchange x) {
        x.user.likedPreferences = x.json().get("likedList");
        x.user.dislikedPreferences = x.json().get("dislikedList");
        return Exchange.ok(Exchange.obj("message", "Preferences saved"));
    }
}
