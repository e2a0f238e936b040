package app.screens;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type token for a JSON object read as HashMap<String, Object>. The callback argument is
 * ignored.
 */
public class ResponseMapTypeToken extends TypeToken<HashMap<String, Object>> {
    public ResponseMapTypeToken(VoucherLimitCallback callback) {
    }
}
