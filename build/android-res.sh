#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied under <target>/aar (the app's)
# and <target>/aar-test (the tests'). Merges the app's res with every AAR's res through Debian's
# aapt, which writes R for the app and for each library package, and the resource apk that
# Robolectric loads; unpacks the classes.jar of every AAR into <target>/classes (or test-classes),
# which Maven puts on the class path.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" "$target/classes" "$target/test-classes"

res=(-S src/main/res)
packages=()
for aar in $(find "$target/aar" "$target/aar-test" -name '*.aar' 2>/dev/null | sort); do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    classes=$target/classes
    case $aar in "$target/aar-test/"*) classes=$target/test-classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" || true
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -A src/main/assets -I "$framework" -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$extra"
