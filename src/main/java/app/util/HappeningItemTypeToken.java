/*
 * Captures HappeningItem for Gson through subclassing, same as HappeningItemAltTypeToken.
 */
package app.util;

import com.braravia.asiamalls.model.HappeningItem;
import com.google.gson.reflect.TypeToken;

public final class HappeningItemTypeToken extends TypeToken<HappeningItem> { }
