#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml). Maven puts no AAR on a class path, so this:
#  1. lays out target/build-src: src/main/java less the files named in build/left-out.txt;
#  2. takes each AAR (target/aars, copied by maven-dependency-plugin) apart: its classes go to
#     target/aar-classes, copied afresh into target/classes on each build (so no class of a file
#     now left out stays behind), its res to target/aar/<name>/res; test AARs' classes go on the
#     test class path;
#  3. runs Debian's aapt over src/main/res and the AARs' res: R.java for com.neetho.app and every
#     library package (target/generated-sources/r) and the resources apk that Robolectric reads;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. the partial build
rm -rf "$T/build-src"
mkdir -p "$T/build-src"
cp -rs "$PWD/src/main/java/." "$T/build-src/"
{ grep -v '^\s*\(#\|$\)' build/left-out.txt || true; } | while read -r f; do
  rm -f "$T/build-src/${f#src/main/java/}"
done

# 2. the AARs
mkdir -p "$T/aar-classes" "$T/robolectric-config" "$T/aar"
res_dirs=()
packages=()
take_apart() { # aar, class destination
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF'; fi
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'; done
    if [ -d "$dir/res" ]; then
      # This aapt knows neither <id name="x"/> in values nor attributes newer than its framework (API 29).
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$T"/aars/*.aar; do take_apart "$aar" "$T/aar-classes"; done
rm -rf "$T/classes"
cp -r "$T/aar-classes" "$T/classes"
for aar in "$T"/aars-test/*.aar; do [ -f "$aar" ] && take_apart "$aar" "$T/robolectric-config"; done

# 3. R and the resources apk
gen="$T/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.neetho.app' | paste -sd: -)
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I "$FRAMEWORK" -F "$T/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar; with android:lStar dropped above, it names the
# index of core's own lStar (the same value that app:lStar gives).
grep -rl 'ColorStateListItem_lStar' "$gen" | while read -r r; do
  sed -i -E 's#^(\s*)public static( final)? int ColorStateListItem_lStar ?= ?([0-9]+);#&\n\1public static\2 int ColorStateListItem_android_lStar = \3;#' "$r"
done

# 4. Robolectric's settings
mkdir -p "$T/robolectric-config/com/android/tools"
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.neetho.app
PROPS
