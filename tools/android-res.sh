#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# listed every resolved AAR in target/aars.txt. It unzips each to target/aar/<artifactId>-<version>/, then
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes, so they are on the
#     compile, test and exec class paths (Maven itself never puts an AAR on a class path);
#  2. compiles src/main/res + the AARs' res/ with aapt (v1) into target/app-res.apk and R.java
#     (app package + every library package), and compiles R.java into target/classes;
#  3. writes com/android/tools/test_config.properties so Robolectric uses that apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${T:-target}   # the build folder (Maven passes its own)
FW=/usr/share/android-framework-res/framework-res.apk   # Debian's framework resources (API 29)
[ -f $FW ] || { echo "framework-res missing: apt-get install -y android-framework-res" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt" >&2; exit 1; }
mkdir -p $T/classes $T/generated-sources/r $T/aar

# AAR res/ folders are written for aapt2; make them acceptable to aapt (v1).
fixres() {
  [ -d "$1/res" ] || return 0
  find "$1/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;          # <id> tag -> <item type="id">
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g; # no format on android: attrs
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]+)">([\d.]+%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;     # 30% dimen'
  # <macro name="m">value</macro> (aapt2 only): inline @macro/m references, drop the definitions
  local v="$1/res/values/values.xml"
  if [ -f "$v" ] && grep -q '<macro ' "$v"; then
    perl -ne 'print "$1\t$2\n" while m{<macro name="([^"]+)">([^<]*)</macro>}g' "$v" > "$1/macros.tsv"
    find "$1/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { local $/ = "\n"; open F, "<", shift @ARGV; while (<F>) { chomp; my ($k,$x)=split /\t/; $m{$k}=$x } }
      s{\s*<macro name="[^"]+">[^<]*</macro>}{}g; s{\@macro/([\w.]+)}{$m{$1} // "\@macro/$1"}ge;' "$1/macros.tsv"
  fi
  # aapt refuses @id/x before the file with @+id/x: declare every @+id of the library in values
  mkdir -p "$1/res/values"
  find "$1/res" -name '*.xml' -print0 | xargs -0 -r perl -ne '
    $d{$1 // $2}=1 while m{<item[^>]*type="id"[^>]*name="([^"]+)"|<item[^>]*name="([^"]+)"[^>]*type="id"}g;
    $u{$1}=1 while m{\@\+id/([\w.]+)}g;
    END { print "<resources>\n"; print "  <item type=\"id\" name=\"$_\"/>\n" for grep { !$d{$_} } sort keys %u; print "</resources>\n" }' \
    > "$1/res/values/aapt-ids.xml"
  [ -s "$1/res/values/aapt-ids.xml" ] || echo '<resources/>' > "$1/res/values/aapt-ids.xml"
}

res=(-S src/main/res)
pkgs=()
IFS=: read -r -a aars < $T/aars.txt || true   # (no newline at its end)
for a in "${aars[@]}"; do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; unzip -qo "$a" -d "$d"; fixres "$d"; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then   # the library's code refers to its own R class
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f $T/classes/META-INF/MANIFEST.MF $T/classes/module-info.class
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/app-res.apk
javac -nowarn -encoding UTF-8 --release 17 -d $T/classes $(find $T/generated-sources/r -name R.java)

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$(realpath $T/app-res.apk)
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
EOP

# ARouter's route table (stubs/com/alibaba/android/arouter): "path<TAB>class" for every @Route that is built
mkdir -p $T/classes/com/alibaba/android/arouter/launcher
find $T/java-src -name '*.java' -print0 | xargs -0 -r perl -0ne '
  my ($p) = m{^\s*package\s+([\w.]+)\s*;}m;
  while (m{\@Route\(\s*path\s*=\s*"([^"]*)"[^)]*\)\s*(?:\@[\w.]+(?:\([^)]*\))?\s*)*(?:(?:public|final|abstract)\s+)*class\s+(\w+)}g) {
    print "$1\t$p.$2\n" }' | sort > $T/classes/com/alibaba/android/arouter/launcher/routes.txt
