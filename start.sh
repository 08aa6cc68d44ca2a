#!/bin/sh
# Starts the program as the installed copy it expects: the installation folder that the build lays
# out in target/install (ICL_APP_DIR), ICL_FROM_SHELL set by this script, and the build's class
# path. Arguments are passed on (a first argument beginning with "-" is the command line).
here=$(cd "$(dirname "$0")" && pwd)
export ICL_APP_DIR="${ICL_APP_DIR:-$here/target/install}"
export ICL_FROM_SHELL=1
exec java -cp "$here/target/classes:$(cat "$here/target/classpath.txt")" gui.twod.ChemDoodleLauncher "$@"
