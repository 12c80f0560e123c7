/*
 * Shows the submit screen and passes a fixed recipient and resource strings to Utils.sendEmail
 * when the submit button is pressed. onCreateView inflates the layout, binds the click handler and
 * asks the host to show its back icon, so the fragment must be hosted by MainActivity or the cast
 * throws.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Submit;

import ZenleNix.View.FragmentPattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

public class SubmitFragment extends FragmentPattern {


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //region: Override

    @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_submit, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity)getContext()).setBackIcon();
        return view;
    }

    //endregion

    @OnClick(R.id.btnSubmit)
    public void onClick(View view) {
        goSubmit();
    }

    /**
     * The three text arguments all come from string resources, so their wording changes without
     * touching this code; only the recipient is fixed here.
     */
    private void goSubmit(){
        Utils.sendEmail(getActivity(),new String[] { "submissions@mail.example" },
                getString(R.string.submit_email_dialog), getString(R.string.submit_email_subject),
                getString(R.string.submit_email_content));
    }
}
