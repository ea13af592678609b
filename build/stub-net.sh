#!/bin/bash
# Makes what the stand-in sites (stubs/stubserver/Sites.java) need, in the build folder ($1):
# stub-hosts, a hosts file that sends every site host of data/sites/sites.tsv to 127.0.0.1
# (for -Djdk.net.hosts.file), and a fresh key pair for those hosts: stub-keystore.p12 (the
# server's) and stub-truststore.p12 (its certificate, for -Djavax.net.ssl.trustStore).
set -e
out=${1:?build folder}
mkdir -p "$out"
hosts=$(grep -v '^#' stubs/stubserver/data/sites/sites.tsv | cut -f1)
{ echo "127.0.0.1 localhost $(uname -n)"; for h in $hosts; do echo "127.0.0.1 $h"; done; } > "$out/stub-hosts"
san=$(for h in localhost $hosts; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
# the key is made again only when the host list changed
[ -f "$out/stub-truststore.p12" ] && [ "$out/stub-truststore.p12" -nt stubs/stubserver/data/sites/sites.tsv ] && exit 0
rm -f "$out/stub-keystore.p12" "$out/stub-truststore.p12" "$out/stub.crt"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 30 -dname CN=stub-sites -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$out/stub-keystore.p12" -storepass changeit -keypass changeit 2>/dev/null
keytool -exportcert -rfc -alias stub -keystore "$out/stub-keystore.p12" -storepass changeit -file "$out/stub.crt" 2>/dev/null
keytool -importcert -noprompt -alias stub -file "$out/stub.crt" -storetype PKCS12 \
  -keystore "$out/stub-truststore.p12" -storepass changeit 2>/dev/null
