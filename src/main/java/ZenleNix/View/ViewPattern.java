package ZenleNix.View;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of a screen's view holder: binds the subclass's @BindView fields (and listeners) from the
 * given root view through the subclass's *_ViewBinding class.
 */
public class ViewPattern {

    public ViewPattern(View view) {
        ButterKnife.bind(this, view);
    }
}
