#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes) and runs Debian's aapt once over the app's and the AARs' resources, making R
# and target/resources.ap_ for Robolectric. Also makes the API replacement's TLS key (README.md).
set -e
T="$1"
cd "$(dirname "$0")"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar-unpacked"
RES_ARGS=()
PKGS="co.pamobile.zenlenix"
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-unpacked/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$T/classes"; fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
 -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$PKGS" -F "$T/resources.ap_"
if [ ! -f "$T/api-trust.jks" ]; then
    keytool -genkeypair -keystore "$T/api-key.jks" -storepass changeit -keypass changeit -alias api \
        -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=addon-api.example" \
        -ext "SAN=dns:addon-api.example,dns:api.example,dns:content-host.example,dns:news-server.example,dns:api.addons-hub.example,dns:localhost" >/dev/null 2>&1
    keytool -exportcert -keystore "$T/api-key.jks" -storepass changeit -alias api -file "$T/api.cer" >/dev/null 2>&1
    keytool -importcert -noprompt -keystore "$T/api-trust.jks" -storepass changeit -alias api -file "$T/api.cer" >/dev/null 2>&1
fi
