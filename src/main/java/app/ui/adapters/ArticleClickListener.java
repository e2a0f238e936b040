/*
 * Click handler that opens one article's detail screen through the activity that hosts its
 * ArticleAdapter.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.model.ArticleItem;

public class ArticleClickListener implements View.OnClickListener {

    public final ArticleAdapter owner;
    public final ArticleItem article;

    public ArticleClickListener(ArticleAdapter owner, ArticleItem article) {
        this.owner = owner;
        this.article = article;
    }

    /**
     * The context and fragment come from ArticleAdapter's static accessors. The context must be a
     * BaseActivity, or the cast throws.
     */
    @Override
    public void onClick(View v) {
        ((BaseActivity) ArticleAdapter.getContext(owner)).openItemDetails(article, ArticleAdapter.getFragment(owner));

    }

}
