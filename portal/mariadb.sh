#!/usr/bin/env bash
# mariadb.sh DATABASE: MariaDB of this machine (installed from Debian's packages when missing), started on
# 127.0.0.1, with DATABASE and the user elbedor/elbedor that the portal configuration and the tests name.
set -euo pipefail
db="$1"
if ! command -v mysqld >/dev/null 2>&1 && ! [ -x /usr/sbin/mariadbd ]; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mysqladmin --protocol=socket ping >/dev/null 2>&1; then
	mkdir -p /run/mysqld
	chown mysql:mysql /run/mysqld 2>/dev/null || true
	(mysqld_safe --bind-address=127.0.0.1 >/dev/null 2>&1 &)
	for i in $(seq 1 60); do
		mysqladmin --protocol=socket ping >/dev/null 2>&1 && break
		sleep 1
	done
fi
mysql --protocol=socket -u root <<SQL
CREATE DATABASE IF NOT EXISTS ${db} CHARACTER SET utf8;
CREATE USER IF NOT EXISTS 'elbedor'@'localhost' IDENTIFIED BY 'elbedor';
CREATE USER IF NOT EXISTS 'elbedor'@'127.0.0.1' IDENTIFIED BY 'elbedor';
GRANT ALL PRIVILEGES ON ${db}.* TO 'elbedor'@'localhost';
GRANT ALL PRIVILEGES ON ${db}.* TO 'elbedor'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
