#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
# copied every AAR to target/aar/<groupId>.<artifactId>.aar.
#  0. each AAR is unzipped to target/aars/<groupId>.<artifactId>/
#  1. classes.jar (and libs/*.jar) of each AAR -> target/classes (so javac, kotlinc, surefire see them)
#  2. aapt (v1) links src/main/res + every AAR's res -> R.java for the app and each library
#     package (target/generated-sources/r) and target/resources.ap_ (read by Robolectric).
# Optional 4th argument: space-separated <groupId>.<artifactId> of AARs whose res/ is NOT linked
# (classes only; their R class still gets generated, missing symbols as 0).
set -euo pipefail
base=$1 out=$2 framework=${3:-/usr/share/android-framework-res/framework-res.apk} skip_res=" ${4:-} "
aars=$out/aars gen=$out/generated-sources/r classes=$out/classes
mkdir -p "$gen" "$classes"

rm -rf "$aars" && mkdir -p "$aars"
res_args=() pkgs=()
for a in "$out"/aar/*.aar; do
  d=$aars/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ $skip_res != *" $(basename "$d") "* ]]; then
    # AAPT2-only syntax that aapt v1 rejects:
    #  <attr name="android:x" format="..."/> in a declare-styleable -> "has already been defined"
    #  <id name="x"/> -> "Found tag id where item is expected"
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
    res_args+=(-S "$d/res")
  fi
  # A library needs its own R class if its code refers to resources (non-empty R.txt).
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
  fi
done

# aapt v1 rejects a forward reference @id/x that precedes the @+id/x in the same layout
# (AAPT2 doesn't): declare every id named in any XML file up front.
ids=$out/aapt-ids/res
mkdir -p "$ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@\+?id/[A-Za-z0-9_]+"' --include='*.xml' "$base/src/main/res" "$aars"/*/res 2>/dev/null \
    | sed -E 's/"@\+?id\/([A-Za-z0-9_]+)"/\1/' | sort -u \
    | sed 's/.*/    <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$ids/values/aapt_ids.xml"
res_args+=(-S "$ids")

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen" && mkdir -p "$gen"
# App R.java (all resources, constant ids) + R.txt (the final symbol table) + resources.ap_
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$gen" --output-text-symbols "$out" \
  -F "$out/resources.ap_"

# One small R class per library package, holding only the symbols the library's own R.txt
# names (as AGP does), with the final ids from target/R.txt. (aapt's --extra-packages would
# write every resource into every package: 32 x 2.4 MB of source here.)
for lib in "${pkgs[@]}"; do
  pkg=${lib%%=*} rtxt=${lib#*=}
  dir=$gen/${pkg//.//}
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; final[k] = $0; next }
    { k = $2 " " $3; if (!(k in seen)) { seen[k] = 1; jt[k] = $1; if (!($2 in tseen)) { tseen[$2] = 1; types[++nt] = $2 }; keys[++n] = k } }
    END {
      print "package " pkg ";"
      print "public final class R {"
      print "  private R() {}"
      for (t = 1; t <= nt; t++) {
        print "  public static final class " types[t] " {"
        print "    private " types[t] "() {}"
        for (i = 1; i <= n; i++) {
          split(keys[i], kp, " "); if (kp[1] != types[t]) continue
          if (keys[i] in final) {
            l = final[keys[i]]; split(l, f, " ")
            if (f[1] == "int[]") print "    public static final int[] " f[3] " = " substr(l, index(l, "{")) ";"
            else print "    public static final int " f[3] " = " f[4] ";"
          } else {
            missing++
            if (jt[keys[i]] == "int[]") print "    public static final int[] " kp[2] " = {};"
            else print "    public static final int " kp[2] " = 0;"
          }
        }
        print "  }"
      }
      print "}"
      if (missing) print pkg ": " missing " symbols of its R.txt are not in the linked resources" > "/dev/stderr"
    }' "$out/R.txt" "$rtxt" > "$dir/R.java"
done
echo "aapt: linked $(( ${#res_args[@]} / 2 - 1 )) AAR res dirs; R classes for the app + ${#pkgs[@]} library packages"

# BuildConfig, as the Android build writes it (the code reads BuildConfig.DEBUG).
mkdir -p "$gen/com/android/staytusguestapp"
cat > "$gen/com/android/staytusguestapp/BuildConfig.java" <<'JAVA'
package com.android.staytusguestapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.android.staytusguestapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 31008;
  public static final String VERSION_NAME = "3.10.8";
}
JAVA
