#!/usr/bin/env bash
# One-time machine setup (root): Debian's aapt and the framework-res.apk it links against.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
fi
