#!/usr/bin/env python3
"""Puts back into the app's R the framework attrs (android:X) that tools/ResNormalizer.java dropped from the
libraries' styleables because the framework aapt links against (API 29) lacks them, such as android:lStar.
Precompiled library code reads R.styleable.<Styleable>_android_<X>; the framework Robolectric runs (API 35) has
those attrs, so each goes back into its styleable array (sorted by id) with its index field.
Usage: restore-styleable-attrs.py <R.java> <framework attr names file> <android-all jar> <res dir>...
"""
import glob, re, subprocess, sys

rjava, fw_file, jar, roots = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
fw = set(open(fw_file).read().split())
dropped = {}  # styleable -> {attr names}
for root in roots:
    for p in glob.glob(root + '/values*/*.xml'):
        txt = open(p, encoding='utf-8', errors='replace').read()
        for name, body in re.findall(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', txt, re.S):
            for a in re.findall(r'<attr\s+name="android:([A-Za-z_]+)"', body):
                if a not in fw:
                    dropped.setdefault(name.replace('.', '_'), set()).add(a)
if not dropped:
    sys.exit(0)
out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
ids = {n: int(v) for n, v in re.findall(r'public static final int (\w+) = (-?\d+);', out)}
src = open(rjava, encoding='utf-8').read()
added = 0
for sty, attrs in dropped.items():
    m = re.search(r'(public static final int\[\] ' + re.escape(sty) + r' = \{)([^}]*)(\};)', src)
    if not m:
        continue
    old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    extra = [ids[a] for a in sorted(attrs) if a in ids and ids[a] not in old]
    if not extra:
        continue
    new = sorted(old + extra)
    body = '\n            ' + ', '.join('0x%08x' % v for v in new) + '\n        '
    src = src[:m.start(2)] + body + src[m.end(2):]
    # renumber the styleable's index fields, then add the new ones
    def renum(f):
        return f.group(1) + str(new.index(old[int(f.group(2))])) + ';'
    src = re.sub(r'(public static final int ' + re.escape(sty) + r'_\w+ = )(\d+);', renum, src)
    decl = ''.join('        public static final int %s_android_%s = %d;\n' % (sty, a, new.index(ids[a]))
                   for a in sorted(attrs) if a in ids and ids[a] in extra)
    i = src.index('public static final int[] ' + sty + ' = {')
    src = src[:i] + decl.lstrip() + '        ' + src[i:]
    added += len(extra)
open(rjava, 'w', encoding='utf-8').write(src)
print(f'restore-styleable-attrs: {added} framework attrs put back into {len(dropped)} styleables')
