#!/bin/sh
# Build step (run by Maven at generate-sources): unpacks the AARs that Maven copied to
# target/aars, puts their classes into target/classes, and makes R for the app and every
# library with resources, plus the resource APK that Robolectric reads, with Debian's aapt.
set -e
t=$(pwd)/target
rm -rf "$t/classes" "$t/aar" "$t/generated-sources/aapt"
mkdir -p "$t/classes" "$t/generated-sources/aapt"
res="" pkgs=""
for a in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  mkdir -p "$d" && (cd "$d" && jar xf "$a")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither <id name=".."/> nor API 31's android:lStar
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"/d' {} +
    res="$res -S $d/res"
  fi
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$t/generated-sources/aapt" \
  -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" --extra-packages "${pkgs#:}"
