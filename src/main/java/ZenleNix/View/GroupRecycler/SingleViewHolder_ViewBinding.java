package ZenleNix.View.GroupRecycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

/**
 * Binds the title of a SingleViewHolder. The lookup throws if the id is missing or the view is
 * not a TextView.
 */
public class SingleViewHolder_ViewBinding implements Unbinder {
  private SingleViewHolder target;

  @UiThread
  public SingleViewHolder_ViewBinding(SingleViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
