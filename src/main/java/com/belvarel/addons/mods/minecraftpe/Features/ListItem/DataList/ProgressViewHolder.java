/*
 * View holder that carries one ProgressBar; ProgressViewHolder_ViewBinding fills progressBar from
 * the row's view, and its unbind sets it back to null.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList;

import ZenleNix.View.ViewHolderPattern;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

/**
 * Holder of the progressbar row that the list adapters show while the next page loads.
 */
public class ProgressViewHolder extends ViewHolderPattern {
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
