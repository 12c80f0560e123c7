// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo
// (com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo): what getInfo() answers.
package com.google.firebase.remoteconfig;

/**
 * Unlike the real interface, this one offers no fetch time and no last fetch status, only the
 * settings.
 */
public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
