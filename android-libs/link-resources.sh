#!/usr/bin/env bash
# Makes R (target/generated-sources/r) and target/resources.ap_ from src/main/res and the AARs'
# resources, linked against android-all 14's framework resources (see android-libs/unpack.sh).
set -euo pipefail
T=target
mkdir -p "$T/generated-sources/r"
args=()
for z in "$T"/aar/flat/*.zip; do args+=(-R "$z"); done
if [ -d src/main/res ]; then
  rm -f "$T/app-res.zip"; aapt2 compile --dir src/main/res -o "$T/app-res.zip"; args+=(-R "$T/app-res.zip")
fi
aapt2 link -I "$T/aar/framework.apk" --manifest src/main/AndroidManifest.xml -o "$T/resources.ap_" \
  --java "$T/generated-sources/r" --auto-add-overlay \
  --extra-packages "$(sort -u "$T/aar/packages.txt" | paste -sd:)" "${args[@]}" 2> "$T/aapt2.log" \
  || { grep -v 'is compressed\|Unknown chunk type' "$T/aapt2.log"; exit 1; }
