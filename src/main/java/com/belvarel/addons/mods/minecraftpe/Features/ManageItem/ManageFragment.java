/*
 * Screen for managing installed packs. Opening the view lists every folder under the two pack
 * directories, and the delete button removes the ticked folders and lists again. The static
 * chkArray is indexed in step with packs, so the two lists must always be rebuilt together.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ManageItem;

import ZenleNix.View.FragmentPattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.Constant;
import com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter.PackAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Model.Pack;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Lists the installed behaviour and resource packs, newest first, and deletes the checked ones.
 */
public class ManageFragment extends FragmentPattern {

    /**
     * One entry per row of the list: whether its checkbox is ticked. PackAdapter writes it.
     */
    public static List<Boolean> chkArray = new ArrayList<>();

    /**
     * Shows packs through PackAdapter; its empty view appears when no folder was found.
     */
    ListView lvPack;
    /**
     * Same order as the rows and as chkArray; rebuilt on every load.
     */
    ArrayList<Pack> packs;

    public ManageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_manage, container, false);
        lvPack = mainView.findViewById(R.id.lvPack);
        // The no-pack text is shown automatically while the adapter is empty.
        lvPack.setEmptyView(mainView.findViewById(R.id.txtNoPack));
        Button btnDelete = mainView.findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes, then reloads, so the list and ticks match the disk again.
                deleteCheckedPacks();
            }
        });
        // Listing happens after lvPack is set, because loadPacks fills it.
        loadPacks();
        ((MainActivity) getContext()).setBackIcon();
        return mainView;
    }

    /**
     * Each folder in BEHAVIOR_PACK_DIR and RESOURCE_PACK_DIR is a pack, named after the folder and
     * dated by its last change.
     */
    public void loadPacks() {
        // A fresh list on every load, so deleted folders disappear and nothing is listed twice.
        packs = new ArrayList<>();
        for (String dir : new String[]{Constant.BEHAVIOR_PACK_DIR, Constant.RESOURCE_PACK_DIR}) {
            File[] folders = new File(dir).listFiles();
            // listFiles gives null when the directory is missing or unreadable; that directory is
            // skipped instead of failing.
            if (folders == null) continue;
            for (File folder : folders) {
                // Plain files in the pack directories are ignored.
                if (folder.isDirectory()) {
                    packs.add(new Pack(folder.getName(), new Date(folder.lastModified()), folder));
                }
            }
        }
        Collections.sort(packs, new Comparator<Pack>() {
            public int compare(Pack object1, Pack object2) {
                // Arguments swapped for newest first: if A changed later than B, compare(A, B) is
                // negative and A comes first.
                return object2.getDate().compareTo(object1.getDate());
            }
        });
        // Replaced, not cleared, and sized to packs with every box unticked, so old ticks never
        // point at new rows.
        chkArray = new ArrayList<>();
        for (int i = 0; i < packs.size(); i++) {
            chkArray.add(false);
        }
        lvPack.setAdapter(new PackAdapter(getActivity(), packs));
    }

    /**
     * Relies on chkArray having one entry per pack; position i in both lists is the same row.
     */
    public void deleteCheckedPacks() {
        for (int i = 0; i < packs.size(); i++) {
            if (chkArray.get(i)) {
                // Removes the whole folder with its contents.
                Utils.deleteRecursive(packs.get(i).getFolder());
            }
        }
        loadPacks();
    }
}
