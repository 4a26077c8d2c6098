#!/bin/sh
# Builds the stand-in libnnlm.so (the int8 model behind NeuralLM$Int8) into $1, default /work/main/target/native.
set -e
out=${1:-/work/main/target/native}
jdk=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o "$out/libnnlm.so" "$(dirname "$0")/nnlm.c" -lm
