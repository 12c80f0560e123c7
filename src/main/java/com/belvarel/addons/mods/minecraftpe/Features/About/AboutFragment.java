/*
 * Shows the About screen and turns taps on five icons into outside actions: opening Facebook,
 * YouTube or a Twitter profile, or composing a support email for general contact or translation
 * help. ButterKnife binds the click handler when the view is created. The fragment assumes its
 * host is MainActivity. It switches the host to a back icon on creation and restores the normal UI
 * on destroy.
 */
package com.belvarel.addons.mods.minecraftpe.Features.About;

import ZenleNix.View.FragmentPattern;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

public class AboutFragment extends FragmentPattern {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about,container,false);
        ButterKnife.bind(this,view);
        ((MainActivity) getContext()).setBackIcon();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getContext()).settingUI();
    }

    @OnClick({R.id.ic_facebook, R.id.ic_youtube, R.id.ic_twitter, R.id.ic_translate, R.id.ic_email})
    public void onClick(View view) {
        // One handler serves all five icons by switching on the clicked view's id. An id outside
        // these cases does nothing.
        switch (view.getId()) {
            case R.id.ic_email:
                gotoEmail();
                break;
            case R.id.ic_facebook:
                gotoFacebook();
                break;
            case R.id.ic_translate:
                gotoTranslate();
                break;
            case R.id.ic_twitter:
                gotoTwitter();
                break;
            case R.id.ic_youtube:
                gotoYouTube();
                break;
        }
    }

    private void gotoFacebook() {
        Utils.gotoFacebook(getActivity(), "100000000000000");
    }

    private void gotoYouTube() {
        String url = "";
        Utils.openYouTubeURL(getActivity(), url);
    }

    private void gotoTwitter() {
        try {
            // Tries the Twitter app's URI scheme first. If no app can handle it, startActivity
            // throws and the catch opens the web profile in a browser instead.
            Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1000000000000000000"));
            twitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(twitterIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // Twitter app not available, fall back to the web profile
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/examplestudio")));
        }
    }

    private void gotoTranslate(){
        try {
            // Any exception from Utils.sendEmail is only printed, so the tap ends with no message
            // to the user.
            Utils.sendEmail(getActivity(), new String[]{"support@studio.example"},getString(R.string.about_translate_dialog),getString(R.string.about_translate_subject),getString(R.string.about_translate_content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gotoEmail(){
        try {
            // Same flow as gotoTranslate, with the contact strings passed in place of the
            // translation ones.
            Utils.sendEmail(getActivity(), new String[]{"support@studio.example"},getString(R.string.about_email_dialog),getString(R.string.about_email_subject),getString(R.string.about_email_content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
