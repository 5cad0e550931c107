#!/bin/sh
# Compiles with app/injection/ActivityComponentImpl.kt added and prints its errors between lines FROM and TO.
# usage: tools/check-aci.sh FROM TO
cd "$(dirname "$0")/.." || exit 1
cp pom.xml /tmp/pom.aci.$$
sed -i 's#<sourceDir>${src}/app/injection/InjectedProvider.kt</sourceDir>#&<sourceDir>${src}/app/injection/ActivityComponentImpl.kt</sourceDir>#' pom.xml
mvn -B -o -q compile 2>&1 | grep -E '^\[ERROR\].*\.(kt|java)' | sort -u > /tmp/aci.$$
cp /tmp/pom.aci.$$ pom.xml
grep 'ActivityComponentImpl.kt' /tmp/aci.$$ | awk -v a="$1" -v b="$2" '{ if (match($0, /kt:[0-9]+/)) { n = substr($0, RSTART+3, RLENGTH-3) + 0; if (n >= a && n <= b) print } }'
echo "other files: $(grep -vc 'ActivityComponentImpl.kt' /tmp/aci.$$) errors"; grep -v 'ActivityComponentImpl.kt' /tmp/aci.$$ | head -20
