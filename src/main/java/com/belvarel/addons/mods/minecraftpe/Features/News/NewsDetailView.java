/*
 * Holds the detail screen's WebView and comment button, which NewsDetailView_ViewBinding fills,
 * and opens the comment list for the item passed to the constructor. A click adds a
 * NewsCommentFragment over the content container and pushes it onto the back stack, so Back
 * returns to the detail.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News;

import ZenleNix.View.ViewPattern;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvarel.addons.mods.minecraftpe.Features.News.Comment.NewsCommentFragment;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.NewsItem;
import com.belvarel.addons.mods.minecraftpe.R;

public class NewsDetailView extends ViewPattern {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btnComment)
    Button btnComment;
    FragmentActivity activity;
    NewsItem newsItem;
    NewsCommentFragment fragment;
    public NewsDetailView(View view, FragmentActivity activity, NewsItem newsItem) {
        super(view);
        this.activity = activity;
        this.newsItem = newsItem;
    }
    /**
     * Each click builds a new comment fragment; add, not replace, keeps the detail fragment alive
     * underneath.
     */
    @OnClick(R.id.btnComment) void onClick(){
        fragment = new NewsCommentFragment();
        fragment.setData(newsItem);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, fragment,Const.TAG_NEWS_COMMENT_FRAGMENT);
        transaction.addToBackStack(Const.TAG_NEWS_COMMENT_FRAGMENT);
        transaction.commit();
    }

    /**
     * The label is rebuilt from the string resource on every call, so repeated updates replace the
     * count rather than stacking it.
     */
    public void changeBtnCommentName(int count) {
        btnComment.setText(activity.getResources().getString(R.string.tab_comment) + " (" + count +")");
    }
}
