#!/bin/bash
# Unpacks the AAR libraries (classes into target/classes, res/ for aapt), makes R.java for the app
# and each library with Debian's aapt, and points Robolectric at the resources apk.
set -e
target="$1"; aars="$2"
root="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(); pkgs=()
IFS=':' read -ra list <<< "$aars"
for aar in "${list[@]}"; do
  [ -f "$aar" ] || continue
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# aapt v1 allows only package-name characters in <action> names: the route actions ("/android/X") go to it as
# "_android_X" and are put back in the compiled manifest (same length, in place) for Robolectric's package manager.
mkdir -p "$target/manifest"
sed 's#android:name="/android/#android:name="_android_#g' "$root/src/main/AndroidManifest.xml" > "$target/manifest/AndroidManifest.xml"
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M "$target/manifest/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
(cd "$target/manifest" && unzip -qo ../resources.ap_ AndroidManifest.xml \
  && perl -0777 -pi -e 's#_\0a\0n\0d\0r\0o\0i\0d\0_\0#/\0a\0n\0d\0r\0o\0i\0d\0/\0#g; s#_android_#/android/#g' AndroidManifest.xml \
  && aapt remove ../resources.ap_ AndroidManifest.xml && aapt add ../resources.ap_ AndroidManifest.xml >/dev/null)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jaldelio.app
PROPS
