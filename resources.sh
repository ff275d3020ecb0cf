#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their
# classes in target/classes, makes R and target/resources.ap_ with Debian's aapt, and writes the
# test_config.properties through which Robolectric finds the app.
set -e
cd "$(dirname "$0")"
T=target; R=$T/generated-sources/r; C=$T/test-classes/com/android/tools; S=; P=
mkdir -p $T/classes $R $C
for a in $T/aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $R -F $T/resources.ap_ --extra-packages ${P#:}
B=$(pwd)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.veltatra.sdahymnal\n' \
  $B/src/main/AndroidManifest.xml $B/$T/resources.ap_ $B/src/main/assets > $C/test_config.properties
