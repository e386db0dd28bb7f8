#!/bin/bash
# Called by maven-antrun in generate-sources. $1 = target dir.
# 1. unpack each target/aar-files/*.aar into target/aars/<name>/ (classes.jar, libs/, res/, manifest)
# 2. expand every classes.jar (and libs/*.jar) into target/classes, which every classpath contains
# 3. aapt: R.java for the app package, its extra packages and every library package; resources apk
set -euo pipefail
T="$1"; B="$(cd "$(dirname "$0")" && pwd)"
FW=${FW:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.altazo.app
EXTRA=com.altazo.views:com.altazo.common.compose:com.altazo.common:com.altazo.app_common:com.altazo.skylab_views:com.altazo.white_label:com.belredex.allysian:com.ul   # further R classes of the app's own res/
mkdir -p "$T/aars" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aars/$n"
  [ "$d/.stamp" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$f" classes.jar AndroidManifest.xml res libs R.txt 2>/dev/null || true)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j")
  done
  # aapt v1 knows no <id name=".."/> shorthand (aapt2 syntax): rewrite to <item type="id">
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  # API-31 attr unknown to the API-29 framework-res.apk aapt compiles against: drop it here,
  # and alias its R.styleable index to the library's own lStar below
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
  [ -d "$d/res" ] && python3 "$B/build/fix_aar_res.py" "$d/res"
  touch "$d/.stamp"
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
RES_ARGS=(-S "$B/src/main/res"); LIB_PKGS=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && LIB_PKGS+=("$p")
  fi
done
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
LIBS=$(IFS=:; echo "${LIB_PKGS[*]:-}")
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" ${ASSETS[@]+"${ASSETS[@]}"} -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA${LIBS:+:$LIBS}" \
  -F "$T/resources.ap_"
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
  's/^( *public static (final )?int )ColorStateListItem_lStar( *= *[0-9]+;)/&\n\1ColorStateListItem_android_lStar\3/' {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
