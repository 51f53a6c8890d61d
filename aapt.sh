#!/bin/bash
# Unpacks each AAR, compiles res/ of the app and of the AARs with aapt, makes R.java for every package and the resource APK Robolectric loads.
set -e
t=target
mkdir -p $t/generated-sources/r $t/classes
res=(-S src/main/res); pk=()
for a in $t/aars/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  [ -d $d/res ] && find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  [[ $d == */constraintlayout ]] && continue
  if [ -d $d/res ]; then res+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); fi
done
# SmartRefreshLayout 2.1.0 is built on the support library: its class names to AndroidX (stubs/jetifier)
java stubs/jetifier/Jetifier.java $t/classes/com/scwang
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/h5shouyougame.ap_ ${extra:+--extra-packages $extra}
mkdir -p $t/test-classes/com/android/tools $t/test-classes/files
# 皮肤包：stand-in 平台服务的下载文件，同名颜色换一套值
aapt package -f -M stubs/server/data/skin/AndroidManifest.xml -S stubs/server/data/skin/res -I /usr/share/android-framework-res/framework-res.apk -F $t/test-classes/files/app.skin
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.selvanix.h5shouyougame\n' "$PWD/$t/h5shouyougame.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
