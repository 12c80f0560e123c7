/*
 * Looks up the thumbnail, title and category views in a news row and assigns them to a
 * NewsViewHolder. unbind nulls the three fields once and throws IllegalStateException on a second
 * call.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News.NewsDataList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  @UiThread
  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailImage'", ImageView.class);
    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
    // Each lookup throws when the id is absent or names a view of another type, with the field
    // name in the message.
    target.news_category = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'news_category'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImage = null;
    target.news_title = null;
    target.news_category = null;
  }
}
