#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy put the
# AARs in target/aars (app) and target/aars-test (tests). It:
#  1. unpacks each AAR and puts its classes (classes.jar, libs/*.jar) into
#     target/classes or target/test-classes, so javac, kotlinc and surefire see them;
#  2. runs aapt (v1, Debian) over src/main/res plus every library's res/ to make
#     R.java for the app and for each library package, and target/resources.ap_,
#     the binary resources apk that Robolectric loads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
T=target

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt unzip >/dev/null
fi

unpack() { # $1 = dir with .aar/.jar files, $2 = class output dir
  mkdir -p "$2"
  for f in "$1"/*.aar "$1"/*.jar; do
    [ -e "$f" ] || continue
    d="${f%.*}"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"
      case "$f" in
        *.aar) unzip -q -o "$f" -d "$d" ;;
        *.jar) cp "$f" "$d/classes.jar" ;;
      esac
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions"
}
unpack $T/aars $T/classes
unpack $T/aars-test $T/test-classes

# aapt v1 cannot read android-all 15's resource table, and Debian's framework-res
# is API 29 (no android:lStar): link against android-all 14's resources.arsc.
jar --create --no-manifest --file $T/android-34.apk -C $T/android-34 resources.arsc -C $T/android-34 AndroidManifest.xml

# AAR res/ is written for aapt2; rewrite the aapt2-only forms aapt v1 rejects:
# <id name="x"/>, a format= on an android: attr inside a declare-styleable, and
# @id/x used in a file before the @+id/x that defines it.
sed -i 's#"@id/#"@+id/#g' $(find $T/aars/*/res -path '*/values*' -prune -o -name '*.xml' -print)
for f in $T/aars/*/res/values*/*.xml; do
  sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
         -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
         -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' "$f"
done

res_args=(-S src/main/res)
pkgs=()
for d in $T/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue   # a plain jar
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
R=$T/generated-sources/r
rm -rf $R && mkdir -p $R
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I $T/android-34.apk \
  -J $R -F $T/resources.ap_

# aapt v1 has no navigation resource type: the graphs live in res/xml, and R gets a
# navigation class whose ids are those graphs' R.xml ids, as the code reads R.navigation.*.
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
appR=$R/${app//.//}/R.java
nav=""
for g in $(grep -l '<navigation' src/main/res/xml/*.xml 2>/dev/null); do
  n=$(basename "$g" .xml)
  nav+="        public static final int $n = $(sed -n "/class xml {/,/}/s/.* int $n=\(0x[0-9a-f]*\);/\1/p" "$appR");"$'\n'
done
if [ -n "$nav" ]; then
  { sed '$d' "$appR"; printf '    public static final class navigation {\n%s    }\n}\n' "$nav"; } > "$appR.new" && mv "$appR.new" "$appR"
fi

# Libraries' code reads androidx.appcompat.R$attr.x etc. at run time. Instead of
# aapt --extra-packages (a full 2 MB R.java per package, ~90 of them), give each
# library package an R whose inner classes extend the app's: the JVM finds
# static fields through the superclass.
kinds=$(sed -n 's/^    public static final class \([a-z_]*\) {.*/\1/p' "$appR")
sed -i 's/^    public static final class /    public static class /' "$appR"
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$app" ] && continue
  mkdir -p "$R/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app.R.$k {}"; done
    echo "}"; } > "$R/${p//.//}/R.java"
done

# The R classes are compiled here, so that kotlinc and javac find them on the class path.
javac -nowarn -encoding UTF-8 -d $T/classes $(find $R -name '*.java')
