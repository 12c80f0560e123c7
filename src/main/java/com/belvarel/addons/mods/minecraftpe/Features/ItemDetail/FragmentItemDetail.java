/*
 * Shows one item in a two-page tab pager and lets the user install it or buy the "premium"
 * product. onCreateView inflates the layout, injects the services, wires the buttons in prepareUI
 * and, when currentItem was set beforehand, builds the tabs through processPremium and setUpTab. A
 * stored view counter decides when MainActivity's interstitial ad is shown. Installing runs inside
 * a storage-permission callback, and a "Buy Success" message on EventBus rebuilds the tabs while
 * the view exists.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.View.FragmentPattern;
import ZenleNix.View.ViewPagerAdapter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.Constant;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.FragmentHome;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab.TabCommentFragment;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab.TabInfoFragment;
import com.belvarel.addons.mods.minecraftpe.Helper.PermissionHelper;
import com.belvarel.addons.mods.minecraftpe.Helper.PermissionType;
import com.belvarel.addons.mods.minecraftpe.ImportItem.Install;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * currentItem is public and must be assigned by the caller before the view is created; mContext
 * and mActivity used below are not declared here and come from FragmentPattern.
 */
public class FragmentItemDetail extends FragmentPattern {
    @Inject
    IItemService itemService;
    @Inject
    IInAppBillingService inAppBillingService;
    /**
     * Replaced by a new adapter on every setUpTab call, including each "Buy Success" event.
     */
    public ViewPagerAdapter viewPagerAdapter;
    public Item currentItem;
    //Tabs
    String[] TabTitle;

    /**
     * Persists the view counter that sets how often the interstitial ad is shown.
     */
    SharedPreference sharedPreference = new SharedPreference();
    //UI
    ItemDetailView itemDetailView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_detail, container, false);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        // The bound views must exist before prepareUI, which touches their fields right away.
        itemDetailView = new ItemDetailView(root);
        prepareUI();
        // With no item there is nothing to show, so the activity restarts and the tabs are never
        // built, but the action bar, ad and EventBus steps below still run.
        if (currentItem == null) {
            MainActivity.restartActivity(getActivity());
        } else {
            processPremium();
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_action_back));
        //-----------------------------FOR SHOWING AD IN ITEM DETAIL-----------------------
        int currentViewCount = sharedPreference.getViewCount(getContext());
        // The count is read before it is incremented: with an AD_RATE of 3, an ad can show when
        // the stored count is 0, 3, 6 and so on. It shows only if the ad is loaded and the user is
        // not premium, and an AD_RATE of 0 makes the modulo throw ArithmeticException.
        if (currentViewCount % Integer.valueOf(FragmentHome.AD_RATE) == 0 && MainActivity.mInterstitialAd.isLoaded() && !MainActivity.isPremium) {
            MainActivity.mInterstitialAd.show();
        }
        // Incremented after the check, so the next visit tests the following number.
        sharedPreference.saveViewCount(getContext(), currentViewCount + 1);
        // Registered here and unregistered in onDestroyView, so "Buy Success" events only reach a
        // fragment whose view has been created.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onResume() {
        // Repeats the back-arrow setup from onCreateView so it is applied each time the fragment
        // resumes, not only when its view is first created.
        super.onResume();
        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_action_back));
    }

    /**
     * Hides both the install row and the premium frame until setUpTab shows exactly one of them.
     * The premium frame and the remove-ads button both lead to UnlockPremium, and a send-comment
     * click does nothing.
     */
    void prepareUI() {
        this.itemDetailView.lnInstall.setVisibility(View.GONE);
        this.itemDetailView.fr_Premium.setVisibility(View.GONE);
        this.itemDetailView.btnSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.itemDetailView.fr_Premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnlockPremium();
            }
        });
        this.itemDetailView.btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallItemAction();
            }
        });
        this.itemDetailView.btnRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnlockPremium();
            }
        });

    }

    /**
     * isPremium picks the visible one of the install row and the premium frame. The pages use the
     * child fragment manager, so they live inside this fragment, and each tab gets currentItem by
     * field assignment.
     */
    public void setUpTab(boolean isPremium) {
        if (isPremium) {
            this.itemDetailView.lnInstall.setVisibility(View.VISIBLE);
            this.itemDetailView.fr_Premium.setVisibility(View.GONE);
        } else {
            this.itemDetailView.fr_Premium.setVisibility(View.VISIBLE);
            this.itemDetailView.lnInstall.setVisibility(View.GONE);
        }

        // The adapter receives four titles but two fragments, and shows a page per fragment.
        String[] titles = {getResources().getString(R.string.tab_detail), "youtube", "facebook", "review"};
        TabInfoFragment tabInfoFragment = new TabInfoFragment();
        tabInfoFragment.currentItem = currentItem;
        TabCommentFragment tabCommentFragment = new TabCommentFragment();
        tabCommentFragment.currentItem = currentItem;
        FragmentPattern[] fragmentPatterns = {tabInfoFragment, tabCommentFragment};
        this.viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), titles, fragmentPatterns);
        this.itemDetailView.viewPager.setAdapter(viewPagerAdapter);
        this.itemDetailView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void processPremium() {
        // Premium users get a bottom margin on the pager.
        if (MainActivity.isPremium) {
            this.itemDetailView.btnRemoveAds.setVisibility(View.GONE);
            final float density = mContext.getResources().getDisplayMetrics().density;
            // Converts 50dp to pixels with rounding: density 2.0 gives 100.5, cut to 100, and
            // density 1.5 gives 75.5, cut to 75.
            int marginInPx = (int) (50 * density + 0.5f);
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.itemDetailView.viewPager.getLayoutParams();
            marginParams.setMargins(0, 0, 0, marginInPx);
        } else {
            // The non-premium path hides btnRemoveAds as well.
            this.itemDetailView.btnRemoveAds.setVisibility(View.GONE);
        }
        // Passes true whatever isPremium is, so on both paths the install row is shown and the
        // premium frame hidden.
        setUpTab(true);
    }

    /**
     * The lambda is handed to PermissionHelper for the STORAGE permission, and the helper is added
     * to MainActivity.mPermissionHelpers so the activity holds a reference to it.
     */
    void InstallItemAction() {
        PermissionHelper mPermissionHelper = PermissionHelper.permissionHelper(PermissionType.STORAGE, getActivity(), () -> {
            File fileGamesDirectory = new File(Constant.GAMES_DIR);
            // Existing directories are left as they are; only a missing one is created.
            if (!fileGamesDirectory.isDirectory()) {
                fileGamesDirectory.mkdir();
            }
            File checkDirMinecraft = new File(Constant.PAMOBILE_MINECRAFT_DIR);
            if (!checkDirMinecraft.isDirectory()) {
                checkDirMinecraft.mkdir();
            }
            // If Minecraft is not detected, a dialog is shown instead and nothing is deleted or
            // installed.
            if (Utils.checkInstallMC(mActivity)) {
                File mcPaDir = new File(Constant.PAMOBILE_MINECRAFT_DIR);
                // Old data in the Minecraft directory is removed before the installer writes the
                // new item.
                Utils.deleteOldData(mcPaDir);
                Install installer = new Install(mActivity, currentItem);
                installer.beginInstallation();
                // The download count is reported right after installation starts, and the result
                // has no effect because both callbacks are empty.
                itemService.SetDownloadCount(getActivity(), currentItem, new NetworkAsyncListener() {
                    @Override
                    public void OnSuccess(String message) {

                    }

                    @Override
                    public void OnError(String message) {
                    }
                });
            } else {
                Utils.dialogInstallMC(getActivity());
            }

        });
        MainActivity.mPermissionHelpers.add(mPermissionHelper);
    }

    /**
     * Starts the purchase of the product id "premium"; the result arrives later as the "Buy
     * Success" message handled below.
     */
    void UnlockPremium() {
        inAppBillingService.getBillingProcessor(getActivity()).purchase(getActivity(), "premium");
    }
    /**
     * Only the exact string "Buy Success" rebuilds the tabs, and any other string is ignored.
     */
    @Subscribe
    public void onMessageEvent(String event) {
        if (event.equals("Buy Success")) {
            setUpTab(true);
        }
    }
    /**
     * EventBus matches events by class, so any posted HashMap reaches this empty handler, whatever
     * its type arguments.
     */
    @Subscribe
    public void onMessageEvent(HashMap<String, Integer> event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView. greenrobot EventBus throws when a
        // subscriber registers twice, so without this the next onCreateView would fail.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
