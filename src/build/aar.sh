#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after dependency:copy-dependencies copied every AAR to $1/aar.
# 1) unzip each AAR, 2) put its classes on the class path ($1/classes), 3) aapt: R.java + resources apk,
# 4) tell Robolectric where the apk and manifest are (com/android/tools/test_config.properties).
set -euo pipefail
T=${1:-$PWD/target}; FW=/usr/share/android-framework-res/framework-res.apk
RES=(-S src/main/res); PKGS=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  case $aar in */androidx.*) ;; *) [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES+=(-S "$d/res") ;; esac  # AndroidX res clashes with support res
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" \
  > "$T/test-classes/com/android/tools/test_config.properties"
