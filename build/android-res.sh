#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars and runs Debian's aapt (v1) once over the app's
# res/ and theirs: R classes (final ids for the app, one R for each library package) and target/resources.ap_.
# Usage: build/android-res.sh <framework-res.apk>
set -e
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
unpack() { # <folder of AARs> <where their classes go>
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar/$(basename "$a" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$2"
    done
    if [ -d "$d/res" ]; then
      # aapt v1 rejects three forms that aapt2 accepts
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g; s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g; s{<attr format="[^"]*"\s+(name="android:)}{<attr $1}g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    fi
  done
}
unpack $T/aars/main $T/classes
unpack $T/aars/test $T/test-classes
args=(-S src/main/res)
pkgs=()
for d in $T/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] && grep -q . "$d/R.txt" 2>/dev/null || continue
  [ -d "$d/res" ] && args+=(-S "${d}res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
out=$T/r-new
rm -rf $out; mkdir -p $out
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${args[@]}" \
  --extra-packages "$extra" -J $out -F $T/resources.ap_
# keep unchanged R files untouched so that javac need not recompile everything
(cd $out && find . -name R.java) | while read -r f; do
  cmp -s "$out/$f" "$T/generated-sources/r/$f" || { mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$out/$f" "$T/generated-sources/r/$f"; }
done
