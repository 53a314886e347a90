#!/usr/bin/env bash
# Unpacks the classes of every AAR onto the class path and links the resources with Debian's aapt:
# the app's res first, then each AAR's res (dependents before what they depend on).
# Usage: resources.sh AAR_DIR GENERATED_SOURCES TARGET
set -euo pipefail
aars=$1 gen=$2 target=$3
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$gen" "$target/classes/com/android/tools"

# Lower rank links first; artifacts not named sit between the two lists.
rank() {
  case $1 in
    spots-dialog|calligraphy|butterknife) echo 10 ;;
    design) echo 20 ;;
    cardview-v7|recyclerview-v7|transition) echo 30 ;;
    appcompat-v7) echo 40 ;;
    support-v4) echo 50 ;;
    support-media-compat|support-fragment) echo 60 ;;
    support-core-ui|support-core-utils) echo 70 ;;
    support-compat) echo 90 ;;
    *) echo 80 ;;
  esac
}

for aar in $(find "$aars" -name '*.aar'); do
  [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done

res_args=() packages=()
while read -r r dir; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
done < <(for m in $(find "$aars" -name AndroidManifest.xml); do
  dir=$(dirname "$m")
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true; done
  artifact=$(basename "$(dirname "$(dirname "$dir")")")
  echo "$(rank "$artifact") $dir"
done | sort -n)

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${res_args[@]}" \
  -A "$top/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.jalbeno.drivesNautomation
PROPS
