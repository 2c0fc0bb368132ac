#!/usr/bin/env python3
"""Build step for the Android parts that Maven can't do (run by the pom in generate-sources).

1. Takes the classes out of every AAR the pom declares (target/aar-paths.txt) into target/classes
   (androidx.test's monitor into target/test-classes), since Maven puts no AAR on a class path.
2. Copies each AAR's res/ with the fixes Debian's aapt 1 needs, and runs aapt once over the app's
   res/ and the libraries' res/: R.java for the app, for com.albevex.commonlib and for every library
   package (target/generated-sources/r), and the resource APK that Robolectric reads.
3. Writes com/android/tools/test_config.properties on the test class path, pointing Robolectric at
   the manifest, the resource APK and the assets of this checkout.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
MAIN = os.path.join(ROOT, "src", "main")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.albevex.commonlib"]


def unpack_classes(aar, name, dest):
    marker = os.path.join(dest, "META-INF", "aar", name)
    if os.path.exists(marker):
        return
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for jar in jars:
            tmp = os.path.join(TARGET, "aar", name + "-" + os.path.basename(jar))
            os.makedirs(os.path.dirname(tmp), exist_ok=True)
            with open(tmp, "wb") as f:
                f.write(z.read(jar))
            with zipfile.ZipFile(tmp) as cj:
                for n in cj.namelist():
                    if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")):
                        continue
                    cj.extract(n, dest)
    os.makedirs(os.path.dirname(marker), exist_ok=True)
    open(marker, "w").close()


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # android:lStar (API 31) is unknown to the API 29 framework; an app attribute named android_lStar
    # keeps the R.styleable.ColorStateListItem_android_lStar field that androidx.core reads.
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    return re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)


def unpack_res(aar, name):
    """Returns (package, res dir) of an AAR that has resources, else None."""
    with zipfile.ZipFile(aar) as z:
        res = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return None
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        out = os.path.join(TARGET, "aar", name, "res")
        if not os.path.isdir(out):
            for n in res:
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    if "/values" in n:
                        text = fix_values(text)
                    if "/layout" in n:
                        text = re.sub(r'"@id/', '"@+id/', text)
                    data = text.encode("utf-8")
                path = os.path.join(TARGET, "aar", name, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(data)
    return package, out


def main():
    with open(os.path.join(TARGET, "aar-paths.txt")) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p]
    packages, res_dirs = list(APP_PACKAGES), []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        test_only = os.sep + os.path.join("androidx", "test") + os.sep in aar
        unpack_classes(aar, name, os.path.join(TARGET, "test-classes" if test_only else "classes"))
        if not test_only:
            found = unpack_res(aar, name)
            if found:
                packages.append(found[0])
                res_dirs.append(found[1])
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(MAIN, "AndroidManifest.xml"), "-S", os.path.join(MAIN, "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(sorted(set(packages))),
            "-J", gen, "-F", apk, "-A", os.path.join(MAIN, "assets")]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=com.albevex.cilicat\n"
                % (os.path.join(MAIN, "AndroidManifest.xml"), apk, os.path.join(MAIN, "assets")))


if __name__ == "__main__":
    sys.exit(main())
