package ZenleNix.View;

import ZenleNix.Listener.AdapterOnItemClick;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Base adapter over a list of Objects. Subclasses cast each entry to their own model when binding.
 * The data source may be null, which shows an empty list.
 */
public abstract class RecycleViewAdapterPattern extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Object> dataSource;

    /**
     * Read by subclasses when they bind a row; null means rows get no click listener.
     */
    public AdapterOnItemClick adapterOnItemClick;

    public RecycleViewAdapterPattern(Context context, ArrayList<Object> dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<Object> getDataSource() {
        return dataSource;
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void setDataSource(ArrayList<Object> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    public void clearDataSource() {
        dataSource.clear();
        notifyDataSetChanged();
    }

    public void setAdapterOnItemClick(AdapterOnItemClick adapterOnItemClick) {
        this.adapterOnItemClick = adapterOnItemClick;
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }
}
