#!/usr/bin/env bash
# Builds the Android resources with Debian's aapt (Maven's generate-sources phase):
# unpacks each AAR that copy-dependencies put in target/aar (its classes.jar onto target/classes,
# its res/ handed to aapt), generates R for the app and every library package, packs
# target/resources.ap_ and tells Robolectric where the manifest, resources and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
RES=(-S src/main/res)
PKGS=(com.iflashbuy.library com.bigkoo.pickerview)
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    # core 1.7+ declares android:lStar (API 31); the framework aapt links against is API 29
    # and aapt 1 reads ids as <item type="id">, not aapt 2's <id>
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i '/android:lStar/d; s#<id name=#<item type="id" name=#g' {} + 2>/dev/null || true
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.tordaro.dri
PROPS
