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
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
# aapt refuses '/' in an <action> name, so the route actions ("/android/X") go to aapt as "_android_X" and are
# put back into the compiled manifest afterwards (same length: the binary XML stays as it is otherwise).
manifest="$target/aapt/AndroidManifest.xml"; mkdir -p "$target/aapt"
sed 's|<action android:name="/android/|<action android:name="_android_|' "$root/src/main/AndroidManifest.xml" > "$manifest"
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M "$manifest" -S "$root/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
python3 - "$target/resources.ap_" <<'PY'
import sys, zipfile
apk = sys.argv[1]
with zipfile.ZipFile(apk) as z:
    entries = [(i, z.read(i.filename)) for i in z.infolist()]
with zipfile.ZipFile(apk, "w") as z:
    for info, data in entries:
        if info.filename == "AndroidManifest.xml":
            for enc in ("utf-8", "utf-16-le"):
                data = data.replace("_android_".encode(enc), "/android/".encode(enc))
        z.writestr(info, data)
PY
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jaldelio.app
PROPS
