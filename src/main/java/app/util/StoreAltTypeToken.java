/*
 * Gson TypeToken subclass that fixes Store as its captured type.
 */
package app.util;

import com.braravia.asiamalls.model.Store;
import com.google.gson.reflect.TypeToken;

public final class StoreAltTypeToken extends TypeToken<Store> { }
