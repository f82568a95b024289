#!/usr/bin/env python3
"""Writes R.java for each AAR library package (from the AAR's R.txt) that neither aapt nor the
sources already provide, so library code that reads its R (view tags, styleables) runs under
Robolectric. R.txt holds 0x0 placeholders: every (type, name) gets one value shared by all
libraries, in package 0x7e so it never meets the app's own 0x7f ids; framework attrs keep theirs.
usage: aar_r.py <aar dir> <R output dir> <source dir>"""
import os, re, sys, zipfile

aars, out, src = sys.argv[1:4]
ids, types = {}, {}

def value(t, name):
    key = (t, name)
    if key not in ids:
        ti = types.setdefault(t, len(types) + 1)
        ids[key] = 0x7e000000 | (ti << 16) | len([k for k in ids if k[0] == t])
    return ids[key]

for aar in sorted(os.listdir(aars)):
    if not aar.endswith('.aar'):
        continue
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        names = z.namelist()
        if 'R.txt' not in names:
            continue
        rtxt = z.read('R.txt').decode()
        pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
    rel = os.path.join(*pkg.split('.'), 'R.java')
    if not rtxt.strip() or os.path.exists(os.path.join(out, rel)) or os.path.exists(os.path.join(src, rel)):
        continue
    classes, index = {}, {}
    for line in rtxt.splitlines():
        m = re.match(r'int styleable (\w+) (\d+)$', line)
        if m:
            index[m.group(1)] = int(m.group(2))
    for line in rtxt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        kind, t, name, v = parts
        if kind == 'int[]':
            vals = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', v)]
            for attr, i in index.items():
                if attr.startswith(name + '_') and i < len(vals) and vals[i] == 0:
                    vals[i] = value('attr', attr[len(name) + 1:])
            decl = 'public static int[] %s = { %s };' % (name, ', '.join(hex(x) for x in vals))
        elif t == 'styleable':
            decl = 'public static int %s = %s;' % (name, v)
        else:
            decl = 'public static int %s = %s;' % (name, hex(value(t, name)))
        classes.setdefault(t, []).append(decl)
    os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
    with open(os.path.join(out, rel), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for t, decls in classes.items():
            f.write('  public static final class %s {\n    %s\n  }\n' % (t, '\n    '.join(decls)))
        f.write('}\n')
