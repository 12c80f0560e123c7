/*
 * Shows each GroupItem of the data source as a row with a header title and a horizontal nested
 * list of its single items. Every bind builds a new SingleAdapter for that row. It wraps the child
 * clicks so that groupOnItemClickListener receives both the group position and the child position.
 */
package ZenleNix.View.GroupRecycler;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.RecycleViewAdapterPattern;
import ZenleNix.View.RecyclerItemClickListener;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvarel.addons.mods.minecraftpe.R;

import java.util.ArrayList;

public class GroupAdapter extends RecycleViewAdapterPattern {

    /**
     * Read at click time, so setting it after rows are bound still works; null drops clicks.
     */
    public GroupOnItemClickListener groupOnItemClickListener;
    public GroupAdapter(Context context, ArrayList<Object> recycleViewDataSource) {
        super(context, recycleViewDataSource);
    }

    public void setGroupOnItemClickListener(GroupOnItemClickListener groupOnItemClickListener) {
        this.groupOnItemClickListener = groupOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent ignores the layout's root layout_ attributes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_items_default, null);

        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupViewHolder groupHolder = ((GroupViewHolder) holder);
        // The data source is converted on every bind, and each entry must be a GroupItem or the
        // cast fails.
        ArrayList<Object> listItem = ArrayConvert.toArrayList(getDataSource());

        ArrayList<Object> singleItems = ((GroupItem) listItem.get(position)).getListSingleItem();

        SingleAdapter singleAdapter = new SingleAdapter(getContext(), singleItems);
        // The group position is captured per bind. For example, tapping the third card in the
        // second row calls OnGroupItemClick(1, 2).
        singleAdapter.setItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int childPosition) {
                if (groupOnItemClickListener != null)
                    groupOnItemClickListener.OnGroupItemClick(position, childPosition);
            }
        });

        groupHolder.title.setText(((GroupItem) listItem.get(position)).getHeaderTitle());
        groupHolder.recyclerView.setAdapter(singleAdapter);
        // The adapter and layout manager are replaced on each bind. Nested scrolling is turned off
        // so the outer list keeps handling vertical scrolls.
        groupHolder.recyclerView.setHasFixedSize(true);
        groupHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        groupHolder.recyclerView.setNestedScrollingEnabled(false);
    }
}
