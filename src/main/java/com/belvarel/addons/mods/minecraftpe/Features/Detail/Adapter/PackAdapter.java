/*
 * ListView adapter that shows each Pack's name and date with a checkbox. Checkbox state lives in
 * the static list ManageFragment.chkArray, which uses the same positions as the pack list. Each
 * getView builds a new row, wires the checkbox to write its state into chkArray, then restores the
 * saved state. chkArray must have at least as many entries as there are packs, because get and set
 * past its end throw.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvarel.addons.mods.minecraftpe.Features.ManageItem.ManageFragment;
import com.belvarel.addons.mods.minecraftpe.Model.Pack;
import com.belvarel.addons.mods.minecraftpe.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class PackAdapter extends BaseAdapter {

    private Activity mActivity;

    private List<Pack> data;
    private LayoutInflater inflater = null;

    public PackAdapter(Activity activity, List<Pack> data) {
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
    public Pack getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are inflated fresh on each call, so each checkbox and listener belongs to exactly
        // one position.
        View v = inflater.inflate(R.layout.custom_listview_addon, null);

        final Pack pack = data.get(position);

        TextView txtName = v.findViewById(R.id.txtName);
        TextView txtDate = v.findViewById(R.id.txtDate);
        final CheckBox cbAddon = v.findViewById(R.id.cbAddon);

        // The row's final position is captured, so toggling writes true or false to that index of
        // chkArray.
        cbAddon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbAddon.isChecked()) {
                    ManageFragment.chkArray.set(position,true);
                } else {
                    ManageFragment.chkArray.set(position,false);
                }
            }
        });

        txtName.setText(pack.getName());
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        // Same day/month/year 24-hour pattern as the world list, in the default time zone.
        String formatedDate = df.format(pack.getDate());
        txtDate.setText(formatedDate);

        // A null or false entry leaves the checkbox as the inflated layout sets it. Only a true
        // entry checks the box.
        if(ManageFragment.chkArray.get(position) != null){
            if(ManageFragment.chkArray.get(position)){
                // The listener is already attached, so this call fires it and writes the same true
                // value back into chkArray.
                cbAddon.setChecked(true);
            }
        }

        return v;
    }
}
