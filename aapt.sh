#!/bin/sh
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin has copied every AAR dependency into target/aar/.
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar (and libs/*.jar) into
#     target/classes, so javac and the tests see the classes;
#  2. runs aapt (v1) over src/main/res + every AAR's res/ -> R.java for the app, for
#     com.bleep.bleepdev and for each library package, plus target/resources.ap_ for Robolectric.
set -eu
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

mkdir -p "$T/classes" "$T/generated-sources/aapt"
RES="-S src/main/res"
PKGS="com.bleep.bleepdev"
for aar in "$T"/aar/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows <item type="id" name=".."/> but not the <id name=".."/> short form of newer AARs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name=#<item type="id" name=#' {} +
    RES="$RES -S $d/res"
  fi
  p=$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
  if [ -n "$p" ]; then PKGS="$PKGS:$p"; fi
done

# $RES is left unquoted on purpose: it holds one "-S <dir>" pair per resource directory
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -A src/main/assets $RES \
  -I "$FRAMEWORK" \
  --extra-packages "$PKGS" \
  -J "$T/generated-sources/aapt" \
  -F "$T/resources.ap_"
