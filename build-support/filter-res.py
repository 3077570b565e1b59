#!/usr/bin/env python3
"""Makes an AAR's res/ readable for Debian's aapt (API 29 framework, aapt1): a filtered copy, the AAR untouched.

usage: filter-res.py SRC_RES DEST_RES
- drops items and attributes that name framework attributes that API 29 lacks (android:lStar ...);
- writes aapt2's <id name="x"/> as <item type="id" name="x"/>;
- inlines aapt2's <macro> values where @macro/name is used, and drops the macro definitions;
- leaves out folders qualified for API 30 and later, and formats given to framework attributes;
- writes a dimen given as a fraction as an item of format fraction;
- writes a layout's @id/ references as @+id/ (aapt1 wants an id defined before its use);
- lists an attribute once in each declare-styleable;
- drops <overlayable> and <staging-public-group> blocks.
"""
import os, re, shutil, subprocess, sys

src, dst = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
cache = os.path.join(os.path.dirname(os.path.dirname(dst)), 'framework-attrs.txt')
if not os.path.exists(cache):
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    open(cache, 'w').write('\n'.join(sorted(set(re.findall(r'android:attr/(\w+)', dump)))))
KNOWN = set(open(cache).read().split())
def known(m):
    return m.group(0) if m.group(1) in KNOWN else ''
shutil.rmtree(dst, ignore_errors=True)
# folders for API 30 and later cannot link against the API 29 framework
shutil.copytree(src, dst, ignore=lambda d, names: [n for n in names if re.search(r'-v(3\d|[4-9]\d)\b', n)])
files = [os.path.join(d, f) for d, _, fs in os.walk(dst) for f in fs if f.endswith('.xml')]
macros = {}
texts = {}
for path in files:
    t = open(path, encoding='utf-8').read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[name] = value.strip()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', known, t)
    t = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', known, t)
    t = re.sub(r'\s+android:(\w+)="[^"]*"', known, t)
    t = re.sub(r'\s*<overlayable[\s\S]*?</overlayable>', '', t)
    t = re.sub(r'\s*<staging-public-group[\s\S]*?</staging-public-group>', '', t)
    def dedupe(block):
        seen = set()
        def once(m):
            if m.group(1) in seen:
                return ''
            seen.add(m.group(1))
            return m.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"\s*/>', once, block.group(0))
    t = re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', dedupe, t)
    t = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr name="(android:\w+)" format="[^"]*"', r'<attr name="\1"', t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
    if '/layout' in path:
        t = t.replace('"@id/', '"@+id/')
    texts[path] = t
def inline(m, depth=0):
    v = macros.get(m.group(1), m.group(0))
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', inline, v) if '@macro/' in v and depth < 5 else v
for path, t in texts.items():
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', inline, t)
    open(path, 'w', encoding='utf-8').write(t)
