/*
 * Builds a news detail fragment, hands it the item, and adds it in one transaction tagged with the
 * fragment's class name, which also names the back-stack entry.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.belvarel.addons.mods.minecraftpe.Features.News.NewsDetailFragment;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoNewsDetailService;

/**
 * Opens NewsDetailFragment for the given news item over R.id.content, on the back stack. The
 * object must be a NewsItem (setData casts it) and the context a FragmentActivity.
 */
public class GoNewsDetailService implements IGoNewsDetailService {
    // The same text as NewsDetailFragment's own TAG.
    private static final String TAG_NEWS_DETAIL_FRAGMENT = NewsDetailFragment.class.getSimpleName();

    @Override
    public void goNewsDetailItem(Context context, Object newsItem) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        // Set before the transaction: the fragment reads its item in onCreateView.
        fragment.setData(newsItem);
        FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        // Adding keeps the screen below alive, and Back pops this entry to remove the fragment
        // again.
        transaction.add(R.id.content, fragment, TAG_NEWS_DETAIL_FRAGMENT);
        transaction.addToBackStack(TAG_NEWS_DETAIL_FRAGMENT);
        // The transaction runs on a later looper pass, so the fragment's view does not exist yet
        // when this method returns.
        transaction.commit();
    }
}
