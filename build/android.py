#!/usr/bin/env python3
"""Android build steps that Gradle would do, for Maven (pom.xml runs this in generate-sources).

- unpacks the AAR libraries that maven-dependency-plugin copied to target/aars: their classes go
  into target/classes (test AARs into target/test-classes), their resources get the text fixes
  that Debian's aapt v1 needs;
- runs aapt over the app's and the libraries' resources: R for the app and for each library
  package (a library's R classes extend the app's, which hold the fields), ButterKnife's R2, and
  the resource apk that Robolectric reads;
- writes BuildConfig from the pom properties given as NAME=value arguments, and Robolectric's
  test_config.properties.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
fields = dict(a.split("=", 1) for a in sys.argv[2:])
target = os.path.join(base, "target")
out = os.path.join(target, "generated-sources", "aapt")
app_package = fields["APPLICATION_ID"]
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
res = os.path.join(base, "src", "main", "res")
assets = os.path.join(base, "src", "main", "assets")
apk = os.path.join(target, "resources.ap_")


def digest(paths):
    h = hashlib.sha1()
    for p in paths:
        for root, dirs, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            dirs.sort()
            for f in sorted(files):
                full = os.path.join(root, f)
                if os.path.exists(full):
                    st = os.stat(full)
                    h.update(f"{full}:{st.st_size}:{st.st_mtime_ns}\n".encode())
    return h.hexdigest()


def stamp_changed(name, value):
    path = os.path.join(target, name)
    if os.path.exists(path) and open(path).read() == value:
        return False
    return True


def write_stamp(name, value):
    with open(os.path.join(target, name), "w") as f:
        f.write(value)


def fix_resources(src, dest):
    """Copies a library's res folder with the fixes aapt v1 needs."""
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        values = os.path.basename(root).startswith("values")
        for f in files:
            s, d = os.path.join(root, f), os.path.join(dest, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            if values:
                text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(d, "w", encoding="utf-8") as o:
                o.write(text)


def unpack():
    aars = sorted(glob.glob(os.path.join(target, "aars", "*", "*.aar")))
    value = digest([os.path.join(base, "pom.xml"), __file__] + aars)
    if not stamp_changed(".aar-stamp", value):
        return
    for d in ("classes", "test-classes", "aar"):
        shutil.rmtree(os.path.join(target, d), ignore_errors=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(target, "aar", name)
        classes = os.path.join(target, "test-classes" if os.sep + "test" + os.sep in aar else "classes")
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        if os.path.isdir(os.path.join(dest, "res")):
            fix_resources(os.path.join(dest, "res"), os.path.join(dest, "res-fixed"))
    write_stamp(".aar-stamp", value)


def library_packages():
    """(package, fixed res folder) of each main library, in dependency order."""
    result = []
    for dest in sorted(glob.glob(os.path.join(target, "aar", "*"))):
        m = os.path.join(dest, "AndroidManifest.xml")
        if not os.path.exists(m) or not glob.glob(os.path.join(target, "aars", "main", os.path.basename(dest) + ".aar")):
            continue
        package = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read()).group(1)
        result.append((package, os.path.join(dest, "res-fixed")))
    return result


def aapt():
    libs = library_packages()
    inputs = [manifest, res, assets, os.path.join(target, ".aar-stamp"), __file__]
    value = digest(inputs)
    if not stamp_changed(".aapt-stamp", value) and os.path.exists(apk):
        return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    packages = sorted({p for p, _ in libs if p not in ("androidx.core", app_package)} | {"co.norrilin.android"})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", res]
    for _, r in libs:
        if os.path.isdir(r):
            cmd += ["-S", r]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "--extra-packages", ":".join(packages), "-J", out, "-F", apk]
    subprocess.run(cmd, check=True)
    # the app's R keeps the fields; every other R (and R2) extends it
    app_r = os.path.join(out, *app_package.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read()
    kinds = re.findall(r"public static final class (\w+) \{", text)
    with open(app_r, "w", encoding="utf-8") as f:
        f.write(text.replace("public static final class", "public static class"))
    for package in packages:
        write_r(package, "R", kinds)
    write_r(app_package, "R2", kinds)
    # ids are inlined where they are used: test classes compiled against the old R must go
    shutil.rmtree(os.path.join(target, "test-classes", "co"), ignore_errors=True)
    shutil.rmtree(os.path.join(target, "maven-status"), ignore_errors=True)
    write_stamp(".aapt-stamp", value)


def write_r(package, name, kinds):
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    body = "".join(f"    public static final class {k} extends {app_package}.R.{k} {{}}\n" for k in kinds)
    with open(os.path.join(folder, name + ".java"), "w", encoding="utf-8") as f:
        f.write(f"/* generated by build/android.py */\npackage {package};\n\npublic final class {name} {{\n{body}}}\n")


def build_config():
    folder = os.path.join(out, *app_package.split("."))
    os.makedirs(folder, exist_ok=True)
    lines = [
        "/* generated by build/android.py from the pom's properties */",
        f"package {app_package};", "", "public final class BuildConfig {",
        "  public static final boolean DEBUG = false;",
        f'  public static final String APPLICATION_ID = "{app_package}";',
        '  public static final String BUILD_TYPE = "release";',
        f'  public static final String FLAVOR = "{fields["FLAVOR"]}";',
        f'  public static final int VERSION_CODE = {fields["VERSION_CODE"]};',
        f'  public static final String VERSION_NAME = "{fields["VERSION_NAME"]}";',
        f'  public static final String BASE_URL = "{fields["BASE_URL"]}";', "}", ""]
    with open(os.path.join(folder, "BuildConfig.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines))


def test_config():
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                f"android_custom_package={app_package}\n")


unpack()
aapt()
build_config()
test_config()
