#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin has
# copied every compile-scope AAR to target/aar/<artifactId>.aar and every test-only AAR
# to target/aar-test/<artifactId>.aar.
#  - puts each AAR's classes.jar (+ libs/*.jar) on the classpath by unzipping it into
#    target/classes (compile AARs) or target/test-classes (test-only AARs)
#  - runs Debian's aapt over the app res + all AAR res -> R.java for the app package and
#    for every library package, and target/resources.ap_ for Robolectric's binary mode
set -euo pipefail
T=${1:?target dir}
B=$(cd "$T/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

unjar() { # dest, aar dirs...
  local dest=$1; shift; mkdir -p "$dest"
  for d in "$@"; do
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # exit 1 is unzip's warning (an empty classes.jar, as in Bugly's AAR)
      [ -f "$j" ] && { unzip -qo "$j" -d "$dest" || [ $? -eq 1 ]; }
    done
  done
  return 0
}
shopt -s nullglob
for a in "$T"/aar/*.aar "$T"/aar-test/*.aar; do   # explode X.aar -> X/
  rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
done
aars=("$T"/aar/*.aar); aars=("${aars[@]%.aar}")
test_aars=("$T"/aar-test/*.aar); test_aars=("${test_aars[@]%.aar}")
unjar "$T/classes" "${aars[@]}"
unjar "$T/test-classes" "${test_aars[@]}"

res_args=(-S "$B/src/main/res")
pkgs=()
for d in "${aars[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
asset_args=()
[ -d "$B/src/main/assets" ] && asset_args=(-A "$B/src/main/assets")

mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$FW" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
