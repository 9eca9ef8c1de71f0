#!/bin/sh
# Makes the R classes of the app and of each AAR unpacked under target/aars (mvn -Dfetch initialize),
# and target/resources.apk (with src/main/assets), which Robolectric reads.
# Debian's aapt links against the SDK 29 framework, so the AARs' res is copied and mended first:
# folders for API 30 and up are dropped, <id name> is written as <item type="id">, and core's
# android:lStar becomes a local attr that keeps the same R field name.
set -e
out=target/generated-sources/r
res=target/aar-res
rm -rf "$res"
mkdir -p "$out" "$res"
s=""
pkgs=""
# The old support library, which ARouter needs, repeats androidx core's res: only its classes are used.
for d in target/aars/*material* $(ls -d target/aars/* | grep -v -e material -e com.android.support_); do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    n=$(basename "$d")
    cp -r "$d/res" "$res/$n"
    s="$s -S $res/$n"
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs:$p"
  fi
done
find "$res" -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
# the R classes of the app's former modules, which the code imports too
pkgs="$pkgs:club.dratenia.mgvoice.core:club.dratenia.mgvoice.m_room:club.dratenia.mgvoice.m_userhome"
pkgs="$pkgs:app.voice.feature.userhome:app.voice.module.core"
pkgs="--extra-packages ${pkgs#:}"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $s $pkgs \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" -F target/resources.apk
