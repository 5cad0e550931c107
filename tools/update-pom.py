#!/usr/bin/env python3
"""Dev helper: puts the artifactItems lists that aar-closure.py printed into pom.xml.
usage: python3 tools/aar-closure.py tools/aar-roots.txt > /tmp/c.txt; python3 tools/update-pom.py /tmp/c.txt"""
import re, sys
c = open(sys.argv[1]).read()
p = open('pom.xml').read()
for id_, scope in (('aars', 'main'), ('aars-test', 'test')):
    items = re.search(r'<!-- ' + scope + r': \d+ -->\n(.*?)\n<!--', c, re.S)[1]
    p = re.sub(r'(<id>' + id_ + r'</id>.*?<artifactItems>\n)(.*?)(\n\s*</artifactItems>)',
               lambda m: m[1] + '\n'.join(' ' * 16 + l for l in items.split('\n')) + m[3], p, count=1, flags=re.S)
open('pom.xml', 'w').write(p)
