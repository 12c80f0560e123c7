package ZenleNix.View;

import android.view.View;

/**
 * Holds the row click callback that SingleAdapter and its subclasses call.
 */
public class RecyclerItemClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
