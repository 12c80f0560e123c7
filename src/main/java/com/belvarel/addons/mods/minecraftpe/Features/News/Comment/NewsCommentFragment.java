/*
 * Shows the comments of one news item and lets a signed-in user post a new one. setData must
 * supply the NewsItem before the view is created, because onCreateView injects the services,
 * builds the list in setupView and calls loadComment at once, and that request reads item.
 * loadComment POSTs the news id with a limit of 50, passes the count to NewsDetailFragment,
 * reverses the returned array into the adapter and scrolls to the last row. sendComment checks the
 * sign-in state, then Comment POSTs the text and reloads the whole list when the response code is
 * 200.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News.Comment;

import ZenleNix.Process.ProgressAsyncTask;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.News.NewsDetailFragment;
import com.belvarel.addons.mods.minecraftpe.Model.MyStringRequest;
import com.belvarel.addons.mods.minecraftpe.Network.Models.NewsComment;
import com.belvarel.addons.mods.minecraftpe.Network.Models.NewsItem;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewsCommentFragment extends FragmentPattern {
    /**
     * Holds the latest parsed comments. Arrays.asList in loadComment is backed by this array, so
     * the reverse done there also reverses this array in place.
     */
    NewsComment[] itemComments;
    /**
     * Still null when setupView builds the adapter. Each finished load replaces it and sets it
     * again as the adapter's data source.
     */
    ArrayList arrayList;
    @Inject
    IVolleyService volleyService;
    @Inject
    IAuthenticationService authenticationService;
    @BindView(R.id.rcComment)
    RecyclerView rcComment;
    @BindView(R.id.edtComment)
    EditText edtComment;
    NewsCommentAdapter adapter;
    Boolean isLogin = false;
    /**
     * Expected to hold a NewsItem. Both parameter builders cast it, so setData must have run
     * before loadComment or Comment sends a request.
     */
    public Object item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_comment, container, false);
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        setupView();
        return view;
    }

    private void setupView() {
        adapter = new NewsCommentAdapter(getContext(), volleyService, arrayList);
        rcComment.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.decoration));
        rcComment.addItemDecoration(itemDecoration);
        rcComment.setHasFixedSize(true);
        // A vertical grid with one column lays the comments out as a plain vertical list.
        rcComment.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));


        loadComment();

    }

    public void loadComment() {
        // onDoing only adds the request to the Volley queue. The result is handled in the Volley
        // listeners, and onTaskComplete does nothing.
        new ProgressAsyncTask(getContext()) {
            @Override
            public void onDoing() {
                MyStringRequest stringRequest = new MyStringRequest(Request.Method.POST, "https://api.addons-hub.example/mine-craft-sv/index.php/news/get_news_comment", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // JsonConvert parses the body as a NewsComment array, and its length
                        // becomes the count on the detail screen's comment button.
                        itemComments = JsonConvert.getArray(response, NewsComment[].class);
                        NewsDetailFragment.newsDetailFragment.changeBtnCommentCount(itemComments.length);
                        // For a response [c1, c2, c3], the list, the backing array and the adapter
                        // all end up as [c3, c2, c1].
                        List<NewsComment> l = Arrays.asList(itemComments);
                        Collections.reverse(l);
                        arrayList = ArrayConvert.toArrayList(l);
                        adapter.setDataSource(arrayList);
                        // Scrolls to index size - 1. With three comments that is position 2, which
                        // holds c1, the first element of the server array.
                        rcComment.scrollToPosition(adapter.getDataSource().size() - 1);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed load only prints, so the list keeps whatever data it showed
                        // before.
                        System.out.println("Error");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        // Volley calls getParams when it builds the POST body, so item is read at
                        // send time, not when the request is created.
                        params.put("news_id", ((NewsItem) item).getNewsId());
                        params.put("limit_amount", "50");
                        return params;
                    }
                };
                volleyService.getRequestQueue(getContext()).add(stringRequest);


            }

            @Override
            public void onTaskComplete(Void result) {


            }
        }.execute();

    }

    @OnClick(R.id.btnSendComment)
    public void sendComment() {
        // CheckAuthState runs before isLogin is read. When isLogin returns false, nothing is sent
        // and the text field keeps its content.
        authenticationService.CheckAuthState(getActivity());
        if(authenticationService.isLogin())
        {
            Comment();
        }

    }

    private void Comment() {
        // Declared final so that getParams can send the text, and the listeners can put it back,
        // after edtComment has been cleared.
        final String comment = edtComment.getText().toString();
        // The field is cleared before the blank check, so whitespace-only input is dropped without
        // a request. A comment the server does not save is put back.
        edtComment.setText("");
        if (comment.trim().equals("")) return;
        new ProgressAsyncTask(getContext()) {

            @Override
            public void onDoing() {
                final MyStringRequest stringRequest = new MyStringRequest(Request.Method.POST, "https://api.addons-hub.example/mine-craft-sv/index.php/news/create_news_comment", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        com.belvarel.addons.mods.minecraftpe.Network.Models.Response[] responses = JsonConvert.getArray(response, com.belvarel.addons.mods.minecraftpe.Network.Models.Response[].class);
                        // Only the first element's response code is checked. A 200 reloads every
                        // comment from the server instead of adding the new comment locally.
                        if (responses[0].getResponseCode() == 200) {
                            loadComment();
                        } else {
                            // Not saved: the text goes back into the box, to be sent again.
                            edtComment.setText(comment);
                            Toast.makeText(edtComment.getContext(), R.string.failed_to_connect, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("Error");
                        // A network failure puts the text back the same way a response code other
                        // than 200 does.
                        edtComment.setText(comment);
                        Toast.makeText(edtComment.getContext(), R.string.failed_to_connect, Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("news_id", ((NewsItem) item).getNewsId());
                        // The user id comes from the Firebase user that authenticationService
                        // holds when the body is built.
                        params.put("user_id", authenticationService.getFireBaseUser().getUid());
                        params.put("comment_message", comment);
                        return params;
                    }
                };
                volleyService.getRequestQueue(getContext()).add(stringRequest);
            }

            @Override
            public void onTaskComplete(Void result) {


            }
        }.execute();
    }

    /**
     * Stores the value without a type check. The cast to NewsItem happens only when a request body
     * is built.
     */
    public void setData(Object newsItem) {
        item = newsItem;
    }
}
