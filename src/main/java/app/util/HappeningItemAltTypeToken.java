/*
 * Gson TypeToken subclass that fixes HappeningItem as its captured type.
 */
package app.util;

import com.braravia.asiamalls.model.HappeningItem;
import com.google.gson.reflect.TypeToken;

public final class HappeningItemAltTypeToken extends TypeToken<HappeningItem> { }
