#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (after maven-dependency-plugin has copied
# every AAR to target/aar-files/). Needs Debian packages: aapt android-framework-res unzip.
#  1. AAR classes (classes.jar + libs/*.jar) -> target/classes, so kotlinc, javac and surefire
#     all see them (target/classes heads every Maven class path).
#  2. aapt (v1): app res + all AAR res (normalized by ResNormalizer.java) -> the app's R.java,
#     a stub R for every library package, and the resource apk that Robolectric loads.
#  0. target/src-main: the sources the build compiles (see build-excludes.txt).
#  3. target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
BASE=${1:-$(pwd)}
FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}  # apk, or an android-all jar
MAX_API=${3:-29}                                                     # API level of that framework
ANDROID_ALL=${4:?the android-all jar Robolectric runs}             # its android.R.attr ids (restore-styleable-attrs.py)
T="$BASE/target"
AARS="$T/aars"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# --- 0. sources: src/main/java less the files build-excludes.txt lists (not yet brought in), plus stubs/
SRC="$T/src-main"
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASE/src/main/java" && find . -type f | sed 's|^\./||' | grep -vxFf <(grep -v '^#' "$BASE/build-excludes.txt" | sed '/^$/d') | xargs -r cp -p --parents -t "$SRC")
[ -d "$BASE/stubs" ] && cp -rp "$BASE/stubs/." "$SRC/"

# --- 1. classes ---------------------------------------------------------------------------
mkdir -p "$T/classes" "$AARS"
stamp="$AARS/.extracted"
if [ ! -f "$stamp" ] || [ -n "$(find "$T/aar-files" -name '*.aar' -newer "$stamp" -print -quit)" ]; then
  rm -rf "$AARS" "$T/aars-test"; mkdir -p "$AARS" "$T/aars-test" "$T/test-classes"
  for f in "$T"/aar-files/*.aar; do unzip -qo "$f" -d "$AARS/$(basename "$f" .aar)"; done
  for f in "$T"/aar-files-test/*.aar; do
    [ -f "$T/aar-files/$(basename "$f")" ] || unzip -qo "$f" -d "$T/aars-test/$(basename "$f" .aar)"
  done
  for pair in "$AARS:$T/classes" "$T/aars-test:$T/test-classes"; do
    for d in "${pair%%:*}"/*/; do
      for j in "$d"classes.jar "$d"libs/*.jar; do
        # exit code 1 is unzip's warning (an empty classes.jar, an exclusion that matched nothing)
        [ -f "$j" ] && { unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' -d "${pair##*:}" || [ $? -eq 1 ]; }
      done
    done
  done
  touch "$stamp"
fi

# --- 2. resources ---------------------------------------------------------------------------
GEN="$T/generated-sources/aapt"
RES="$T/res-merge"      # filtered copies of the AAR res folders
OUT="$T/generated-test-resources/robolectric"
rm -rf "$GEN" "$RES"; mkdir -p "$GEN" "$RES" "$OUT/com/android/tools"
mkdir -p "$RES/0-app"; cp -r "$BASE/src/main/res/." "$RES/0-app/"
args=(-S "$RES/0-app")
dirs=("$RES/0-app")
pkgs=()
for d in "$AARS"/*/; do
  name=$(basename "$d")
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    mkdir -p "$RES/$name"
    cp -r "$d/res/." "$RES/$name/"
    args+=(-S "$RES/$name")
    dirs+=("$RES/$name")
  fi
done
# an android-all jar holds the framework's resources.arsc: repackage it as an apk aapt can read (API <= 34)
case "$FRAMEWORK" in *.jar)
  fwapk="$T/framework/$(basename "$FRAMEWORK" .jar)-res.apk"
  if [ ! -f "$fwapk" ]; then
    rm -rf "$T/framework/x"; mkdir -p "$T/framework/x"
    unzip -qo "$FRAMEWORK" resources.arsc AndroidManifest.xml 'res/*' -d "$T/framework/x"
    (cd "$T/framework/x" && zip -qr -0 "$fwapk" resources.arsc AndroidManifest.xml res)
    rm -rf "$T/framework/x"
  fi
  FRAMEWORK=$fwapk;;
esac
attrs="$T/framework/$(basename "$FRAMEWORK").attrs"
if [ ! -f "$attrs" ]; then
  mkdir -p "$T/framework"
  aapt dump resources "$FRAMEWORK" 2>/dev/null | sed -n 's/.* android:attr\/\([A-Za-z_]*\):.*/\1/p' | sort -u > "$attrs"
fi
# aapt v1 knows no <macro>, no <id name=..>, no duplicate styleable attrs, no attrs newer than the framework
java "$BASE/tools/ResNormalizer.java" "$MAX_API" "$attrs" "${dirs[@]}"
# com.dorreto.rooletoolkitui: the UI toolkit, compiled inside the app (src/main/java), has its own R
extra=$(printf '%s\n' "${pkgs[@]}" com.dorreto.rooletoolkitui | sort -u | paste -sd: -)
mkdir -p "$T/aapt"
APK="$T/aapt/resources.ap_"
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${args[@]}" "${assets[@]}" \
  -J "$GEN" -F "$APK"

# One full R (the app's), its nested classes made non-final; every library package gets a stub
# R whose nested classes extend the app's: precompiled library bytecode reads
# androidx.appcompat.R$styleable.X and the JVM finds X in the superclass. (--extra-packages
# would write a 2.8 MB copy of R per library: ~300 MB of Java for 100 AARs.)
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
appR="$GEN/${app_pkg//.//}/R.java"
python3 "$BASE/tools/restore-styleable-attrs.py" "$appR" "$attrs" "$ANDROID_ALL" "$AARS"/*/res
sed -i 's/public static final class \([A-Za-z_]*\) {/public static class \1 {/' "$appR"
types=$(sed -n 's/^ *public static class \([A-Za-z_]*\) {.*/\1/p' "$appR")
for pkg in ${extra//:/ }; do
  [ "$pkg" = "$app_pkg" ] && continue
  d="$GEN/${pkg//.//}"; mkdir -p "$d"
  { echo "package $pkg;"; echo "public final class R {"; echo "  private R() {}"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done
cat > "$OUT/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$app_pkg
PROPS
# (4.18.1 reads only these three keys; assets reach Robolectric inside the apk, via aapt -A)
echo "android-prep: $(ls "$AARS" | wc -l) AARs, R for ${#pkgs[@]} packages, $APK"
