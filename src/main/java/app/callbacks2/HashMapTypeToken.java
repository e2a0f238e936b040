/*
 * Gives Gson the full HashMap<String, Object> type, which a class literal cannot express.
 */
package app.callbacks2;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {

    public HashMapTypeToken(final VoucherLimitCallback owner) {}
}
