/*
 * Adapter for one row's horizontal list, where each position shows a SingleItem's title. When an
 * item click listener is set, clicks pass the tapped view and its position to it. GroupAdapter
 * creates one per bound group row and sets the listener before attaching it.
 */
package ZenleNix.View.GroupRecycler;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.RecycleViewAdapterPattern;
import ZenleNix.View.RecyclerItemClickListener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvarel.addons.mods.minecraftpe.R;

import java.util.ArrayList;

public class SingleAdapter extends RecycleViewAdapterPattern {

    public RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public SingleAdapter(Context context, ArrayList<Object> recycleViewDataSource) {
        super(context, recycleViewDataSource);
    }

    public void setItemClickListener(RecyclerItemClickListener.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_default, null);

        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SingleViewHolder singleHolder = ((SingleViewHolder) holder);

        // The listener is checked at bind time, so a listener set later only reaches items bound
        // after that.
        if (onItemClickListener != null){
            singleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the item was bound.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }

        ArrayList<Object> listItem = ArrayConvert.toArrayList(getDataSource());

        // Every entry must be a SingleItem, or the cast throws.
        SingleItem item = (SingleItem) listItem.get(position);


        singleHolder.title.setText(item.getTitle());
    }
}
