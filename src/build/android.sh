#!/usr/bin/env bash
# Unpacks the AAR dependencies into the class path and runs Debian's aapt to make R and resources.ap_.
set -euo pipefail; cd "$(dirname "$0")/../.."; T=$1 PKG=$2 FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"; mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=() ASSETS=() PKGS=(); [ -d src/main/assets ] && ASSETS+=(-A src/main/assets)
for aar in "$T"/aar/*/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  out="$T/classes"; case "$aar" in */aar/test/*) out="$T/test-classes";; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    mkdir -p "$d/res/values"        # pre-declare every @+id so forward @id/ refs resolve
    comm -23 <(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d/res" | cut -d/ -f2 | sort -u) \
             <(grep -rhoE '<item [^>]*type="id"[^>]*>' "$d/res" | sed -E 's/.*name="([^"]*)".*/\1/' | sort -u) \
      | sed 's#.*#<item type="id" name="&"/>#' | { echo '<resources>'; cat; echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
    RES+=(-S "$d/res"); fi
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f "$T"/classes/META-INF/MANIFEST.MF "$T"/test-classes/META-INF/MANIFEST.MF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" "$PKG" > "$T/test-classes/com/android/tools/test_config.properties"
