#!/usr/bin/env bash
# Run by pom.xml before compiling. Unpacks the AARs that Maven copied to target/aar (the support
# library) and target/aar-test (Robolectric's), puts their classes.jar on the class path, then lets
# Debian's aapt make R for the app and each library, and the resource apk that Robolectric loads.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"

unpack() { # folder of AARs, folder for their classes
    for aar in "$1"/*.aar; do
        mkdir -p "${aar%.aar}" "$2"
        unzip -qo "$aar" -d "${aar%.aar}"
        if [ -f "${aar%.aar}/classes.jar" ]; then unzip -qo "${aar%.aar}/classes.jar" -d "$2"; fi
    done
}
unpack target/aar target/classes
unpack target/aar-test target/test-classes

res=() packages=()
for dir in target/aar/*/; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
