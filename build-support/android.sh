#!/usr/bin/env bash
# The Android side of the Maven build (phase generate-sources):
#  1. stages src/main/java less the files that left-out.txt lists, and the stand-ins' sources (stubs/*/src), into
#     target/staged-src (what the compilers see);
#     and turns src/main/aidl into Java (target/generated-sources/aidl) with Debian's aidl;
#  2. unpacks every AAR that target/aars holds: its classes.jar (and libs/*.jar) into target/classes, so that they
#     stand on the compile and test class paths, and its res/ under target/aar, with attributes that Debian's API 29
#     framework lacks (android:lStar …) filtered out of a copy;
#  3. runs Debian's aapt over src/main/res and the AARs' res against framework-res.apk: R.java for the app and for every
#     library package, and target/resources.apk with the manifest Robolectric loads (test_config.properties).
set -euo pipefail
base=$1; target=$2
src=$base/src/main/java
stage=$target/staged-src
framework=/usr/share/android-framework-res/framework-res.apk

# 1. staged sources
rm -rf "$stage"; mkdir -p "$stage"
{ grep -vE '^\s*(#|$)' "$base/left-out.txt" || true; } | sed 's/\s*$//' | sort -u > "$target/left-out.sorted"
(cd "$src" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$target/all-sources"
comm -23 "$target/all-sources" "$target/left-out.sorted" > "$target/built-sources"
(cd "$src" && xargs -a "$target/built-sources" -d '\n' cp --parents -t "$stage" 2>/dev/null || true)
# stand-ins for outside code (stubs/NAME/src, one folder each) compile with the app, as the API it is built against
for stub in "$base"/stubs/*/src; do
  [ -d "$stub" ] && cp -r "$stub/." "$stage/"
done
echo "android.sh: $(wc -l < "$target/built-sources") of $(wc -l < "$target/all-sources") source files staged"

# AIDL interfaces (src/main/aidl) to Java, with Debian's aidl
aidlout=$target/generated-sources/aidl
rm -rf "$aidlout"; mkdir -p "$aidlout"
if [ -d "$base/src/main/aidl" ]; then
  grep -rL --include='*.aidl' '^parcelable' "$base/src/main/aidl" | xargs -r -n1 aidl --lang=java -I "$base/src/main/aidl" -o "$aidlout"
fi

# 2. AARs
mkdir -p "$target/classes" "$target/aar"
packages=()
resargs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir" -x 'jni/*' 'lint.jar' 'lint-jars/*'
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'
      # classes built for a newer Java than this JDK 17 (backdrop 1.0.0: class file 65, no Java 21 API in them) get
      # class file version 61, so that kotlinc, javac and Robolectric load them
      [ -f "$jar" ] && unzip -Z1 "$jar" | grep '\.class$' | grep -v 'module-info' | (cd "$target/classes" && python3 -c '
import sys
for name in sys.stdin.read().split("\n"):
    if not name: continue
    with open(name, "r+b") as f:
        head = f.read(8)
        if head[:4] == b"\xca\xfe\xba\xbe" and int.from_bytes(head[6:8], "big") > 61:
            f.seek(4); f.write(b"\x00\x00\x00\x3d")
') || true
    done
    [ -d "$dir/res" ] && python3 "$base/build-support/filter-res.py" "$dir/res" "$dir/res-filtered"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res-filtered" ] && [ -n "$(ls -A "$dir/res-filtered")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    resargs+=(-S "$dir/res-filtered")
  fi
done

# 3. aapt: R.java for every package, and the resource apk
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" com.elsalix.uikit com.elsalix.okia com.elsalix.libterm com.eltevo.coilresvg | sort -u | grep -v '^com.elsalix.zafiro$' | paste -sd:)
# the manifest the tests run with: the app's, plus the empty activity that Compose's test rule starts
# (while App.kt is left out of the build, the tests run with Android's plain Application)
appname='s|android:name=".app.App"||'
if grep -qx 'com/elsalix/zafiro/app/App.kt' "$target/built-sources"; then appname=''; fi
mkdir -p "$target/test-manifest"
sed -e 's|</application>|    <activity android:name="androidx.activity.ComponentActivity" android:exported="false"/>\n    </application>|' \
  -e "$appname" "$base/src/main/AndroidManifest.xml" > "$target/test-manifest/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/test-manifest/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.apk"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/test-manifest/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.elsalix.zafiro
PROPS
