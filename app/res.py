#!/usr/bin/env python3
"""Resource step (generate-sources): rewrites each AAR's res for aapt v1, packages it with the app's res into
target/resources.ap_, writes R classes to target/generated-sources/r and Robolectric's test_config.properties."""
import os, re, shutil, subprocess, sys

APP = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(APP)
TARGET = os.path.join(APP, 'target')
AARS = os.path.join(ROOT, 'android-deps/target/aar-res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
GEN = os.path.join(TARGET, 'generated-sources/r')
LIBRES = os.path.join(TARGET, 'lib-res')
PACKAGE = 'com.almevan'
# Debian's framework is API 29: -v30+ dirs and android:lStar go; core then reads its own lStar (aliased in R).
FRAMEWORK, API = '/usr/share/android-framework-res/framework-res.apk', 29


def values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)
        return re.sub(r'\s*<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


def filter_res(src, dst):
    files = []
    for d in sorted(os.listdir(src)):
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > API:
            continue
        files += [(d, f) for f in sorted(os.listdir(os.path.join(src, d))) if '$' not in f]
    macros = {}
    for d, f in files:
        if d.startswith('values'):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(src, d, f)).read()))
    for d, f in files:
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        if not f.endswith('.xml'):
            shutil.copy(os.path.join(src, d, f), os.path.join(dst, d, f))
            continue
        text = open(os.path.join(src, d, f), encoding='utf-8').read()
        while '@macro/' in text:
            text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
        text = values(text) if d.startswith('values') else text.replace('"@id/', '"@+id/')
        open(os.path.join(dst, d, f), 'w', encoding='utf-8').write(text)


def main():
    shutil.rmtree(LIBRES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    args, packages = [], set()
    for aar in sorted(os.listdir(AARS)):
        base = os.path.join(AARS, aar)
        packages.add(re.search(r'package="([^"]+)"', open(os.path.join(base, 'AndroidManifest.xml')).read()).group(1))
        if os.path.isdir(os.path.join(base, 'res')):
            filter_res(os.path.join(base, 'res'), os.path.join(LIBRES, aar))
            args += ['-S', os.path.join(LIBRES, aar)]
    apk = os.path.join(TARGET, 'resources.ap_')
    res = os.path.join(ROOT, 'src/main/res')
    args = (['-S', res] if os.path.isdir(res) else []) + args
    if subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
                       '-I', FRAMEWORK, *args, '-J', GEN, '-F', apk,
                       '--min-sdk-version', '21', '--target-sdk-version', '35']).returncode:
        sys.exit('aapt failed')
    r_java = os.path.join(GEN, *PACKAGE.split('.'), 'R.java')
    text = re.sub(r'public static final class (\w+)', r'public static class \1', open(r_java).read())
    text = re.sub(r'(int ColorStateListItem_lStar = (\d+);)', r'\1 public static final int ColorStateListItem_android_lStar = \2;', text)
    open(r_java, 'w').write(text)
    nested = re.findall(r'public static class (\w+)', text)
    for p in sorted(packages - {PACKAGE}):
        d = os.path.join(GEN, *p.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'  public static class {n} extends {PACKAGE}.R.{n} {{}}\n' for n in nested)
        open(os.path.join(d, 'R.java'), 'w').write(f'package {p};\npublic final class R {{\n{body}}}\n')
    cfg = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={apk}\nandroid_custom_package={PACKAGE}\n')


main()
