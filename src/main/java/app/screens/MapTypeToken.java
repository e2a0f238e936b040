/*
 * Captures the generic type HashMap<String, Object> so Gson can parse JSON objects into
 * string-keyed maps.
 */
package app.screens;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class MapTypeToken extends TypeToken<HashMap<String, Object>>
{
    public MapTypeToken(VoucherLimitCallback2 callback2)
    {

    }
}
