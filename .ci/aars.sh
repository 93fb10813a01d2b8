#!/usr/bin/env bash
# Run by the build: AAR classes into target/classes, all resources linked into target/resources.ap_ and R.
set -e
T=target; F=$T/flat; rm -rf $T/aar $F $T/gen; mkdir -p $F $T/gen $T/classes $T/aar
res=""; pkgs=""
for a in $T/aars/*.aar; do
  n=$(basename $a .aar); d=$T/aar/$n; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    aapt2 compile --dir $d/res -o $F/$n.zip; res="$res -R $F/$n.zip"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt2 compile --dir src/main/res -o $F/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay $res -R $F/app.zip --extra-packages ${pkgs#:} --java $T/gen -o $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
