package ZenleNix.View;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belvarel.addons.mods.minecraftpe.R;

/**
 * Says the server could not be reached and offers a retry. NetworkAsyncTask shows it on a server
 * error and sets the listener after show(), so the listener is read when the button is tapped.
 */
public class ConnectDialog extends DialogFragment {

    public interface Listener {
        void onClick();
    }

    private Listener listener;

    public void setOnClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.connect_dialog, container, false);
        Button btnRetry = view.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick();
            }
        });
        return view;
    }
}
