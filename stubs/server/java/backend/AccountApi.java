// Backend replacement: sign-in, one-time codes, registration, profile, version and transition calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;

final class AccountApi {
    static final String API = "/api/1\\.0";

    private final Data data;
    private final PrintStream log;
    /** Mobile numbers whose sign-up code was validated. */
    private final Set<String> verifiedMobiles = new HashSet<>();
    /** Guest (device) interests by player id. */
    final Map<String, String> guestInterests = new HashMap<>();

    AccountApi(BackendServer s) {
        data = s.data;
        log = s.log;
        s.route("POST", API + "/auth/login/mobile", c -> login(c, "mobile_no", c.param("mobile_number") != null ? c.param("mobile_number") : c.param("mobile_no")));
        s.route("POST", API + "/auth/login/nric", c -> login(c, "ic_number", c.param("ic_number")));
        // the app reads the free e-mail's reply as plain text (a String result)
        s.route("GET", API + "/auth/check-email", c -> data.findUser("email", c.required("email")) == null
                ? new Reply(200, "text/plain; charset=utf-8", "Available".getBytes(StandardCharsets.UTF_8)) : Reply.json(409, error("E-mail already registered")));
        s.route("GET", API + "/otp/request", c -> {
            String mobile = c.required("mobile_number");
            Data.User other = data.findUser("mobile_no", mobile);
            if (c.header("Authorization") != null && other != null && other != c.user()) {
                return Reply.json(400, error("This mobile number is used by another account"));
            }
            data.issueCode(mobile, s.log);
            return Reply.json(200, ok("Verification code sent"));
        });
        s.route("POST", API + "/otp/send", c -> {
            data.issueCode(c.param("phone_number") != null ? c.param("phone_number") : c.required("mobile_no"), s.log);
            return Reply.json(200, ok("Verification code sent"));
        });
        s.route("POST", API + "/otp/signup/validate", c -> {
            String mobile = c.required("mobile_number");
            if (!data.useCode(mobile, c.param("code"))) {
                return Reply.json(400, error("Invalid verification code"));
            }
            verifiedMobiles.add(mobile);
            return Reply.json(200, ok("Verified"));
        });
        s.route("POST", API + "/otp/validate", c -> {
            Data.User u = c.user();
            String mobile = c.required("mobile_number");
            if (!data.useCode(mobile, c.param("code"))) {
                return Reply.json(400, error("Invalid verification code"));
            }
            u.profile.addProperty("mobile_no", mobile);
            u.profile.addProperty("must_update_mobile", "0");
            return Reply.json(200, ok("Mobile number updated"));
        });
        s.route("POST", API + "/user/email", c -> {
            Data.User u = c.user();
            String email = c.required("email");
            Data.User other = data.findUser("email", email);
            if (other != null && other != u) {
                return Reply.json(400, error("E-mail already registered"));
            }
            u.profile.addProperty("email", email);
            return Reply.json(200, ok("E-mail updated"));
        });
        s.route("POST", API + "/auth/register", this::register);
        s.route("GET", API + "/user/profile", c -> {
            Data.User u = c.user();
            if (c.param("player_id") != null) {
                u.profile.addProperty("player_id", c.param("player_id"));
            }
            return Reply.json(200, profileReply(u, "Profile"));
        });
        s.route("POST", API + "/user/profile", this::editProfile);
        s.route("POST", API + "/user/password", c -> {
            Data.User u = c.user();
            if (!data.checkPassword(u, c.param("old_password"))) {
                return Reply.json(400, error("Your current password is incorrect"));
            }
            String next = c.required("new_password");
            if (next.length() < 6) {
                return Reply.json(400, error("The new password must have at least 6 characters"));
            }
            u.passwordHash = Data.hash(next);
            return Reply.json(200, ok("Your password has been changed"));
        });
        s.route("POST", API + "/auth/forgot-password", c -> {
            Data.User u = data.findUser("ic_number", c.required("ic_number"));
            JsonObject o = u == null ? error("No account has this NRIC/FIN") : ok("A new password has been sent to your mobile number");
            o.addProperty("title", u == null ? "Account not found" : "Password reset");
            return Reply.json(u == null ? 404 : 200, o);
        });
        s.route("POST", API + "/guest/interests", c -> {
            guestInterests.put(String.valueOf(c.param("player_id")), String.valueOf(c.param("interest")));
            return Reply.json(200, ok("Saved"));
        });
        s.route("POST", API + "/user/preferences", c -> {
            Data.User u = c.user();
            for (String key : new String[] {"interests", "widget_preference"}) {
                if (c.param(key) != null) {
                    u.profile.addProperty(key, c.param(key));
                }
            }
            return Reply.json(200, ok("Preferences saved"));
        });
        s.route("GET", API + "/vaap/search", c -> "true".equals(c.user().get("is_vaap_verified"))
                ? Reply.json(200, ok("Account found")) : Reply.json(404, error("Profile not found")));
        s.route("POST", API + "/vaap/register", c -> {
            Data.User u = c.user();
            String mobile = c.param("phone_number") != null ? c.param("phone_number") : c.required("mobile_no");
            if (!data.useCode(mobile, c.param("verification_code"))) {
                return Reply.json(400, error("Invalid verification code"));
            }
            u.profile.addProperty("is_vaap_verified", true);
            u.profile.addProperty("vaap_verified_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return Reply.json(200, ok("V-aap account created"));
        });
        BackendServer.Handler version = c -> Reply.json(200, data.seed.get("version"));
        s.route("GET", "/mobile-version/android", version);
        s.route("GET", API + "/transition", c -> Reply.json(200, data.seed.get("transition")));
    }

    private Reply login(Call c, String key, String id) throws Reply {
        Data.User u = id == null ? null : data.findUser(key, id);
        String problem = u == null ? "1" : !data.checkPassword(u, c.param("password")) ? "2" : null;
        if (c.json != null) {
            // the JSON sign-in after registration reads a plain error message
            if (problem != null) {
                return Reply.json(400, error(u == null ? "Account not found" : "Incorrect password"));
            }
            data.signIn(u);
            return Reply.json(200, profileReply(u, "Signed in"));
        }
        if (problem != null) {
            JsonObject reply = new JsonObject();
            JsonObject details = new JsonObject();
            details.addProperty("error_type", problem);
            details.addProperty("title", u == null ? "Account not found" : "Incorrect password");
            details.addProperty("message", u == null ? "No member account has this ID. Sign up or try again." : "The password is incorrect. Please try again.");
            reply.add("error_details", details);
            reply.addProperty("message", details.get("message").getAsString());
            return Reply.json(200, reply);
        }
        data.signIn(u);
        JsonObject reply = profileReply(u, "Signed in");
        if ("ic_number".equals(key)) {
            // the legacy NRIC sign-in always goes on through mobile verification
            reply.getAsJsonObject("data").addProperty("must_update_mobile", "1");
        }
        if ("1".equals(u.get("must_update_mobile")) && "mobile_no".equals(key)) {
            JsonObject details = new JsonObject();
            details.addProperty("error_type", "4");
            details.addProperty("title", "Update your mobile number");
            details.addProperty("message", "Please verify your mobile number to continue.");
            reply.add("error_details", details);
        }
        return Reply.json(200, reply);
    }

    private Reply register(Call c) throws Reply {
        String mobile = c.required("mobile_no");
        if (!verifiedMobiles.contains(mobile)) {
            return Reply.json(400, error("Please verify your mobile number first"));
        }
        for (String key : new String[] {"mobile_no", "email", "ic_number"}) {
            String v = c.param(key);
            if (v != null && !v.trim().isEmpty() && data.findUser(key, v) != null) {
                return Reply.json(400, error("An account with this " + key.replace('_', ' ') + " already exists"));
            }
        }
        String password = c.required("password");
        JsonObject p = new JsonObject();
        for (Map.Entry<String, String> e : c.fields.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("verification_code")) {
                p.addProperty(e.getKey(), e.getValue());
            }
        }
        int id = data.users.size() + 1;
        p.addProperty("member_id", String.valueOf(1000 + id));
        p.addProperty("card_no", String.format("8800%08d", id));
        p.addProperty("contact_id", String.valueOf(5000 + id));
        p.addProperty("member_type", "basic");
        p.addProperty("points_balance", "0");
        p.addProperty("must_update_mobile", "0");
        p.addProperty("is_vaap_verified", false);
        p.addProperty("is_member", "1");
        data.addUser(p, password);
        verifiedMobiles.remove(mobile);
        return Reply.json(200, ok("Registration successful"));
    }

    private Reply editProfile(Call c) throws Reply {
        Data.User u = c.user();
        String mobile = c.param("mobile_no");
        boolean mobileChanged = mobile != null && !mobile.equals(u.get("mobile_no"));
        if (mobileChanged && !data.useCode(mobile, c.param("verification_code"))) {
            if (c.param("verification_code") != null) {
                return Reply.json(400, error("Invalid verification code"));
            }
            data.issueCode(mobile, log);
            JsonObject reply = profileJson(u);
            reply.addProperty("status", "0");
            reply.addProperty("message", "Please verify your new mobile number");
            return Reply.json(200, reply);
        }
        for (String key : new String[] {"first_name", "last_name", "email", "birth_date", "gender", "postal_code", "promo_code",
                "is_optin_email", "is_optin_sms", "area_code", "unit_no", "street_address", "mobile_no"}) {
            if (c.param(key) != null) {
                u.profile.addProperty(key, c.param(key));
            }
        }
        JsonObject reply = profileJson(u);
        reply.addProperty("status", "1");
        reply.addProperty("message", "Profile updated");
        return Reply.json(200, reply);
    }

    /** {@code {"status":"success","message":...,"data":profile}}, as every profile reader of the app expects. */
    JsonObject profileReply(Data.User u, String message) {
        JsonObject o = ok(message);
        o.add("data", profileJson(u));
        return o;
    }

    /** The profile with its interests as [{id, description}]. */
    JsonObject profileJson(Data.User u) {
        JsonObject p = u.profile.deepCopy();
        JsonArray interests = new JsonArray();
        String ids = u.get("interests");
        if (ids != null) {
            for (String id : ids.split(",")) {
                JsonObject i = data.find("interests", "id", id.trim());
                if (i != null) {
                    interests.add(i);
                }
            }
        }
        p.add("interests", interests);
        if (!p.has("must_update_mobile")) {
            p.addProperty("must_update_mobile", "0");
        }
        return p;
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
