/*
 * Builds the home screen of the app. onCreateView injects services, fills the static category and
 * item-type maps from bundled JSON, counts view creations to decide on a rating prompt, and
 * applies Remote Config defaults before fetching ad and version settings. It then starts
 * independent requests for hot items, news and the server data version. A hot-item response is
 * parsed into items, filterData sorts them into six per-type lists, and loadHotList builds one
 * ModGroup per Const.all_item_type entry with the matching list. checkVersion can trigger
 * loadHotData, which goes through the same filterData path, and a back stack listener added here
 * and removed in onDestroyView re-runs onResume when a FragmentHome is on top.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage;

import ZenleNix.Process.NetworkAsyncTask;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;
import ZenleNix.View.GroupRecycler.GroupAdapter;
import ZenleNix.View.GroupRecycler.GroupItem;
import ZenleNix.View.GroupRecycler.GroupOnItemClickListener;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.Detail.GoDetailAction.GoDetailAction;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.Adapter.NewsPagerAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.DataList.GroupModAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.DataList.ModGroup;
import com.belvarel.addons.mods.minecraftpe.Features.Storage.Storage;
import com.belvarel.addons.mods.minecraftpe.Features.Storage.StorageConstant;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Model.MyStringRequest;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Category;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.Network.Models.ItemType;
import com.belvarel.addons.mods.minecraftpe.Network.Models.NewsItem;
import com.belvarel.addons.mods.minecraftpe.Network.API.Api;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.GoItemDetail;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoListItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;

import javax.inject.Inject;

public class FragmentHome extends FragmentPattern {
    /*
    *Full ads setting for checking ads and version
     */
    public static String VERSION_CODE = Const.DEFAULT_VERSION_CODE, MORE_APPS = Const.DEFAULT_MORE_APPS;
    static final String TAG = "Fragment Test";
    /**
     * Static, so other code reads the values through the class; they hold the Const defaults until
     * a Remote Config fetch succeeds in fetchConfig.
     */
    public static String AD_ENABLEDBANNER = Const.DEFAULT_ENABLEDBANNER;
    public static String AD_ENABLEDNATIVE = Const.DEFAULT_ENABLEDNATIVE;
    public static String AD_RATE = Const.DEFAULT_RATE;

    /**
     * Recreated on every loadHotList call; the click listener reads groups back from its data
     * source.
     */
    public GroupAdapter groupAdapter;

    SharedPreference sharedPreference = new SharedPreference();
    /**
     * setConfig must run before fetchConfig so the settings and defaults are in place when values
     * are read.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

    int i = 0;

    Timer timer = new Timer();
    Thread thread;

    ArrayList<NewsItem> listHotNews = new ArrayList<NewsItem>();
    GoItemDetail goItemDetail;
    HomeView homeView;
    int categoryCount = 6;

    /**
     * Created in onCreateView and cleared at the start of loadHotList, so it only ever holds the
     * groups of the latest load.
     */
    ArrayList<ModGroup> groupItemArrayList;
    /**
     * Set by the Inject call in onCreateView; null before that call.
     */
    @Inject
    public IVolleyService volleyService;
    @Inject
    public IGoListItemService goListItemService;
    /**
     * Dismissed and set to null by the first loadHotList, so later loads skip the dismissal.
     */
    ProgressDialog mProgressDialog;
    /**
     * The last parsed hot-item response; filterData walks it and both hot-item requests overwrite
     * it.
     */
    Item[] items;

    private ProgressDialog progressBarHotItems;
    private String PACKAGE_NAME;
    /**
     * Kept in a field so onDestroyView can remove the same instance that was added.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_page, container, false);
        ( (MineCraftApp)getActivity().getApplication()).getGeneralComponent().Inject(this);
        ((MainActivity) getContext()).settingUI();
        // HomeView receives goListItemService here, so the Inject call above must run first or the
        // category tiles get a null service.
        homeView = new HomeView(v, getActivity(), goListItemService);
        // Removed again in onDestroyView, so each view has one listener.
        backStackListener = getListener();
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        groupItemArrayList = new ArrayList<>();


        // Used to build the store link in both the rating and the new-version dialogs.
        PACKAGE_NAME = getActivity().getPackageName();
        // Must run before any hot-item response is handled, since loadHotList builds its groups
        // from Const.all_item_type, which this fills.
        initializeDefaultData();
        checkNumOpen();
        // setConfig comes first so fetchConfig reads against the defaults; fetchConfig's callback
        // then calls checkCodeVersion whether or not the fetch succeeded.
        setConfig();
        fetchConfig();

        // The dialog is created before getHotData so that either the success path (loadHotList) or
        // the failure path can dismiss it.
        loadProgressDialog();
        // These three requests run independently, so their responses may arrive in any order.
        getHotData();
        getHotNews();
        checkVersion();
        return v;

    }

    private void loadProgressDialog() {
        mProgressDialog = Utils.simpleProgressDialog(getContext());
    }

    /**
     * Fetches the hot items and splits them by type. If parsing fails, filterData and loadHotList
     * are skipped, so no groups are shown; the progress dialog is closed.
     */
    void getHotData() {
        NetworkAsyncTask asyncTask = new NetworkAsyncTask(mActivity) {
            @Override
            public void Response(String response) {
                try {
                    // If getArray returns null, the loop in filterData throws, which also lands in
                    // the catch block below.
                    items = JsonConvert.getArray(response, Item[].class);
                    filterData();

                } catch (Exception e) {
                    e.printStackTrace();
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                }
            }

            @Override
            public Map<String, String> getListParams() {
                return new HashMap<>();
            }

            @Override
            public String getAPI_URL() {
                return "https://content-host.example/mine-craft-sv/index.php/MainHome/get_hot_items_home";
            }
        };
        // GET is set explicitly here; getHotNews leaves the task's default method.
        asyncTask.setHttpMethod(Request.Method.GET);
        asyncTask.execute();
    }

    /**
     * Fills the news slider with the newest news.
     */
    void getHotNews() {
        NetworkAsyncTask asyncTask = new NetworkAsyncTask(mActivity) {
            @Override
            public void Response(String response) {
                NewsItem[] news = JsonConvert.getArray(response, NewsItem[].class);
                // The response can arrive after the fragment is detached, when getActivity would
                // be null, so nothing is bound then.
                if (news == null || !isAdded())
                    return;
                listHotNews = ArrayConvert.toArrayList(Arrays.asList(news));
                // A new adapter replaces the old one on each response; the indicator is then bound
                // to the pager.
                homeView.viewPager.setAdapter(new NewsPagerAdapter(getActivity(), listHotNews));
                homeView.indicator.setViewPager(homeView.viewPager);
            }

            @Override
            public Map<String, String> getListParams() {
                return new HashMap<>();
            }

            @Override
            public String getAPI_URL() {
                return Api.GET_NEWEST_NEWS;
            }
        };
        asyncTask.execute();
    }

    /**
     * Filled by filterData and read by loadHotList, which attaches each list to the group with the
     * same type id.
     */
    ArrayList<Object> addons = new ArrayList<>(), modpe = new ArrayList<>(), maps = new ArrayList<>(), textures = new ArrayList<>()
            , skins = new ArrayList<>(), seeds = new ArrayList<>();

    /**
     * Sorts each item into the list for its type id. Ids outside "1" to "6" are dropped. The ids
     * must match the cases in loadHotList. Each call starts from empty lists, so a second load
     * replaces the items instead of adding them again.
     */
    void filterData() {
        addons = new ArrayList<>();
        modpe = new ArrayList<>();
        maps = new ArrayList<>();
        textures = new ArrayList<>();
        skins = new ArrayList<>();
        seeds = new ArrayList<>();
        // Example: type ids "1", "5", "1", "9" give two addons and one texture; "9" matches no
        // case and is dropped.
        for (Item item : items) {
            switch (item.getTypeId()) {
                case "1":
                    addons.add(item);
                    break;
                case "2":
                    modpe.add(item);
                    break;
                case "3":
                    maps.add(item);
                    break;
                case "5":
                    textures.add(item);
                    break;
                case "4":
                    skins.add(item);
                    break;
                case "6":
                    seeds.add(item);
                    break;
            }
        }
        // Called right after sorting, so the groups are built from the lists of this response.
        loadHotList();
    }

    /**
     * Replaces both static maps with new ones and fills them from the bundled JSON defaults,
     * mapping id to name.
     */
    private void initializeDefaultData() {
        Const.all_categories = new HashMap<>();
        Const.all_item_type = new HashMap<>();

        // Each parse has its own try, so a failure in the categories still lets the item types
        // load; an exception mid-loop leaves the entries added so far.
        try {
            Category[] categories = JsonConvert.getArray(Const.DEFAULT_CATEGORY, Category[].class);
            for (Category category : categories) {
                // A repeated id overwrites the earlier name, so each id keeps the last one read.
                Const.all_categories.put(category.getCategory_id(), category.getCategory_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            ItemType[] itemTypes = JsonConvert.getArray(Const.DEFAULT_ITEM_TYPE, ItemType[].class);
            for (ItemType itemType : itemTypes) {
                Const.all_item_type.put(itemType.getType_id(), itemType.getType_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits array into consecutive chunks of chunkSize items, with only the last one shorter.
     * Example: 10 items with chunkSize 4 gives ceil(2.5) = 3 chunks of 4, 4 and 2; an empty array
     * gives no chunks. chunkSize must be positive.
     */
    public static Item[][] chunkArray(Item[] array, int chunkSize) {
        int numOfChunks = (int) Math.ceil((double) array.length / chunkSize);
        Item[][] output = new Item[numOfChunks][];

        for (int i = 0; i < numOfChunks; ++i) {
            int start = i * chunkSize;
            // For the last chunk the remaining count is smaller than chunkSize, which caps the
            // copy length.
            int length = Math.min(array.length - start, chunkSize);

            Item[] temp = new Item[length];
            System.arraycopy(array, start, temp, 0, length);
            output[i] = temp;
        }

        return output;
    }

    public void fetchConfig() {
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If developer mode is enabled reduce cacheExpiration to 0 so that each fetch goes to the
        // server.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Once the config is successfully fetched it must be activated before newly fetched
                            // values are returned.
                            mFirebaseRemoteConfig.activateFetched();
                            // Read only after activateFetched, so these are the newly fetched
                            // values or the defaults from setConfig.
                            AD_RATE = mFirebaseRemoteConfig.getString(Const.KEY_AD_RATE);
                            VERSION_CODE = mFirebaseRemoteConfig.getString(Const.KEY_VERSION_CODE);
                            AD_ENABLEDBANNER = mFirebaseRemoteConfig.getString(Const.KEY_AD_ENABLEDBANNER);
                            AD_ENABLEDNATIVE = mFirebaseRemoteConfig.getString(Const.KEY_AD_ENABLEDNATIVE);
                            MORE_APPS = mFirebaseRemoteConfig.getString(Const.KEY_MORE_APPS);
                        }
                        // Also runs when the fetch fails, then comparing against whatever
                        // VERSION_CODE already holds: the Const default or an earlier fetched
                        // value.
                        checkCodeVersion();

                    }
                });
    }

    /**
     * Builds the default map with rate, version code and more-apps keys, stores it in
     * Const.defaultConfigMap and hands it to Remote Config along with developer mode off.
     */
    private void setConfig() {
        Const.defaultConfigMap = new HashMap<>();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        Const.defaultConfigMap.put(Const.KEY_AD_RATE, "4");
        Const.defaultConfigMap.put(Const.KEY_VERSION_CODE, Const.DEFAULT_VERSION_CODE);
        Const.defaultConfigMap.put(Const.KEY_MORE_APPS, "[]");

        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        mFirebaseRemoteConfig.setDefaults(Const.defaultConfigMap);
    }

    /**
     * Shows an update dialog only when the installed versionCode is below VERSION_CODE. Example:
     * installed 12 and VERSION_CODE "14" shows it; "12" or "10" does not. Yes opens the store page
     * for PACKAGE_NAME; No just closes the dialog.
     */
    private void checkCodeVersion() {
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            int version = pInfo.versionCode;
            if (version < Integer.parseInt(VERSION_CODE)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.new_version_title)
                        .setMessage(R.string.new_version_message)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(Const.ANDROID_WEB_URL + PACKAGE_NAME));
                                startActivity(i);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Counts onCreateView calls in shared preferences. Trace: stored 0 becomes 1, 1 becomes 2, 2
     * becomes 3, and at 3 the rating dialog is shown and 4 saved; from 4 on nothing changes, so
     * the prompt stops unless confirmApp resets the count.
     */
    private void checkNumOpen() {
        int numOpen = sharedPreference.getNumOpen(getActivity());
        if (numOpen == 0) {
            sharedPreference.saveNumOpen(getActivity(), 1);
        } else if (numOpen <= 3) {
            if (numOpen == 3) {
                confirmApp();
            }
            // Saved right away, before the user answers the dialog, so an answer that resets the
            // count overwrites this 4.
            numOpen += 1;
            sharedPreference.saveNumOpen(getActivity(), numOpen);
        }
    }

    public void confirmApp() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton("OPEN PLAY STORE", (dialog, which) -> {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(Const.ANDROID_WEB_URL + PACKAGE_NAME));
                    startActivity(i);
                })
                .setNegativeButton(R.string.rate_app_later, (dialog, which) -> {
                    // Setting the count back to 1 means the prompt comes again on the third view
                    // creation after this one.
                    sharedPreference.saveNumOpen(getActivity().getApplicationContext(), 1);
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getContext()).settingUI();
    }


    /**
     * Rebuilds the group list and a new adapter from the per-type lists filled by filterData, then
     * attaches the adapter and closes the first progress dialog.
     */
    public void loadHotList() {
        // The groups of an earlier load are replaced, not kept beside the new ones.
        groupItemArrayList.clear();
        homeView.recyclerView.setNestedScrollingEnabled(false);
        // Starts from an empty group array; the data source is set again after each group is added
        // below.
        groupAdapter = new GroupModAdapter(getContext(), goListItemService, ArrayConvert.toObjectArray(groupItemArrayList));
        groupAdapter.setGroupOnItemClickListener(new GroupOnItemClickListener() {
            @Override
            public void OnGroupItemClick(int groupPosition, int itemPosition) {
                Log.e(TAG, groupPosition + ":" + itemPosition);

                // The group is read from the adapter's data source and the tapped item is stored
                // in Storage before opening its detail screen.
                GroupItem groupItem = (GroupItem) groupAdapter.getDataSource().get(groupPosition);
                Storage.getInstance().addValue(StorageConstant.CURRENT_ITEM, groupItem.getListSingleItem().get(itemPosition));

                GoDetailAction goDetailAction = new GoDetailAction();
                goDetailAction.goDetail(getActivity(), (Item) groupItem.getListSingleItem().get(itemPosition));
            }
        });
        if (Const.all_item_type != null) {
            // Copying into a TreeMap orders the loop by key, and the static map itself is
            // replaced, so it stays sorted for later readers. Keys sort as strings: "10" would
            // come before "2".
            Const.all_item_type = new TreeMap<>(Const.all_item_type);
            for (Map.Entry<String, String> entry : Const.all_item_type.entrySet()) {
                Map<String, String> listParams = new HashMap<>();
                listParams.put("item_type", entry.getKey());
                listParams.put("limit_count", "10");
                String typeName = Const.all_item_type.get(entry.getKey());
                // Title is the popular label plus the type name, and the key also gives the
                // group's numeric type.
                ModGroup group = new ModGroup(getString(R.string.popular) + " " + typeName, new ArrayList<>(), Integer.valueOf(entry.getKey()));

                groupItemArrayList.add(group);
                // Reset on every pass, so after the loop the adapter holds all groups in key
                // order.
                groupAdapter.setDataSource(ArrayConvert.toObjectArray(groupItemArrayList));
                // A key with no case here keeps the empty list its group was built with.
                switch (entry.getKey()) {
                    case "1":
                        group.setListSingleItem(addons);
                        break;
                    case "2":
                        group.setListSingleItem(modpe);
                        break;
                    case "3":
                        group.setListSingleItem(maps);
                        break;
                    case "5":
                        group.setListSingleItem(textures);
                        break;
                    case "4":
                        group.setListSingleItem(skins);
                        break;
                    case "6":
                        group.setListSingleItem(seeds);
                        break;
                }


            }
        }


        homeView.recyclerView.setHasFixedSize(false);
        homeView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        homeView.recyclerView.setAdapter(groupAdapter);
        // Only the first load finds a dialog; later loads see null and skip this.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    /**
     * Called after the server data version changes and the request cache has been cleared. The
     * fresh items replace the shown groups.
     */
    public void loadHotData() {
        // Same request as getHotData, but a parse failure here only logs, since no progress dialog
        // is involved.
        NetworkAsyncTask asyncTask = new NetworkAsyncTask(mActivity) {
            @Override
            public void Response(String response) {
                try {
                    items = JsonConvert.getArray(response, Item[].class);
                    Log.e("EEE", response);
                    filterData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Map<String, String> getListParams() {
                return new HashMap<>();
            }

            @Override
            public String getAPI_URL() {
                return "https://content-host.example/mine-craft-sv/index.php/MainHome/get_hot_items_home";
            }
        };
        asyncTask.setHttpMethod(Request.Method.GET);
        asyncTask.execute();
    }


    /**
     * Cancels the timer only once, because it is set to null afterwards. join blocks the calling
     * thread until the worker thread ends.
     */
    public void stopAnimation() {
        if (timer != null) {
            timer.cancel();
            timer = null;

            if (thread != null)
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Each call returns a new listener. It resumes whichever FragmentHome sits in R.id.content,
     * not necessarily this instance, and does nothing once the fragment has no activity.
     */
    public FragmentManager.OnBackStackChangedListener getListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                if (getActivity() != null) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();

                    if (manager != null) {
                        Fragment currFrag = manager.findFragmentById(R.id.content);
                        if (currFrag instanceof FragmentHome)
                            currFrag.onResume();
                    }
                }
            }
        };
    }

    @Override
    public void onStop() {
        // Stops before super.onStop; after the first stop the timer is null and later calls do
        // nothing.
        stopAnimation();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Removes the same instance added in onCreateView, so a recreated view does not stack
        // listeners.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    /**
     * isAdded guards the use of mActivity. The server returns an integer data version. A higher
     * value than the stored one clears the Volley cache and reloads the hot items. The received
     * value is always saved, even when it is lower; a body that is no integer is ignored.
     */
    void checkVersion() {
        if (isAdded()) {
            RequestQueue queue = volleyService.getRequestQueue(mActivity);
            // An empty parameter map is sent, and the response handler captures queue so it can
            // clear its cache.
            MyStringRequest requestVersion = new MyStringRequest(Request.Method.GET, "https://content-host.example/mine-craft-sv/index.php/General/get_data_version",
                    response -> {
                        int timestampVersion;
                        try {
                            timestampVersion = Integer.parseInt(response);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Example: stored 100 and response 120 clears the cache, reloads and saves
                        // 120; response 90 causes no reload but still saves 90.
                        if (timestampVersion > sharedPreference.getDataVersion(mActivity)) {
                            queue.getCache().clear();
                            loadHotData();
                        }
                        sharedPreference.saveDataVersion(mActivity, timestampVersion);

                    },
                    error -> System.out.println("Error")) {
                @Override
                protected Map<String, String> getParams() {
                    return new HashMap<>();
                }
            };
            // Not cached, so each check goes to the server even when the cache still holds an
            // older answer.
            requestVersion.setShouldCache(false);
            queue.add(requestVersion);

        }
    }
}
