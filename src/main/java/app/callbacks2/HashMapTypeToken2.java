/*
 * Gson type token for HashMap<String, Object>; the constructor ignores its callback argument.
 */
package app.callbacks2;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class HashMapTypeToken2 extends TypeToken<HashMap<String, Object>>{
    public HashMapTypeToken2(VoucherLimitCallback2 callback) {
    }
}
