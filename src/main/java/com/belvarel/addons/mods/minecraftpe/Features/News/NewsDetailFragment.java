/*
 * Shows one news item whose body and comment count come from two POST requests. The caller must
 * pass the item through setData before the view is created, because onCreateView hands it to
 * NewsDetailView and both requests read its ids. onCreateView inflates the layout, builds the view
 * holder and injects the Volley service, then starts both requests. One request loads the item's
 * HTML into the WebView, and the other writes the comment count onto the button. The instance
 * whose view was created last is kept in a static field.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News;

import ZenleNix.Process.ProgressAsyncTask;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Model.MyStringRequest;
import com.belvarel.addons.mods.minecraftpe.Network.Models.NewsComment;
import com.belvarel.addons.mods.minecraftpe.Network.Models.NewsItem;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

public class NewsDetailFragment extends FragmentPattern {
     static final String TAG = "NewsDetailFragment";
    /**
     * Points at the instance whose onCreateView ran most recently.
     */
    public static NewsDetailFragment newsDetailFragment;
    NewsDetailView newsDetailView;
    /**
     * Must be set by setData first; if it is null, the requests throw when getParams reads its
     * ids.
     */
    NewsItem newsItem;
    /**
     * Filled from the comment response; only its length is used here.
     */
    NewsComment[] itemComments;
    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Inject
    IVolleyService volleyService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        newsDetailFragment = this;
        newsDetailView = new NewsDetailView(view, getActivity(), newsItem);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        // Runs after the Inject call above, because both requests dereference the injected
        // volleyService.
        loadContent();
        countComment();
        ((MainActivity)getContext()).setBackIcon();
        return view;
    }

    /**
     * The view appends the value in parentheses to the comment label, so 7 gives the label
     * followed by " (7)".
     */
    public void changeBtnCommentCount(int value){
        newsDetailView.changeBtnCommentName(value);
    }
    public void countComment() {
        // onDoing only queues the request and returns, so the count is set later in the Volley
        // listener, and onTaskComplete does nothing.
        new ProgressAsyncTask(getContext()) {
            @Override
            public void onDoing() {
                volleyService.getRequestQueue(getContext()).add(new MyStringRequest(Request.Method.POST, "https://news-server.example/mine-craft-sv/index.php/news/get_news_comment",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The displayed count is the size of the returned array, and the
                                // request was sent with limit_count 20, not a total from the
                                // server.
                                itemComments = JsonConvert.getArray(response, NewsComment[].class);
                                changeBtnCommentCount(itemComments.length);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the error is only printed, and the button keeps its original
                        // label.
                        System.out.println("Error");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("news_id", newsItem.getNewsId());
                        params.put("limit_count", "20");
                        return params;
                    }
                });
            }

            @Override
            public void onTaskComplete(Void param) {

            }
        }.execute();
    }

    public void loadContent() {
        new ProgressAsyncTask(getContext()) {

            @Override
            public void onDoing() {
                volleyService.getRequestQueue(getContext()).add(new MyStringRequest(Request.Method.POST, "https://news-server.example/mine-craft-sv/index.php/MainHome/get_html_content",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.e(TAG, response);
                                try {
                                    // Expects a JSON array whose first object has html_content; a
                                    // non-array body, an empty array or a missing key throws
                                    // JSONException, which is caught below and leaves the WebView
                                    // blank.
                                    String html = new JSONArray(response).getJSONObject(0).getString("html_content");
                                    Log.e(TAG, Html.fromHtml(html) + "");
                                    // These settings are applied before loading so that scripts in
                                    // the fetched markup can run and its viewport meta tag is
                                    // honoured.
                                    newsDetailView.webView.getSettings().setJavaScriptEnabled(true);
                                    newsDetailView.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                    newsDetailView.webView.getSettings().setUseWideViewPort(true);
                                    // The markup is loaded as it is, so its formatting, images
                                    // and links show.
                                    newsDetailView.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                System.out.println("Error");
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        // The body is looked up by the item's content id, while the comment
                        // request uses its news id.
                        params.put("html_content_id", newsItem.getNewsContentId());
                        return params;
                    }
                });
            }

            @Override
            public void onTaskComplete(Void param) {

            }
        }.execute();
    }

    /**
     * Returns the display width in pixels divided by 300, times 100, truncated: a 1080-pixel width
     * gives 3.6, then 360.
     */
    private int getScale() {
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Double val = new Double(display.getWidth()) / new Double(300);
        val = val * 100d;
        return val.intValue();
    }

    /**
     * The cast throws ClassCastException for anything that is not a NewsItem; call this before the
     * fragment's view is created.
     */
    public void setData(Object item) {
         newsItem = (NewsItem)item;
     }
}
