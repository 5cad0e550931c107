#!/usr/bin/env bash
# Builds the compiled part and runs the Robolectric tests on a clean checkout.
# android-res.sh (run by Maven) installs aapt and unzip with apt-get when they are missing.
set -euo pipefail
cd "$(dirname "$0")"
command -v mvn >/dev/null || { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq maven >/dev/null; }
exec mvn -B test "$@"
