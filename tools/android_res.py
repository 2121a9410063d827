#!/usr/bin/env python3
"""Android part of the Maven build, run by exec-maven-plugin in generate-sources.

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar
   go into target/classes (Maven puts no AAR on a class path).
2. Collects the res/ of each AAR whose R.txt is non-empty, with its package, and copies it for
   aapt v1 (which rejects three forms of raw AAR resources).
3. Runs aapt over the app's res and the libraries' res: R.java for the app, each library package,
   com.github.obsessive.library and com.tencent.ocr.sdk in target/generated-sources/r, and the
   resource apk target/android/resources.ap_ that Robolectric loads.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
work = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
android = os.path.join(target, 'android')
gen = os.path.join(target, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
OWN_PACKAGES = ['com.github.obsessive.library', 'com.tencent.ocr.sdk']


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/'):
                continue
            p = os.path.join(dest, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(z.read(n))


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)


def fix_layout(text):
    return re.sub(r'"@id/', '"@+id/', text)


def copy_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest, exist_ok=True)
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        folder = os.path.basename(root)
        for name in files:
            s, d = os.path.join(root, name), os.path.join(dest, rel, name)
            if name.endswith('.xml') and (folder.startswith('values') or folder.startswith('layout')):
                with open(s, encoding='utf-8') as f:
                    text = f.read()
                text = fix_values(text) if folder.startswith('values') else fix_layout(text)
                with open(d, 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copyfile(s, d)


def main():
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            names = z.namelist()
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    unpack_jar(z.read(n), classes)
            rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
            if not rtxt.strip():
                continue
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            raw = os.path.join(work, name, 'res-raw')
            shutil.rmtree(raw, ignore_errors=True)
            for n in names:
                if n.startswith('res/') and not n.endswith('/'):
                    p = os.path.join(raw, n[4:])
                    os.makedirs(os.path.dirname(p), exist_ok=True)
                    with open(p, 'wb') as f:
                        f.write(z.read(n))
        res = os.path.join(work, name, 'res')
        copy_res(raw, res)
        libs.append((pkg, res))

    app_res = os.path.join(android, 'res')
    copy_res(os.path.join(base, 'src', 'main', 'res'), app_res)
    os.makedirs(gen, exist_ok=True)
    packages = sorted({p for p, _ in libs} | set(OWN_PACKAGES))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', app_res]
    for _, res in libs:
        cmd += ['-S', res]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '--extra-packages', ':'.join(packages),
            '-F', os.path.join(android, 'resources.ap_')]
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit('aapt failed')


if __name__ == '__main__':
    main()
