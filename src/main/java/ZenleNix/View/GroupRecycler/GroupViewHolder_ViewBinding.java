/*
 * Assigns GroupViewHolder's four view fields from the source view, and unbind clears them again.
 * findRequiredViewAsType fails when an id is missing or its view has another type, and the quoted
 * field name goes into that error.
 */
package ZenleNix.View.GroupRecycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class GroupViewHolder_ViewBinding implements Unbinder {
  private GroupViewHolder target;

  @UiThread
  public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
    this.target = target;

    target.groupBanner = Utils.findRequiredViewAsType(source, R.id.groupBanner, "field 'groupBanner'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'title'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, co.pamobile.zenlenix.R.id.btnGroupMore, "field 'btnMore'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, co.pamobile.zenlenix.R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupViewHolder target = this.target;
    // unbind works only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target and then every field drops the holder's references to its views.
    this.target = null;

    target.groupBanner = null;
    target.title = null;
    target.btnMore = null;
    target.recyclerView = null;
  }
}
