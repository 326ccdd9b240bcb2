package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Users, OTPs and profiles. Other areas read users through StubServer.api(AuthApi.class). */
public class AuthApi extends Api {

    /** Users by fb_id; each record holds the fields the app sends and reads (first_name, mobile, …). */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The OTP last sent to each mobile number (no SMS: a test or a run reads it here). */
    public final Map<String, String> otps = new LinkedHashMap<>();

    @Override
    protected void register(Map<String, StubServer.Handler> routes) {
    }

    /** The user with this fb_id, or null. */
    public JsonObject user(String fbId) {
        return fbId == null ? null : users.get(fbId);
    }
}
