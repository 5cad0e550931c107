#!/usr/bin/env python3
"""Dev helper, not part of the build: prints the <artifactItem> lists for pom.xml.
Maven cannot resolve androidx transitively (AAR deps listed without <type>aar</type>,
exact ranges like [1.12.1] that clash, registry metadata that lacks versions), so
this walks the POMs itself the way Gradle would: highest version wins, a range [x]
counts as x, a POM's <dependencyManagement> acts as a constraint on artifacts that
are in the graph, and a KMP root (whose POM only points at NAME-android / NAME-jvm)
is followed but not listed. Only androidx.* / com.google.android.* are walked; the
plain jars they need (kotlin, coroutines, ...) are listed at the end for <dependencies>.
usage: python3 tools/aar-closure.py tools/aar-roots.txt   (needs mvn on PATH)"""
import os, re, subprocess, sys, tempfile

M2 = os.path.expanduser('~/.m2/repository')
WALK = ('androidx.', 'com.google.firebase', 'net.openid', 'com.google.android.', 'com.stripe', 'io.coil-kt', 'com.google.accompanist', 'io.sentry', 'com.google.dagger')

def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def vkey(v): return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.-]', v)]
def newer(a, b): return b is None or vkey(a) > vkey(b)

def fetch(coords):  # download missing POMs with one mvn run
    coords = sorted({c for c in coords if not os.path.exists(pom_path(*c))})
    if not coords: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   '<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   '</exclusion></exclusions></dependency>' for g, a, v in coords)
    open(f'{d}/pom.xml', 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        f'<artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', f'{d}/pom.xml',
                    'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:resolve'],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    for c in coords:  # one unserved POM stops the batch: fetch the rest one by one
        if not os.path.exists(pom_path(*c)):
            subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:get',
                            '-Dtransitive=false', f'-Dartifact={":".join(c)}:pom'],
                           stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
        if not os.path.exists(pom_path(*c)): print(f'<!-- POM not served: {":".join(c)} -->')

def deps_of(block, skip_scopes=('test', 'provided')):
    out = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', block, flags=re.S):
        d = re.sub(r'<exclusions>.*?</exclusions>', '', d, flags=re.S)
        f = lambda k: (re.search(f'<{k}>(.*?)</{k}>', d) or [None, ''])[1].strip()
        v = f('version').strip('[]').split(',')[0]
        if f('scope') in skip_scopes or f('optional') == 'true' or v in ('', 'unspecified'): continue
        out.append((f('groupId'), f('artifactId'), v))
    return out

def parse(g, a, v):
    s = open(pom_path(g, a, v)).read().replace('${project.version}', v)
    dm = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', s, flags=re.S)
    cons = deps_of(dm[1], ()) if dm else []
    s = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', s, flags=re.S)
    pk = re.search(r'<packaging>(.*?)</packaging>', s)
    return (pk[1] if pk else 'jar'), deps_of(s), cons

best, test_only, info, constraint = {}, {}, {}, {}
work = []
for line in open(sys.argv[1]).read().split('\n'):
    line = line.split('#')[0].strip()
    if not line: continue
    g, a, v, *t = line.split(':')
    work.append((g, a, v, bool(t)))
while work:
    work = [(g, a, max(v, constraint.get((g, a), v), key=vkey), t) for g, a, v, t in work]
    fetch((g, a, v) for g, a, v, t in work if g.startswith(WALK))
    nxt = []
    for g, a, v, t in work:
        k = (g, a)
        grew = newer(v, best.get(k))
        became_main = not t and test_only.get(k, False)
        if not grew and not became_main: continue
        if grew: best[k] = v
        test_only[k] = t and test_only.get(k, True)
        if not g.startswith(WALK): continue
        if not os.path.exists(pom_path(g, a, best[k])): continue
        pk, deps, cons = parse(g, a, best[k])
        info[k] = (pk, deps)
        for cg, ca, cv in cons:
            if newer(cv, constraint.get((cg, ca))):
                constraint[(cg, ca)] = cv
                if (cg, ca) in best and newer(cv, best[(cg, ca)]):
                    nxt.append((cg, ca, cv, test_only[(cg, ca)]))
        nxt += [(dg, da, dv, test_only[k]) for dg, da, dv in deps]
    work = nxt

items = {'main': [], 'test': []}
jars = []
for (g, a), v in sorted(best.items()):
    scope = 'test' if test_only[(g, a)] else 'main'
    if not g.startswith(WALK):
        jars.append(f'{g}:{a}:{v} ({scope})'); continue
    if (g, a) not in info: continue  # POM not served
    pk, deps = info[(g, a)]
    if any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, dv in deps): continue  # KMP root
    t = 'aar' if pk == 'aar' else 'jar'
    items[scope].append(f'<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                        f'<version>{v}</version><type>{t}</type></artifactItem>')
for scope in ('main', 'test'):
    print(f'<!-- {scope}: {len(items[scope])} -->'); print('\n'.join(items[scope]))
print('<!-- plain jars wanted (declare the top ones as <dependencies>; Maven brings the rest):')
print('\n'.join(jars)); print('-->')
