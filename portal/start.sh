#!/usr/bin/env bash
# Starts the portal: MariaDB of this machine (installed when missing) with the portal's database and user,
# then the portal web application in Jetty. Address: http://localhost:8080/Portal.Node/portal/
set -euo pipefail
cd "$(dirname "$0")/.."

# the portal.db.* settings of WEB-INF/config/default.portal.xml
bash portal/mariadb.sh elbedor

exec mvn -B -f portal/pom.xml jetty:run "$@"
