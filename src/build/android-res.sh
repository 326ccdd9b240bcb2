# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs (and antrun jetified some).
#   $1 = project basedir, $2 = build directory (target), $3 = extra R packages of the app, ':'-separated
# Does: (a) AAR classes.jar + libs/*.jar -> target/classes (main) and target/test-classes (test AARs),
#       (b) AAR res normalised for Debian's aapt v1, (c) aapt: R.java for the app package, the extra
#       packages and every AAR package that has an R, plus target/resources.ap_ for Robolectric.
set -euo pipefail
B=$1; T=$2; EXTRA=${3:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# Nothing to redo when the inputs are as at the last run and its outputs are still there
STAMP=$(cd "$B" && { echo "$EXTRA"; ls -lR --time-style=+%s src/main/res src/main/assets 2>/dev/null; ls -l --time-style=+%s src/main/AndroidManifest.xml; ls "$T"/aar*/ "$T"/jetified 2>/dev/null; } | md5sum | cut -d' ' -f1)
if [ -f "$T/android-res.stamp" ] && [ "$(cat "$T/android-res.stamp")" = "$STAMP" ] && [ -f "$T/resources.ap_" ] && [ -d "$T/classes/androidx" ]; then
  echo "android-res: up to date"; exit 0
fi

# (a) unpack each AAR that maven-dependency-plugin copied (target/aar/NAME-VERSION.aar -> target/aar/NAME-VERSION/),
#     then put its classes.jar and libs/*.jar, and any plain jar lying in that dir, into the class output dir
#     (Maven puts no AAR on a class path). Jetified artifacts (target/jetified, from maven-antrun-plugin) join target/aar first.
if [ -d "$T/jetified" ]; then mkdir -p "$T/aar"; cp "$T"/jetified/*.[aj]ar "$T/aar/" 2>/dev/null || true; fi
extract() {  # $1 = dir holding *.aar (and maybe *.jar), $2 = class output dir
  local src=$1 dst=$2 stage=$1/.classes a d j
  [ -d "$src" ] || return 0
  rm -rf "$stage"; mkdir -p "$stage" "$dst"
  for a in "$src"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$stage" && jar xf "$j")
    done
  done
  for j in "$src"/*.jar; do
    [ -f "$j" ] && (cd "$stage" && jar xf "$j")
  done
  rm -rf "$stage/META-INF"
  cp -R "$stage/." "$dst/"
}
extract "$T/aar" "$T/classes"
extract "$T/aar-test" "$T/test-classes"

# (b) AAR resources, rewritten where aapt v1 does not read what aapt2 wrote
RES="$T/aar-res"; rm -rf "$RES"; mkdir -p "$RES"
S=(); P="$EXTRA"
# -S order = priority: app res first, then material, appcompat, then the rest
order=$( (ls -d "$T"/aar/material-*/ "$T"/aar/appcompat-*/ 2>/dev/null; ls -d "$T"/aar/*/ | grep -vE '/(material|appcompat)-[0-9]') | sed 's#/$##' | awk '!seen[$0]++')
for d in $order; do
  n=$(basename "$d")
  if [ -d "$d/res" ]; then
    cp -R "$d/res" "$RES/$n"
    # qualifiers -v30 and up need a newer framework-res than Debian's (API 29)
    find "$RES/$n" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$RES/$n" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    find "$RES/$n" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    S+=(-S "$RES/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    P="$P${P:+:}$p"
  fi
done

# (c) aapt v1: R.java (final ids, so 'case R.id.x:' compiles) + resource apk
GEN="$T/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
APP_RES=(); [ -d "$B/src/main/res" ] && APP_RES=(-S "$B/src/main/res")
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${APP_RES[@]}" "${S[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" ${P:+--extra-packages "$P"} \
  -J "$GEN" -F "$T/resources.ap_"
echo "android-res: $(find "$GEN" -name R.java | wc -l) R.java files, $T/resources.ap_"
echo "$STAMP" > "$T/android-res.stamp"
