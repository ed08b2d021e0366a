#!/usr/bin/env bash
# Builds everything and runs all tests. MariaDB and Redis must answer on 127.0.0.1;
# they are started with the machine's own commands when they are down.
set -euo pipefail
cd "$(dirname "$0")"

if ! mariadb-admin -h127.0.0.1 -uroot ping >/dev/null 2>&1; then
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
fi
if ! redis-cli -h 127.0.0.1 -p 6379 ping >/dev/null 2>&1; then
  redis-server --daemonize yes --bind 127.0.0.1 -::1 --port 6379 --save "" --appendonly no \
    --dir /var/lib/redis --logfile /var/log/redis/ci.log
fi
for i in $(seq 60); do
  mariadb-admin -h127.0.0.1 -uroot ping >/dev/null 2>&1 && redis-cli -h 127.0.0.1 ping >/dev/null 2>&1 && break
  sleep 1
done

# The tests' own database, made anew from the schema each run (KARMA_TEST_DB names another one).
db=${KARMA_TEST_DB:-karma_test}
mariadb -h127.0.0.1 -uroot -e "DROP DATABASE IF EXISTS $db; CREATE DATABASE $db DEFAULT CHARACTER SET utf8mb4"
mariadb -h127.0.0.1 -uroot "$db" < karma-mapper/src/main/resources/schema.sql

mvn -B -ntp verify -Dtest.db="$db" "$@"
