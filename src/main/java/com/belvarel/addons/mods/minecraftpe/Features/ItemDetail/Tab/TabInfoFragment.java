/*
 * Fills the item detail tab from currentItem and wires its buttons to the injected services.
 * onCreateView runs a fixed sequence: bind views, inject services, render the item, start the
 * suggestion request, wire the buttons, then load the user's unlocked items, and each step needs
 * the views or services set up before it. Unlocked items live in the shared static map
 * Const.unlocked_items, which updateUnlock reads to show or hide the unlock button. Network
 * callbacks may arrive after the view is gone, so they check isAdded before touching views, and a
 * "Buy Success" event from EventBus starts a fresh unlocked-items load.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab;

import ZenleNix.Listener.AdapterOnItemClick;
import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter.ImagePagerAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter.SuggestAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.Detail.GoDetailAction.GoDetailAction;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog.PremiumDialog;
import com.belvarel.addons.mods.minecraftpe.Features.Storage.Storage;
import com.belvarel.addons.mods.minecraftpe.Features.Storage.StorageConstant;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.Network.Models.StoreManager;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoListItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The detail page of the item detail screen: images, name, author, version, category, downloads,
 * description, related items, and the report and unlock controls. The caller sets currentItem
 * before the view is created.
 */
public class TabInfoFragment extends FragmentPattern {
    /**
     * Null until the component injects them in onCreateView, so nothing may reach the services
     * earlier.
     */
    @Inject
    IItemService itemService;
    @Inject
    IGoListItemService goListItemService;
    @Inject
    IAuthenticationService authenticationService;

    /**
     * Must be set before onCreateView, because showItem, setupControls and updateUnlock
     * dereference it at once.
     */
    public Item currentItem;

    @BindView(R.id.vpItemImages)
    ViewPager vpItemImages;
    @BindView(R.id.imageIndicator)
    CircleIndicator imageIndicator;
    @BindView(R.id.txtItemName)
    TextView txtItemName;
    @BindView(R.id.txtItemAuthor)
    TextView txtItemAuthor;
    @BindView(R.id.txtItemVersion)
    TextView txtItemVersion;
    @BindView(R.id.txtItemCategory)
    TextView txtItemCategory;
    @BindView(R.id.txtItemDownloads)
    TextView txtItemDownloads;
    @BindView(R.id.txtItemDescription)
    TextView txtItemDescription;
    @BindView(R.id.btnUnlockItem)
    Button btnUnlockItem;
    @BindView(R.id.btnReport)
    Button btnReport;
    @BindView(R.id.rcSuggest)
    RecyclerView rcSuggest;
    @BindView(R.id.btnMore)
    Button btnMore;

    /**
     * Created empty in setupSuggest; its data is replaced when the suggestion response arrives.
     */
    SuggestAdapter suggestAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_info, container, false);
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        // Runs after binding and injection: showItem writes to the bound views, and the next three
        // calls use the injected services.
        showItem();
        setupSuggest();
        setupControls();
        loadUnlockedItems();
        // "Buy Success" comes from PremiumDialog once the item is unlocked.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Paired with the register in onCreateView, so each created view registers once and a
        // recreated view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Example: with a video code, thumb T and images [A, B], the pager shows [T, A, B] and tapping
     * T opens the video. With no video and no images it shows [T], so the pager is never empty.
     */
    private void showItem() {
        ArrayList<String> images = new ArrayList<>();
        boolean hasVideo = !TextUtils.isEmpty(currentItem.getVideoCode());
        // ImagePagerAdapter puts a play button on the first of several pages: with a video, that
        // page is the item's thumbnail and opens the video.
        if (hasVideo) {
            images.add(currentItem.getThumbUrl());
        }
        // addAll throws on a null collection, so getImages must return a list, even an empty one.
        images.addAll(currentItem.getImages());
        if (images.isEmpty()) {
            images.add(currentItem.getThumbUrl());
        }
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getContext(), images);
        if (hasVideo) {
            imagePagerAdapter.setOnItemClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.openYouTubeURL(getActivity(), "https://www.youtube.com/watch?v=" + currentItem.getVideoCode());
                }
            });
        }
        vpItemImages.setAdapter(imagePagerAdapter);
        // The indicator is attached after the adapter is set, so it draws one dot per page.
        imageIndicator.setViewPager(vpItemImages);

        txtItemName.setText(currentItem.getItemName());
        txtItemAuthor.setText(currentItem.getAuthorName());
        txtItemVersion.setText(currentItem.getVersion());
        txtItemCategory.setText(Const.all_categories.get(currentItem.getCategoryId()));
        txtItemDownloads.setText(currentItem.getDownloadCount());
        txtItemDescription.setText(currentItem.getDescription());
    }

    /**
     * Related items of the same type; a tap opens that item.
     */
    private void setupSuggest() {
        // Starts empty so the row is laid out at once; the suggestions arrive asynchronously.
        suggestAdapter = new SuggestAdapter(getContext(), new ArrayList<Object>());
        suggestAdapter.setAdapterOnItemClick(new AdapterOnItemClick() {
            @Override
            public void OnClick(int position, Object item) {
                // The tapped item is stored under CURRENT_ITEM before the detail screen opens, as
                // FragmentListItem does.
                Storage.getInstance().addValue(StorageConstant.CURRENT_ITEM, item);
                GoDetailAction goDetailAction = new GoDetailAction();
                goDetailAction.goDetail(getActivity(), (Item) item);
            }
        });
        rcSuggest.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcSuggest.setAdapter(suggestAdapter);
        itemService.LoadSuggestItem(getActivity(), currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                // A response that arrives after the fragment is detached is dropped.
                if (!isAdded()) {return;}
                Item[] items = JsonConvert.getArray(response, Item[].class);
                // If getArray returns null, the suggestion row simply stays empty.
                if (items != null) {
                    suggestAdapter.setDataSource(ArrayConvert.toObjectArray(Arrays.asList(items)));
                }
            }

            @Override
            public void OnError(String message) {
            }
        });
    }

    private void setupControls() {
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request, and a parsed array opens a list screen of those
                // items through goListItemService.
                itemService.LoadMoreItem(getActivity(), currentItem, new NetworkAsyncListener() {
                    @Override
                    public void OnSuccess(String response) {
                        if (!isAdded()) {return;}
                        Item[] items = JsonConvert.getArray(response, Item[].class);
                        if (items != null) {
                            goListItemService.goListItems(getContext(), items);
                        }
                    }

                    @Override
                    public void OnError(String message) {
                    }
                });
            }
        });
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemService.ReportCorruptedItem(getActivity(), currentItem, new NetworkAsyncListener() {
                    @Override
                    public void OnSuccess(String response) {
                        Toast.makeText(mActivity, R.string.report_item_sent, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void OnError(String message) {
                    }
                });
            }
        });
        // The item's price is formatted into the unlock_item_price string.
        btnUnlockItem.setText(getString(R.string.unlock_item_price, currentItem.getPrice()));
        btnUnlockItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockItem();
            }
        });
        // Sets the first visibility from whatever Const.unlocked_items already holds;
        // loadUnlockedItems corrects it when its response arrives.
        updateUnlock();
    }

    /**
     * The unlock control shows for a priced item that the user has not unlocked.
     */
    private void updateUnlock() {
        // Example: price 5 with the id absent from the map shows the button; price 0, or an id
        // already present, hides it.
        if (currentItem.getPrice() > 0 && !Const.unlocked_items.containsKey(currentItem.getItemId())) {
            btnUnlockItem.setVisibility(View.VISIBLE);
        } else {
            btnUnlockItem.setVisibility(View.GONE);
        }
    }

    /**
     * Signs the user in first (CheckAuthState opens the sign-in screen when nobody is signed in);
     * a signed-in user gets PremiumDialog, which removes the auth listener again when it closes.
     */
    private void unlockItem() {
        authenticationService.CheckAuthState(getActivity());
        // Read straight after CheckAuthState; when nobody is signed in, nothing more happens on
        // this tap.
        if (authenticationService.isLogin()) {
            PremiumDialog premiumDialog = new PremiumDialog(getActivity(), currentItem);
            ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(premiumDialog);
            premiumDialog.show();
        }
    }

    /**
     * Fills Const.unlocked_items (keyed by item id) with the signed-in user's unlocked items, then
     * shows or hides the unlock control.
     */
    private void loadUnlockedItems() {
        // Free items and signed-out users send no request, and the button keeps the state
        // updateUnlock gave it.
        if (currentItem.getPrice() <= 0 || !authenticationService.isLogin()) {
            return;
        }
        itemService.GetItemUnlocked(getActivity(), authenticationService.getFireBaseUser().getUid(), new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                StoreManager[] storeManagers = JsonConvert.getArray(response, StoreManager[].class);
                if (storeManagers != null) {
                    for (StoreManager storeManager : storeManagers) {
                        // Entries are only added here, keyed by item id, so a repeated id
                        // overwrites the older StoreManager.
                        Const.unlocked_items.put(storeManager.getItemId(), storeManager);
                    }
                }
                // The static map is filled even if the fragment has been detached; only the view
                // update needs the fragment.
                if (!isAdded()) {return;}
                updateUnlock();
            }

            @Override
            public void OnError(String message) {
            }
        });
    }

    @Subscribe
    public void onMessageEvent(String event) {
        // Other String events are ignored. A purchase reloads the unlocked items, which hides the
        // button once the item is in the map.
        if (event.equals("Buy Success")) {
            loadUnlockedItems();
        }
    }
}
