#!/bin/sh
# Links the app's resources with every library's resources through Debian's aapt (v1): writes
# R.java for the app's R packages and each library's, the resource table Robolectric loads, and
# the test config that points Robolectric at it. Usage: aapt.sh <project root> <build dir>
set -e
root=$1; out=$2
aars=$root/libs/target/aars
rm -rf "$out/lib-res" "$out/generated-sources/r"
mkdir -p "$out/lib-res" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
S=""; P=""
for d in "$aars"/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] || continue
  cp -r "$d/res" "$out/lib-res/$n"
  # aapt v1 knows neither <id name=".."/> in values nor a forward @id/ reference in a layout.
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$out/lib-res/$n"/values*/*.xml 2>/dev/null || true
  sed -i 's#"@id/#"@+id/#g' "$out/lib-res/$n"/layout*/*.xml 2>/dev/null || true
  S="$S -S $out/lib-res/$n"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
own=$(grep -rhoE '^import (com\.eltenor|com\.meltevel)[a-z.]*\.R;' "$root/src/main/java" | sed -E 's/import (.*)\.R;/\1/' | sort -u | tr '\n' ':')
# A class may also use the R of its own package without an import.
own=$own$(grep -rlE '(^|[^.[:alnum:]_])R\.[a-z]+\.' "$root/src/main/java/com/eltenor" "$root/src/main/java/com/meltevel" \
  | xargs grep -LE '^import [a-z.]+\.R;' | xargs sed -n 's/^package \([a-z.]*\);.*/\1/p' | sort -u | tr '\n' ':')
own=$(echo "$own" | tr ':' '\n' | sort -u | grep . | tr '\n' ':')
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "${own}${P#:}"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.eltenor.owner
PROPS
