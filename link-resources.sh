#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks each AAR into its own folder, puts its classes on the
# class path, links the app's and the AARs' resources with aapt into R and target/resources.ap_,
# and tells Robolectric where they are.
set -e
base=$(pwd)
cd target
res='' pkgs=com.pritetia.hotstarviptv
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  mkdir -p "$d" classes
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'; fi
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
  fi
done
mkdir -p generated-sources/r classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_ --extra-packages "$pkgs"
cat > classes/com/android/tools/test_config.properties <<END
android_resource_apk=$base/target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.pritetia.hotstarviptv
END
