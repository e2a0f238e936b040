package app.ui.adapters;

import com.braravia.asiamalls.model.Store;
import com.google.gson.reflect.TypeToken;

/* Gson type token for a single Store */
public class StoreToken extends TypeToken<Store> {

    /**
     * The subclass fixes Store as the type argument, which Gson reads at runtime.
     */
    public StoreToken(NotificationClickListener notificationClickListener) {
        super();
    }
}
