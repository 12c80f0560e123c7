/*
 * ListView adapter that shows, for each World in the given list, its name, formatted date and
 * capacity in one row. Count and items are read from that list each time, so changes to it appear
 * once the list view redraws.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvarel.addons.mods.minecraftpe.Model.World;
import com.belvarel.addons.mods.minecraftpe.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ListviewWorldAdapter extends BaseAdapter {

    private Activity mActivity;

    private List<World> data;
    private LayoutInflater inflater = null;

    public ListviewWorldAdapter(Activity activity, List<World> data) {
        this.mActivity = activity;
        this.data = data;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public World getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        View v = inflater.inflate(R.layout.custom_listview_map, null);

        TextView txtName = v.findViewById(R.id.txtName);
        TextView txtDate = v.findViewById(R.id.txtDate);
        TextView txtCapacity = v.findViewById(R.id.txtCapacity);

        World world = data.get(position);

        Date date = world.getDate();
        // Pattern gives a two-digit day and month, a four-digit year and 24-hour time with
        // seconds, in the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        // The World must have a date, because format throws on null.
        String formatedDate = df.format(date);
        txtName.setText(world.getName());
        txtDate.setText(formatedDate);
        txtCapacity.setText(world.getCapacity());

        return v;

    }


}
