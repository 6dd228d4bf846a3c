#!/usr/bin/env python3
"""Regenerate the flattened ("locked") AAR/jar dependency list of pom.xml.

Maven cannot resolve AndroidX transitively: AndroidX/Material POMs name many AAR-only
artifacts without <type>aar</type> (Maven then looks for a .jar that does not exist), use
hard ranges like [1.7.1] that clash, and Gradle's highest-version-wins is replaced by
nearest-wins. So pom.xml lists the whole closure itself, every AAR with <type>aar</type>
and an exclusion of *:*. This tool computes that closure with Maven as the only registry
client: it runs `mvn dependency:tree -Dverbose` on tools/seed-pom.xml (the top-level
libraries), pins every clash to the highest version seen, repeats to a fixed point, and then
writes the list between the LOCK markers of pom.xml.
Usage: python3 tools/lock-android-deps.py   (needs mvn; run only when versions change)
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
SEED = os.path.join(HERE, 'seed-pom.xml')
WORK = os.path.join(ROOT, 'target', 'lock')
M2 = os.path.expanduser('~/.m2/repository')
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree'

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            # qualifiers sort below releases: alpha < beta < rc < release
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', p).lower(), 1)
            n = re.sub(r'\D', '', p)
            out.append((1, q, int(n) if n else 0))
    return out

def packaging(g, a, v):
    pom = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')
    try:
        txt = open(pom, encoding='utf-8').read()
    except OSError:
        return None
    m = re.search(r'<packaging>\s*([^<\s]+)\s*</packaging>', txt)
    return m.group(1) if m else 'jar'

def run_tree(pins):
    os.makedirs(WORK, exist_ok=True)
    seed = open(SEED, encoding='utf-8').read()
    mg = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n'
        for (g, a, t), v in sorted(pins.items()))
    pom = seed.replace('<!--PINS-->', mg)
    path = os.path.join(WORK, 'pom.xml')
    open(path, 'w', encoding='utf-8').write(pom)
    out = os.path.join(WORK, 'tree.txt')
    if os.path.exists(out): os.remove(out)
    r = subprocess.run(['mvn', '-B', '-q', '-f', path, DEP_PLUGIN, '-Dverbose', f'-DoutputFile={out}'],
                       capture_output=True, text=True)
    return r.stdout + r.stderr, (open(out).read() if os.path.exists(out) else None)

NODE = re.compile(r'([\w.\-]+):([\w.\-]+):([\w]+):(?:[\w\-]+:)?([^:\s()\[\]]+):(compile|runtime|provided|test|system)')
CONFLICT = re.compile(r'([\w.\-]+):([\w.\-]+):(\w+):(\[[^\]]*\]|[^\s,\[\]]+)(?=\s*,|\s*$)')

ALIGN = {'androidx.lifecycle', 'androidx.activity', 'androidx.fragment', 'androidx.navigation',
         'androidx.compose.ui', 'androidx.compose.runtime', 'androidx.compose.foundation',
         'androidx.compose.animation', 'androidx.room', 'androidx.savedstate', 'androidx.appcompat',
         'com.google.dagger', 'org.jetbrains.kotlin'}
noalign = set()
# the highest version of each group that the seed names: where a POM asks a range no version serves
SEEDV = {}
for g, v in re.findall(r'<groupId>([^<]+)</groupId><artifactId>[^<]+</artifactId><version>([^<]+)</version>', open(SEED, encoding='utf-8').read()):
    SEEDV[g] = max([SEEDV.get(g, '0'), v], key=vkey)

def main():
    pins = {}
    for it in range(40):
        log, tree = run_tree(pins)
        if tree is None:
            miss = re.search(r'Could not transfer artifact ([\w.\-]+):([\w.\-]+):pom:([^\s]+) from', log) or \
                   re.search(r'Could not find artifact ([\w.\-]+):([\w.\-]+):pom:([^\s]+)', log)
            if miss and miss.group(1) in ALIGN and (miss.group(1), miss.group(2)) not in noalign:
                g, a = miss.group(1), miss.group(2)
                noalign.add((g, a))
                for t in ('jar', 'aar'): pins.pop((g, a, t), None)
                print(f'iter {it}: {g}:{a}:{miss.group(3)} not served, not aligned', file=sys.stderr)
                continue
            nv = re.search(r'No versions available for ([\w.\-]+):([\w.\-]+):\w+:\[', log)
            if nv and nv.group(1) in SEEDV:
                for t in ('jar', 'aar'): pins[(nv.group(1), nv.group(2), t)] = SEEDV[nv.group(1)]
                print(f'iter {it}: range without a served version pinned to the seed: {nv.groups()}', file=sys.stderr)
                continue
            m = re.search(r'Could not resolve version conflict among \[(.*?)\] -> \[Help', log, re.S)
            if not m:
                sys.exit('mvn failed:\n' + log[-4000:])
            found = {}
            for g, a, t, ver in CONFLICT.findall(m.group(1)):
                ver = ver.strip('[]()').split(',')[0].strip() or ver.strip('[]()').split(',')[-1].strip()
                found.setdefault((g, a), set()).add(ver)
            for (g, a), vs in found.items():
                v = max(vs, key=vkey)
                for t in ('jar', 'aar'):
                    pins[(g, a, t)] = v
            print(f'iter {it}: range clash pinned: {found}', file=sys.stderr)
            continue
        seen = {}
        for line in tree.splitlines():
            m = NODE.search(line)
            if not m or m.group(1) == 'com.example.seed': continue
            g, a, t, v, s = m.groups()
            seen.setdefault((g, a), set()).add(v)
            for extra in re.findall(r'(?:managed from|conflict with) ([^;)\s]+)', line):
                extra = extra.strip('[]()').split(',')[0]
                if extra and extra[0].isdigit(): seen[(g, a)].add(extra)
        # Gradle aligns these families through constraints Maven ignores: one version per group
        top = {}
        for (g, a), vs in seen.items():
            if g in ALIGN and (g, a) not in noalign:
                top[g] = max([top.get(g, '0')] + list(vs), key=vkey)
        for (g, a), vs in seen.items():
            if g in top and (g, a) not in noalign: vs.add(top[g])
        changed = False
        for (g, a), vs in seen.items():
            v = max(vs, key=vkey)
            for t in ('jar', 'aar'):
                if pins.get((g, a, t)) != v:
                    pins[(g, a, t)] = v; changed = True
        if not changed:
            break
        print(f'iter {it}: {len(seen)} artifacts, repinning', file=sys.stderr)
    # scopes: test-only artifacts stay test, provided stays provided
    scope = {}
    for g, a, t, v, s in NODE.findall(tree):
        rank = {'compile': 3, 'runtime': 2, 'provided': 1, 'test': 0}.get(s, 3)
        k = (g, a)
        if k not in scope or rank > scope[k]: scope[k] = rank
    lines = []
    missing = []
    for (g, a), vs in sorted(seen.items()):
        v = pins[(g, a, 'jar')]
        p = packaging(g, a, v)
        if p is None:
            missing.append(f'{g}:{a}:{v}'); continue
        if p == 'pom':
            continue  # e.g. kotlin-stdlib-common 2.x: a POM without a jar
        t = 'aar' if p == 'aar' else 'jar'
        sc = ''
        if scope.get((g, a), 3) < 2:
            if t != 'aar' or scope.get((g, a)) == 1:
                continue  # test jars (robolectric's closure) resolve normally; android-all is declared by hand
            sc = '<scope>test</scope>'  # e.g. androidx.test:monitor, brought by robolectric
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'<type>{t}</type>{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    if missing:
        sys.exit('not served (no POM in ~/.m2 after collection), change the seed versions: ' + ', '.join(missing))
    block = '\n'.join(lines)
    pom_path = os.path.join(ROOT, 'pom.xml')
    pom = open(pom_path, encoding='utf-8').read()
    new = re.sub(r'(<!-- BEGIN LOCK[^\n]*\n).*?[ \t]*(<!-- END LOCK -->)', lambda m: m.group(1) + block + '\n    ' + m.group(2), pom, flags=re.S)
    open(pom_path, 'w', encoding='utf-8').write(new)
    print(f'{len(lines)} locked dependencies written to pom.xml', file=sys.stderr)

main()
