/*
 * Model for one group row. GroupItem keeps the header title and the item list, while this class
 * keeps the mod type id, which the more button uses to open the full list, and an optional feature
 * banner. A null banner makes the row clear its banner image.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage.DataList;

import ZenleNix.View.GroupRecycler.GroupItem;

import co.pamobile.zenlenix.Dialog.FeatureBanner;

import java.util.ArrayList;

public class ModGroup extends GroupItem {
    public int modTypeId;

    public FeatureBanner featureBanner;

    public FeatureBanner getFeatureBanner() {
        return featureBanner;
    }

    public void setFeatureBanner(FeatureBanner featureBanner) {
        this.featureBanner = featureBanner;
    }

    public int getModTypeId() {
        return modTypeId;
    }

    public void setModTypeId(int modTypeId) {
        this.modTypeId = modTypeId;
    }

    public ModGroup(String headerTitle, ArrayList<Object> listSingleItem, int typeId) {
        super(headerTitle, listSingleItem);
        this.modTypeId = typeId;
    }

}
