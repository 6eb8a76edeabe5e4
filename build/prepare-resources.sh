#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, merges their classes into target/classes
# (test AARs into target/test-classes), then runs Debian's aapt over the app's and the
# libraries' resources: R sources in target/generated-sources/r, resource APK target/app.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r
for f in $T/aar/*.aar $T/aar-test/*.aar; do
  [ -e "$f" ] || continue
  d=$T/aar-x/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  fi
  case "$f" in */aar-test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*'
done
# Library resources, in a fixed order (it decides resource ids); cardview's R stands in src.
LIBS="material appcompat appcompat-resources recyclerview coordinatorlayout drawerlayout
  fragment activity core customview viewpager2 transition vectordrawable
  vectordrawable-animated cardview zxing-android-embedded"
args=(); pkgs=()
for l in $LIBS; do
  d=$T/aar-x/$l
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$p" != androidx.cardview ] && [ -d "$d/res" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/app.ap_
