/*
 * FragmentListItem's implementation stops the swipe-refresh indicator when this is called.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem;

/**
 * Told by SingleListItemAdapter when it binds the last row of its list.
 */
public interface AdapterLoadListener {
    void onLoadFinish();
}
