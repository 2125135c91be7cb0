#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar-main and target/aar-test, puts their classes on
# the class paths, and links the app's resources with Debian's aapt into R and a resource apk.
set -e
cd "$(dirname "$0")/../target"
rm -rf aar aapt generated-sources/aapt
mkdir -p aar aapt generated-sources/aapt classes test-classes
packages=""
for f in aar-main/*.aar aar-test/*.aar; do
    [ -f "$f" ] || continue
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    case $f in aar-test/*) out=test-classes ;; *) out=classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    if [ -s "$d/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done

# aapt v1 does not read some syntax of newer AARs.
find aar -path '*/res/*' -name '*.xml' | while read -r x; do
    case $x in
        */res/values*) sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
            -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$x" ;;
        *) sed -i 's/="@id\//="@+id\//g' "$x" ;;
    esac
done

res=""
for r in aar/*/res; do
    [ -d "$r" ] && res="$res -S $r"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
    --extra-packages "${packages#:}" -J generated-sources/aapt -F aapt/resources.ap_
