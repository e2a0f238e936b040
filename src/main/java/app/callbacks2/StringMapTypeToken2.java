/*
 * Subclassing TypeToken captures the HashMap<String, String> type, so Gson can read a JSON object
 * into that map.
 */
package app.callbacks2;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringMapTypeToken2 extends TypeToken<HashMap<String, String>>
{

    public StringMapTypeToken2(ResponseErrorRunnable responseerrorrunnable)
    {
    }
}
