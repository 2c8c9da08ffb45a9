#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks the .aar libraries that Maven copied to
# BUILD/aars, bundles their classes as an APK would, makes R with Debian's aapt and tells
# Robolectric where the app's manifest, resources and assets are.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
build=${1:-$top/target}
aars=$build/aars
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$build/generated-sources/r"

res_dirs=()
packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # androidx.test is only for the tests.
    case "${dir##*/}" in
        androidx.test.*) classes=$build/test-classes ;;
        *) classes=$build/classes ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$top/src/main/AndroidManifest.xml" \
    -S "$top/src/main/res" "${res_dirs[@]}" \
    -A "$top/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$build/generated-sources/r" \
    -F "$build/resources.ap_" \
    --extra-packages "$extra"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$top/src/main/assets
android_resource_apk=$build/resources.ap_
android_custom_package=com.welravel.periodictable
EOF
