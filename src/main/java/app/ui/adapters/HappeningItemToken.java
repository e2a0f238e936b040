package app.ui.adapters;

import com.braravia.asiamalls.model.HappeningItem;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken lets Gson read HappeningItem as the type argument at runtime.
 */
public class HappeningItemToken extends TypeToken<HappeningItem> {
    /* Gson type token for a single Happening item */
    public HappeningItemToken(NotificationClickListener notificationClickListener) {
        super();
    }
}
