/*
 * Lists news items grouped under their creation day, with a spinner that orders the groups newest
 * first or oldest first. onCreateView injects the services and builds the empty adapter. It then
 * queues a POST for the items, sets up the spinner and registers a back-stack listener. The
 * response stores the parsed items and groups them with order 0, and a spinner choice regroups the
 * same items. Both go through sortGroupByTime, which clears and refills groupItemArrayList and the
 * adapter. Tapping a child hands its NewsItem to the detail navigation service.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News;

import ZenleNix.Process.ProgressAsyncTask;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;
import ZenleNix.View.GroupRecycler.GroupAdapter;
import ZenleNix.View.GroupRecycler.GroupItem;
import ZenleNix.View.GroupRecycler.GroupOnItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.News.NewsDataList.GroupNewsAdapter;
import com.belvarel.addons.mods.minecraftpe.Model.MyStringRequest;
import com.belvarel.addons.mods.minecraftpe.Network.Models.NewsItem;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoNewsDetailService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;
import com.belvarel.addons.mods.minecraftpe.Utils.TimeParse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewsFragment extends FragmentPattern {
    String TAG = "NewsFragment";

    @Inject
    public IVolleyService volleyService;
    @Inject
    IGoNewsDetailService goNewsDetailService;
    NewsView newsView;
    ArrayList<String> arrCategory = null;
    /**
     * Last parsed response; it stays null until the request succeeds, and spinner selections are
     * ignored while it is null.
     */
    public NewsItem[] items;
    /**
     * Spinner labels whose index is the sortType: 0 puts newest first, 1 puts oldest first.
     */
    String[] arrFilter = null;
    /**
     * Backing list of day groups, emptied and rebuilt on every sort.
     */
    ArrayList<GroupItem> groupItemArrayList;
    GroupAdapter groupAdapter;
    /**
     * Held so onDestroyView removes the same listener that onCreateView added.
     */
    FragmentManager.OnBackStackChangedListener backStackListener;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        ((MainActivity) getContext()).setBackIcon();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        newsView = new NewsView(view);

        // Must be set before setupSpinner, which builds the spinner adapter from it.
        arrFilter = new String[]{getString(R.string.newest), getString(R.string.oldest)};
        // Creates groupAdapter before setupSpinner and before any response, since both handlers
        // call sortGroupByTime, which uses the adapter.
        loadDataList();
        setupSpinner();
        ((MainActivity)getContext()).setBackIcon();

        // A new listener is registered on every onCreateView and removed in onDestroyView.
        backStackListener = getListener();
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        return view;
    }

    // Will get called on back stack transactions
    public FragmentManager.OnBackStackChangedListener getListener() {
        // When the back stack changes and a NewsFragment is on top of the content container, its
        // onResume is called by hand, so returning to the list reruns setBackIcon.
        return new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                // The activity can be gone by the time a transaction completes, so it is checked
                // first.
                if (getActivity() != null) {

                    FragmentManager manager = getActivity()
                            .getSupportFragmentManager();

                    if (manager != null) {

                        // Gives the fragment most recently added to the container, so a detail or
                        // comment screen on top keeps this from matching.
                        Fragment currFrag = manager.findFragmentById(R.id.content);

                        if (currFrag instanceof NewsFragment) {
                            currFrag.onResume();
                        }

                    }
                }
            }
        };
    }
    private void setupSpinner() {

        List<String> listFilter = Arrays.asList(arrFilter);

        ArrayAdapter<String> dataAdapterFilter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, listFilter);
        newsView.spFilter.setAdapter(dataAdapterFilter);
        newsView.spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections made before data arrives do nothing; the response applies order 0 on
                // its own.
                if (items != null) {
                    ArrayList<NewsItem> newsItems = ArrayConvert.toArrayList(Arrays.asList(items));
                    sortGroupByTime(newsItems, position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    public void loadDataList() {
        groupItemArrayList = new ArrayList<GroupItem>();
        Map<String, String> params = new HashMap<String, String>();
        // Asks for 10 items; limit_amount is the only parameter sent.
        params.put("limit_amount", "10");
        new GetAllNewsItem(getContext(), params).execute();
        // Built over the still-empty list; the response fills it later through sortGroupByTime.
        groupAdapter = new GroupNewsAdapter(getContext(), ArrayConvert.toObjectArray(groupItemArrayList));
        groupAdapter.setGroupOnItemClickListener(new GroupOnItemClickListener() {
            @Override
            public void OnGroupItemClick(int groupPosition, int childPosition) {
                Log.e(TAG, String.valueOf(groupPosition) + ":" + String.valueOf(childPosition));
                // groupPosition indexes the adapter's groups and childPosition the items inside
                // that group, both in the current sorted order.
                GroupItem group = (GroupItem) groupAdapter.getDataSource().get(groupPosition);


                goNewsDetailService.goNewsDetailItem(getContext(), group.getListSingleItem().get(childPosition));
            }
        });

        newsView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        newsView.recyclerView.setAdapter(groupAdapter);
        newsView.recyclerView.setHasFixedSize(false);
        newsView.recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * onDoing only queues the request and returns; parsing and grouping happen in the response
     * listener, so onTaskComplete has nothing to do.
     */
    public class GetAllNewsItem extends ProgressAsyncTask {
        Map<String, String> params;

        public GetAllNewsItem(Context context, Map<String, String> params) {
            super(context);
            this.params = params;
        }

        public void onDoing() {
            volleyService.getRequestQueue(getContext()).add(new MyStringRequest(Request.Method.POST, "https://news-server.example/mine-craft-sv/index.php/general/get_all_newest_news",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            items = JsonConvert.getArray(response, NewsItem[].class);
                            // A null parse result leaves the list unchanged.
                            if (items != null) {
                                ArrayList<NewsItem> newsItems = ArrayConvert.toArrayList(Arrays.asList(items));
                                sortGroupByTime(newsItems, 0);

                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Failures are only printed, and the list stays empty.
                            System.out.println("Error");
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    // Sends the constructor's map as given.
                    return params;
                }
            });


        }

        public void onTaskComplete(Void param) {
        }
    }

    /**
     * Works in two passes: it first collects each distinct day label in encounter order, then
     * sorts the labels and gathers the matching items under each. Three items created on two days
     * give two groups, one holding two items, and with sortType 0 the later day comes first. Items
     * inside a group keep their order from the list.
     */
    public void sortGroupByTime(ArrayList<NewsItem> newitems, int sortType) {
        ArrayList<String> arrTime = new ArrayList<>();
        // Labels use the full month name, the day and the year in the default locale, and
        // GroupComparator parses this same pattern back, so the two must stay in step.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");

        for (NewsItem item :
                newitems) {
            String strDate = dateFormat.format(TimeParse.parse(item.getNewsCreateAt(), "yyyy-MM-dd HH:mm:ss"));
            if (!arrTime.contains(strDate)) {
                arrTime.add(strDate);
            }
        }

        // The list and the adapter are both emptied first, so re-sorting does not append duplicate
        // groups.
        groupItemArrayList.clear();
        groupAdapter.clearDataSource();
        Collections.sort(arrTime, new GroupComparator(sortType));
        for (String strTime : arrTime) {
            List single = new ArrayList();
            for (NewsItem item : newitems) {
                // Every item is reformatted for every day label, so the work grows with days times
                // items.
                if (strTime.equals(dateFormat.format(TimeParse.parse(item.getNewsCreateAt(), "yyyy-MM-dd HH:mm:ss")))) {
                    single.add(item);
                }
            }
            GroupItem item = new GroupItem(strTime, ArrayConvert.toObjectArray(single));
            groupItemArrayList.add(item);
            // The adapter's source is replaced after each group with the growing list, and one
            // notify at the end redraws.
            groupAdapter.setDataSource(ArrayConvert.toObjectArray(groupItemArrayList));


        }
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Parses both labels back into dates: 0 orders later days first and 1 earlier days first; any
     * other value treats all labels as equal, and the stable sort then keeps first-seen order.
     */
    private class GroupComparator implements Comparator<String> {
        int sortType;

        GroupComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(String s1, String s2) {
            if (sortType == 0) {
                return TimeParse.parse(s2, "MMMM dd, yyyy").compareTo(TimeParse.parse(s1, "MMMM dd, yyyy"));
            } else if (sortType == 1) {
                return TimeParse.parse(s1, "MMMM dd, yyyy").compareTo(TimeParse.parse(s2, "MMMM dd, yyyy"));
            } else {
                return 0;
            }
        }
    }


    /**
     * Stores the object as is, without a cast.
     */
    public void setData(Object item) {
        this.item = item;
    }

    Object item;

}
