#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aar (their classes onto the class path) and
# builds R and the compiled resources with Debian's aapt, then tells Robolectric where they are.
set -e
t=$PWD/target
res=() pkgs=()
for dir in main test; do
  out=$t/classes; [ $dir = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t"/aar/$dir/*.aar; do
    x=${aar%.aar}
    rm -rf "$x"; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$out"
    if [ $dir = main ] && [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then
      res+=(-S "$x/res")
      pkgs+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
  done
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.example.nzkjcdz
PROPS
