/*
 * Keeps three lists in step: items holds everything loaded, shownItems holds what the adapter
 * draws, and showItems rebuilds the second from the first after every page and every spinner
 * change. reload resets the paging state and either copies the given items or calls loadPage,
 * which asks for the next PAGE_SIZE items at offset items.size() and appends the reply. The
 * adapter's onLoadMore reaches loadPage through a guard on lastPage and pageLoading, and
 * loadGeneration drops replies that belong to an earlier reload. reload, loadPage and showItems
 * need the adapter and spinners that onCreateView builds.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem;

import ZenleNix.Listener.AdapterOnItemClick;
import ZenleNix.Process.NetworkAsyncTask;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.Detail.GoDetailAction.GoDetailAction;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList.OnLoadMoreListener;
import com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList.SingleListItemAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.Storage.Storage;
import com.belvarel.addons.mods.minecraftpe.Features.Storage.StorageConstant;
import com.belvarel.addons.mods.minecraftpe.Features.Search.SearchResultFragment;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Model.LOAD_TYPE;
import com.belvarel.addons.mods.minecraftpe.Network.API.Api;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The list of one item type. Pages of PAGE_SIZE items come from Api.GET_ITEM_BY_TYPE as the list
 * is scrolled; items given to newInstance(items) are shown without a request. The category spinner
 * narrows and the filter spinner orders what has been loaded, as SearchResultFragment does.
 */
public class FragmentListItem extends FragmentPattern {

    /**
     * Items asked for per request. A shorter page means the server has no more.
     */
    public static final int PAGE_SIZE = 20;

    @Inject
    public IVolleyService volleyService;

    ListItemView listItemView;
    SingleListItemAdapter singleListItemAdapter;
    /**
     * Sent as item_type; stays null for a list made by newInstance(items).
     */
    String typeId;
    /**
     * POPULAR asks the server for order_by popular and preselects the hottest filter; any other
     * value asks for newest.
     */
    LOAD_TYPE loadType = LOAD_TYPE.ALL;
    /**
     * The items handed to newInstance(items). Null when the list comes from the server.
     */
    ArrayList<Item> givenItems;
    /**
     * Every item loaded so far, in the server's order.
     */
    ArrayList<Item> items = new ArrayList<>();
    /**
     * The adapter's rows: items narrowed and ordered by the spinners, and a null row at the end
     * while a page loads.
     */
    ArrayList<Item> shownItems = new ArrayList<>();
    /**
     * True from loadPage until its reply is handled or reload runs. It blocks a second request and
     * makes showItems add the progress row.
     */
    boolean pageLoading = false;
    /**
     * Once true, onLoadMore sends no more requests until reload clears it.
     */
    boolean lastPage = false;
    /**
     * Counts the reloads, so a page that arrives after a swipe reload is dropped.
     */
    int loadGeneration = 0;
    /**
     * Spinner labels: arrCategory is filled in setupSpinner, and arrFilter in onCreateView before
     * that.
     */
    ArrayList<String> arrCategory = null;
    String[] arrFilter = null;

    SharedPreference sharedPreference = new SharedPreference();

    /**
     * For a server-backed list: givenItems stays null, so the list is loaded page by page.
     */
    public static FragmentListItem newInstance(String typeId, LOAD_TYPE loadType) {
        FragmentListItem fragmentListItem = new FragmentListItem();
        fragmentListItem.typeId = typeId;
        fragmentListItem.loadType = loadType;
        return fragmentListItem;
    }

    /**
     * For a fixed list: reload copies these items and marks lastPage, so no request is ever sent
     * and typeId stays null.
     */
    public static FragmentListItem newInstance(ArrayList<Item> items) {
        FragmentListItem fragmentListItem = new FragmentListItem();
        fragmentListItem.givenItems = items;
        return fragmentListItem;
    }

    @Override
    public void onResume() {
        ((MainActivity) getContext()).setBackIcon();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_item, container, false);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        listItemView = new ListItemView(view);
        // The order of these entries must match SearchResultFragment.ItemComparator's sortType: 0 newest, 1 hottest, 2
        // favorites.
        arrFilter = new String[]{getString(R.string.newest), getString(R.string.hottest), getString(R.string.favorites)};
        // setupList must come before reload, which uses the adapter, and so must setupSpinner,
        // since showItems reads both spinners' selections.
        setupList();
        setupSpinner();
        listItemView.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // Starts the first load; the swipe listener above repeats it on demand.
        reload();
        ((MainActivity) getContext()).setBackIcon();
        return view;
    }

    private void setupList() {
        // A fresh list for the adapter; showItems later swaps in new lists through setDataSource.
        shownItems = new ArrayList<>();
        // The adapter pages only with a LinearLayoutManager, so it must be set before the adapter
        // is made.
        listItemView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(getContext().getResources().getDrawable(R.drawable.decoration));
        listItemView.recyclerView.addItemDecoration(itemDecorator);
        // The adapter receives the recycler view as well as shownItems; onLoadMore, onLoadFinish
        // and clicks all come back through the listeners set next.
        singleListItemAdapter = new SingleListItemAdapter(getContext(), shownItems, listItemView.recyclerView);
        // Called when the last row is bound: the list is drawn, so the swipe indicator can stop.
        singleListItemAdapter.setAdapterLoadListener(new AdapterLoadListener() {
            @Override
            public void onLoadFinish() {
                listItemView.swipeRefreshLayout.setRefreshing(false);
            }
        });
        singleListItemAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Called from a scroll callback, where the adapter must not be changed.
                listItemView.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a given list never pages, a short last page sets lastPage, and
                        // a request already in flight keeps pageLoading true; any one of these
                        // skips the call.
                        if (givenItems == null && !lastPage && !pageLoading) {
                            loadPage();
                        }
                    }
                });
            }
        });
        singleListItemAdapter.setOnItemClickListener(new AdapterOnItemClick() {
            @Override
            public void OnClick(int position, Object item) {
                // The tapped item is stored under CURRENT_ITEM before GoDetailAction opens the
                // detail screen.
                Storage.getInstance().addValue(StorageConstant.CURRENT_ITEM, item);
                GoDetailAction goDetailAction = new GoDetailAction();
                goDetailAction.goDetail(getActivity(), (Item) item);
            }
        });
        listItemView.recyclerView.setAdapter(singleListItemAdapter);
    }

    private void setupSpinner() {
        // Example: with three categories, arrCategory is [all, name of "1", name of "2", name of
        // "3"], so spinner position 2 means key "2", which filterItemsByCategory compares with an
        // item's parsed category id.
        arrCategory = new ArrayList<String>();
        arrCategory.add(getString(R.string.all_type));
        // Category keys are the strings "1" to "n", and position 0 holds the "all" entry.
        for (int i = 1; i <= Const.all_categories.size(); i++) {
            arrCategory.add(Const.all_categories.get(String.valueOf(i)));
        }
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_layout, arrCategory);
        listItemView.spCategory.setAdapter(categoryAdapter);

        List<String> list = Arrays.asList(arrFilter);
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_layout, list);
        listItemView.spFilter.setAdapter(filterAdapter);
        // A list of the most downloaded items starts ordered as the hottest.
        if (loadType == LOAD_TYPE.POPULAR) {
            // Position 1 is hottest in arrFilter.
            listItemView.spFilter.setSelection(1);
        }

        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both spinners share this listener, so a change in either rebuilds the rows from
                // items without a new request.
                showItems();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        listItemView.spCategory.setOnItemSelectedListener(onItemSelectedListener);
        listItemView.spFilter.setOnItemSelectedListener(onItemSelectedListener);
    }

    /**
     * Starts the list again: the given items, or the first page from the server.
     */
    public void reload() {
        // A reply from before this reload carries the old generation and is dropped in Response.
        loadGeneration++;
        // Cleared even if an older request is still pending, so the new first page can be
        // requested at once; the generation check keeps the old reply out.
        pageLoading = false;
        lastPage = false;
        // A new list, so items.size() and the offset start again at zero.
        items = new ArrayList<>();
        singleListItemAdapter.resetLoadMoreIndex();
        if (givenItems != null) {
            // Copied into a new list, so givenItems itself is left unchanged.
            items.addAll(givenItems);
            lastPage = true;
            showItems();
            // No request is made here, so the swipe indicator is stopped directly.
            listItemView.swipeRefreshLayout.setRefreshing(false);
        } else {
            loadPage();
        }
    }

    /**
     * Asks for the page that follows the items loaded so far. A null row shows until it arrives.
     */
    public void loadPage() {
        pageLoading = true;
        singleListItemAdapter.loading = true;
        // Draws the progress row at once, before the reply arrives.
        showItems();
        // Captured so the callback can tell whether reload ran while this request was in flight.
        final int generation = loadGeneration;
        final Map<String, String> params = new HashMap<>();
        params.put("item_type", typeId);
        params.put("order_by", loadType == LOAD_TYPE.POPULAR ? "popular" : "newest");
        // Example: after two full pages items.size() is 40, so this asks for offset 40 and limit
        // 20.
        params.put("offset", String.valueOf(items.size()));
        params.put("limit_amount", String.valueOf(PAGE_SIZE));

        NetworkAsyncTask networkAsyncTask = new NetworkAsyncTask(getActivity()) {
            @Override
            public void Response(String response) {
                // The response can arrive after the fragment has been detached or the list
                // reloaded; then it is dropped.
                if (getActivity() == null) {return;}
                if (!isAdded()) {return;}
                if (generation != loadGeneration) {return;}

                // Cleared only for a reply of the current generation; a dropped reply leaves the
                // flags to the newer load.
                pageLoading = false;
                Item[] page = JsonConvert.getArray(response, Item[].class);
                if (page != null) {
                    items.addAll(Arrays.asList(page));
                    // Example: a page of 13 items ends paging. A page of exactly 20 does not, so
                    // one more request follows and a shorter reply then ends it.
                    lastPage = page.length < PAGE_SIZE;
                } else {
                    // A reply that gives no array also ends paging, so a failed parse does not
                    // cause repeated requests.
                    lastPage = true;
                }
                showItems();
                // setLoaded is told only after the new rows are in place.
                singleListItemAdapter.setLoaded();
            }

            @Override
            public Map<String, String> getListParams() {
                return params;
            }

            @Override
            public String getAPI_URL() {
                return Api.GET_ITEM_BY_TYPE;
            }
        };
        networkAsyncTask.execute();
    }

    /**
     * Shows the loaded items as the spinners ask: narrowed to the selected category (position 0
     * is all) and ordered by the selected filter. The favorites entry shows the loaded items that
     * are favorites, whatever the category.
     */
    public void showItems() {
        // Both positions index the spinner lists: category 0 is all, and filter 0 to 2 is newest,
        // hottest, favorites.
        int category = listItemView.spCategory.getSelectedItemPosition();
        int filter = listItemView.spFilter.getSelectedItemPosition();
        ArrayList<Item> filterItems;
        // Matched by the label text of the selected entry, not by its position.
        if (arrFilter[filter].equals(getString(R.string.favorites))) {
            filterItems = getFavorites();
        } else if (category > 0) {
            filterItems = filterItemsByCategory(items, category);
        } else {
            filterItems = ArrayConvert.toArrayList(items);
        }
        // The same orders as SearchResultFragment's spFilter.
        Collections.sort(filterItems, new SearchResultFragment.ItemComparator(filter));
        if (pageLoading) {
            // The adapter shows a progress row for a null entry.
            filterItems.add(null);
        }
        // shownItems is replaced, not updated in place, so the list given to the adapter's
        // constructor is not the one it shows later.
        shownItems = filterItems;
        singleListItemAdapter.setDataSource(shownItems);
    }

    /**
     * Keeps the items whose category id equals the spinner position. Items with a null id are
     * skipped.
     */
    public ArrayList<Item> filterItemsByCategory(List<Item> myItems, int category) {
        ArrayList<Item> filterItems = new ArrayList<Item>();
        for (Item item : myItems) {
            if (item.getCategoryId() != null) {
                // Integer.valueOf parses the id string and the comparison unboxes it: id "3" at
                // position 3 is kept, and a non-numeric id throws NumberFormatException.
                if (Integer.valueOf(item.getCategoryId()) == category) {
                    filterItems.add(item);
                }
            }
        }
        return filterItems;
    }

    /**
     * The loaded items whose name matches a stored favorite, as SearchResultFragment matches them.
     */
    public ArrayList<Item> getFavorites() {
        // A null result from SharedPreference yields an empty favorites list.
        ArrayList<Item> possiblefavorites = sharedPreference.getFavorites(getContext());
        ArrayList<Item> favorites = new ArrayList<>();
        if (possiblefavorites != null) {
            for (Item itemfavorite : possiblefavorites) {
                for (Item itemBeside : items) {
                    // Matched by name equality: a loaded item is added once per stored favorite
                    // with its name, so duplicates in either list repeat it, and the cost is
                    // stored × loaded comparisons.
                    if (itemfavorite.getItemName().equals(itemBeside.getItemName())) {
                        favorites.add(itemBeside);
                    }
                }
            }
        }
        return favorites;
    }
}
