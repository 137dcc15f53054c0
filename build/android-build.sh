#!/usr/bin/env bash
# Maven calls this in generate-sources (see pom.xml). It puts the classes of every AAR that Maven
# copied to target/aars onto the class path (target/classes), links src/main/res with the AARs'
# res folders through Debian's aapt into target/resources.ap_ and the R classes, and compiles the
# R classes into target/classes.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.fenvatec.biz_base:com.fenvatec.biz_home:com.fenvatec.biz_login:com.fenvatec.biz_pay:com.fenvatec.biz_video"
mkdir -p "$T/aar" "$T/classes"

for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*' 'module-info.class' 2>/dev/null || true
    unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
  done
  # what Debian's aapt rejects in newer AAR resources
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g; s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g; s#<attr\s+format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
done

apk="$T/resources.ap_"
if [ -f "$apk" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$T/aar" -newer "$apk" -print -quit)" ]; then
  exit 0
fi
sed -i 's#"@id/#"@+id/#g' $(find src/main/res -path '*/layout*' -name '*.xml') 2>/dev/null || true
args=(-S src/main/res)
extra="$APP_PACKAGES"
for dir in "$T"/aar/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ] && [ -d "$dir/res" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && extra="$extra:$pkg"
  fi
done
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$apk.tmp"
# javac copies R's ids into the classes that read them: new ids mean compiling the app again
rm -rf "$T/classes/com/fenvatec"
javac -nowarn -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
mv "$apk.tmp" "$apk"
