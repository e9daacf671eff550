#!/usr/bin/env bash
# Unpacks the AARs that pom.xml copied, merges their classes into target/aar/aar-classes.jar,
# compiles their resources for aapt2 into target/aar/flat,
# lists their packages for R, and makes target/aar/framework.apk from android-all 14's resources.
set -euo pipefail
T=../target
mkdir -p "$T/aar/flat"
stamp=$(cat unpack.sh pom.xml | sha1sum)
[ "$(cat "$T/aar/done" 2>/dev/null)" = "$stamp" ] && exit 0
rm -rf "$T/aar/merged"
: > "$T/aar/packages.txt"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  rm -rf "$d"; unzip -q -o "$f" -d "$d"
  m="$T/aar/merged"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -d "$m" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; }
    [ -f "$j" ] && { unzip -q -o "$j" "META-INF/*.kotlin_module" -d "$m" 2>/dev/null || [ $? -eq 11 ]; }
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$T/aar/flat/$n.zip"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$T/aar/packages.txt"
  fi
done
(cd "$T/aar/merged" && jar cf ../aar-classes.jar .)
rm -rf "$T/aar/fw" && mkdir "$T/aar/fw"
unzip -q -o "$T"/aar-files/android-all-14-*.jar AndroidManifest.xml resources.arsc -d "$T/aar/fw"
rm -f "$T/aar/framework.apk"; (cd "$T/aar/fw" && zip -q -0 ../framework.apk AndroidManifest.xml resources.arsc)
echo "$stamp" > "$T/aar/done"
