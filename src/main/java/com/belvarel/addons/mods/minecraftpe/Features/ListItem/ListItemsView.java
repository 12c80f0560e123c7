/*
 * Wraps a root view in ViewPattern and adds no fields or behaviour.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem;

import ZenleNix.View.ViewPattern;

import android.view.View;

public class ListItemsView extends ViewPattern {
    public ListItemsView(View view) {
        super(view);
    }
}
