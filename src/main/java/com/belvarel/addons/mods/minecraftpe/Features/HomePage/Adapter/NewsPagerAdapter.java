/*
 * Feeds a ViewPager with news pages: each page inflates a layout that shows one NewsItem's
 * thumbnail (loaded by Glide) and its title. A tap on a page hands that item to the injected
 * IGoNewsDetailService. The page count lives in mSize, which is set from the list at construction
 * and then changed by addItem and removeItem, so getCount follows mSize rather than the list.
 * display swaps a fragment into R.id.content through the host's support FragmentManager, so it
 * needs context to be a FragmentActivity.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Network.Models.NewsItem;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoNewsDetailService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class NewsPagerAdapter extends PagerAdapter {

  private final Random random = new Random();
  private int mSize;
  Context context;
  List<NewsItem> list = new ArrayList<>();
  @Inject
  IGoNewsDetailService goNewsDetailService;

  public NewsPagerAdapter() {
    // Starts with as many pages as the empty list holds: none.
    mSize = list.size();
  }

  /**
   * Dependencies are injected through the application's general component, which needs the
   * application context to be a MineCraftApp. A null context skips injection and leaves
   * goNewsDetailService unset.
   */
  public NewsPagerAdapter(Context context, ArrayList<NewsItem> list) {
    this.list = list;
    mSize = list.size();
    this.context = context;
    if (context != null) {
      MineCraftApp app = ((MineCraftApp) context.getApplicationContext());
      app.getGeneralComponent().Inject(this);
    }
  }

  @Override
  public int getCount() {
    return mSize;
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    // Each page is the inflated view itself, because instantiateItem returns the same view it adds
    // to the container.
    return view == o;
  }

  /**
   * Destroys the view for the item
   */
  @Override
  public void destroyItem(ViewGroup viewGroup, int position, Object o) {
    viewGroup.removeView((View) o);
  }

  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    View mView = View.inflate(context, R.layout.layout_viewpager, null);
    ImageView imageView = mView.findViewById(R.id.imgNews);
    TextView txtNews = mView.findViewById(R.id.txtTitNews);

    Glide.with(context).load(list.get(position).getNewsThumbUrl()).asBitmap().fitCenter().into(imageView);
    txtNews.setText(list.get(position).getNewsTitle());

    // The page must be added to the container before it is returned, and destroyItem later removes
    // this same view.
    container.addView(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    mView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // position is captured for each page, so every page opens the item it was built for.
        goNewsDetailService.goNewsDetailItem(context, list.get(position));
      }
    });
    return mView;
  }

  public void display(Fragment fragment) {
    FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.content, fragment);
    transaction.addToBackStack(null);
    transaction.commit();

  }

  public void addItem() {
    mSize += 1;
    notifyDataSetChanged();
  }

  public void removeItem() {
    mSize -= 1;
    // Clamps at zero, so removing from an empty pager leaves getCount at 0 rather than -1.
    mSize = mSize < 0 ? 0 : mSize;
    notifyDataSetChanged();
  }
}
