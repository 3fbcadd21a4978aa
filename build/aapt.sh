#!/usr/bin/env bash
# Builds resources and R classes (adapted from shared/android-build/aapt.sh).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR to target/aar-files/<groupId>.<artifactId>.aar (main) and target/test-aar-files/ (test).
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes (test: target/test-classes)
#  2. runs Debian's aapt v1 once over app res + all AAR res dirs -> target/resources.ap_
#     and R.java for the app package and for every library package that has an R.txt
#  3. compiles those R.java files straight into target/classes
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE=$1 TARGET=$2 PKG=$3 FW=$4 OWN=${5:-}
AAPT=${AAPT:-aapt}
AARS=$TARGET/aars TAARS=$TARGET/test-aars GEN=$TARGET/generated-sources/r
mkdir -p "$TARGET/classes" "$TARGET/test-classes/com/android/tools" "$GEN"

# unzip target/aar-files/*.aar -> target/aars/<name>/ (and test-aar-files -> test-aars)
explode() { # <dir of .aar files> <dest>
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do [ -f "$f" ] && unzip -q -o "$f" -d "$2/$(basename "$f" .aar)"; done
  return 0
}
explode "$TARGET/aar-files" "$AARS"
explode "$TARGET/test-aar-files" "$TAARS"

# make newer (aapt2-era) library resources digestible for aapt v1
#  - <id name="x"/>                     -> <item type="id" name="x"/>
#  - <attr format=".." name="android:y"/> inside declare-styleable: drop the format (redefines a framework attr)
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//'

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "framework-res.apk not found at $FW: apt-get install android-framework-res" >&2; exit 1; }

unpack_classes() { # <aar dir> <dest>
  local d=$1 dest=$2
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$dest"; fi
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done; fi
  return 0
}

S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}
  unpack_classes "$d" "$TARGET/classes"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
if [ -d "$TAARS" ]; then for d in "$TAARS"/*/; do [ -d "$d" ] && unpack_classes "${d%/}" "$TARGET/test-classes"; done; fi

for p in ${OWN//:/ }; do PKGS+=("$p"); done  # the app's own former modules that use their own R
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$TARGET/resources.ap_"

find "$GEN" -name R.java > "$TARGET/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$TARGET/classes" @"$TARGET/r-sources.txt"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
EOF
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs, R for $PKG + $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) library packages"
