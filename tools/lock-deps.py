#!/usr/bin/env python3
"""python3 tools/lock-deps.py [pom.xml]
Rewrites the generated dependency block of pom.xml from the direct dependencies listed in its
'lock-deps input' comment, resolving like Gradle: highest requested version wins, versions are raised
by the constraints that AndroidX POMs publish in <dependencyManagement>, BOMs (type pom) only constrain,
Kotlin-multiplatform root modules are replaced by their -android/-jvm artifact, AARs get <type>aar</type>,
and every entry excludes *:* (Maven then resolves nothing transitively for them).
A line starting with '+' keeps Maven's own transitive resolution (for well-formed POMs, e.g. Robolectric);
one starting with '-' (G:A) leaves that artifact out (unserved, with a stand-in in stubs/)."""
import os, re, subprocess, sys, tempfile
from functools import cmp_to_key
M2 = re.sub(r'\x1b\[[0-9;]*m', '', subprocess.run(['mvn', '-B', '-q', 'help:evaluate', '-Dexpression=settings.localRepository',
                                                   '-DforceStdout'], capture_output=True, text=True).stdout).strip()
def vcmp(a, b):
    def key(p): return p if p.isdigit() else {'alpha': '-4', 'beta': '-3', 'rc': '-2'}.get(re.sub(r'\d', '', p), '-1')
    pa, pb = re.split(r'[.\-]', a), re.split(r'[.\-]', b)
    for i in range(max(len(pa), len(pb))):
        x, y = int(key(pa[i]) if i < len(pa) else 0), int(key(pb[i]) if i < len(pb) else 0)
        if x != y: return -1 if x < y else 1
    return 0
def vmax(*vs): return sorted(vs, key=cmp_to_key(vcmp))[-1]
def pom(g, a, v, ext='pom'):
    f = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    return (open(f).read() if ext == 'pom' else True) if os.path.exists(f) else ''
def managed(text):  # (g, a, v) of a POM's <dependencyManagement>
    m = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', text, re.S)
    return [tuple(re.search(rf'<{k}>\s*(.*?)\s*</{k}>', d).group(1).strip('[]') for k in ('groupId', 'artifactId', 'version'))
            for d in re.findall(r'<dependency>(.*?)</dependency>', m.group(1) if m else '', re.S)]
def xml(g, a, v, t='jar', s='compile', excl=True):
    return ('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>' % (g, a, v)
            + ('<type>%s</type>' % t if t != 'jar' else '') + ('<scope>%s</scope>' % s if s != 'compile' else '')
            + ('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>' if excl else '')
            + '</dependency>')
NODE = re.compile(r'([\w.\-]+):([\w.\-]+):(\w+):(?:[\w.\-]+:)?([^:\s]+):(\w+)(.*)')
def tree(direct, pins, wd):
    """Maven's verbose dependency tree -> [(g, a, type, [versions requested])]; pins every disputed hard range."""
    while True:
        dm = ''.join(xml(g, a, v, t, excl=False) for (g, a), v in pins.items() for t in ('jar', 'aar'))
        ds = ''.join(xml(g, a, v, t, s, excl=False) for g, a, v, t, s in direct)
        open(f'{wd}/pom.xml', 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>'
            f'<version>1</version><dependencyManagement><dependencies>{dm}</dependencies></dependencyManagement><dependencies>{ds}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-Dverbose',
                            f'-DoutputFile={wd}/tree.txt'], cwd=wd, capture_output=True, text=True)
        m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', r.stdout)
        n = re.search(r'No versions available for ([\w.\-]+):([\w.\-]+):\w+:\[([^\],]+)', r.stdout)
        if n and not m:  # a hard range on a module nothing pins yet: pin it, the fixpoint raises it
            pins[(n.group(1), n.group(2))] = vmax(pins.get((n.group(1), n.group(2)), '0'), n.group(3)); continue
        if not m: break
        for p in m.group(1).split(', '):
            g, a, t, v = p.split(' -> ')[-1].split(':', 3)
            pins[(g, a)] = vmax(pins.get((g, a), '0'), v.strip('[]').split(',')[0])
    if r.returncode: sys.exit(r.stdout[-3000:])
    nodes = []
    for line in open(f'{wd}/tree.txt').read().splitlines()[1:]:
        g, a, t, v, s, rest = NODE.search(line).groups()
        fr = re.search(r'version managed from \[?([\w.\-]+)', rest)
        nodes.append((g, a, t, [v] + ([fr.group(1)] if fr else [])))
    return nodes
def main(path):
    text = open(path).read()
    spec = re.search(r'lock-deps input[^\n]*\n(.*?)-->', text, re.S).group(1).split()
    drop = {tuple(x[1:].split(':')[:2]) for x in spec if x[0] == '-'}  # '-G:A' leaves an unserved artifact out
    spec = [x for x in spec if x[0] != '-']
    direct, boms, keep = [], [], []
    for x in spec:
        p = x.lstrip('+').split(':') + ['jar', 'compile'][len(x.lstrip('+').split(':')) - 3:]
        (boms if p[3] == 'pom' else keep if x[0] == '+' else direct).append(tuple(p[:5]))
    wd = tempfile.mkdtemp()
    constraints = []
    for g, a, v, *_ in boms:
        subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom'], capture_output=True)
        constraints += managed(pom(g, a, v))
    pins, frozen = {(g, a): v for g, a, v, *_ in direct + keep}, set()
    main_deps = [d for d in direct + keep if d[4] not in ('test', 'provided')]
    for deps in (main_deps, direct + keep):  # main classpath first, then the test-only rest
        while True:  # fixpoint: highest requested or constrained version of everything in the graph
            nodes, new = tree(deps, pins, wd), dict(pins)
            for g, a, t, vs in nodes:
                if (g, a) not in frozen: new[(g, a)] = vmax(new.get((g, a), vs[0]), *vs)
            for g, a, v in constraints + [c for g, a, t, vs in nodes for c in managed(pom(g, a, new[(g, a)]))]:
                for a2 in (a, a + '-android', a + '-jvm'):
                    if (g, a2) in new and (g, a2) not in frozen and '$' not in v: new[(g, a2)] = vmax(new[(g, a2)], v)
            if new == pins: break
            pins = new
        frozen = set(pins)
    out, types = {}, {}
    for scope, ds in (('compile', [d for d in direct if d[4] != 'test']), ('test', direct)):
        for g, a, t, vs in tree(ds, pins, wd):
            types[(g, a)] = 'aar' if t == 'aar' or types.get((g, a)) == 'aar' else t
            out.setdefault((g, a), scope)
    lines = []
    for (g, a), s in sorted(out.items()):
        if (g, a) in {(k[0], k[1]) for k in keep} or (g, a) in drop: continue
        v, p = pins[(g, a)], pom(g, a, pins[(g, a)])
        if re.search(rf'<artifactId>{re.escape(a)}-(android|jvm)</artifactId>', p) or '<packaging>pom</packaging>' in p:
            continue  # multiplatform root module (its -android/-jvm artifact is listed) or a POM without a jar
        t = 'aar' if types[(g, a)] == 'aar' or '<packaging>aar</packaging>' in p else 'jar'
        lines.append(xml(g, a, v, t, s))
    lines += [xml(g, a, v, t, s, excl=False) for g, a, v, t, s in keep]
    block = '\n'.join('    ' + l for l in lines)
    text = re.sub(r'(<!-- BEGIN lock-deps.*?-->).*?(\n\s*<!-- END lock-deps)', lambda m: m.group(1) + '\n' + block + m.group(2), text, flags=re.S)
    open(path, 'w').write(text)
    print(f'{len(lines)} dependencies written to {path}')
main(sys.argv[1] if len(sys.argv) > 1 else 'pom.xml')
