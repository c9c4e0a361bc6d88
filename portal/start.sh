#!/usr/bin/env bash
# Starts the portal: MariaDB of this machine (installed when missing) with the portal's database and user,
# then the portal web application in Jetty. Address: http://localhost:8080/Portal.Node/portal/
set -euo pipefail
cd "$(dirname "$0")/.."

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
# the portal.db.* settings of WEB-INF/config/default.portal.xml
mysql --protocol=socket -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS elbedor CHARACTER SET utf8;
CREATE USER IF NOT EXISTS 'elbedor'@'localhost' IDENTIFIED BY 'elbedor';
CREATE USER IF NOT EXISTS 'elbedor'@'127.0.0.1' IDENTIFIED BY 'elbedor';
GRANT ALL PRIVILEGES ON elbedor.* TO 'elbedor'@'localhost';
GRANT ALL PRIVILEGES ON elbedor.* TO 'elbedor'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL

exec mvn -B -f portal/pom.xml jetty:run "$@"
