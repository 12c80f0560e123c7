/*
 * Lists the Minecraft worlds found in the world directory, newest first. When none are found, it
 * asks whether to open Minecraft or prompts to install it. onCreateView does all of this while
 * building the view.
 */
package com.belvarel.addons.mods.minecraftpe.Features.RemoveAddon;

import ZenleNix.View.FragmentPattern;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.Constant;
import com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter.ListviewWorldAdapter;
import com.belvarel.addons.mods.minecraftpe.Model.World;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FragmentRemoveAddon extends FragmentPattern {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.layout_dialog_remove, container,
                false);
        ButterKnife.bind(this, mainView);

        ListView lvRemove = mainView.findViewById(R.id.lvRemove);
        // Reads the worlds in Constant.MINECRAFT_WORLD_DIR.
        ArrayList<World> worldArrayList = Utils.getMinecraftWorld(Constant.MINECRAFT_WORLD_DIR);
        // Sorting ascending by getDate and then reversing gives newest first; for example, dates
        // 1, 3, 2 sort to 1, 2, 3 and reverse to 3, 2, 1.
        Collections.sort(worldArrayList, new Comparator<World>() {
            public int compare(World object1, World object2) {
                return object1.getDate().compareTo(object2.getDate());
            }
        });
        Collections.reverse(worldArrayList);

        //Init listview
        if (worldArrayList.size() > 0) {
            // The adapter receives the sorted list, so rows appear newest first.
            ListviewWorldAdapter worldAdapter = new ListviewWorldAdapter(getActivity(), worldArrayList);
            lvRemove.setAdapter(worldAdapter);
            lvRemove.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    World world = (World) adapterView.getItemAtPosition(i);
                }
            });

        } else {
            // With no worlds, Minecraft being installed decides the path: a dialog offering to
            // launch it or close, or otherwise the install prompt from Utils.dialogInstallMC.
            if (Utils.checkInstallMC(getActivity())) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.no_world_found_error)
                        .setCancelable(true)
                        .setPositiveButton(R.string.create_world, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // The create_world button only launches Minecraft.
                                Utils.launchMinecraft(getActivity());
                            }
                        })
                        .setNegativeButton(R.string.str_Close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
            } else {
                Utils.dialogInstallMC(getActivity());
            }

        }


        // The view is returned even when the list is empty; any dialog opens above it.
        return mainView;
    }
}
