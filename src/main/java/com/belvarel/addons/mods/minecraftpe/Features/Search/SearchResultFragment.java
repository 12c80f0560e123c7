/*
 * Searches items by keyword and lets the user narrow the results with a category spinner and a
 * sort spinner. onCreateView injects the Volley service, fills both spinners and calls
 * loadDataList, which sends a GET to the search endpoint and keeps the parsed result in items.
 * Each spinner change rebuilds the shown list from items: it filters by category or takes all of
 * them, sorts with ItemComparator using the sort spinner's position, and for the favorites option
 * narrows the list to items whose names match stored favorites. search_keyword is read inside
 * loadDataList, so setSearchKeyword must be called before the view is created. A back stack
 * listener runs onResume again when this fragment becomes current, which restores the activity's
 * back icon.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Search;

import ZenleNix.Process.NetworkAsyncTask;
import ZenleNix.Process.ProgressAsyncTask;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;
import ZenleNix.View.RecyclerItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.Detail.GoDetailAction.GoDetailAction;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.Storage.Storage;
import com.belvarel.addons.mods.minecraftpe.Features.Storage.StorageConstant;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Model.MyStringRequest;
import com.belvarel.addons.mods.minecraftpe.Network.API.Api;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;
import com.belvarel.addons.mods.minecraftpe.Utils.TimeParse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchResultFragment extends FragmentPattern {

    SearchResultView searchResultView;
    /**
     * Set through setSearchKeyword and sent as the search_keyword parameter; if it is never set,
     * the map holds null for it.
     */
    String search_keyword;
    String TAG = "SearchResultFragment";
    SearchResultAdapter searchResultAdapter;
    /**
     * Starts empty and only seeds the adapter until the response arrives.
     */
    ArrayList<Object> singleItemArrayList;

    /**
     * The full unfiltered result. It stays null until a response parses, and while it is null both
     * spinner handlers do nothing.
     */
    public Item[] items;
    /**
     * Spinner labels: index 0 means all types, and index i is the category whose key is i.
     */
    ArrayList<String> arrCategory = null ;
    /**
     * Sort labels whose positions double as the ItemComparator sortType: 0 newest, 1 hottest, 2
     * favorites.
     */
    String [] arrFilter = null;
    /**
     * Filled by the app component in onCreateView and used by GetSearchItems.
     */
    @Inject
    public IVolleyService volleyService;


    SharedPreference sharedPreference = new SharedPreference();
    FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in onCreateView, so the activity's fragment manager stops
        // calling into this fragment after its view is gone.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        ((MainActivity)getContext()).setBackIcon();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        searchResultView = new SearchResultView(view);
        searchResultView.progress_bar.setVisibility(View.VISIBLE);
        ((MineCraftApp)getActivity().getApplication()).getGeneralComponent().Inject(this);
        // arrFilter must exist before setupSpinner, which builds the sort adapter from it.
        arrFilter = new String[]{getString(R.string.newest),getString(R.string.hottest),getString(R.string.favorites)};
        setupSpinner();
        // Spinners can report their first selection as soon as they are laid out; items is still
        // null then, so those calls change nothing.
        loadDataList();
        ((MainActivity)getContext()).setBackIcon();
        // Each view adds one listener to the activity's fragment manager, and onDestroyView
        // removes it.
        backStackListener = getListener();
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        return view;
    }


    public FragmentManager.OnBackStackChangedListener getListener()
    {

        return new FragmentManager.OnBackStackChangedListener()
        {
            public void onBackStackChanged()
            {
                // The callback can run after the fragment is detached, so the activity is checked
                // before use.
                if(getActivity() != null) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if (manager != null) {
                        Fragment currFrag = manager.findFragmentById(R.id.content);
                        if (currFrag instanceof SearchResultFragment) {
                            // onResume is called directly so the back icon is set again when the
                            // user pops back to this fragment.
                            currFrag.onResume();
                        }
                    }
                }
            }
        };
    }

    /**
     * Fills the category spinner with the all-types label and then the labels for keys "1" to the
     * map's size, so each position equals a category id. For example, with three categories the
     * list is all-types followed by the labels for ids 1, 2 and 3, and position 2 keeps items
     * whose id is 2.
     */
    private void setupSpinner(){

        arrCategory = new ArrayList<String>();
        arrCategory.add(getString(R.string.all_type));
        for(int i=1;i<= Const.all_categories.size();i++){
            arrCategory.add(Const.all_categories.get(String.valueOf(i)));
        }
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>( getContext(),R.layout.spinner_dropdown_layout,arrCategory);
        searchResultView.spCategory.setAdapter(categoryAdapter);

        List<String> list = Arrays.asList(arrFilter);
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<String>( getContext(),R.layout.spinner_dropdown_layout,list);
        searchResultView.spFilter.setAdapter(filterAdapter);

        searchResultView.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (items != null) {
                    if(position != 0){
                        // Position 3 keeps only items whose category id parses to 3, sorted by the
                        // current sort choice.
                        filterItemsByCategory(items, position, new ItemComparator(searchResultView.spFilter.getSelectedItemPosition()));
                    }
                        else{
                            // Position 0 shows every item, sorted by the current sort choice.
                            ArrayList<Item> resultAllType = ArrayConvert.toArrayList(Arrays.asList(items));
                            loadAllType(resultAllType,new ItemComparator(searchResultView.spFilter.getSelectedItemPosition()));
                        }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        searchResultView.spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                    if(items !=null){

                            // The category filter runs first with the newly chosen sort, so the
                            // count and list match both spinners.
                            if(searchResultView.spCategory.getSelectedItemPosition() != 0){
                                filterItemsByCategory(items, searchResultView.spCategory.getSelectedItemPosition(), new ItemComparator(position));
                            }
                            else{
                                ArrayList<Item> resultAllType = ArrayConvert.toArrayList(Arrays.asList(items));
                                loadAllType(resultAllType,new ItemComparator(position));
                            }

                        // For favorites, the list just shown is replaced by every result that is a
                        // favorite; the category choice does not apply to it.
                        if(arrFilter[position].equals(getString(R.string.favorites))){


                            ArrayList<Item> possiblefavorites = sharedPreference.getFavorites(getContext());
                            ArrayList<Item> besideFavorites = ArrayConvert.toArrayList(Arrays.asList(items));
                            ArrayList<Item> favorites = new ArrayList<>();
                            if (possiblefavorites != null){
                                // Matching is by item name. A stored favorite that matches two
                                // results adds both, and a favorite stored twice adds its result
                                // twice.
                                for (Item itemfavorite : possiblefavorites){
                                    for (Item itemBeside : besideFavorites){
                                        if (itemfavorite.getItemName().equals(itemBeside.getItemName())){
                                            favorites.add(itemBeside);
                                        }
                                    }
                                }
                            }
                            // This branch is reached only at sort position 2, so favorites are
                            // ordered oldest first.
                            loadAllType(favorites,new ItemComparator(position));


                        }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Creates the adapter on an empty list, sets the click handler, starts the search request, and
     * then sets up the list view with a divider, a vertical layout manager and the adapter.
     */
    public void loadDataList() {

        singleItemArrayList = new ArrayList<>();
        searchResultAdapter = new SearchResultAdapter(getContext(), ArrayConvert.toObjectArray(singleItemArrayList));
        searchResultAdapter.setItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is read from the adapter's current data, so the position refers to the
                // filtered and sorted list the user sees.
                Item item = (Item) searchResultAdapter.getDataSource().get(position);
                // The chosen item is stored under CURRENT_ITEM before the detail screen is opened.
                Storage.getInstance().addValue(StorageConstant.CURRENT_ITEM,item);

                GoDetailAction goDetailAction = new GoDetailAction();
                goDetailAction.goDetail(getActivity(),item);

            }
        });

        Map<String, String> params = new HashMap<>();

        params.put("search_keyword",search_keyword);
        params.put("limit_amount","0");

        NetworkAsyncTask networkAsyncTask = new NetworkAsyncTask(getActivity()) {
            @Override
            public void Response(String response) {

                // The response can arrive after the user has left. Returning here avoids touching
                // views, or calling getString, which throws on a fragment that is not attached.
                if(getActivity() == null){return;}
                if(!isAdded()){return;}

                // If parsing yields null, the count and list are left as they were, but the
                // progress bar is still hidden.
                items = JsonConvert.getArray(response,Item[].class);
                if(items!= null){
                    ArrayList<Item> resultAllType = ArrayConvert.toArrayList(Arrays.asList(items));
                    // The count shown is the full result size, since no filter has run on this
                    // data yet.
                    searchResultView.txtResultCount.setText(getString(R.string.result)+resultAllType.size());
                    searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(resultAllType));
                }
                 searchResultView.progress_bar.setVisibility(View.GONE);


            }
            @Override
            public Map<String, String> getListParams() {
                return params;
            }

            @Override
            public String getAPI_URL() {
                return Api.SEARCH_ITEMS;
            }
        };

        networkAsyncTask.setHttpMethod(Request.Method.GET);
        networkAsyncTask.execute();


        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(getContext().getResources().getDrawable(R.drawable.decoration));
        searchResultView.rcSearchResult.addItemDecoration(itemDecorator);
        searchResultView.rcSearchResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchResultView.rcSearchResult.setAdapter(searchResultAdapter);
        searchResultView.rcSearchResult.setHasFixedSize(false);
        searchResultView.rcSearchResult.setNestedScrollingEnabled(false);

    }
    /**
     * Posts the stored params to the search endpoint through the injected Volley request queue.
     * The response body is ignored, and an error only prints a message.
     */
    public class GetSearchItems extends ProgressAsyncTask {

        Map<String, String> params;
        public GetSearchItems( Context mContext,Map<String, String> params) {
            super( mContext);
            this.params = params;
        }

        @Override
        public void onDoing() {

           volleyService.getRequestQueue(SearchResultFragment.this.getContext()).add(new MyStringRequest(Request.Method.POST, Api.SEARCH_ITEMS,
                   new Response.Listener<String>() {
                       @Override
                       public void onResponse(String response) {

                       }
                   }, new Response.ErrorListener() {
                       @Override
                       public void onErrorResponse(VolleyError error) {

                           System.out.println("Error");

                       }
                   }
           ) {
               @Override
               protected Map<String, String> getParams() {
                   return GetSearchItems.this.params;
               }
           });
        }

        @Override
        public void onTaskComplete(Void aVoid) {

        }
    }

    /**
     * Keeps the items whose category id parses to the given number, then sorts them and shows them
     * with their count. Items with a null id are skipped, and an id that is not numeric makes
     * Integer.valueOf throw NumberFormatException.
     */
    public void filterItemsByCategory(Item[] myItems, int category, ItemComparator itemComparator) {

        ArrayList<Item> filterItems = new ArrayList<Item>();
        for (Item item : myItems) {
            if (item.getCategoryId() != null) {
                if (Integer.valueOf(item.getCategoryId()) == category) {
                    filterItems.add(item);
                }
            }
        }

        Collections.sort(filterItems, itemComparator);
        searchResultView.txtResultCount.setText(getString(R.string.result)+filterItems.size());
        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(filterItems));


    }
    /**
     * Sorts the given list in place and shows it with its count; the caller's list is reordered.
     */
    public void loadAllType(ArrayList<Item> filterItems, ItemComparator itemComparator) {

        Collections.sort(filterItems, itemComparator);
        searchResultView.txtResultCount.setText(getString(R.string.result)+filterItems.size());
        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(filterItems));

    }

    public void setSearchKeyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }


    /**
     * Orders items by the sort spinner's position. 0 puts the newest creation time first, 1 puts
     * the higher download count first, and 2 puts the oldest first. Any other value compares as
     * equal, so the stable sort leaves the order unchanged.
     */
    public static class ItemComparator implements Comparator<Item> {

        int sortType = 0;

        public ItemComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(Item obj1, Item obj2) {

            int result = 0;

            if (sortType == 0) { // newest
                String strFromDate = obj2.getCreateTime();
                String strToDate = obj1.getCreateTime();
                // The arguments are swapped, obj2 against obj1, so later times sort first.
                result = TimeParse.parse(strFromDate,"yyyy-MM-dd HH:mm:ss").compareTo(TimeParse.parse(strToDate,"yyyy-MM-dd HH:mm:ss"));
            }
            else if (sortType == 1) { //hot download
                // With download counts 5 and 9, comparing 9 to 5 gives a positive result, so the
                // item with 9 comes first.
                result = Integer.valueOf(obj2.getDownloadCount()).compareTo(Integer.valueOf(obj1.getDownloadCount()));
            }
            else if (sortType == 2) { // favorites: oldest first
                String strToDate = obj1.getCreateTime();
                String strFromDate = obj2.getCreateTime();
                result = TimeParse.parse(strToDate,"yyyy-MM-dd HH:mm:ss").compareTo(TimeParse.parse(strFromDate,"yyyy-MM-dd HH:mm:ss"));
            }
            return result;
        }
    }
}
