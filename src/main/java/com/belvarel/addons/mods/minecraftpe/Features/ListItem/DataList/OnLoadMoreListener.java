/*
 * Callback that the adapters invoke when scrolling nears the end of the list.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList;

public interface OnLoadMoreListener {
    void onLoadMore();
}
