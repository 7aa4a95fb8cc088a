#!/usr/bin/env python3
"""Unpacks the AARs copied under target/aar/<scope>/: classes.jar and libs/*.jar into the module's
classes (test-scope AARs into a second folder), res/, AndroidManifest.xml and R.txt into target/aar-res/<aar>/."""
import io, os, shutil, sys, zipfile

src, classes, test_classes, res = sys.argv[1:]
for d in (classes, test_classes, res):
    shutil.rmtree(d, ignore_errors=True)
for scope in sorted(os.listdir(src)):
    for f in sorted(os.listdir(os.path.join(src, scope))):
        z = zipfile.ZipFile(os.path.join(src, scope, f))
        for n in z.namelist():
            if n == 'classes.jar' or n.startswith('libs/') and n.endswith('.jar'):
                zipfile.ZipFile(io.BytesIO(z.read(n))).extractall(test_classes if scope == 'test' else classes)
            elif scope != 'test' and (n.startswith('res/') or n in ('AndroidManifest.xml', 'R.txt')):
                z.extract(n, os.path.join(res, f[:-4]))
os.makedirs(test_classes, exist_ok=True)
