/*
 * Captures Store for Gson through subclassing, same as StoreAltTypeToken.
 */
package app.util;

import com.braravia.asiamalls.model.Store;
import com.google.gson.reflect.TypeToken;

public final class StoreTypeToken extends TypeToken<Store> { }
