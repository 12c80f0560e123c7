/*
 * Supplies ViewPager pages that each show one image, loaded by Glide from a list of URLs. The page
 * count is fixed when the adapter is built: it is the list size, or 5 with the no-argument
 * constructor. instantiateItem inflates a page, loads the URL at that position, adds the page to
 * the container and returns the view itself as the page key. isViewFromObject and destroyItem
 * depend on that key. Only the first page of a multi-image list shows a play button and gets the
 * click listener.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoNewsDetailService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Page count reported to the ViewPager. It is set only in the constructors, so later changes
     * to the list do not change it.
     */
    private int mSize;

    private final Random random = new Random();
    Context context;//上下文
    @Inject
    IGoNewsDetailService goNewsDetailService;
    List<String> list = new ArrayList<>();
    Bitmap bitmap = null;

    public ImagePagerAdapter() {
        this.mSize = 5;
    }

    public ImagePagerAdapter(Context context, ArrayList<String> urllist) {
        // The caller's list is stored by reference, and pages read it by position.
        this.list = urllist;
        this.mSize = urllist.size();
        this.context = context;

    }

    View.OnClickListener onItemClick;
    /**
     * The listener is applied only inside instantiateItem, so it must be set before the first page
     * is created.
     */
    public void setOnItemClick(View.OnClickListener onItemClick){
        this.onItemClick = onItemClick;
    }





    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, as instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.layout_image_viewpager,null);
        ImageView image = view.findViewById(R.id.imgNews);
        ImageView btnPlay = view.findViewById(R.id.btn_play);

        Glide.with(context).load(list.get(position)).asBitmap().fitCenter().into(image);
        // The page is added at full size before it is returned, because the ViewPager expects
        // instantiateItem to attach the view itself.
        container.addView(view,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Example: with 3 URLs, page 0 shows the play button and is clickable, and pages 1 and 2
        // hide it. With 1 URL no page shows it.
        if(list.size() > 1 && position == 0){
            btnPlay.setVisibility(View.VISIBLE);

            if(this.onItemClick != null){
                view.setOnClickListener(onItemClick);
            }
        }else{
            btnPlay.setVisibility(View.GONE);
        }

        return view;
    }

}
