package app.ui.adapters;

import com.braravia.asiamalls.model.ArticleItem;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken lets Gson read ArticleItem as the type argument at runtime.
 */
public class ArticleItemToken extends TypeToken<ArticleItem> {
    /* Gson type token for a single Article item */
    public ArticleItemToken(NotificationClickListener notificationClickListener) {
        super();
    }
}
