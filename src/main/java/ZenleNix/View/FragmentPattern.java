/*
 * Base fragment that records the Context it attaches to, plus that Context cast to
 * FragmentActivity when it is an Activity, and inflates a default layout.
 */
package ZenleNix.View;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvarel.addons.mods.minecraftpe.R;

public class FragmentPattern extends Fragment implements IFragmentPattern {

    protected Context mContext;
    protected FragmentActivity mActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Any Activity host is assumed to be a FragmentActivity; for other contexts mActivity
        // stays null.
        if (context instanceof Activity){
            this.mActivity =(FragmentActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_default, container, false);
    }
}
