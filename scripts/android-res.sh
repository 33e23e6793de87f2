#!/usr/bin/env bash
# Runs in generate-sources (from exec-maven-plugin). Input: target/aars/*.aar (copied by maven-dependency-plugin)
# and src/main/res. Output: AAR classes in target/classes, R.java for the plug-in's packages and each AAR's
# in target/generated-sources/r, target/app-resources.apk, and Robolectric's test_config.properties.
# The ids keep the first commit's values: the merged R.java files in the tree give aapt2's --stable-ids
# (ids of package 0x29 only; the styleable arrays and the loading app's 0x32 ids cannot be kept).
set -euo pipefail
T=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # Debian: API 29
PKG=com.cyrotec.app.mass.user_auth
EXTRA=com.cyrotec.app.mass.baseStyle:com.cyrotec.app   # com.cyrotec.app: the loading app's R, as the screens name it
SRC=src/main/java/com/cyrotec/app/mass
rm -rf "$T/aar" "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
cat "$SRC/user_auth/R.java" "$SRC/baseStyle/R.java" | awk -v p="$PKG" '
  /class [a-z_]+ *\{/ { match($0, /class [a-z_]+/); t = substr($0, RSTART + 6, RLENGTH - 6) }
  t != "styleable" && /int [A-Za-z0-9_]+ *= *(0x29|6[89])/ {
    match($0, /int [A-Za-z0-9_]+/); n = substr($0, RSTART + 4, RLENGTH - 4)
    match($0, /= *[0-9xA-Fa-f]+/); v = substr($0, RSTART + 1); sub(/^ */, "", v); sub(/[^0-9xA-Fa-f].*/, "", v)
    if (v ~ /^0x/) v = tolower(v); else v = sprintf("0x%08x", v)
    if (!seen[t "/" n]++) print p ":" t "/" n " = " v
  }' > "$T/stable-ids.txt"
R_ARGS=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar/$n"
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'
  done
  EXTRA="$EXTRA:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ]; then
    aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
    R_ARGS+=(-R "$T/flat/$n.zip")     # library res as overlays; the plug-in's res overlaid last (wins)
  fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -o "$T/app-resources.apk" -I "$FW" \
  --manifest src/main/AndroidManifest.xml \
  --package-id 0x29 --allow-reserved-package-id --stable-ids "$T/stable-ids.txt" \
  --java "$T/generated-sources/r" --extra-packages "$EXTRA" \
  --auto-add-overlay "${R_ARGS[@]}" -R "$T/flat/app.zip"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app-resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
