#!/usr/bin/env bash
# Builds the compiled part and runs the Robolectric tests on a clean checkout.
# `./build.sh start` starts the program instead (StartProgram: the launcher under Robolectric with
# the server stand-in of stubs/ on this machine) and prints what its screens show.
# android-res.sh (run by Maven) installs aapt and unzip with apt-get when they are missing.
set -euo pipefail
cd "$(dirname "$0")"
command -v mvn >/dev/null || { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq maven >/dev/null; }
if [ "${1:-}" = start ]; then
  shift
  exec mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "$@"
fi
exec mvn -B test "$@"
