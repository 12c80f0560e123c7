package ZenleNix.View;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView holder that binds the subclass's @BindView fields from the row view. An anonymous
 * subclass is bound through the binding of its named superclass.
 */
public class ViewHolderPattern extends RecyclerView.ViewHolder {

    public ViewHolderPattern(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
