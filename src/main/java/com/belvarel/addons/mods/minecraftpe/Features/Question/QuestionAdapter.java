/*
 * Shows question-and-answer rows in a ListView and narrows them by a case-insensitive search on
 * the question text. The constructor stores the given list as both the full set (data) and the
 * visible set (filter_data). getCount, getItem and getView read only the visible set. The Filter
 * from getFilter searches the full set, then publishResults swaps in the matches and tells the
 * list to redraw. Each row is a map keyed by QuestionFragment's KEY_ constants.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Question;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.R;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionAdapter extends BaseAdapter implements Filterable {
    /**
     * Full, unfiltered rows; every search runs against this list, so widening a search after
     * narrowing it brings rows back.
     */
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;
    private Activity activity;
    /**
     * Rows currently shown; it starts as the same list object as data and is replaced by each
     * filter result.
     */
    private ArrayList<HashMap<String, String>> filter_data;

    public QuestionAdapter(Activity a, ArrayList<HashMap<String, String>> list) {
        activity = a;
        this.data = list;
        this.filter_data = list;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Counts only the filtered rows, so the positions passed to getItem and getView index
        // filter_data.
        return filter_data.size();
    }

    @Override
    public Object getItem(int position) {
        return filter_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position within the current filtered list, so the same row gets a new
        // id when the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row the ListView passes in; otherwise inflates row_question with no
        // parent.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_question, null);
        TextView question = convertView.findViewById(R.id.tv_question);
        TextView answer = convertView.findViewById(R.id.tv_answer);
        ImageView ivQuestion = convertView.findViewById(R.id.img_question);

        HashMap<String, String> dataItem = filter_data.get(position);

        question.setText(dataItem.get(QuestionFragment.KEY_QUESTION));
        answer.setText(dataItem.get(QuestionFragment.KEY_ANSWER));
        // An empty image_url hides the image. The other branch sets the view back to VISIBLE, so a
        // recycled row that was hidden for an earlier item shows its picture again.
        if (dataItem.get(QuestionFragment.KEY_IMAGE_URL).equals("")) {
            ivQuestion.setVisibility(View.GONE);
        } else {
            ivQuestion.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously for this activity, shows default_icon until it
            // arrives, and scales it with fitCenter.
            Glide.with(activity).load(dataItem.get(QuestionFragment.KEY_IMAGE_URL))
                    .placeholder(R.drawable.default_icon).fitCenter().into(ivQuestion);
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; Android runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint == null || constraint.length() == 0) {
                    //no constraint given, just return all the data. (no search)
                    results.count = data.size();
                    results.values = data;
                } else {//do the search
                    ArrayList<HashMap<String, String>> filteredList = new ArrayList<>();
                    for (HashMap<String, String> row : data) {
                        if (row.get(QuestionFragment.KEY_QUESTION)
                                .toLowerCase()
                                .contains(constraint.toString().toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    results.values = filteredList;
                    results.count = filteredList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing the visible list and notifying the adapter makes the next layout use
                // the new count and rows.
                filter_data = (ArrayList<HashMap<String, String>>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
