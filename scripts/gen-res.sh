#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every
# AAR (compile and test scope) to target/aar/<groupId>.<artifactId>-<version>.aar.
#  1. unzips each AAR and its classes.jar (+ libs/*.jar) into target/classes, so javac and
#     surefire both see the library classes;
#  2. runs aapt over the app's res plus every library's res: R.java for the app and for each
#     library package (--extra-packages), and target/resources.ap_ for Robolectric.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "gen-res.sh: needs Debian's aapt and android-framework-res: run scripts/setup.sh" >&2
  exit 1
fi

res=(-S src/main/res)   # first -S wins on conflicts: the app's own resources
pkgs=()
mkdir -p target/classes
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then unzip -qo "$aar" -d "$dir"; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  # a library whose R.txt is not empty reads <its package>.R at run time
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done

mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${res[@]}" \
  --extra-packages "$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J target/generated-sources/r \
  -F target/resources.ap_
