#!/usr/bin/env python3
"""Flatten an Android (Gradle-metadata) dependency graph into a plain Maven list.

Usage: resolve_android_deps.py roots.txt > deps.xml
roots.txt: one groupId:artifactId:version per line (# comments allowed).
Downloads .pom/.module files with Maven itself (no host names here), reads the
Gradle module metadata where published (android/jvm runtime variant, follows
'available-at' redirects from KMP roots to -android/-jvm modules), otherwise the
pom; picks the highest version of every group:artifact (Gradle semantics), and
prints <dependency> entries with the real file type (aar/jar) and *:* exclusions.
"""
import json, os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
SKIP = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('org.jetbrains.kotlin','kotlin-test-common'),
        ('org.jetbrains.kotlin','kotlin-test-annotations-common')}

def path(g, a, v, ext):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')

def fetch(items, ext):
    """Download g:a:v.<ext> for all items in one Maven run (files missing remotely are skipped)."""
    need = [i for i in items if not os.path.exists(path(*i, ext))]
    if not need: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in need)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>'
            f'<version>1</version><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve',
                            '-Dmdep.skip=false'], capture_output=True, text=True)
        if r.returncode and ext == 'pom':
            # fall back one by one to find the missing ones
            if len(need) > 1:
                for i in need: fetch([i], ext)
            else:
                print(f'WARN: cannot fetch {need[0]} {ext}', file=sys.stderr)

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', p).lower(), -1)
            out.append((1 if q >= 0 else 0, q, p))
    # release > prerelease: append marker
    return out + [(1.5, 0, '')]

def clean(v):
    if v is None: return None
    m = re.match(r'^\[([^,\]]+)(,\s*\1)?\]$', v.strip())
    if m: return m.group(1)
    m = re.match(r'^[\[(]([^,]*),', v.strip())
    if m: return m.group(1) or None
    return v.strip()

def pom_info(g, a, v, seen=None):
    f = path(g, a, v, 'pom')
    t = ET.parse(f).getroot()
    ns = {'m': t.tag.split('}')[0].strip('{')} if '}' in t.tag else {'m': ''}
    q = (lambda x: 'm:' + x) if ns['m'] else (lambda x: x)
    def txt(e, p):
        x = e.find(p.replace('/', '/' + ('m:' if ns['m'] else '')).replace('//', '/') if '/' in p else q(p), ns)
        return x.text.strip() if x is not None and x.text else None
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g}
    parent = t.find(q('parent'), ns)
    dm = {}
    if parent is not None:
        pg, pa, pv = (parent.find(q(k), ns).text.strip() for k in ('groupId', 'artifactId', 'version'))
        fetch([(pg, pa, pv)], 'pom')
        if os.path.exists(path(pg, pa, pv, 'pom')):
            pp, pdm = pom_info(pg, pa, pv)[2:4]
            pp = dict(pp); pp.update(props); props = pp; dm.update(pdm)
        props['project.parent.version'] = pv
    pr = t.find(q('properties'), ns)
    if pr is not None:
        for e in pr: props[e.tag.split('}')[-1]] = (e.text or '').strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
        return s
    dmn = t.find(q('dependencyManagement'), ns)
    if dmn is not None:
        for d in dmn.iter(q('dependency').split(':')[-1] if not ns['m'] else '{%s}dependency' % ns['m']):
            dg, da, dv = (sub(txt(d, k)) for k in ('groupId', 'artifactId', 'version'))
            dm[(dg, da)] = dv
    deps = []
    dn = t.find(q('dependencies'), ns)
    if dn is not None:
        for d in dn:
            dg, da, dv = (sub(txt(d, k)) for k in ('groupId', 'artifactId', 'version'))
            sc = txt(d, 'scope') or 'compile'; opt = txt(d, 'optional') == 'true'
            if sc in ('test', 'provided', 'system') or opt: continue
            deps.append((dg, da, clean(dv or dm.get((dg, da)))))
    packaging = sub(txt(t, 'packaging')) or 'jar'
    return packaging, deps, props, dm

def module_info(g, a, v):
    d = json.load(open(path(g, a, v, 'module')))
    def score(var):
        at = var.get('attributes', {})
        if at.get('org.gradle.usage') != 'java-runtime': return -1
        if at.get('org.gradle.category', 'library') != 'library': return -1
        if at.get('org.gradle.docstype') or 'Sources' in var['name']: return -1
        plat = at.get('org.jetbrains.kotlin.platform.type')
        s = {'androidJvm': 30, 'jvm': 20, None: 10}.get(plat, -1)
        if s < 0: return -1
        if 'release' in var['name'].lower(): s += 5
        if 'stub' in var['name'].lower(): s -= 50
        return s
    vs = sorted(d['variants'], key=score, reverse=True)
    if not vs or score(vs[0]) < 0: return None
    var = vs[0]
    if 'available-at' in var:
        r = var['available-at']
        return {'redirect': (r['group'], r['module'], r['version'])}
    files = [f['name'] for f in var.get('files', [])]
    deps = [(x['group'], x['module'], clean(x.get('version', {}).get('strictly') or x.get('version', {}).get('requires')))
            for x in var.get('dependencies', [])]
    cons = [(x['group'], x['module'], clean(x.get('version', {}).get('strictly') or x.get('version', {}).get('requires')))
            for x in var.get('dependencyConstraints', [])]
    return {'files': files, 'deps': deps, 'cons': cons}

def main():
    roots = [l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
    sel = {}           # (g,a) -> version
    cons = {}          # (g,a) -> max constrained version
    info = {}          # (g,a,v) -> (ext or None, deps)
    pending = set()
    missing = []
    forced = {}
    def want(g, a, v):
        if (g, a) in SKIP or v is None: return
        if (g, a) in forced: v = forced[(g, a)]
        cur = sel.get((g, a))
        if cur is None or vkey(v) > vkey(cur):
            sel[(g, a)] = v; pending.add((g, a, v))
    for r in roots:
        g, a, v = r.split(':'); forced[(g, a)] = v; want(g, a, v)
    while pending:
        batch = [p for p in pending if sel.get(p[:2]) == p[2]]; pending.clear()
        fetch(batch, 'pom')
        withmod = [p for p in batch if os.path.exists(path(*p, 'pom')) and
                   'published-with-gradle-metadata' in open(path(*p, 'pom')).read()]
        fetch(withmod, 'module')
        for p in batch:
            g, a, v = p
            if not os.path.exists(path(*p, 'pom')):
                missing.append(p); info[p] = (None, []); continue
            mi = module_info(*p) if os.path.exists(path(*p, 'module')) else None
            if mi and 'redirect' in mi:
                info[p] = (None, [mi['redirect']]); want(*mi['redirect']); continue
            if mi:
                ext = None
                for f in mi['files']:
                    if f.endswith('.aar'): ext = 'aar'
                    elif f.endswith('.jar') and ext is None: ext = 'jar'
                for c in mi['cons']:
                    if c[2] and (c[:2] not in cons or vkey(c[2]) > vkey(cons[c[:2]])): cons[c[:2]] = c[2]
                deps = mi['deps']
            else:
                packaging, deps, _, _ = pom_info(*p)
                ext = {'aar': 'aar', 'pom': None, 'bom': None}.get(packaging, 'jar')
            info[p] = (ext, deps)
            for d in deps: want(*d)
        # constraints bump versions of modules already in the graph
        for ga, cv in cons.items():
            if ga in sel: want(ga[0], ga[1], cv)
    out = []
    for (g, a), v in sorted(sel.items()):
        ext = info.get((g, a, v), (None,))[0]
        if ext is None: continue          # KMP root / pom-only: its content comes via the redirect
        out.append((g, a, v, ext))
    for g, a, v, ext in out:
        t = '' if ext == 'jar' else f'<type>{ext}</type>'
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
              f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print(f'resolved {len(out)} artifacts', file=sys.stderr)
    for m in missing: print('MISSING (not served): ' + ':'.join(m), file=sys.stderr)

main()
