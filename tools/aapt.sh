#!/bin/bash
# Compiles src/main/res + the res/ of every AAR with Debian's aapt (aapt1) into
#   target/resources.apk                       (what Robolectric loads)
#   target/AndroidManifest.xml                 (src/main's, with package= added if missing)
#   target/generated-sources/r/.../R.java      (com.norbelia.love + --extra-packages com.norbelia.total)
#   target/generated-sources/r/<aar pkg>/R.java (one per AAR with an R.txt, from lib-r.pl)
# usage: aapt.sh AARS_DIR SRC_MAIN [BUILD_DIR]   (SRC_MAIN: the folder of AndroidManifest.xml, res/, assets/;
#   BUILD_DIR: where the outputs above go, default ./target)
set -euo pipefail
AARS=$1
MAIN=$2
T=${3:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.norbelia.love
EXTRA_PKGS=com.norbelia.total

rm -rf $T/app-res $T/aar-res $T/generated-sources/r $T/aapt
mkdir -p $T/aar-res $T/generated-sources/r $T/aapt

# AGP-era manifests carry no package= (it is Gradle's namespace); aapt1 and Robolectric need one
perl -0pe "s/<manifest(?![^>]*\bpackage=)/<manifest package=\"$APP_PKG\"/" $MAIN/AndroidManifest.xml > $T/AndroidManifest.xml

# aapt1 has no 'navigation' resource type: compile res/navigation*/ as res/xml*/ and
# give R a 'navigation' class with the same ids (NavInflater only needs getXml(id))
cp -r $MAIN/res $T/app-res
nav_names=()
for d in $T/app-res/navigation*; do
  [ -d "$d" ] || continue
  x=$T/app-res/xml${d##*/navigation}; mkdir -p "$x"
  for f in "$d"/*.xml; do nav_names+=("$(basename "$f" .xml)"); mv "$f" "$x/"; done
  rmdir "$d"
done

res_args=() lib_r=() i=0
for manifest in $(find "$AARS" -name AndroidManifest.xml | sort); do
  d=$(dirname "$manifest")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  if [ -s "$d/R.txt" ]; then lib_r+=("$pkg=$d/R.txt"); fi
  [ -d "$d/res" ] || continue
  i=$((i + 1)); cp -r "$d/res" $T/aar-res/$i; res_args+=(-S $T/aar-res/$i)
done

# aapt1 knows framework resources up to API 29 only: drop resource folders for API 30+
find $T/aar-res -mindepth 2 -maxdepth 2 -type d -regex '.*-v[3-9][0-9]\(-.*\)?' -exec rm -rf {} +
# android:lStar (API 31) is unknown to it too; lib-r.pl puts it back into the R classes
find $T/aar-res -name '*.xml' -path '*/values*' -exec perl -pi -e 's/<attr name="android:lStar"\s*\/>//' {} +
# aapt1 wants an id defined (@+id/x) before a reference (@id/x) to it: make every reference
# in layouts, menus and xml (navigation graphs) a definition
find $T/app-res $T/aar-res -name '*.xml' \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) \
  -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
perl $(dirname "$0")/aapt1-compat.pl $(find $T/app-res $T/aar-res -name '*.xml')

aapt package -f -m --auto-add-overlay \
  -M $T/AndroidManifest.xml \
  -S $T/app-res "${res_args[@]}" \
  -I $FRAMEWORK \
  $( [ -d $MAIN/assets ] && echo -A $MAIN/assets ) \
  --custom-package $APP_PKG --extra-packages $EXTRA_PKGS \
  -J $T/generated-sources/r \
  --output-text-symbols $T/aapt \
  -F $T/resources.apk

if [ ${#nav_names[@]} -gt 0 ]; then
  for pkg in $APP_PKG ${EXTRA_PKGS//:/ }; do
    T=$T NAV="${nav_names[*]}" perl -0pi -e '
      my %want = map { $_ => 1 } split " ", $ENV{NAV}; my $c = "";
      { local $/ = "\n"; open my $r, "<", "$ENV{T}/aapt/R.txt" or die;
        while (my $l = <$r>) { $c .= "        public static final int $1 = $2;\n" if $l =~ /^int xml (\S+) (\S+)/ && $want{$1} } }
      s/^(public final class R \{\n)/$1    public static final class navigation {\n$c    }\n/m or die "no R class";
    ' $T/generated-sources/r/${pkg//.//}/R.java
  done
fi

perl $(dirname "$0")/lib-r.pl $T/aapt/R.txt $T/generated-sources/r "${lib_r[@]}"
