#!/bin/sh
# Starts the program as the installed copy it expects: the installation folder that the build lays
# out in target/install (ICL_APP_DIR), ICL_FROM_SHELL set by this script, and the build's class
# path. Arguments are passed on (a first argument beginning with "-" is the command line).
cd "$(dirname "$0")" || exit 1
export ICL_APP_DIR="${ICL_APP_DIR:-$PWD/target/install}"
export ICL_FROM_SHELL=1
exec java -cp "target/classes:$(cat target/classpath.txt)" gui.twod.ChemDoodleLauncher "$@"
