#!/bin/sh
# The game's start: builds it, then launches it under Robolectric from its launcher activity and
# plays the commands read from standard input ("tap X Y", "wait MS", "back"), printing what the
# screen shows after each. Robolectric at SDK 35 needs a JDK of 21 or newer.
set -e
cd "$(dirname "$0")"
export JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-2* | tail -n 1)
mvn -q -B test-compile < /dev/null
exec "$JAVA_HOME/bin/java" -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/test.classpath):target/aar/monitor/classes.jar:target/aar/idling/classes.jar" \
    com.EvneTor.StartGame
