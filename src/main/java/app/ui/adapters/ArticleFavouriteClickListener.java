/*
 * Click handler that flips one article's favourite flag, redraws the list, and then passes the new
 * state on to the adapter.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.ArticleItem;

public class ArticleFavouriteClickListener implements View.OnClickListener {

    public final ArticleAdapter owner;
    public final ArticleItem article;

    public ArticleFavouriteClickListener(ArticleAdapter owner, ArticleItem article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        // The new state is the opposite of the current one: a favourited article gives false and
        // an unfavourited one gives true.
        boolean isFavourite =  !article.isFavourited()? true : false;
        article.setFavourited(isFavourite);
        // The model is updated and the list redrawn before toggleFavourite runs, so the icon
        // changes before that call starts.
        owner.notifyDataSetChanged();

        ArticleAdapter.toggleFavourite(owner, isFavourite, article);

    }

}
