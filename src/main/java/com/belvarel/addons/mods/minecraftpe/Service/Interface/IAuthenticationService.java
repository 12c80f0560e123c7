/*
 * Sign-in contract: checks auth state for an activity and exposes the current FirebaseUser along
 * with login and premium flags. It also forwards activity results, removes its listener and logs
 * out.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseUser;

public interface IAuthenticationService {
    void CheckAuthState(Activity maActivity);

    void removeListener();

    void LogOut();

    FirebaseUser getFireBaseUser();

    boolean isLogin();

    boolean isPremium();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
