/*
 * TypeToken subclass capturing HashMap<String, String> so Gson can parse a string map.
 */
package app.callbacks2;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringMapTypeToken extends TypeToken<HashMap<String, String>>
{
    public StringMapTypeToken(RedeemVoucherResponseTask task){}
}
