#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the
# class path (target/classes) and makes the R classes and the resource package with aapt.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-config/com/android/tools"

res_args=()
packages=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # META-INF stays out, but for the Kotlin module files that make the AARs' extension functions visible
    [ -f "$dir/classes.jar" ] && unzip -q -n "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
    [ -f "$dir/classes.jar" ] && { unzip -q -n "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -n "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null; done
    # aapt v1 does not take <id name="x"/>, a format on an android: attr, nor a forward @id/ in a layout
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# ARouter's classes name the old support library: rename to AndroidX, as Gradle's jetifier would.
jetify_stamp="$T/jetify.stamp"
if [ ! -f "$jetify_stamp" ]; then
  java -cp "$T/build-tools/*" scripts/Jetify.java $(grep -rl 'android/support/' "$T/classes/com/alibaba/android/arouter")
  touch "$jetify_stamp"
fi

OWN=com.syvetor.drama:com.talratra.guang:com.talratra.guang.base:com.talratra.guang.content:com.talratra.guang.content.base:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource:com.syvetor.basis:com.syvetor.syhsdk
extra=$(IFS=:; echo "${packages[*]}"):$OWN

stamp="$T/aapt.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer "$stamp" 2>/dev/null | head -1)" ]; then
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" --custom-package com.solberix.blbs --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
  touch "$stamp"
fi

root=$(pwd)
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.solberix.blbs
PROPS

# Ant reads "$$" in a pattern as "$": the left-out list goes to it with "?" for "$".
# Lines starting with "test:" name test files (under src/test/java) that wait for the code they test.
grep -v '^test:' left-out.txt | sed 's/\$/?/g' > "$T/left-out.patterns" || true
{ grep '^test:' left-out.txt || true; } | sed -e 's/^test://' -e 's/\$/?/g' > "$T/left-out-test.patterns"
