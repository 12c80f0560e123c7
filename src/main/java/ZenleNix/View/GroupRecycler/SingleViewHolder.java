package ZenleNix.View.GroupRecycler;

import ZenleNix.View.ViewHolderPattern;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

/**
 * Holder of single_item_default. The field is filled by SingleViewHolder_ViewBinding.
 */
public class SingleViewHolder extends ViewHolderPattern {

    @BindView(R.id.title) public TextView title;

    public SingleViewHolder(View itemView) {
        super(itemView);
    }
}
