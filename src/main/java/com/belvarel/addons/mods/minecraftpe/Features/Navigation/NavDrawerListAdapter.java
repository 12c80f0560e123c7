/*
 * Adapter for the navigation drawer. Its rows come from the nav_drawer_items string array plus a
 * final account row. It injects itself through the app component on construction, and that row's
 * text is looked up on every getItem call. Positions are also the item ids.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;

import javax.inject.Inject;

/**
 * The drawer's rows: the screens of R.array.nav_drawer_items in their order, then one last row
 * that reads "Log in" or "Log out" by whether someone is signed in at the time it is drawn.
 * MainActivity opens a screen by the row's position.
 */
public class NavDrawerListAdapter extends BaseAdapter {

    /**
     * Public: MainActivity logs out through it.
     */
    @Inject
    public IAuthenticationService authenticationService;

    /**
     * Used to inflate rows and read strings.
     */
    private Context context;
    /**
     * Read once at construction; later changes to the array are not seen.
     */
    private String[] navDrawerItems;

    public NavDrawerListAdapter(Context context) {
        this.context = context;
        ((MineCraftApp) context.getApplicationContext()).getGeneralComponent().Inject(this);
        // The injection just above must finish first, because getItem relies on
        // authenticationService.
        navDrawerItems = context.getResources().getStringArray(R.array.nav_drawer_items);
    }

    /**
     * The screens plus the log-in row.
     */
    @Override
    public int getCount() {
        return navDrawerItems.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // With four screens, positions 0 to 3 return them and position 4 falls through to the
        // account row.
        if (position < navDrawerItems.length) {
            return navDrawerItems[position];
        }
        // Asked again on each draw, so the label follows a later sign-in or sign-out when the list
        // redraws.
        return context.getString(authenticationService.isLogin() ? R.string.nav_log_out : R.string.nav_log_in);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so a row's id changes if the array changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when offered and inflates one only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }
        TextView txtTitle = convertView.findViewById(R.id.nav_title);
        // getItem only ever returns Strings, so the cast holds.
        txtTitle.setText((String) getItem(position));
        return convertView;
    }
}
