#!/bin/bash
# Run by Maven at generate-sources: puts the classes of the support libraries' AARs (copied to
# target/aar) on the class path, and makes R and the resource table with Debian's aapt.
set -e
cd target
rm -rf r aarx && mkdir -p r classes test-classes/com/android/tools
res=() pkgs=()
for f in aar/*.aar; do
	d=aarx/$(basename "$f" .aar)
	mkdir -p "$d" && unzip -qo "$f" -d "$d"
	for j in "$d"/classes.jar "$d"/libs/*.jar; do
		[ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/*'
	done
	if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
		res+=(-S "$d/res")
		pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
	fi
done
main=$(cd ../src/main && pwd)
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
	-A "$main/assets" -J r -F app.ap_
# Where Robolectric finds the app.
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$PWD/app.ap_
android_custom_package=com.braletia.lover.meter.calculator.real
END
