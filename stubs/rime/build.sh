#!/bin/sh
# Builds the stand-in libcachet_rime.so (needs librime-dev) into $1, default /work/main/target/native.
set -e
out=${1:-/work/main/target/native}
jdk=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$out/libcachet_rime.so" "$(dirname "$0")/cachet_rime.c" -lrime
