#!/usr/bin/env python3
"""aapt v1 fixes for one unpacked AAR's res/ (called by aars.sh):
aapt2 <macro> resources are replaced at their @macro/ references and dropped, a
format on an android: attr inside a declare-styleable (a redefinition for aapt v1) is dropped,
folders for API levels above the API-29 framework-res.apk that aapt links against are dropped,
a percentage dimen is declared as a fraction, and a layout's forward @id/ reference becomes @+id/."""
import os, re, shutil, sys
res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' in p:
        for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
            macros[name] = val.strip()
for p in files:
    s = open(p, encoding='utf-8').read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if '/layout' in p:
        t = re.sub(r'"@id/', '"@+id/', t)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
