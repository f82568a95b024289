#!/usr/bin/env python3
"""AAR library resources for the build (Robolectric runs the libraries' own code, which reads them).
  aar_r.py values <aar dir> <res out>   - before aapt: the libraries' plain values (dimen, integer,
      bool, color, string) go to <res out>/values/aar_values.xml, so aapt gives them real ids.
  aar_r.py r <aar dir> <R out> <source dir> <app R.java>   - after aapt: R.java for each library
      package that neither aapt nor the sources provide, from the AAR's R.txt. Plain values take the
      app's ids; anything else (ids, attrs, layouts...) gets a value of its own in package 0x7e,
      one per (type, name), which never meets the app's 0x7f ids; framework attrs keep theirs."""
import os, re, sys, zipfile

mode, aars = sys.argv[1], sys.argv[2]
PLAIN = ('dimen', 'integer', 'bool', 'color', 'string')

def libs():
    for aar in sorted(os.listdir(aars)):
        if aar.endswith('.aar'):
            with zipfile.ZipFile(os.path.join(aars, aar)) as z:
                yield aar, z, z.namelist()

if mode == 'values':
    found = {}
    for aar, z, names in libs():
        if 'res/values/values.xml' in names:
            xml = z.read('res/values/values.xml').decode()
            for t, name, val in re.findall(r'<(%s) name="([^"]+)"[^>/]*>([^<]*)</\1>' % '|'.join(PLAIN), xml):
                found.setdefault((t, name), val)
    kept = dict(found)
    while True:  # a value that refers to a library resource stays only if that one stays
        drop = [k for k, v in kept.items() if v.startswith('@') and not v.startswith('@android:')
                and tuple(v[1:].split('/', 1)) not in kept]
        if not drop:
            break
        for k in drop:
            del kept[k]
    out = os.path.join(sys.argv[3], 'values')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'aar_values.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (t, name), v in sorted(kept.items()):
            f.write('    <%s name="%s">%s</%s>\n' % (t, name, v, t))
        f.write('</resources>\n')
    sys.exit(0)

out, src, app_r = sys.argv[3:6]
app = {}
cls = None
for line in open(app_r):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cls = m.group(1)
    m = re.match(r'\s*public static final int (\w+)=(0x[0-9a-fA-F]+);', line)
    if m and cls:
        app[(cls, m.group(1))] = int(m.group(2), 16)
ids, types = {}, {}

def value(t, name):
    if t in PLAIN and (t, name) in app:
        return app[(t, name)]
    key = (t, name)
    if key not in ids:
        ti = types.setdefault(t, len(types) + 1)
        ids[key] = 0x7e000000 | (ti << 16) | sum(1 for k in ids if k[0] == t)
    return ids[key]

for aar, z, names in libs():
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
