/*
 * Gson TypeToken subclass recording List<Preference>, keeping the element type past erasure.
 */
package app.util;

import com.braravia.asiamalls.model.Preference;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PreferenceListTypeToken extends TypeToken<List<Preference>> { }
