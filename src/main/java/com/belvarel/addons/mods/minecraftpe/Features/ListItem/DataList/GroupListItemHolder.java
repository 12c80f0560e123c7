/*
 * Row holder for a group: a title and a nested RecyclerView whose entries are separated by a
 * vertical divider drawn with the decoration drawable.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList;

import ZenleNix.View.ViewHolderPattern;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

public class GroupListItemHolder extends ViewHolderPattern {
    @BindView(R.id.groupRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.groupTitle)
    public TextView title;

    public GroupListItemHolder(View view) {
        super(view);
        final Context context = view.getContext();
        // recyclerView is dereferenced right after super(view), so the annotated views must
        // already be bound when the super constructor returns.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.decoration));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }
}
