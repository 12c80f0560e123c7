/*
 * Holds the views of one group row, found by id through ButterKnife: a banner image, the title, a
 * more button, and the inner RecyclerView.
 */
package ZenleNix.View.GroupRecycler;

import ZenleNix.View.ViewHolderPattern;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.zenlenix.R;

public class GroupViewHolder extends ViewHolderPattern {

    @BindView(com.belvarel.addons.mods.minecraftpe.R.id.groupBanner) public ImageView groupBanner;
    @BindView(com.belvarel.addons.mods.minecraftpe.R.id.groupTitle) public TextView title;

    @BindView(R.id.btnGroupMore) public Button btnMore;
    /**
     * GroupAdapter gives this list its adapter and horizontal layout manager on every bind.
     */
    @BindView(R.id.groupRecyclerView) public RecyclerView recyclerView;

    public GroupViewHolder(View itemView) {
        super(itemView);

    }
}
