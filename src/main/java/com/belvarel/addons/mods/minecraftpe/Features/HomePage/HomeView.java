/*
 * Holds the home layout's news pager, indicator and group list for FragmentHome, which reads these
 * package-private fields directly. Taps on six category tiles are mapped to the type ids
 * filterData uses and open the item list for that type.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage;

import ZenleNix.View.ViewPattern;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.Home.PresentationViewPager;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoListItemService;

import me.relex.circleindicator.CircleIndicator;

public class HomeView extends ViewPattern {
    @BindView(R.id.lviewpager)
    PresentationViewPager viewPager;
    @BindView(R.id.presentIndicator)
    CircleIndicator indicator;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Activity activity;

    IGoListItemService goListItemService;

    public HomeView(View view, Activity activity, IGoListItemService goListItemService) {
        super(view);
        this.activity = activity;
        this.goListItemService = goListItemService;
    }

    @OnClick({R.id.lnMap, R.id.lnSkin, R.id.lnTexture, R.id.lnAddOn, R.id.lnModPE, R.id.lnSeed})
    public void OnClick(View v) {
        // Starts at 1, so lnAddOn, which has no case below, opens type 1.
        int type_id = 1;
        switch (v.getId()) {
            case R.id.lnModPE:
                type_id = 2;
                break;
            case R.id.lnMap:
                type_id = 3;
                break;
            case R.id.lnSkin:
                type_id = 4;
                break;
            case R.id.lnTexture:
                type_id = 5;
                break;
            case R.id.lnSeed:
                type_id = 6;
                break;
        }
        ((MainActivity) activity).SearchToogle(0);
        goListItemService.goListItem(activity, type_id);
    }
}
